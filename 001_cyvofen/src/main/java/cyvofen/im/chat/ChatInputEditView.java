package cyvofen.im.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.EditText;

import java.io.File;

/**
 * The chat text input. Pasting a clip that names an existing file (a path or a file: URI) hands
 * that path to the paste-picture listener instead of inserting it as text.
 */
public class ChatInputEditView extends EditText {

	public interface OnPastePictureListener {
		void onPastePicture(String picUrl);
	}

	private OnPastePictureListener onPastePictureListener;

	public ChatInputEditView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnPastePictureListener(OnPastePictureListener listener) {
		onPastePictureListener = listener;
	}

	@Override
	public boolean onTextContextMenuItem(int id) {
		if (id == android.R.id.paste && onPastePictureListener != null) {
			String path = clipFilePath();
			if (path != null) {
				onPastePictureListener.onPastePicture(path);
				return true;
			}
		}
		return super.onTextContextMenuItem(id);
	}

	private String clipFilePath() {
		ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(
				Context.CLIPBOARD_SERVICE);
		ClipData clip = clipboard.getPrimaryClip();
		if (clip == null || clip.getItemCount() == 0) {
			return null;
		}
		ClipData.Item item = clip.getItemAt(0);
		String path = item.getUri() != null ? item.getUri().toString() : String.valueOf(item.getText());
		if (path.startsWith("file:")) {
			path = Uri.parse(path).getPath();
		}
		return path != null && new File(path).isFile() ? path : null;
	}
}
