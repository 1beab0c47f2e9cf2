/* Server stand-in (stubs/server): a small replacement for the platform server, which cannot be had here. */
package standin.server;

import com.cyvofen.channel.base.rpc.thrift.account.AccountService;
import com.cyvofen.channel.base.rpc.thrift.advice.AdviceService;
import com.cyvofen.channel.base.rpc.thrift.app.AppService;
import com.cyvofen.channel.base.rpc.thrift.user.UserService;
import com.cyvofen.channel.familyexpress.rpc.thrift.family.FamilyService;
import com.cyvofen.channel.person.rpc.thrift.account.AccountServicehc;
import com.cyvofen.channel.person.rpc.thrift.auth.AuthServicehc;
import com.cyvofen.channel.person.rpc.thrift.doctormember.DoctorMemberService4hc;
import com.cyvofen.hsplatform.rpc.thrift.controltarget.BloodPressureTargetService;
import com.cyvofen.hsplatform.rpc.thrift.controltarget.BloodSugarTargetService;
import com.cyvofen.hsplatform.rpc.thrift.healthInfo.basichealthinfo.BasicHealthInfoService;
import com.cyvofen.hsplatform.rpc.thrift.healthInfo.diabeteshistoryinfo.DiabetesHistoryInfoService;
import com.cyvofen.hsplatform.rpc.thrift.healthInfo.hypertensioninfo.HypertensionInfoService;
import com.cyvofen.hsplatform.rpc.thrift.healthInfo.lifestyleinfo.LifeStyleInfoService;
import com.cyvofen.hsplatform.rpc.thrift.im.ImChatService;
import com.cyvofen.hsplatform.rpc.thrift.personhealthmgr.resttime.RestTimeService;
import com.cyvofen.hsplatform.rpc.thrift.reportinfo.ReportInfoService;
import com.cyvofen.person.rpc.thrift.doctormember.DoctorMemberService;
import com.cyvofen.phr.rpc.thrift.dailycheckup.binddriver.BindDriverService;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.EcgInfoService;
import com.cyvofen.hsplatform.rpc.thrift.picrecord.PicRecordService;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.preexecrecord.PreExecRecordService;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.preschedule.PreScheduleService;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.PrescriptionService;
import com.cyvofen.hsplatform.rpc.thrift.prescription.PrescriptionExecSituationService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Stand-in for the Thrift-over-HTTP platform the app's services call (not the real server). It
 * listens on 127.0.0.1 only; each ".copa" path is served by the generated Processor of its service
 * with TBinaryProtocol (the request body is the Thrift message, as THttpClient posts it), and
 * "/ecg/<recordId>.png" serves the picture of a stored ECG record, "/im/<name>" the file sent with a
 * chat message, "/avatar/<userId>.<ext>" an uploaded avatar and "/hsplatform/phone_json.txt" the
 * consultant phone file beside the accounts file.
 * The data live in memory ({@link Store}); the accounts come from stubs/server/accounts.properties.
 *
 * Run: java standin.server.PlatformServer PORT [ACCOUNTS_FILE]
 */
public class PlatformServer {

	static final String ECG_PICTURE_PATH = "/ecg/";
	static final String CHAT_FILE_PATH = "/im/";
	static final String PHONE_PATH = "/hsplatform/phone_json.txt";

	private final HttpServer http;
	private final Store store;
	private final BaseAccountHandler accounts;
	private final Map<String, TProcessor> processors = new HashMap<String, TProcessor>();
	/** The services that hold what a consultant gives a patient (targets, reports). */
	final PersonalInfoHandler personalInfo;
	final ReportInfoHandler reports;
	private final ImChatHandler chat;
	private final File phoneFile;

