/*
 * Syncs the doctor list and one doctor's detail between a remote RPC and the local consultation
 * DAO, and fetches a JSON document over plain HTTP. onUpdate mirrors the server list into the
 * database, deleting local rows when the server reports none. updateDoctor stores a single detail
 * record. getConsultantDetailInfo reports the local value, runs updateDoctor, and then reports the
 * reloaded value through the callback. getConsultation builds its URL from getServerUrl, the
 * server index held by XKBaseThriftSupport, and CONTENT.
 */
package cyvofen.service.consultation.support;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EncodingUtils;
import org.json.JSONObject;

import cyvofen.frame.XKBaseApplication;
import cyvofen.frame.inject.DaoInject;
import cyvofen.frame.inject.RpcInject;
import cyvofen.service.common.ConnectionDetector;
import cyvofen.service.common.service.XKSynchronizeSupport;
import cyvofen.service.common.thrift.XKBaseThriftSupport;
import cyvofen.service.consultation.InterfaceAsynchronousUpdateCallback;
import cyvofen.service.consultation.XKConsultantObject;
import cyvofen.service.consultation.XKConsultationService;
import cyvofen.service.consultation.persistence.XKConsultationDao;
import cyvofen.service.consultation.rpc.XKConsultationRPC;

public class XKConsultationSupport extends XKSynchronizeSupport implements
		XKConsultationService {

	@DaoInject
	private XKConsultationDao consultationDao;

	@RpcInject
	private XKConsultationRPC consultationRPC;

	/**
	 * Maps a server index to a base URL that ends in a slash, so CONTENT can be appended directly.
	 * Index 3 and any unlisted index, such as -1 or 7, give the same base.
	 */
	private String getServerUrl(int i) {
		switch (i) {
		case 0:
			return "http://i.service.example/hsplatform/";
		case 1:
			return "http://dli.service.example/hsplatform/";
		case 2:
			return "http://ti2.service.example/hsplatform/";
		case 3:
			return "http://10.10.18.200:9084/hsplatform/";
		default:
			return "http://10.10.18.200:9084/hsplatform/";
		}
	}

	@Override
	public List<XKConsultantObject> getDoctorList() {
		return consultationDao.getConsultation();
	}

	/**
	 * ##重写父类的onUpdate##
	 */
	@Override
	protected JsonObject onUpdate() {
		if (ConnectionDetector.isConnectingToInternet(XKBaseApplication.getInstance())) {
			ConnectionDetector.isConnectingToInternet(XKBaseApplication.getInstance());
			// An empty server list means "delete everything locally" only when this
			// application-level check also passes, which keeps a failed or partial fetch from
			// wiping the cache.
			boolean isConnetcting = ConnectionDetector.isConnectingForApplication();
			// 1.查找服务器数据
			List<XKConsultantObject> consultantList = consultationRPC.getDoctorList();
			// 2.服务器中没有信息，删除本地数据库该数据
			if (consultantList != null && consultantList.size() == 0) {
				if (isConnetcting) {
					consultationDao.deleteAllConsultation();
				}
			}
			// 3.服务器中有数据，保存到本地数据库
			else if (consultantList != null && consultantList.size() > 0){
				consultationDao.saveConsultation(consultantList);
			}
		}
		return null;
	}

	@Override
	public void updateDoctor() {
		XKConsultantObject consultantObject = consultationRPC
				.getDoctorDetailInfo();
		// 1.查找服务器数据
		List<XKConsultantObject> consultantList = null;
		// A detail without a doctorId is treated like no detail at all, so it never reaches the
		// database.
		if (consultantObject != null
				&& !TextUtils.isEmpty(consultantObject.getDoctorId())) {
			consultantList = new ArrayList<XKConsultantObject>();
			consultantList.add(consultantObject);
		}
		// This branch is empty: when no usable detail came back, local data is deliberately left
		// as it was rather than cleared.
		if (consultantList == null || consultantList.size() == 0) {

		}
		// 2.服务器中有数据，保存到本地数据库
		else {
			consultationDao.saveConsultation(consultantList);
		}
	}

	@Override
	protected JsonObject onCommit() {
		return null;
	}

	@Override
	public JSONObject getConsultation(String oldPhone, String phone) {
		JSONObject json = null;
		// The fetch runs only when either argument is exactly the empty string. For example, ("",
		// "138") fetches, while ("a", "b") or a null argument skips it and returns null.
		if("".equals(oldPhone) || "".equals(phone)){
			InputStream is = null;
			BufferedInputStream bis = null;
			try {
				// The request URL is the base for the current server index followed by
				// phone_json.txt, on the server.url of config.properties when that is set.
				String urlName = XKBaseThriftSupport.replaceServerUrl(getServerUrl(XKBaseThriftSupport.getServerAddressIndex())
						+ CONTENT);
				URL myURL = new URL(urlName);
				URLConnection ucon = myURL.openConnection();
				is = ucon.getInputStream();
				bis = new BufferedInputStream(is);
				// The buffer starts at 50 bytes and grows as bytes are appended one at a time, so
				// the body size is not limited by that initial capacity.
				ByteArrayBuffer baf = new ByteArrayBuffer(50);
				int current = 0;
				while ((current = bis.read()) != -1) {
					baf.append((byte) current);
				}

				String myString = EncodingUtils.getString(baf.toByteArray(),
						"UTF-8");
				json = new JSONObject(myString);
			} catch (Exception e) {
				Log.e("getConsultationError", e.getMessage() + "");
			}
			finally
			{
				// Each stream is closed in its own try block, so a failing close on one still lets
				// the other be closed.
				if(is != null)
				{
					try {
						is.close();
					} catch (IOException e) {
						Log.e("IOException", e.getMessage() + "");
					}
				}
				if(bis != null)
				{
					try {
						bis.close();
					} catch (IOException e) {
						Log.e("IOException", e.getMessage() + "");
					}
				}
				
			}
		
		}
		return json;
	}

	@Override
	public XKConsultantObject getConsultantObject(String objectId) 
	{
		return consultationDao.getConsultantObject(objectId);
	}
	
	/**
	 * Both callbacks run on the calling thread in order. getDatabaseComplete may receive null on a
	 * first run, and updateComplete gets the database value re-read after the synchronous
	 * updateDoctor call.
	 */
	@Override
	public void getConsultantDetailInfo(
			InterfaceAsynchronousUpdateCallback<XKConsultantObject> interfaceAsynchronousUpdateCallback) {
		// 获取本地数据库中的详细信息
		XKConsultantObject xkConsultantObject = consultationDao.getConsultantDetailInfo();
		interfaceAsynchronousUpdateCallback.getDatabaseComplete(xkConsultantObject);
		// 获取服务器数据库中的详细信息
		updateDoctor();

		xkConsultantObject = consultationDao.getConsultantDetailInfo();
		interfaceAsynchronousUpdateCallback.updateComplete(xkConsultantObject);
	}
	
	/**
	 * File name appended to the chosen base URL in getConsultation.
	 */
	private static final String CONTENT = "phone_json.txt";
}
