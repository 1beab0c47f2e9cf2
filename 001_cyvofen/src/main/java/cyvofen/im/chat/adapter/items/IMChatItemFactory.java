/*
 * Picks a row layout from a message's type and side. It then reuses the row object stored in the
 * recycled view's tag or builds a new one, and binds the message to it. Each row class passes its
 * layout's own ids to the base class and then finds its content views, and the self flag chooses
 * between the two id sets throughout. Voice rows play a local file when there is one; otherwise
 * they download and decode it first. Picture rows reset their views and hand loading to the
 * picture view.
 */
package cyvofen.im.chat.adapter.items;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import cyvofen.cdpm.service.R;
import cyvofen.im.chat.adapter.IMChatContentImageView;
import cyvofen.im.chat.adapter.IMChatListAdapter;
import cyvofen.im.chat.util.IMChatCacheFolderUtil;
import cyvofen.service.attachment.IXKDownloadProgress;
import cyvofen.service.chat.CMChatObject;
import cyvofen.service.chat.CMMessageType;

/**
 * Makes the chat list's rows: one layout per message type (text, voice, picture; other types show
 * their text) and side (this side's messages, chat user type RECEIVER, on the right). A row view
 * is reused when it was made for the same layout.
 */
public class IMChatItemFactory {

	public static View getView(IMChatListAdapter adapter, View convertView, CMChatObject msg) {
		// RECEIVER marks this side, and every other chat user type counts as the other side.
		boolean self = msg.getChatUserType() == CMChatObject.CMChatUserType.RECEIVER;
		CMMessageType type = msg.getMessageType();
		int layoutId;
		if (type == CMMessageType.AUDIO) {
			layoutId = self ? R.layout.im_chat_list_item_self_audio : R.layout.im_chat_list_item_other_side_audio;
		} else if (type == CMMessageType.IMAGE) {
			layoutId = self ? R.layout.im_chat_list_item_self_image : R.layout.im_chat_list_item_other_side_image;
		} else {
			// Any type other than AUDIO or IMAGE, null included, gets the text layout.
			layoutId = self ? R.layout.im_chat_list_item_self_text : R.layout.im_chat_list_item_other_side_text;
		}
		IMChatBaseItem item = null;
		// Reuse needs a row object in the tag and an equal layout id. For example, an other-side
		// text row offered for a self text message is rebuilt.
		if (convertView != null && convertView.getTag() instanceof IMChatBaseItem
				&& ((IMChatBaseItem) convertView.getTag()).layoutId == layoutId) {
			item = (IMChatBaseItem) convertView.getTag();
		} else if (type == CMMessageType.AUDIO) {
			item = new AudioItem(adapter, self, layoutId);
		} else if (type == CMMessageType.IMAGE) {
			item = new ImageItem(adapter, self, layoutId);
		} else {
			item = new TextItem(adapter, self, layoutId);
		}
		// Binding runs for reused and new rows alike, so a reused row replaces what it showed for
		// its previous message.
		item.bind(msg);
		return item.view;
	}

	static class TextItem extends IMChatBaseItem {
		private final TextView text;

		TextItem(IMChatListAdapter adapter, boolean self, int layoutId) {
			// The self id set has four entries, including the progress bar and retry tag. The
			// other side's set has two, which is all the base reads for that side.
			super(adapter, self, layoutId, self
					? new int[] { R.id.im_chat_item_self_text_time_tag, R.id.im_chat_item_self_text_header,
							R.id.im_chat_item_self_text_progressBar, R.id.im_chat_item_self_text_retry_tag }
					: new int[] { R.id.im_chat_item_other_side_text_time_tag, R.id.im_chat_item_other_side_text_header });
			text = (TextView) view.findViewById(self ? R.id.im_chat_item_self_text_text
					: R.id.im_chat_item_other_side_text_text);
		}

		@Override
		protected void bindMessage() {
			text.setText(message.getMessageContent());
		}
	}

	/**
	 * A voice message: its bubble grows with the duration; tapping it plays or stops it. The other
	 * side's unheard voice shows a mark until it is played, and playing it tells the server; it is
	 * fetched and decoded the first time it is played.
	 */
	static class AudioItem extends IMChatBaseItem {
		private final View content;
		private final ImageView voice;
		private final TextView voiceTime;
		private final View notRead;

