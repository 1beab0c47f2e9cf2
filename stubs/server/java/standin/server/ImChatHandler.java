/* Server stand-in (stubs/server): a small replacement for the platform server, which cannot be had here. */
package standin.server;

import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.hsplatform.rpc.thrift.im.ImChatService;
import com.cyvofen.hsplatform.rpc.thrift.im.LastChatObject;
import com.cyvofen.hsplatform.rpc.thrift.im.MessageCategory;
import com.cyvofen.hsplatform.rpc.thrift.im.MessageLevel;
import com.cyvofen.hsplatform.rpc.thrift.im.MessageObject;
import com.cyvofen.hsplatform.rpc.thrift.im.MessageType;
import com.cyvofen.hsplatform.rpc.thrift.im.SendMessageResult;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Part of the server stand-in (not the real server): "im-chat-service", the messages between a
 * patient and the caregivers. Messages get ascending server ids; the file sent with a picture or
 * voice message is kept and served at the URL that becomes the message's content. A send is refused
 * with code 1 while the sender has not pulled a newer message of the other side (its maxMessageId is
 * behind), and with code 2 when the two are not patient and caregiver of each other.
 */
final class ImChatHandler implements ImChatService.Iface {

	/** BizException code: the sender must first pull the newer messages of the conversation. */
	static final int NEWER_MESSAGES = 1;
	/** BizException code: no service relation between the two accounts. */
	static final int NO_RELATION = 2;

	private static final Pattern SCALED_NAME = Pattern.compile("(\\d+)_(\\d+)_(\\d+)\\.(\\w+)");

	private final Store store;
	private final List<MessageObject> messages = new ArrayList<MessageObject>();
	private final Map<String, byte[]> files = new HashMap<String, byte[]>();
	private String fileBase = "";

	ImChatHandler(Store store) {
		this.store = store;
	}

	void setFileBase(String base) {
		fileBase = base;
	}

	/**
	 * The file of the given name (as in its URL), or null. A picture is also served scaled to fit
	 * within W x H pixels under "<name>_W_H.<format>", as the chat rows ask for thumbnails.
	 */
	byte[] file(String name) throws IOException {
		Matcher scaled = SCALED_NAME.matcher(name);
		if (files.containsKey(name) || !scaled.matches()) {
			return files.get(name);
		}
		byte[] original = files.get(scaled.group(1) + "." + scaled.group(4));
		BufferedImage picture = original == null ? null : ImageIO.read(new ByteArrayInputStream(original));
		if (picture == null) {
			return null;
		}
		double f = Math.min(1, Math.min(Double.parseDouble(scaled.group(2)) / picture.getWidth(),
				Double.parseDouble(scaled.group(3)) / picture.getHeight()));
		int w = (int) Math.max(1, Math.round(picture.getWidth() * f));
		int h = (int) Math.max(1, Math.round(picture.getHeight() * f));
		BufferedImage small = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = small.createGraphics();
		g.drawImage(picture.getScaledInstance(w, h, Image.SCALE_SMOOTH), 0, 0, null);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(small, scaled.group(4), out);
		return out.toByteArray();
	}

	private static boolean between(MessageObject m, String a, String b) {
		return m.senderId.equals(a) && m.receiverId.equals(b) || m.senderId.equals(b) && m.receiverId.equals(a);
	}

	@Override
	public SendMessageResult sendMessage(CommArgs commArgs, MessageObject message, ByteBuffer data, int maxMessageId)
			throws AuthException, BizException {
		Store.Account sender = store.caller(commArgs);
		Store.Account receiver = store.account(message.getReceiverId());
		if (!sender.patients.contains(receiver.id) && !receiver.patients.contains(sender.id)) {
			throw new BizException(NO_RELATION, "服务关系已解除");
		}
		for (MessageObject m : messages) {
			if (m.id > maxMessageId && m.senderId.equals(receiver.id) && m.receiverId.equals(sender.id)) {
				throw new BizException(NEWER_MESSAGES, "有新消息");
			}
		}
		MessageObject m = new MessageObject(message);
		m.setId(messages.size() + 1);
		m.setSenderId(sender.id);
		m.setSendTime(System.currentTimeMillis());
		m.setMessageLevel(MessageLevel.NORMAL);
		m.setMessageCategory(MessageCategory.CHAT);
		String url = null;
		if (data != null && data.remaining() > 0) {
			byte[] bytes = new byte[data.remaining()];
			data.get(bytes);
			String name = m.id + "." + (m.messageFormat == null ? "bin" : m.messageFormat.name().toLowerCase());
			files.put(name, bytes);
			url = fileBase + name;
			if (m.messageType != MessageType.TEXT) {
				m.setContent(url);
			}
		}
		messages.add(m);
		return new SendMessageResult(m.id, url, m.sendTime);
	}

