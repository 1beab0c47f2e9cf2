/*
 * Uploads picture files to a remote picture-record service over Thrift and converts the service's
 * record structures into the app's PictureRecordObject and PictureDetailObject. Each upload first
 * loads the local file and builds the request in one of two reusable invoker objects, then passes
 * that invoker to the inherited invoke call, which runs it against a PicRecordService client. Each
 * invoker clears its request state after every run, so it must be prepared again before each
 * attempt. Service BizException codes become NetParameterException or SetPRInfoNetNetException,
 * and code 2 is retried once. Queries use anonymous invokers and map replies back field by field,
 * and stopTransport can close an upload's connection while it is in flight.
 */
package cyvofen.service.pr.rpc.thrift;

import android.util.Log;

import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.hsplatform.rpc.thrift.common.DynamicSearch;
import com.cyvofen.hsplatform.rpc.thrift.picrecord.Period;
import com.cyvofen.hsplatform.rpc.thrift.picrecord.PicRecordDetail;
import com.cyvofen.hsplatform.rpc.thrift.picrecord.PicRecordInfo;
import com.cyvofen.hsplatform.rpc.thrift.picrecord.PicRecordService;
import com.cyvofen.hsplatform.rpc.thrift.picrecord.PicType;
import com.cyvofen.hsplatform.rpc.thrift.picrecord.RecordType;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

import cyvofen.service.common.DateTimeHelper;
import cyvofen.service.common.thrift.XKBaseThriftSupport;
import cyvofen.service.common.thrift.XKHSPThriftSupport;
import cyvofen.service.pr.PictureDetailObject;
import cyvofen.service.pr.PictureRecordObject;
import cyvofen.service.pr.PictureRecordType;
import cyvofen.service.pr.error.NetParameterException;
import cyvofen.service.pr.error.SetPRInfoNetNetException;
import cyvofen.service.pr.rpc.PictureRecordRPC;

