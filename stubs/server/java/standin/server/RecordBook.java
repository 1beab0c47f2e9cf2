/* Server stand-in (stubs/server): a small replacement for the platform server, which cannot be had here. */
package standin.server;

import com.cyvofen.channel.common.rpc.thrift.cloud.CloudCommitResult;
import com.cyvofen.channel.common.rpc.thrift.cloud.CloudSyncOperation;
import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import org.apache.thrift.TBase;

/**
 * Part of the server stand-in (not the real server): the health records of one record service,
 * kept per patient. A commit stores each record under its id: an id the patient's book does not
 * hold gets a new server id (handed back in the modified-id map), a known id is replaced, and a
 * DELETE removes it. Each change is stamped with a server time ("yyyy-MM-dd HH:mm:ss.SSS", rising
 * with each commit); a download lists the records changed after the time the client last got (a
 * client that never synced sends "1970-01-01 00:00:00").
 */
final class RecordBook<T extends TBase<?, ?>> {

	private static final class Entry<T> {
		T record;
		long changed;
	}

	private final Store store;
	private final String idPrefix;
	private final Function<T, String> idOf;
	private final BiConsumer<T, String> setId;
	private final Function<T, CloudSyncOperation> operationOf;
	private final Map<String, Map<String, Entry<T>>> books = new HashMap<String, Map<String, Entry<T>>>();
	private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

	private long clock;

	/** operationOf may be null for records that carry no sync operation. */
	RecordBook(Store store, String idPrefix, Function<T, String> idOf, BiConsumer<T, String> setId,
			Function<T, CloudSyncOperation> operationOf) {
		this.store = store;
		this.idPrefix = idPrefix;
		this.idOf = idOf;
		this.setId = setId;
		this.operationOf = operationOf;
	}

	/** The patient whose records a call reads: the caller, or the relative the caller may see. */
	String owner(CommArgs commArgs, String relativePhrCode) throws AuthException, BizException {
		Store.Account caller = store.caller(commArgs);
		if (relativePhrCode == null || relativePhrCode.isEmpty()) {
			return caller.id;
		}
		Store.checkAccess(caller, store.account(relativePhrCode).id);
		return relativePhrCode;
	}

	/** Stores the caller's records; commitTime is the server time of this change. */
	CloudCommitResult commit(CommArgs commArgs, List<T> records) throws AuthException, BizException {
		Map<String, Entry<T>> book = book(owner(commArgs, null));
		long time = clock = Math.max(System.currentTimeMillis(), clock + 1);
		CloudCommitResult result = new CloudCommitResult();
		result.setModifiedIdMap(new HashMap<String, String>());
		result.setErrorIdSet(new HashSet<String>());
		for (T record : records == null ? new ArrayList<T>() : records) {
			String id = idOf.apply(record);
			if (operationOf != null && operationOf.apply(record) == CloudSyncOperation.DELETE) {
				book.remove(id);
				continue;
			}
			@SuppressWarnings("unchecked")
			T copy = (T) record.deepCopy();
			if (id == null || !book.containsKey(id)) {
				String serverId = store.newId(idPrefix);
				if (id != null) {
					result.getModifiedIdMap().put(id, serverId);
				}
				setId.accept(copy, serverId);
				id = serverId;
			}
			Entry<T> entry = new Entry<T>();
			entry.record = copy;
			entry.changed = time;
			book.put(id, entry);
		}
		result.setCommitTime(format(time));
		return result;
	}

	/** The owner's records changed after lastTime (all when it is empty), oldest change first, newest first if descending. */
	List<T> changedSince(String owner, String lastTime, boolean descending) throws BizException {
		long from = lastTime == null || lastTime.isEmpty() ? Long.MIN_VALUE : parse(lastTime);
		List<Entry<T>> found = new ArrayList<Entry<T>>();
		for (Entry<T> entry : book(owner).values()) {
			if (entry.changed > from) {
				found.add(entry);
			}
		}
		found.sort((a, b) -> Long.compare(a.changed, b.changed) * (descending ? -1 : 1));
		List<T> records = new ArrayList<T>();
		for (Entry<T> entry : found) {
			@SuppressWarnings("unchecked")
			T copy = (T) entry.record.deepCopy();
			records.add(copy);
		}
		return records;
	}

	/** The server time of the latest change, which a client sends back as its last download time. */
	String now() {
		return format(clock);
	}

	private static String format(long time) {
		return new SimpleDateFormat(TIME_FORMAT).format(new Date(time));
	}

	private static long parse(String time) throws BizException {
		try {
			return new SimpleDateFormat(time.length() > 19 ? TIME_FORMAT : TIME_FORMAT.substring(0, 19)).parse(time).getTime();
		} catch (ParseException e) {
			throw new BizException(Store.PARAMETER_ERROR, "时间格式错误: " + time);
		}
	}

	private Map<String, Entry<T>> book(String owner) {
		Map<String, Entry<T>> book = books.get(owner);
		if (book == null) {
			book = new LinkedHashMap<String, Entry<T>>();
			books.put(owner, book);
		}
		return book;
	}
}
