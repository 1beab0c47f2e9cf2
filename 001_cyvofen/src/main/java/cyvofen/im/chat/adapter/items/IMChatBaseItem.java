package cyvofen.im.chat.adapter.items;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import cyvofen.im.chat.IMChatActivity;
import cyvofen.im.chat.adapter.IMChatListAdapter;
import cyvofen.im.chat.util.SDCardImagesUtil;
import cyvofen.service.chat.CMChatObject;

/**
 * One row of the chat list: the send time (shown when the minute differs from the message above),
 * the avatar of the side that wrote it, and the message itself, which each row type binds. Rows of
 * this side (chat user type RECEIVER) also show sending (progress) and failure (retry, which
 * resends).
 */
public abstract class IMChatBaseItem {

	private static final int AVATAR_SIZE = 80;

	protected final IMChatListAdapter adapter;
	protected final boolean self;
	final int layoutId;
	final View view;
	private final TextView timeTag;
	private final ImageView header;
	private final View progressBar;
	private final View retryTag;
	protected CMChatObject message;

	/**
	 * ids: time tag, header, then for this side's rows the progress bar and the retry tag.
	 */
	protected IMChatBaseItem(IMChatListAdapter adapter, boolean self, int layoutId, int... ids) {
		this.adapter = adapter;
		this.self = self;
		this.layoutId = layoutId;
		view = adapter.getInflater().inflate(layoutId, null);
		view.setTag(this);
		timeTag = (TextView) view.findViewById(ids[0]);
		header = (ImageView) view.findViewById(ids[1]);
		progressBar = self ? view.findViewById(ids[2]) : null;
		retryTag = self ? view.findViewById(ids[3]) : null;
		header.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (IMChatBaseItem.this.self) {
					activity().clickonMyAvatar();
				} else {
					activity().clickonOtherAvatar();
				}
			}
		});
		if (retryTag != null) {
			retryTag.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					message.setMsgSuccessStatus(CMChatObject.STATUS_SENDING);
					showStatus();
					activity().resendMessage(message);
				}
			});
		}
	}

	protected IMChatActivity activity() {
		return adapter.getChatActivity();
	}

	final void bind(CMChatObject message) {
		this.message = message;
		CMChatObject previous = adapter.getPreviousObj(message);
		String minute = minute(message);
		if (minute == null || (previous != null && minute.equals(minute(previous)))) {
			timeTag.setVisibility(View.GONE);
		} else {
			timeTag.setVisibility(View.VISIBLE);
			timeTag.setText(minute);
		}
		Bitmap avatar = null;
		if (self) {
			avatar = activity().getMyAvatarBitmap();
		} else {
			File file = activity().getOtherSideAvatarFile();
			if (file != null) {
				avatar = SDCardImagesUtil.createBitmap(file, AVATAR_SIZE, AVATAR_SIZE);
			}
		}
		header.setImageBitmap(avatar);
		showStatus();
		bindMessage();
	}

	private void showStatus() {
		if (self) {
			int status = message.getMsgSuccessStatus();
			progressBar.setVisibility(status == CMChatObject.STATUS_SENDING ? View.VISIBLE : View.GONE);
			retryTag.setVisibility(status == CMChatObject.STATUS_SEND_FAILURE ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * "yyyy-MM-dd HH:mm" of the send time, or null without one.
	 */
	private static String minute(CMChatObject message) {
		String time = message.getSendTime();
		return TextUtils.isEmpty(time) || time.length() < 16 ? null : time.substring(0, 16);
	}

	protected abstract void bindMessage();

	/**
	 * A voice duration: 5 gives 5", 75 gives 1'15".
	 */
	public static String getTimeStr(int seconds) {
		if (seconds < 60) {
			return seconds + "\"";
		}
		return seconds / 60 + "'" + String.format("%02d", seconds % 60) + "\"";
	}
}