	public PlatformServer(int port, File accountsFile) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		store = Store.load(accountsFile);
		accounts = new BaseAccountHandler(store);
		route("/hcservice/rpc/thrift/auth-servicehc.copa", new AuthServicehc.Processor<AuthHandler>(new AuthHandler(store)));
		route("/hcservice/rpc/thrift/account-service4hc.copa", new AccountServicehc.Processor<AccountHandler>(new AccountHandler(store)));
		route("/hcservice/rpc/thrift/doctor-member-service4hc.copa",
				new DoctorMemberService4hc.Processor<DoctorMemberHandler>(new DoctorMemberHandler(store)));
		route("/hcservice/rpc/thrift/ecg-info-service.copa", new EcgInfoService.Processor<EcgInfoHandler>(new EcgInfoHandler(store)));
		PicRecordHandler picRecords = new PicRecordHandler(store, getUrl());
		route("/hsplatform/rpc/thrift/pic-record-service.copa", new PicRecordService.Processor<PicRecordHandler>(picRecords));
		http.createContext(PicRecordHandler.PICTURE_PATH, picRecords::servePicture);
		PlanStore plans = PlanStore.load(new File(accountsFile.getParentFile(), "prescriptions.json"));
		PrescriptionHandler prescriptions = new PrescriptionHandler(store, plans);
		route("/hsplatform/rpc/thrift/prescription-service.copa", new PrescriptionService.Processor<PrescriptionHandler>(prescriptions));
		route("/hsplatform/rpc/thrift/prescription-exec-situation-service.copa",
				new PrescriptionExecSituationService.Processor<PrescriptionHandler>(prescriptions));
		route("/hsplatform/rpc/thrift/pre-schedule-service.copa",
				new PreScheduleService.Processor<PlanSyncHandlers.Schedules>(new PlanSyncHandlers.Schedules(store, plans)));
		route("/hsplatform/rpc/thrift/pre-exec-record-service.copa",
				new PreExecRecordService.Processor<PlanSyncHandlers.Executions>(new PlanSyncHandlers.Executions(store, plans)));
		personalInfo = new PersonalInfoHandler(store);
		route("/hsplatform/rpc/thrift/basic-health-info-service.copa", new BasicHealthInfoService.Processor<PersonalInfoHandler>(personalInfo));
		route("/hsplatform/rpc/thrift/diabetes-history-info-service.copa",
				new DiabetesHistoryInfoService.Processor<PersonalInfoHandler>(personalInfo));
		route("/hsplatform/rpc/thrift/hypertension-info-service.copa", new HypertensionInfoService.Processor<PersonalInfoHandler>(personalInfo));
		route("/hsplatform/rpc/thrift/life-style-info-service.copa", new LifeStyleInfoService.Processor<PersonalInfoHandler>(personalInfo));
		route("/hsplatform/rpc/thrift/rest-time-service.copa", new RestTimeService.Processor<PersonalInfoHandler>(personalInfo));
		route("/hsplatform/rpc/thrift/blood-sugar-target-service.copa", new BloodSugarTargetService.Processor<PersonalInfoHandler>(personalInfo));
		route("/hsplatform/rpc/thrift/blood-pressure-target-service.copa",
				new BloodPressureTargetService.Processor<PersonalInfoHandler>(personalInfo));
		reports = new ReportInfoHandler(personalInfo);
		route("/hsplatform/rpc/thrift/report-info-service.copa", new ReportInfoService.Processor<ReportInfoHandler>(reports));
		route("/rpc/thrift/account-service.copa", new AccountService.Processor<BaseAccountHandler>(accounts));
		route("/base/rpc/thrift/account-service.copa", new AccountService.Processor<BaseAccountHandler>(accounts));
		route("/rpc/thrift/user-service.copa", new UserService.Processor<UserHandler>(new UserHandler(store)));
		route("/rpc/thrift/advice-service.copa", new AdviceService.Processor<AdviceHandler>(new AdviceHandler(store)));
		route("/rpc/thrift/app-service.copa", new AppService.Processor<AppHandler>(new AppHandler(store)));
		route("/familyexpress/rpc/thrift/family-service.copa", new FamilyService.Processor<FamilyHandler>(new FamilyHandler(store)));
		route("/familyexpress/rpc/thrift/bind-driver-service.copa",
				new BindDriverService.Processor<BindDriverHandler>(new BindDriverHandler(store)));
		route("/rpc/thrift/doctorMember-service.copa",
				new DoctorMemberService.Processor<DoctorMemberHandler.Platform>(new DoctorMemberHandler.Platform(store)));
		chat = new ImChatHandler(store);
		route("/familyexpress/rpc/thrift/im-chat-service.copa", new ImChatService.Processor<ImChatHandler>(chat));
		phoneFile = new File(accountsFile.getAbsoluteFile().getParentFile(), "phone_json.txt");
		route("/hsplatform/rpc/thrift/blood-glucose-service.copa",
				new com.cyvofen.hsplatform.rpc.thrift.dailycheckup.bloodglucose.BloodGlucoseService.Processor<BloodGlucoseHandler>(new BloodGlucoseHandler(store)));
		route("/hsplatform/rpc/thrift/blood-pressure-service.copa",
				new com.cyvofen.hsplatform.rpc.thrift.dailycheckup.bloodpressure.BloodPressureService.Processor<BloodPressureHandler>(new BloodPressureHandler(store)));
		route("/hsplatform/rpc/thrift/diet-record-service.copa",
				new com.cyvofen.hsplatform.rpc.thrift.dailycheckup.dietrecord.DietRecordService.Processor<DietRecordHandler>(new DietRecordHandler(store)));
		route("/hsplatform/rpc/thrift/sport-record-service.copa",
				new com.cyvofen.hsplatform.rpc.thrift.dailycheckup.sportrecord.SportRecordService.Processor<SportRecordHandler>(new SportRecordHandler(store)));
		route("/hsplatform/rpc/thrift/sport-item-service.copa", new com.cyvofen.channel.sport.rpc.thrift.sportitem.SportItemService.Processor<
				SportItemHandler>(new SportItemHandler(store, new File(accountsFile.getAbsoluteFile().getParentFile(), "sport-items.tsv"))));
		route("/hsplatform/rpc/thrift/medication-service.copa",
				new com.cyvofen.hsplatform.rpc.thrift.medicine.medication.MedicationService.Processor<MedicationHandler>(new MedicationHandler(store)));
		http.createContext("/", this::handle);
	}

	/** Serves the given service at the URL path the client code calls. */
	private void route(String path, TProcessor processor) {
		processors.put(path, processor);
	}

	/** Scheme, host and port of this server, e.g. "http://127.0.0.1:8080". */
	public String getUrl() {
		return "http://127.0.0.1:" + getPort();
	}

	/** The data the server holds. */
	Store getStore() {
		return store;
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	public void start() {
		http.start();
		store.setPictureBase(getUrl() + ECG_PICTURE_PATH);
		accounts.setBase(getUrl());
		chat.setFileBase(getUrl() + CHAT_FILE_PATH);
	}

	public void stop() {
		http.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			TProcessor processor = processors.get(path);
			if (processor != null && "POST".equals(exchange.getRequestMethod())) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				TIOStreamTransport transport = new TIOStreamTransport(new ByteArrayInputStream(readAll(exchange.getRequestBody())), out);
				processor.process(new TBinaryProtocol(transport), new TBinaryProtocol(transport));
				send(exchange, 200, "application/x-thrift", out.toByteArray());
			} else if (path.startsWith(ECG_PICTURE_PATH) && path.endsWith(".png")) {
				String recordId = path.substring(ECG_PICTURE_PATH.length(), path.length() - ".png".length());
				byte[] png = store.drawEcg(recordId);
				send(exchange, png == null ? 404 : 200, "image/png", png == null ? new byte[0] : png);
			} else if (path.startsWith(CHAT_FILE_PATH)) {
				byte[] file = chat.file(path.substring(CHAT_FILE_PATH.length()));
				send(exchange, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
			} else if (path.startsWith(BaseAccountHandler.AVATAR_PATH)) {
				byte[] avatar = accounts.avatar(path.substring(BaseAccountHandler.AVATAR_PATH.length()));
				send(exchange, avatar == null ? 404 : 200, "application/octet-stream", avatar == null ? new byte[0] : avatar);
			} else if (path.equals(PHONE_PATH) && phoneFile.isFile()) {
				send(exchange, 200, "application/json", Files.readAllBytes(phoneFile.toPath()));
			} else {
				send(exchange, 404, "text/plain", new byte[0]);
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
		} finally {
			exchange.close();
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		byte[] chunk = new byte[8192];
		for (int n; (n = in.read(chunk)) > 0;) {
			buffer.write(chunk, 0, n);
		}
		return buffer.toByteArray();
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		if (body.length > 0) {
			OutputStream os = exchange.getResponseBody();
			os.write(body);
			os.close();
		}
	}

	public static void main(String[] args) throws IOException {
		System.setProperty("java.awt.headless", "true");
		int port = Integer.parseInt(args[0]);
		File accounts = new File(args.length > 1 ? args[1] : "stubs/server/accounts.properties");
		PlatformServer server = new PlatformServer(port, accounts);
		server.start();
		System.out.println("Server stand-in listening on " + server.getUrl());
	}
}