	/**
	 * For each peer of beginIdMap, the messages between the caller and the peer after its begin id
	 * (direction true, oldest first) or before it (false, the newest count of them, oldest first).
	 * Peers without such messages are left out.
	 */
	@Override
	public Map<String, List<MessageObject>> getMessageList(CommArgs commArgs, String userId,
			Map<String, Integer> beginIdMap, int count, boolean direction) throws AuthException, BizException {
		Store.Account caller = store.caller(commArgs);
		Map<String, List<MessageObject>> result = new HashMap<String, List<MessageObject>>();
		for (Map.Entry<String, Integer> begin : beginIdMap.entrySet()) {
			List<MessageObject> list = new ArrayList<MessageObject>();
			for (MessageObject m : messages) {
				if (between(m, caller.id, begin.getKey()) && (direction ? m.id > begin.getValue() : m.id < begin.getValue())) {
					list.add(m);
				}
			}
			list = direction ? Store.page(list, 0, count) : Store.page(list, list.size() - count, count);
			if (!list.isEmpty()) {
				result.put(begin.getKey(), list);
			}
		}
		return result;
	}

	/** One row per peer the caller has messages with: unread count, newest id and time; newest first. */
	@Override
	public List<LastChatObject> getLastChatList(CommArgs commArgs, String userId) throws AuthException, BizException {
		Store.Account caller = store.caller(commArgs);
		Map<String, LastChatObject> byPeer = new LinkedHashMap<String, LastChatObject>();
		for (int i = messages.size() - 1; i >= 0; i--) {
			MessageObject m = messages.get(i);
			String peer = m.senderId.equals(caller.id) ? m.receiverId : m.receiverId.equals(caller.id) ? m.senderId : null;
			if (peer == null) {
				continue;
			}
			LastChatObject last = byPeer.get(peer);
			if (last == null) {
				last = new LastChatObject(peer, 0, m.sendTime, m.id);
				byPeer.put(peer, last);
			}
			if (m.receiverId.equals(caller.id) && !m.isRead) {
				last.unreadNumber++;
			}
		}
		return new ArrayList<LastChatObject>(byPeer.values());
	}

	/** The messages of sendId to the caller with ids from min to max are read now. */
	@Override
	public void setMessage2Read(CommArgs commArgs, int minMessageId, int maxMessageId, String sendId, String userId)
			throws AuthException, BizException {
		Store.Account caller = store.caller(commArgs);
		for (MessageObject m : messages) {
			if (m.id >= minMessageId && m.id <= maxMessageId && m.senderId.equals(sendId) && m.receiverId.equals(caller.id)
					&& !m.isRead) {
				m.setIsRead(true);
				m.setReadTime(System.currentTimeMillis());
			}
		}
	}

	/** The picture or voice of the message of sendId to the caller has been opened now. */
	@Override
	public void setMessage2ReadDetail(CommArgs commArgs, int serverMessageId, String sendId, String userId)
			throws AuthException, BizException {
		Store.Account caller = store.caller(commArgs);
		if (serverMessageId < 1 || serverMessageId > messages.size()) {
			throw new BizException(Store.PARAMETER_ERROR, "消息不存在: " + serverMessageId);
		}
		MessageObject m = messages.get(serverMessageId - 1);
		if (m.senderId.equals(sendId) && m.receiverId.equals(caller.id)) {
			m.setIsReadDetail(true);
			m.setReadDetailTime(System.currentTimeMillis());
		}
	}
}
