/* Server stand-in (stubs/server): a small replacement for the platform server, which cannot be had here. */
package standin.server;

import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.hsplatform.rpc.thrift.common.DynamicSearch;
import com.cyvofen.hsplatform.rpc.thrift.common.SearchDirection;
import com.cyvofen.hsplatform.rpc.thrift.picrecord.PicRecordDetail;
import com.cyvofen.hsplatform.rpc.thrift.picrecord.PicRecordInfo;
import com.cyvofen.hsplatform.rpc.thrift.picrecord.PicRecordService;
import com.cyvofen.hsplatform.rpc.thrift.picrecord.PicType;
import com.cyvofen.hsplatform.rpc.thrift.picrecord.RecordType;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the server stand-in (not the real server): "pic-record-service". Keeps each patient's
 * picture records (inspection, medical, diet) with their pictures, gives records and pictures
 * server ids and a URL under which {@link #servePicture} hands the picture out, and lists a
 * patient's records of a type whose pictures the client confirmed (accept), paged by picture id.
 */
final class PicRecordHandler implements PicRecordService.Iface {

	/** URL path under which the pictures are served: PICTURE_PATH + picId + "." + extension. */
	static final String PICTURE_PATH = "/hsplatform/pic/";

	/** A stored record, its owner and the pictures (by sort order) the client confirmed. */
	private static final class Record {
		String patientId;
		PicRecordInfo info;
		final List<Integer> accepted = new ArrayList<Integer>();
	}

	private final Store store;
	private final String pictureBase;
	private final Map<Integer, Record> records = new LinkedHashMap<Integer, Record>();
	private final Map<String, byte[]> pictures = new HashMap<String, byte[]>();
	private int lastId = 3000;

	PicRecordHandler(Store store, String serverUrl) {
		this.store = store;
		this.pictureBase = serverUrl + PICTURE_PATH;
	}

	/** A new record of the caller with its first picture. */
	@Override
	public PicRecordInfo setPicRecordInfo(CommArgs commArgs, ByteBuffer picData, PicType picType, PicRecordInfo info)
			throws AuthException, BizException {
		Store.Account caller = store.caller(commArgs);
		if (info == null || info.getRecordType() == null || info.getDetailList() == null || info.getDetailList().size() != 1) {
			throw new BizException(Store.PARAMETER_ERROR, "图片记录须带一张图片");
		}
		Record record = new Record();
		record.patientId = caller.id;
		record.info = new PicRecordInfo(info);
		record.info.setPicRecordId(++lastId);
		record.info.setCreateTime(System.currentTimeMillis());
		record.info.setOptTime(record.info.getCreateTime());
		record.info.setDetailList(new ArrayList<PicRecordDetail>());
		records.put(record.info.getPicRecordId(), record);
		PicRecordDetail first = new PicRecordDetail(info.getDetailList().get(0));
		first.setPicRecordId(record.info.getPicRecordId());
		addPicture(record, first, picData, picType);
		return new PicRecordInfo(record.info);
	}

	/** A further picture of a record of the caller. */
	@Override
	public PicRecordDetail setPicRecordDetail(CommArgs commArgs, ByteBuffer picData, PicType picType, PicRecordDetail detail)
			throws AuthException, BizException {
		Store.Account caller = store.caller(commArgs);
		Record record = detail == null ? null : records.get(detail.getPicRecordId());
		if (record == null || !record.patientId.equals(caller.id)) {
			throw new BizException(Store.PARAMETER_ERROR, "图片记录不存在");
		}
		return new PicRecordDetail(addPicture(record, new PicRecordDetail(detail), picData, picType));
	}

	private PicRecordDetail addPicture(Record record, PicRecordDetail detail, ByteBuffer picData, PicType picType)
			throws BizException {
		if (picData == null || !picData.hasRemaining() || picType == null) {
			throw new BizException(Store.PARAMETER_ERROR, "没有图片数据");
		}
		byte[] bytes = new byte[picData.remaining()];
		picData.duplicate().get(bytes);
		detail.setPicId(++lastId);
		String file = detail.getPicId() + "." + picType.name().toLowerCase();
		pictures.put(file, bytes);
		detail.setPicUrl(pictureBase + file);
		record.info.getDetailList().add(detail);
		record.info.setOptTime(System.currentTimeMillis());
		return detail;
	}

	/**
	 * The records of the type of relativePhrCode (the caller when null) with their confirmed
	 * pictures whose ids lie beyond search.startPoint in its direction, at most queryCount
	 * pictures, nearest first.
	 */
	@Override
	public List<PicRecordInfo> getPicRecordByPhrCode(CommArgs commArgs, RecordType recordType, DynamicSearch search,
			String relativePhrCode) throws AuthException, BizException {
		Store.Account caller = store.caller(commArgs);
		String patientId = relativePhrCode == null ? caller.id : store.account(relativePhrCode).id;
		Store.checkAccess(caller, patientId);
		boolean after = search.getDirection() != SearchDirection.LESS_THAN;
		List<PicRecordInfo> result = new ArrayList<PicRecordInfo>();
		int left = search.getQueryCount();
		List<Record> order = new ArrayList<Record>(records.values());
		if (!after) {
			Collections.reverse(order);
		}
		for (Record record : order) {
			if (!record.patientId.equals(patientId) || record.info.getRecordType() != recordType) {
				continue;
			}
			PicRecordInfo copy = new PicRecordInfo(record.info);
			copy.setDetailList(new ArrayList<PicRecordDetail>());
			for (PicRecordDetail d : record.info.getDetailList()) {
				boolean beyond = after ? d.getPicId() > search.getStartPoint() : d.getPicId() < search.getStartPoint();
				if (beyond && left > 0 && record.accepted.contains(d.getSortOrder())) {
					copy.getDetailList().add(new PicRecordDetail(d));
					left--;
				}
			}
			if (!copy.getDetailList().isEmpty()) {
				result.add(copy);
			}
		}
		return result;
	}

	/** The client confirms that it stored the server ids of the record's picture of sortOrder. */
	@Override
	public void accept(CommArgs commArgs, int picRecordInfoId, int sortOrder) throws AuthException, BizException {
		Store.Account caller = store.caller(commArgs);
		Record record = records.get(picRecordInfoId);
		if (record == null || !record.patientId.equals(caller.id)) {
			throw new BizException(Store.PARAMETER_ERROR, "图片记录不存在");
		}
		if (!record.accepted.contains(sortOrder)) {
			record.accepted.add(sortOrder);
		}
	}

	/** Hands out a stored picture (GET PICTURE_PATH + file). */
	void servePicture(HttpExchange exchange) throws IOException {
		try {
			byte[] bytes = pictures.get(exchange.getRequestURI().getPath().substring(PICTURE_PATH.length()));
			exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
			if (bytes != null) {
				OutputStream os = exchange.getResponseBody();
				os.write(bytes);
				os.close();
			}
		} finally {
			exchange.close();
		}
	}
}
