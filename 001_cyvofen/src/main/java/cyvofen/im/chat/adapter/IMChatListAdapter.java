/*
 * Supplies chat messages to a list in the reverse order of the backing LinkedList, so position 0
 * shows the list's last element, and hands each row to IMChatItemFactory along with the adapter
 * itself. It also tracks voice playback: selectedId holds the local id of the message being played
 * and lastListener resets that message's icon, while the player itself is reached through
 * IMChatActivity. The list width is read from the parent on the first getView call and then used
 * to size voice bubbles by duration.
 */
package cyvofen.im.chat.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.LinkedList;

import cyvofen.cdpm.frame.XKApplication;
import cyvofen.cdpm.service.R;
import cyvofen.frame.ServiceInject;
import cyvofen.im.chat.IMChatActivity;
import cyvofen.im.chat.adapter.items.IMChatItemFactory;
import cyvofen.im.chat.util.IMChatCacheFolderUtil;
import cyvofen.service.attachment.XKAttachmentService;
import cyvofen.service.chat.CMChatObject;

public class IMChatListAdapter extends BaseAdapter {

	private LinkedList<CMChatObject> messageList;

	private LayoutInflater inflater;

	/**
	 * Narrowest voice bubble: 60 dp in pixels, e.g. 120 at density 2.0.
	 */
	private int VOICE_MIN;

	private float density;

	/**
	 * Stays null until the first getView, and nothing shown here updates it afterwards.
	 */
	private Integer listWidth = null;

	/**
	 * Local message id of the voice message now playing, or null when none is.
	 */
	private String selectedId;

	private IMChatActivity.OnVoiceCompletionListener lastListener;
	private IMChatActivity chatActivity;

	@ServiceInject
	private XKAttachmentService xkAttachmentService;
	public IMChatListAdapter(LinkedList<CMChatObject> list, IMChatActivity chatActivity) {
		this.messageList = list;
		this.inflater = LayoutInflater.from(chatActivity);
		setChatActivity(chatActivity);
		this.density = chatActivity.getResources().getDisplayMetrics().density;
		this.VOICE_MIN = (int) (60 * this.density);


		XKApplication.initService(this);
	}

	@Override
	public int getCount() {
		return (null != messageList ? messageList.size() : 0);
	}

	public CMChatObject getPreviousObj(CMChatObject current) {
		CMChatObject obj = null;
		// Because getItem reverses the order, index + 1 is the message shown one row above
		// current; when current is the list's last element the lookup throws and null is returned.
		int currentIndex = this.messageList.indexOf(current);
		try {
			obj = this.messageList.get(currentIndex + 1);
		}catch (Exception e) {
			obj = null;
		}

		return obj;
	}

