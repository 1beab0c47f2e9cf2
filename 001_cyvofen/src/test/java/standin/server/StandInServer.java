package standin.server;

import com.cyvofen.hsplatform.rpc.thrift.reportinfo.ReportInfo;
import com.cyvofen.hsplatform.rpc.thrift.reportinfo.ReportStatus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import org.junit.rules.ExternalResource;

import cyvofen.cdpm.frame.XKApplication;
import cyvofen.service.AppConfig;
import cyvofen.service.account.XKAccountObject;
import cyvofen.service.account.rpc.thrift.XKAccountThrift;
import cyvofen.service.login_user_info.LoginUserInfo;
import cyvofen.service.login_user_info.LoginUserInfoService;

/**
 * Test rule: starts the server stand-in on a free port of 127.0.0.1 with the accounts of
 * stubs/server/accounts.properties, and points the app at it with the server.url setting in the
 * app folder's config.properties (the first line keeps the server index the app reads).
 */
public class StandInServer extends ExternalResource {

	private PlatformServer server;
	private int stoppedPort;

	@Override
	protected void before() throws Throwable {
		server = new PlatformServer(0, new File("stubs/server/accounts.properties"));
		server.start();
		File config = new File(AppConfig.getAppFolder(), "config.properties");
		config.getParentFile().mkdirs();
		OutputStream out = new FileOutputStream(config);
		try {
			out.write(("server=0\nserver.url=" + server.getUrl() + "\n").getBytes("UTF-8"));
		} finally {
			out.close();
		}
		AppConfig.readConfig();
	}

	@Override
	protected void after() {
		server.stop();
	}

	/** Stops the stand-in; calls fail until {@link #restart()}. */
	public void stop() {
		stoppedPort = server.getPort();
		server.stop();
	}

	/** Starts a new stand-in, with nothing stored yet, on the port of the stopped one. */
	public void restart() throws Exception {
		server = new PlatformServer(stoppedPort, new File("stubs/server/accounts.properties"));
		server.start();
	}

	/** A consultant gives the patient a BloodSugarTarget or a BloodPressureTarget. */
	public void addTarget(String patientId, Object target) {
		server.personalInfo.addTarget(patientId, target);
	}

	/** A consultant writes (UNDERWAY) or issues (ISSUED) a report for the patient. */
	public void putReport(String patientId, ReportInfo report, ReportStatus status) {
		server.reports.putReport(patientId, report, status);
	}

	/** The caregiver (by id) no longer looks after the patient. */
	public void removePatient(String caregiverId, String patientId) throws Exception {
		server.getStore().account(caregiverId).patients.remove(patientId);
	}

	/** The verification code the stand-in last made for the number and keeps until it is checked. */
	public String verifyCode(String localCode, String mobileNum) {
		return server.getStore().verifyCodes.get(localCode + " " + mobileNum);
	}

	/** What the user (by id; "" for calls without sign-in) sent for the stand-in to keep: feedback, error logs. */
	public List<String> received(String userId) {
		return server.getStore().received.get(userId);
	}

	/**
	 * Signs in through the app's XKAccountThrift and keeps the account as the logged-in user, as
	 * LoginActivity does, so the supports that send the logged-in phrcode send this one.
	 */
	public XKAccountObject signIn(String login, String password) {
		XKAccountObject account = new XKAccountThrift().login(login, password, true);
		LoginUserInfoService users = XKApplication.getLoginUserInfoService();
		users.loginOut();
		LoginUserInfo info = new LoginUserInfo();
		info.setPhrcode(account.getId());
		info.setUsername(login);
		info.setPassword(password);
		info.setNickName(account.getNickName());
		info.setAccountStatus("1");
		users.setOrUpdateLoginUserInfoToDB(info);
		return account;
	}
}