		AudioItem(IMChatListAdapter adapter, boolean self, int layoutId) {
			super(adapter, self, layoutId, self
					? new int[] { R.id.im_chat_item_self_audio_time_tag, R.id.im_chat_item_self_audio_header,
							R.id.im_chat_item_self_audio_progressBar, R.id.im_chat_item_self_audio_retry_tag }
					: new int[] { R.id.im_chat_item_other_side_audio_time_tag, R.id.im_chat_item_other_side_audio_header });
			content = view.findViewById(self ? R.id.im_chat_item_self_audio_content
					: R.id.im_chat_item_other_side_audio_content);
			voice = (ImageView) view.findViewById(self ? R.id.im_chat_item_self_audio_voice
					: R.id.im_chat_item_other_side_audio_voice);
			voiceTime = (TextView) view.findViewById(self ? R.id.im_chat_item_self_audio_voice_time
					: R.id.im_chat_item_other_side_audio_voice_time);
			// Only the other side has an unread mark, and the null here is what the checks in
			// bindMessage and play test for.
			notRead = self ? null : view.findViewById(R.id.im_chat_item_other_side_audio_not_read);
			// The listener is set once and acts on whatever message the row holds when it is
			// tapped, because bind replaces message.
			content.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					play();
				}
			});
		}

		@Override
		protected void bindMessage() {
			int duration = message.getMediaDuration();
			voiceTime.setText(getTimeStr(duration));
			ViewGroup.LayoutParams params = content.getLayoutParams();
			// The width is set on every bind, because a reused row would otherwise keep the
			// previous message's width.
			params.width = adapter.getAudioWidth(duration);
			content.setLayoutParams(params);
			// The mark is re-evaluated on each bind, so a reused row does not keep its old mark.
			if (notRead != null) {
				notRead.setVisibility(message.getMediaReadStatus() == CMChatObject.MEDIA_STATUS_UNREAD
						? View.VISIBLE : View.GONE);
			}
		}

		private void play() {
			// The read status is changed locally and the mark hidden before the server is told, so
			// a second tap does not report again.
			if (notRead != null && message.getMediaReadStatus() == CMChatObject.MEDIA_STATUS_UNREAD) {
				message.setMediaReadStatus(CMChatObject.MEDIA_STATUS_READ);
				notRead.setVisibility(View.GONE);
				// The id and the other side's code are captured now, so the background task
				// reports this message even if the row is rebound in the meantime.
				final int serverMessageId = message.getServerMessageId();
				final String otherSide = activity().getOtherSidePhrCode();
				// The report runs on the activity's executor, off the UI thread.
				activity().getExecutor().execute(new Runnable() {
					public void run() {
						activity().updateMessageReadDetailStatus(serverMessageId, otherSide);
					}
				});
			}
			// An empty local path means the voice is not yet on disk. Otherwise the adapter starts
			// or stops playback directly.
			if (TextUtils.isEmpty(message.getLocalUrl())) {
				fetchVoice(message);
			} else {
				adapter.paly_stop(message, voice);
			}
		}

		/**
		 * A received voice is downloaded into the compressed-audio cache once, decoded into the
		 * decoded-audio cache, and then played if this row still shows it.
		 */
		private void fetchVoice(final CMChatObject received) {
			String url = received.getServerUrl();
			if (TextUtils.isEmpty(url)) {
				return;
			}
			// The URL must end in a file name with an extension, and that name without its
			// extension becomes the cache name. For example, .../a/v1.spx gives v1.
			final String name = url.substring(url.lastIndexOf('/') + 1, url.lastIndexOf('.'));
			// The folder path is joined without a separator, so it must end in one.
			final File decoded = new File(IMChatCacheFolderUtil.getAudioCacheDecode() + name + ".wav");
			// A copy decoded by an earlier fetch is played at once, with no download.
			if (decoded.exists()) {
				received.setLocalUrl(decoded.getPath());
				adapter.paly_stop(received, voice);
				return;
			}
			// The download goes into the compressed-audio cache under the same name with .spx, and
			// the start and progress callbacks do nothing.
			adapter.getXkAttachmentService().downloadFile(view.getContext(), url, new IXKDownloadProgress() {
				public void start(AsyncTask<?, ?, ?> task) {
				}

				public void progressUpdate(int done, int total) {
				}

				public void progressUpdate(int percent) {
				}

				public void end(boolean ok, String path) {
					// After a failed download the local path stays empty, so the next tap tries
					// again.
					if (!ok) {
						return;
					}
					try {
						// On a decoding error the local path stays empty and nothing plays.
						activity().speex.speexdec(path, decoded.getPath());
					} catch (IOException e) {
						e.printStackTrace();
						return;
					}
					// The path is stored on the message even if the row has moved on, so the next
					// tap plays the voice directly.
					received.setLocalUrl(decoded.getPath());
					// Plays only if this row still holds the same message object, so a row rebound
					// during the download stays silent.
					if (message == received) {
						adapter.paly_stop(received, voice);
					}
				}
			}, IMChatCacheFolderUtil.getAudioCacheCompress(), name, ".spx");
		}
	}

	/**
	 * Picture rows have a picture view, a download bar and a percent text, with the side choosing
	 * among the ids.
	 */
	static class ImageItem extends IMChatBaseItem {
		private final IMChatContentImageView picture;
		private final ProgressBar downloadingBar;
		private final TextView downloadCount;

		ImageItem(IMChatListAdapter adapter, boolean self, int layoutId) {
			super(adapter, self, layoutId, self
					? new int[] { R.id.im_chat_item_self_image_time_tag, R.id.im_chat_item_self_image_header,
							R.id.im_chat_item_self_image_progressBar, R.id.im_chat_item_self_image_retry_tag }
					: new int[] { R.id.im_chat_item_other_side_image_time_tag, R.id.im_chat_item_other_side_image_header });
			picture = (IMChatContentImageView) view.findViewById(self ? R.id.im_chat_item_self_image_picture
					: R.id.im_chat_item_other_side_image_picture);
			downloadingBar = (ProgressBar) view.findViewById(self ? R.id.im_chat_item_self_image_download_progressBar
					: R.id.im_chat_item_other_side_image_download_progressBar);
			downloadCount = (TextView) view.findViewById(self ? R.id.im_chat_item_self_image_download_count
					: R.id.im_chat_item_other_side_image_download_count);
		}

		@Override
		protected void bindMessage() {
			// Everything is cleared and shown as loading first, so a reused row does not show its
			// previous picture or percent.
			picture.setImageDrawable(null);
			downloadingBar.setVisibility(View.VISIBLE);
			downloadCount.setVisibility(View.VISIBLE);
			downloadCount.setText(null);
			// Loading is handed to the picture view together with the adapter, the message, and
			// the bar and count views.
			picture.setChatImage(adapter, message, downloadCount, downloadingBar);
		}
	}
}