	@Override
	public CMChatObject getItem(int position) {
		// With 5 messages, position 0 reads index 4 and position 4 reads index 0.
		return this.messageList.get(this.messageList.size() - 1 - position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public int getAudioMaxWidth(int listWidth) {
		// The widest bubble is the list width less 125 dp, e.g. 720 px at density 2.0 leaves 470
		// px.
		return (int) (listWidth - 125 * this.density);
	}

	public int getAudioWidth(int duration) {
		int w;
		// Durations up to 60 get the minimum; longer ones grow linearly to the maximum at 180,
		// e.g. density 2.0, list 720 px and duration 120 give 120 + 350 * 60 / 120 = 295 px. Needs
		// getView to have set listWidth first, since it is unboxed here.
		if (duration <= 60) {
			w = VOICE_MIN;
		} else {
			w = VOICE_MIN + ((getAudioMaxWidth(this.listWidth) - VOICE_MIN) * (duration - 60) / (180 - 60));
		}
		return w;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (listWidth == null) {
			listWidth = parent.getWidth();
		}
		CMChatObject imObj = getItem(position);
		View view=IMChatItemFactory.getView(this, convertView, imObj);
		return view;
	}

	public LayoutInflater getInflater()
	{
		return this.inflater;
	}
	public IMChatActivity getChatActivity() {
		return chatActivity;
	}
	public void setChatActivity(IMChatActivity chatActivity) {
		this.chatActivity = chatActivity;
	}

	public String getSelectedId() {
		return selectedId;
	}



	//点击播放音频后的视图变化
	public void paly_stop(CMChatObject cmObj, ImageView voiceImageView ) {
		boolean left = (cmObj.getChatUserType() == CMChatObject.CMChatUserType.SENDER);
		// True when the tapped message is not the one playing, so tapping the playing message
		// stops it and tapping any other starts it.
		boolean isSelect =cmObj.getLocalMessageId().equals(selectedId)? false : true;
		setVoiceImgBg(isSelect, voiceImageView, left);

		if (isSelect) {
			// The old message is stopped and its listener called first, so its icon returns to the
			// still image before the new one plays.
			if (isPlaying()) {
				stopVoice();
				lastListener.onCompletion();

			}
			 playeVoice(cmObj, voiceImageView, left);
		} else {
			stopVoice();
		}

	}

	public boolean isPlaying() {
		return (null == getChatActivity()) ? false : getChatActivity().isPlaying();
	}

	private void stopVoice() {
		selectedId = null;
		if (null != getChatActivity()) {
			getChatActivity().stopPlayer();
		}
	}

	private void playeVoice(CMChatObject cmObj, final ImageView voiceImageView, final boolean left) {
        String url=cmObj.getLocalUrl();
	    // Audio under the compressed cache is played from the original cache as a .wav with the
	    // same base name, e.g. ".../clip.x" becomes the original folder plus "clip.wav".
	    if(url.contains(IMChatCacheFolderUtil.getAudioCacheCompress())){
	    	String str=url.substring(url.lastIndexOf("/")+1, url.lastIndexOf("."));
	    	url=IMChatCacheFolderUtil.getAudioCacheOriginal()+str+".wav";
	    }
		// Clears selectedId and stops this row's animation when playback ends; it is kept so a tap
		// on another message can run it early.
		lastListener = new IMChatActivity.OnVoiceCompletionListener() {
			@Override
			public void onCompletion() {
				selectedId = null;
				imageAnimStop(voiceImageView, left);
			}
		};
		selectedId = cmObj.getLocalMessageId();
		getChatActivity().playeVoice(url, lastListener);
	}

	public void setVoiceImgBg(boolean isSelect, ImageView voiceImageView, boolean isLeft) {
		if (isSelect) {
			imageAnimStart(voiceImageView, isLeft);
		} else {
			imageAnimStop(voiceImageView,isLeft);
		}
	}

	public void imageAnimStart(ImageView voiceImageView ,boolean isLeft) {

		if(voiceImageView!=null) {
			if (isLeft) {
				voiceImageView.setBackgroundResource(R.drawable.im_icon_voice_left);
			} else {
				voiceImageView.setBackgroundResource(R.drawable.im_icon_voice_right);
			}
			Drawable draw = voiceImageView.getBackground();
			// The cast requires both voice drawables to be AnimationDrawable resources.
			AnimationDrawable anim = (AnimationDrawable) draw;
			anim.start();
		}
	}

	public void imageAnimStop(ImageView voiceImageView ,boolean isLeft) {
		if(voiceImageView!=null) {
			if (isLeft) {
				voiceImageView.setBackgroundResource(R.drawable.im_icon_voice_left_normal);
			} else {
				voiceImageView.setBackgroundResource(R.drawable.im_icon_voice_right_normal);
			}
		}
	}

	public XKAttachmentService getXkAttachmentService() {
		return xkAttachmentService;
	}

	public void setXkAttachmentService(XKAttachmentService xkAttachmentService) {
		this.xkAttachmentService = xkAttachmentService;
	}

}
