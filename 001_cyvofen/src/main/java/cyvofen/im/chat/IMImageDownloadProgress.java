package cyvofen.im.chat;

import android.widget.ProgressBar;
import android.widget.TextView;

import cyvofen.service.attachment.IXKDownloadProgress;

/**
 * A picture download of the chat list, shown in the row's progress bar and percent text; the row
 * showing it can change while it runs.
 */
public abstract class IMImageDownloadProgress implements IXKDownloadProgress {

	public abstract void setDownloadProgressUi(ProgressBar downloadingBar, TextView downloadCount);

	/**
	 * The rows show the percent only.
	 */
	@Override
	public void progressUpdate(int done, int total) {
	}
}