public class PictureRecordThrift extends XKHSPThriftSupport implements
		PictureRecordRPC {

	/**
	 * Service path passed to every invoke call in this class, so the uploads, the query and the
	 * acceptance all go to the same endpoint.
	 */
	protected static final String PICTURE_RECORD_SERVICE_URL = "/rpc/thrift/pic-record-service.copa";

	/**
	 * Both invokers live as long as this object: each upload prepares one, runs it through invoke,
	 * and stopTransport reaches into both to close a live connection, so calls on the same
	 * PictureRecordThrift share these request fields.
	 */
	private SetPicRecordInfoInvoker setPicRecordInfoInvoker = new SetPicRecordInfoInvoker();

	private SetPicRecordDetailInvoker setPicRecordDetailInvoker = new SetPicRecordDetailInvoker();

	/**
	 * Interface entry point; it starts with the retry allowed, so a BizException with code 2 gets
	 * one more attempt.
	 */
	@Override
	public PictureRecordObject setPicRecordInfo(
			PictureRecordObject mPictureRecordObject,
			PictureDetailObject mPictureDetailObject) throws IOException,
			ParseException, SetPRInfoNetNetException, NetParameterException {
		return setPicRecordInfo(mPictureRecordObject, mPictureDetailObject,
				true);
	}

	/**
	 * Creates a new record on the server with its first picture and writes the server's answers
	 * back into mPictureRecordObject. isResetOnexception is true on the first pass and false on
	 * the retry, so a second code-2 failure becomes SetPRInfoNetNetException with error type 1001
	 * instead of repeating.
	 */
	public PictureRecordObject setPicRecordInfo(
			PictureRecordObject mPictureRecordObject,
			PictureDetailObject mPictureDetailObject, boolean isResetOnexception)
			throws IOException, ParseException, SetPRInfoNetNetException,
			NetParameterException {
		PicRecordInfo mPicRecordInfo = null;
		// Preparation reads the whole local file and builds the request; it has to run before
		// invoke and again before every retry, because the invoker's run clears these fields when
		// it finishes.
		setPicRecordInfoInvoker.setPicRecordInfo(mPictureRecordObject,
				mPictureDetailObject);
		try {
			mPicRecordInfo = this.invoke(PICTURE_RECORD_SERVICE_URL, true, 1,
					"setPicRecordInfo", setPicRecordInfoInvoker);
			if (mPicRecordInfo == null) {
				throw new NetParameterException("返回值异常");
			}
			// The server's numeric record id and the id of the first returned picture are stored
			// as strings; a record id of 57 becomes "57".
			mPictureRecordObject.setServerId(String.valueOf(mPicRecordInfo
					.getPicRecordId()));
			mPictureRecordObject.getPictureDetailObjects().get(0)
					.setServerId("" + mPicRecordInfo.getDetailList().get(0).getPicId());
			mPictureRecordObject.setOptTime(mPicRecordInfo.getOptTime());
		} catch (BizException ex) {
			// Code 1 is reported as a parameter problem, code 2 is retried once, and every other
			// code becomes SetPRInfoNetNetException with error type 1001.
			switch (ex.code) {
			case 1:// 参数
				throw new NetParameterException("参数异常");
			case 2:// 网络报错数据异常
				// On the retry pass the failure is final; on the first pass the method calls
				// itself with false, which re-reads the file and repeats the request.
				if (!isResetOnexception) {
					SetPRInfoNetNetException mSetPRInfoNetNetException = new SetPRInfoNetNetException(
							1001);
					mSetPRInfoNetNetException
							.setErrorType(1001);
					throw mSetPRInfoNetNetException;
				}
				// 重试一次
				return setPicRecordInfo(mPictureRecordObject,
						mPictureDetailObject, false);
			default:
				SetPRInfoNetNetException mOtherNetException = new SetPRInfoNetNetException(
						1001);
				mOtherNetException.setErrorType(1001);
				throw mOtherNetException;
			}
		}
		// Copying the picture URL is guarded on its own: any failure here becomes
		// SetPRInfoNetNetException, with error type 1000 when the reply's detail list is null,
		// empty or starts with null, and only the constructor's 1001 otherwise.
		try {
			mPictureRecordObject.getPictureDetailObjects().get(0)
					.setPicUrl(mPicRecordInfo.getDetailList().get(0).getPicUrl());
			mPicRecordInfo.getDetailList();
		} catch (Exception e) {
			SetPRInfoNetNetException mSetPRInfoNetNetException = new SetPRInfoNetNetException(
					1001);
			if (mPicRecordInfo.getDetailList() == null
					|| mPicRecordInfo.getDetailList().size() < 1
					|| mPicRecordInfo.getDetailList().get(0) == null) {
				mSetPRInfoNetNetException
						.setErrorType(1000);
			}
			throw mSetPRInfoNetNetException;
		}

		return mPictureRecordObject;
	}

	/**
	 * Loads the whole file named by the detail's local path into memory, 1024 bytes per read, and
	 * wraps the bytes in a ByteBuffer for the Thrift request. The loop ends when read returns -1
	 * at end of file; a 2500-byte file takes reads of 1024, 1024 and 452 bytes. A missing file
	 * surfaces as FileNotFoundException from the stream constructor.
	 */
	private static ByteBuffer readByteBuffer(
			PictureDetailObject mPictureDetailObject)
			throws FileNotFoundException, IOException {
		if (mPictureDetailObject == null) {
			Log.e("mPictureDetailObject ==>", "null");
		} else if (mPictureDetailObject.getPicLocal() == null) {
			Log.e("mPictureDetailObject.getPicLocal() ==>", "null");
		}
		FileInputStream fis = new FileInputStream(
				mPictureDetailObject.getPicLocal());
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		len = fis.read(buffer);
		while (len > 0) {
			baos.write(buffer, 0, len);
			len = fis.read(buffer);
		}
		baos.flush();
		fis.close();

		return ByteBuffer.wrap(baos.toByteArray());
	}

	/**
	 * Interface entry point for adding one more picture to a record that already exists on the
	 * server, with one retry allowed.
	 */
	@Override
	public PictureDetailObject setPicRecordInfo(
			PictureDetailObject mPictureDetailObject) throws IOException,
			NetParameterException, SetPRInfoNetNetException {
		return setPicRecordInfo(mPictureDetailObject, true);
	}

	/**
	 * Sends one picture for the server record named by getPicRecordServerID and stores the
	 * returned URL and picture id on the same detail object. Code 1 becomes NetParameterException
	 * and code 2 is retried once with isResetOnexception false; other codes leave the switch
	 * without throwing, so the detail is returned without new server values.
	 */
	public PictureDetailObject setPicRecordInfo(
			PictureDetailObject mPictureDetailObject, boolean isResetOnexception)
			throws IOException, NetParameterException, SetPRInfoNetNetException {
		setPicRecordDetailInvoker.setPicRecordInfo(mPictureDetailObject);
		try {
			PicRecordDetail mPicRecordInfo = this.invoke(
					PICTURE_RECORD_SERVICE_URL, true, 1, "setPicRecordInfo",
					setPicRecordDetailInvoker);
			if (mPicRecordInfo == null) {
				throw new NetParameterException("网络异常");
			}
			mPictureDetailObject.setPicUrl(mPicRecordInfo.getPicUrl());
			mPictureDetailObject.setServerId(""+mPicRecordInfo.getPicId());
		} catch (BizException e) {
			switch (e.code) {
			case 1:// 参数
				throw new NetParameterException("参数异常");
			case 2:// 网络报错数据异常
				if (!isResetOnexception) {
					SetPRInfoNetNetException mSetPRInfoNetNetException = new SetPRInfoNetNetException(
							1001);
					mSetPRInfoNetNetException
							.setErrorType(1001);
					throw mSetPRInfoNetNetException;
				}
				// 重试一次
				mPictureDetailObject = setPicRecordInfo(
						mPictureDetailObject, false);
			}
		}
		return mPictureDetailObject;
	}

	/**
	 * Closes the connection of whichever upload is running; an invoker's transport is set only
	 * while its run is executing, so between uploads both closes do nothing.
	 */
	@Override
	public void stopTransport() {
		setPicRecordInfoInvoker.stopTransport();
		setPicRecordDetailInvoker.stopTransport();
	}

	/**
	 * Fetches the records of one type linked to relativePhrCode, filtered by search, and maps them
	 * to app objects; a null reply yields null rather than an empty list.
	 */
	@Override
	public List<PictureRecordObject> getPicRecordByPhrCode(
			PictureRecordType mPictureRecordType, String relativePhrCode,
			DynamicSearch search) throws BizException {
		// The app enum and the Thrift enum are matched by constant name, so both must declare the
		// same names or valueOf throws IllegalArgumentException.
		final RecordType pictureRecordType = RecordType
				.valueOf(mPictureRecordType.name());
		final String mRelativePhrCode = relativePhrCode;
		List<PicRecordInfo> mPicRecordInfoList = this.invoke(
				PICTURE_RECORD_SERVICE_URL, true, 1, "setPicRecordInfo",
				new XKBaseThriftSupport.Invoker<List<PicRecordInfo>>() {

					@Override
					public List<PicRecordInfo> run(int markId,
							TProtocol protocol, CommArgs commArgs)
							throws TTransportException, AuthException,
							BizException, TException {
						PicRecordService.Client picRecordServiceClient = new PicRecordService.Client(
								protocol);
						return picRecordServiceClient.getPicRecordByPhrCode(
								commArgs, pictureRecordType, search,
								mRelativePhrCode);
					}
				});
		return mPicRecordInfoList == null ? null : this
				.convertToRecord(mPicRecordInfoList);
	}

	/**
	 * Builds one PictureRecordObject per returned record, in list order; the numeric record id
	 * becomes a string and is handed to convertToDetail so every detail points back to its record.
	 * A null list gives an empty list.
	 */
	private List<PictureRecordObject> convertToRecord(
			List<PicRecordInfo> mPicRecordInfoList) {
		List<PictureRecordObject> mPictureRecordObjectList = new ArrayList<PictureRecordObject>();
		if (mPicRecordInfoList != null) {
			for (PicRecordInfo jPicRecordInfo : mPicRecordInfoList) {

				PictureRecordObject jPictureRecordObject = new PictureRecordObject();
				jPictureRecordObject.setPicRecordId(String
						.valueOf(jPicRecordInfo.getPicRecordId()));
				jPictureRecordObject.setRecordType(PictureRecordType
						.valueOf(jPicRecordInfo.getRecordType().name()));
				jPictureRecordObject.setRecordTime(jPicRecordInfo
						.getRecordTime());
				jPictureRecordObject.setRemark(jPicRecordInfo.getRemark());
				jPictureRecordObject.setOptTime(jPicRecordInfo.getOptTime());
				System.out.println("====================opttime:"+jPicRecordInfo.getOptTime()+"==================");
				// Period is optional in the reply; when it is absent dietPoint stays unset,
				// otherwise it holds the constant's name, the same form SetPicRecordInfoInvoker
				// turns back into a Period with valueOf.
				if (jPicRecordInfo.getPeriod() != null) {
					jPictureRecordObject.setDietPoint(jPicRecordInfo
							.getPeriod().name());
				}
				jPictureRecordObject.setRecordExtendInfo(jPicRecordInfo
						.getRecordExtendInfo());
				jPictureRecordObject.setCreateTime(jPicRecordInfo
						.getCreateTime());
				jPictureRecordObject.setPictureDetailObjects(convertToDetail(
						jPicRecordInfo.getDetailList(),
						jPictureRecordObject.getPicRecordId()));

				mPictureRecordObjectList.add(jPictureRecordObject);
			}
		}

		return mPictureRecordObjectList;
	}

	/**
	 * Copies each service detail into a PictureDetailObject, converting the picture id to a string
	 * and taking the parent record id from the caller; a null list gives an empty list.
	 */
	private List<PictureDetailObject> convertToDetail(
			List<PicRecordDetail> mPicRecordDetailList, String picRecordId) {
		List<PictureDetailObject> mPictureDetailObjectList = new ArrayList<PictureDetailObject>();
		if (mPicRecordDetailList != null) {
			for (PicRecordDetail jPicRecordDetail : mPicRecordDetailList) {
				PictureDetailObject mPictureDetailObject = new PictureDetailObject();
				mPictureDetailObject.setPicRecordId(picRecordId);
				mPictureDetailObject.setPicId(String.valueOf(jPicRecordDetail
						.getPicId()));
				mPictureDetailObject.setPicUrl(jPicRecordDetail.getPicUrl());
				mPictureDetailObject.setRemark(jPicRecordDetail.getRemark());
				mPictureDetailObject.setSortOrder(jPicRecordDetail
						.getSortOrder());
				mPictureDetailObjectList.add(mPictureDetailObject);
			}
		}

		return mPictureDetailObjectList;
	}

	/**
	 * Tells the service that the picture at the given record id and sort order has been received;
	 * the invoker returns null because Void has no value.
	 */
	@Override
	public void accept(final int picRecordInfoId,final int picDetailSortOrder) throws BizException {
		this.invoke(PICTURE_RECORD_SERVICE_URL, true, 1, "accept",
				new XKBaseThriftSupport.Invoker<Void>() {
					@Override
					public Void run(int markId, TProtocol protocol,
							CommArgs commArgs) throws TTransportException,
							AuthException, BizException, TException {
						PicRecordService.Client picRecordServiceClient = new PicRecordService.Client(
								protocol);
						picRecordServiceClient.accept(commArgs, picRecordInfoId, picDetailSortOrder);
						return null;
					}
				});
	}

	/**
	 * Holds one prepared create-record request between setPicRecordInfo and run. run clears every
	 * field in its finally block, whether the call succeeds or throws, so each invocation needs a
	 * fresh preparation.
	 */
	private static class SetPicRecordInfoInvoker implements
			XKBaseThriftSupport.Invoker<PicRecordInfo> {

		private ByteBuffer picData;
		private PicType mPicType;
		private PicRecordInfo info;

		private TTransport transport;

		public void setPicRecordInfo(
				PictureRecordObject mPictureRecordObject,
				PictureDetailObject mPictureDetailObject)
				throws FileNotFoundException, IOException,
				NetParameterException, ParseException {
			picData = PictureRecordThrift.readByteBuffer(mPictureDetailObject);
			String extensionStr = "";
			try {
				// The text after the last dot, upper-cased with the English locale, must be a
				// PicType constant name; for a path with no dot lastIndexOf gives -1 and the whole
				// path is used. A failed lookup or a null path is reported as
				// NetParameterException.
				extensionStr = mPictureDetailObject.getPicLocal().substring(
						mPictureDetailObject.getPicLocal().lastIndexOf(".") + 1);
				mPicType = PicType.valueOf(extensionStr.toUpperCase(Locale.ENGLISH));

			} catch (Exception e) {
				throw new NetParameterException(
						"本地图片路径没有扩展名");
			}
			if (mPictureRecordObject == null) {
				throw new NetParameterException("检查记录为NULL");
			}

			// The request carries the record's metadata and one detail holding only the sort
			// order; the picture bytes travel separately as picData.
			info = new PicRecordInfo();
			info.setRecordType(RecordType.valueOf(mPictureRecordObject
					.getRecordType().name()));
			info.setRecordTime(DateTimeHelper.minus.fdt(
					mPictureRecordObject.getRecordTime()).getTime());
			info.setRemark(mPictureRecordObject.getRemark());
			info.setRecordExtendInfo(mPictureRecordObject.getRecordExtendInfo());
			// dietPoint is sent only when non-empty, and it must then match a Period constant name
			// exactly or valueOf throws.
			if (mPictureRecordObject.getDietPoint() != null
					&& !mPictureRecordObject.getDietPoint().equals("")) {
				info.setPeriod(Period.valueOf(mPictureRecordObject
						.getDietPoint()));
			}
			PicRecordDetail mPicRecordDetail = new PicRecordDetail();
			mPicRecordDetail.setSortOrder(mPictureDetailObject.getSortOrder());
			info.setDetailList(Arrays.asList(mPicRecordDetail));
		}

		@Override
		public PicRecordInfo run(int markId, TProtocol protocol,
				CommArgs commArgs) throws TTransportException, AuthException,
				BizException, TException {
			try {
				// The transport is captured before the request is sent so that stopTransport can
				// close it during the upload.
				transport = protocol.getTransport();
				PicRecordService.Client picRecordServiceClient = new PicRecordService.Client(
						protocol);
				return picRecordServiceClient.setPicRecordInfo(commArgs,
						picData, mPicType, info);
			} finally {
				picData = null;
				mPicType = null;
				info = null;
				transport = null;
			}
		}

		public void stopTransport() {
			try {
				TTransport transport = this.transport;
				if (transport != null) {
					transport.close();
				}
			} catch (Exception e) {
				Log.e("SetPicRecordInfoInvoker", "stopTransport", e);
			}
		}

	}

	/**
	 * Same prepare-then-run pattern as SetPicRecordInfoInvoker, but it adds a picture to an
	 * existing server record through setPicRecordDetail.
	 */
	private static class SetPicRecordDetailInvoker implements
			XKBaseThriftSupport.Invoker<PicRecordDetail> {

		private ByteBuffer picData;
		private PicType mPicType;
		private PicRecordDetail info;

		private TTransport transport;

		public void setPicRecordInfo(PictureDetailObject mPictureDetailObject)
				throws IOException, NetParameterException,
				SetPRInfoNetNetException {
			picData = PictureRecordThrift.readByteBuffer(mPictureDetailObject);
			info = new PicRecordDetail();
			// The stored server record id must parse as an int; otherwise parseInt throws
			// NumberFormatException, after the file has already been read.
			info.setPicRecordId(Integer.parseInt(mPictureDetailObject
					.getPicRecordServerID()));
			info.setSortOrder(mPictureDetailObject.getSortOrder());
			String extensionStr = "";
			try {
				extensionStr = mPictureDetailObject.getPicLocal().substring(
						mPictureDetailObject.getPicLocal().lastIndexOf(".") + 1);
				mPicType = PicType.valueOf(extensionStr.toUpperCase(Locale.ENGLISH));
			} catch (Exception e) {
				throw new NetParameterException(
						"本地图片路径没有扩展名");
			}
		}

		@Override
		public PicRecordDetail run(int markId, TProtocol protocol,
				CommArgs commArgs) throws TTransportException, AuthException,
				BizException, TException {
			try {
				transport = protocol.getTransport();
				PicRecordService.Client picRecordServiceClient = new PicRecordService.Client(
						protocol);
				return picRecordServiceClient.setPicRecordDetail(commArgs,
						picData, mPicType, info);
			} finally {
				picData = null;
				mPicType = null;
				info = null;
				transport = null;
			}
		}

		public void stopTransport() {
			try {
				TTransport transport = this.transport;
				if (transport != null) {
					transport.close();
				}
			} catch (Exception e) {
				Log.e("SetPicRecordInfoInvoker", "stopTransport", e);
			}
		}

	}

}
