/* Server stand-in (stubs/server): a small replacement for the platform server, which cannot be had here. */
package standin.server;

import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.channel.base.rpc.thrift.user.UserGender;
import com.cyvofen.channel.base.rpc.thrift.user.UserInfo;
import com.cyvofen.phr.rpc.thrift.dailycheckup.binddriver.DriversEntityDTO;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.EcgInfoObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * In-memory data of the server stand-in (not the real server): the accounts read from its data
 * file, the patients registered and the ECG records committed through the calls. The HTTP server
 * serves one request at a time, so the store takes no locks.
 */
final class Store {

	/** One account of the data file or one registered patient. */
	static final class Account {
		String id;
		String login;
		String password;
		/** PATIENT or CAREGIVER. */
		String type;
		String name;
		String unit;
		String proofNum;
		String gender;
		String birthday;
		final List<String> patients = new ArrayList<String>();
		/** Set for accounts made by registration. */
		String email;
		String mobile;
		/** Sort key of the name, read from the data file ("" when not given). */
		String pinyin;
		/** The profile last set through user-service; null until one is set. */
		UserInfo profile;
		/** The family members the account added: their ids, with the nick names given to them. */
		final Map<String, String> family = new LinkedHashMap<String, String>();

		boolean isCaregiver() {
			return "CAREGIVER".equals(type);
		}
	}

	/** A committed ECG record and the server time of its last change. */
	static final class Ecg {
		EcgInfoObject info;
		long updated;
	}

	/** BizException code of a bad parameter (unknown id, wrong password, no access). */
	static final int PARAMETER_ERROR = 1;

	final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
	final Map<String, Ecg> ecgs = new LinkedHashMap<String, Ecg>();
	/** What was sent only to be kept (feedback, error logs), by the sender's id; "" for calls without sign-in. */
	final Map<String, List<String>> received = new LinkedHashMap<String, List<String>>();
	/** Verification codes sent and not used yet, by area code and mobile number ("86 138..."). */
	final Map<String, String> verifyCodes = new HashMap<String, String>();
	/** Uploaded avatar pictures, by user id. */
	final Map<String, byte[]> avatars = new HashMap<String, byte[]>();
	/** ECG devices bound to a person. */
	final List<DriversEntityDTO> drivers = new ArrayList<DriversEntityDTO>();
	private String pictureBase = "";
	private int lastId = 1000;

	/**
	 * Reads the accounts file: "accounts" lists the ids, and each id has its ".login",
	 * ".password", ".type", ".name" and, as it applies, ".unit", ".patients" (ids, comma-separated),
	 * ".proofNum", ".gender" and ".birthday" keys.
	 */
	static Store load(File file) throws IOException {
		Properties p = new Properties();
		Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
		try {
			p.load(reader);
		} finally {
			reader.close();
		}
		Store store = new Store();
		for (String id : p.getProperty("accounts", "").split(",")) {
			id = id.trim();
			if (id.isEmpty()) {
				continue;
			}
			Account a = new Account();
			a.id = id;
			a.login = p.getProperty(id + ".login", id);
			a.password = p.getProperty(id + ".password");
			a.type = p.getProperty(id + ".type", "PATIENT");
			a.name = p.getProperty(id + ".name");
			a.unit = p.getProperty(id + ".unit");
			a.proofNum = p.getProperty(id + ".proofNum");
			a.gender = p.getProperty(id + ".gender");
			a.birthday = p.getProperty(id + ".birthday");
			a.pinyin = p.getProperty(id + ".pinyin", "");
			for (String patient : p.getProperty(id + ".patients", "").split(",")) {
				if (!patient.trim().isEmpty()) {
					a.patients.add(patient.trim());
				}
			}
			store.accounts.put(id, a);
		}
		return store;
	}

	/** count items of the list from start; a negative count gives all from start (a negative start counts as 0). */
	static <T> List<T> page(List<T> list, int start, int count) {
		int from = Math.min(Math.max(start, 0), list.size());
		int to = count < 0 ? list.size() : Math.min(list.size(), from + count);
		return new ArrayList<T>(list.subList(from, to));
	}

	/** A new server id with the given prefix. */
	String newId(String prefix) {
		String id;
		do {
			id = prefix + (++lastId);
		} while (accounts.containsKey(id) || ecgs.containsKey(id));
		return id;
	}

	/** A new patient account, with a new "P" id, that signs in with the login and password. */
	Account addPatient(String login, String password, String name) {
		Account a = new Account();
		a.id = newId("P");
		a.login = login;
		a.password = password;
		a.type = "PATIENT";
		a.name = name;
		accounts.put(a.id, a);
		return a;
	}

	Account findByLogin(String login) {
		for (Account a : accounts.values()) {
			if (a.login.equals(login)) {
				return a;
			}
		}
		return null;
	}

	void setPictureBase(String base) {
		pictureBase = base;
	}

	/** The URL at which the picture of the record is served. */
	String pictureUrl(String recordId) {
		return pictureBase + recordId + ".png";
	}

	/** The PNG of the record's leads, or null for an unknown record. */
	byte[] drawEcg(String recordId) throws IOException {
		Ecg ecg = ecgs.get(recordId);
		return ecg == null ? null : EcgPicture.draw(ecg.info.getEcgDetailList());
	}

	/** The account that makes the call; AuthException when its user id is unknown. */
	Account caller(CommArgs commArgs) throws AuthException {
		Account a = commArgs == null || commArgs.getUserId() == null ? null : accounts.get(commArgs.getUserId());
		if (a == null) {
			throw new AuthException("未登录或账号不存在");
		}
		return a;
	}

	/** The account of the id; BizException when unknown. */
	Account account(String id) throws BizException {
		Account a = id == null ? null : accounts.get(id);
		if (a == null) {
			throw new BizException(PARAMETER_ERROR, "账号不存在: " + id);
		}
		return a;
	}

	/** Throws BizException unless the account is the patient or one of the patient's caregivers. */
	static void checkAccess(Account a, String patientId) throws BizException {
		if (!a.id.equals(patientId) && !a.patients.contains(patientId)) {
			throw new BizException(PARAMETER_ERROR, "无权访问患者 " + patientId);
		}
	}

	/** Keeps what the caller (or, without sign-in, nobody: "") sent. */
	void receive(CommArgs commArgs, String item) {
		String sender = commArgs == null || commArgs.getUserId() == null ? "" : commArgs.getUserId();
		List<String> items = received.get(sender);
		if (items == null) {
			items = new ArrayList<String>();
			received.put(sender, items);
		}
		items.add(item);
	}

	/** The account whose login name, mobile number or e-mail is the given one, or null. */
	Account findByAccount(String name) {
		for (Account a : accounts.values()) {
			if (a.login.equals(name) || name.equals(a.mobile) || name.equals(a.email)) {
				return a;
			}
		}
		return null;
	}

	/** The account's profile: the one last set, else one made from its account data. */
	static UserInfo profile(Account a) {
		if (a.profile != null) {
			return new UserInfo(a.profile);
		}
		UserInfo info = new UserInfo();
		info.setUserId(a.id);
		info.setUserName(a.login);
		info.setPersonName(a.name);
		info.setBirthday(a.birthday);
		info.setEmail(a.email);
		info.setMobileNum(a.mobile);
		if (a.gender != null) {
			info.setGender(UserGender.valueOf(a.gender));
		}
		return info;
	}
}
