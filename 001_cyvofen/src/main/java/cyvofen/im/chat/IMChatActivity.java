/*
 * Shows and drives a chat conversation with one other party. It loads history in pages into a
 * LinkedList that it shares with IMChatListAdapter, and it sends text, image and recorded voice
 * messages through CMChatService. Subclasses supply the identities, avatars and navigation, and
 * prepareData runs in onCreate before any of those getters is read. A voice note goes from a
 * press-and-hold touch listener through MyAudioRecorder, a TimedThread that caps its length, an
 * EnCodeThread that turns the WAV file into SPX, and a preview dialog that sends or deletes the
 * files. Read receipts go out through updateMessageReadStatus, but while the activity is paused
 * they are queued in pauseChatList under pauseLock and then flushed in onResume. Playback switches
 * between speaker and earpiece through AudioManager, guided by the proximity sensor while a clip
 * plays.
 */
package cyvofen.im.chat;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import cyvofen.cdpm.frame.XKActivity;
import cyvofen.cdpm.frame.XKApplication;
import cyvofen.cdpm.frame.notification.NotificationUtilManager;
import cyvofen.cdpm.service.R;
import cyvofen.frame.ActionButton;
import cyvofen.frame.ActionButtonType;
import cyvofen.frame.InjectSystemService;
import cyvofen.frame.ServiceInject;
import cyvofen.frame.ViewInject;
import cyvofen.frame.widget.Toast;
import cyvofen.im.chat.adapter.IMChatContentImageView;
import cyvofen.im.chat.adapter.IMChatListAdapter;
import cyvofen.im.chat.adapter.items.IMChatBaseItem;
import cyvofen.im.chat.audio.IAudioEvent;
import cyvofen.im.chat.audio.MyAudioRecorder;
import cyvofen.im.chat.audio.Speex;
import cyvofen.im.chat.pulldown.IMPullDownView;
import cyvofen.im.chat.pulldown.OnListViewBottomListener;
import cyvofen.im.chat.pulldown.OnListViewTopListener;
import cyvofen.im.chat.pulldown.OnRefreshAdapterDataListener;
import cyvofen.im.chat.util.IMChatCacheFolderUtil;
import cyvofen.service.chat.CMChatObject;
import cyvofen.service.chat.CMChatQueryParams;
import cyvofen.service.chat.CMChatService;
import cyvofen.service.chat.CMMessageCategory;
import cyvofen.service.chat.CMMessageFormat;
import cyvofen.service.chat.CMMessageType;
import cyvofen.service.chat.support.CMChatSupport;
import cyvofen.service.common.DateTimeHelper;
import cyvofen.service.common.OnFinishSavingListener;
import cyvofen.service.common.service.XKSynchronizeService;
import cyvofen.service.persistence.XKPersistenceService;
import cyvofen.service.setting.XKSettingService;

/**
 * IM聊天界面
 */
@SuppressLint("InlinedApi")
public abstract class IMChatActivity extends XKActivity implements
		SensorEventListener, XKSynchronizeService.CommitListener {

	// 刷新聊天列表广播标志
	public static final String ACTION_REFRESH_CHATLIST = "ACTION_REFRESH_CHATLIST";
	/**
	 * 音频最长
	 */
	public final static int AUDIO_MAX_TIME = 180;
	/**
	 * 音频最短
	 */
	public final static int AUDIO_MIN_TIME = 2;
	/**
	 * 两个Activity间传值KEY: 对方名
	 */
	public static final String KEY_OTHER_SIDE_NAME = "KEY_OTHER_SIDE_NAME";
	/**
	 * 两个Activity间传值KEY: 对方头像
	 */
	public static final String KEY_OTHER_SIDE_AVATAR = "KEY_OTHER_SIDE_AVATAR";
	/**
	 * 两个Activity间传值KEY: 对方phrCode
	 */
	public static final String KEY_OTHER_SIDE_PHRCODE = "KEY_OTHER_SIDE_PHRCODE";
	/**
	 * 两个Activity间传值KEY: 用户类型，是CONSULTANT还是PATIENT
	 */
	public static final String KEY_USER_TYPE = "USER_TYPE";
	/**
	 * SharedPreferences key值：保存信息是否为扬声器模式
	 */
	public static final String KEY_IS_SPEAKER_MODE = "IS_SPEAKER_MODE";
	/**
	 * SharedPreferences key值：保存信息是否为语音输入模式
	 */
	public static final String KEY_IS_VOICE_INPUT = "IS_VOICE_INPUT";
	/**
	 * 用户类型：咨询师
	 */
	public static final int CONSULTANT = 1;
	/**
	 * 用户类型：病人
	 */
	public static final int PATIENT = 2;
	/**
	 * 自动关闭悬浮窗倒计时次数，每次100毫秒
	 */
	public static final int AUTO_CLOSE_TIME = 20;
	/**
	 * 调用相机请求码
	 */
	private static final int START_CAMERA = 101;
	/**
	 * 选择相册项请求码
	 */
	private static final int SELECT_PHOTO = 201;
	/**
	 * 浏览大图返回请求码
	 */
	private static final int IMAGE_BROWSER = 301;
	/**
	 * 转发联系人列表请求码
	 */
	public static final int FORWARD_REQUEST = 31;
	// 相机存储图片路径
	private static Uri imageFileUri;
	// 聊天内容列表
	@ViewInject
	private ListView im_chat_listview;
	// 聊天内容下拉刷新区域
	@ViewInject
	private IMPullDownView im_chat_pull_down_view;
	// 输入框监听键盘弹起Relativelayout
	@ViewInject
	private KeyboardListenRelativeLayout im_chat_keyboardRelativeLayout;
	// 浮动提示框
	@ViewInject
	private RelativeLayout im_chat_top_float;
	// 浮动提示框： 关闭按钮
	@ViewInject
	private ImageButton im_chat_top_float_close;
	// 浮动提示框：提示文本
	@ViewInject
	private TextView im_chat_top_float_text;
	// 右侧更多面板按钮
	@ViewInject
	private ImageButton im_chat_function_more;
	// 左侧语音键盘切换按钮
	@ViewInject
	private ImageButton im_chat_text_voice_switch;
	// 文本输入框
	@ViewInject
	private ChatInputEditView im_chat_text_input;
	// 发送按钮
	@ViewInject
	private Button im_chat_text_input_send;
	// 按住说话按钮
	@ViewInject
	private Button im_chat_record_voice;
	// 录音收音等待
	@ViewInject
	private ProgressBar im_chat_record_voice_init;
	// 录音开始后提示动画
	@ViewInject
	private ImageView im_chat_record_voice_float;

	/**
	 * 更多面板PopupWindow
	 */
	private IMPopupWindow functionsWindow;
	// 聊天记录消息列表Adapter
	private IMChatListAdapter chatListAdapter;
	// 聊天记录消息列表Data
	private LinkedList<CMChatObject> messageList = new LinkedList<CMChatObject>();
	// 是否为扬声器模式
	private Boolean isSpeakerModeCache;
	// 是否为语音输入模式
	private Boolean isVoiceInputCache;
	/**
	 * Non-null while a pull-down history load is running. refreshData starts a new task only when
	 * this is null, and onPostExecute clears it only for non-first loads, so at most one pull-down
	 * load runs at a time.
	 */
	private GetHistoryTask pullDownTask;
	// 聊天服务
	@ServiceInject
	protected CMChatService chatService;

	// 系统震动服务
	@InjectSystemService(Context.VIBRATOR_SERVICE)
	private Vibrator vibrator;
	// AudioManager-系统输出管理类，用于输出语音切换(听筒语音输出和扬声器语音输出)
	@InjectSystemService(Context.AUDIO_SERVICE)
	private AudioManager audioManager;
	/**
	 * 输入法管理
	 */
	@InjectSystemService(Context.INPUT_METHOD_SERVICE)
	private InputMethodManager inputMethodManager;
	// 音频播放
	private MediaPlayer mediaPlayer = new MediaPlayer();
	/**
	 * Set under the mediaPlayer monitor in onDestroy. The resume thread in setAudioManagerMode
	 * checks it under the same monitor, so start() is never called after release().
	 */
	private boolean playerReleased = false;
	// 接近传感器
	@InjectSystemService(Context.SENSOR_SERVICE)
	private SensorManager sensorManager;
	// 接近传感器
	private Sensor proximinySensor = null;

	// 音频录制
	private MyAudioRecorder audioRecorder = null;
	/**
	 * Used by EnCodeThread to convert each recorded WAV file into the SPX file that gets sent.
	 */
	public Speex speex = new Speex();

	/**
	 * Built while the activity is constructed, so posted work runs on the main thread. Worker
	 * threads, TimedThread, recorder callbacks and commit callbacks all use it for UI updates.
	 */
	protected Handler mainHandler = new Handler();
	// 临时发送消息
	private CMChatObject currentCMChatObject;
	// 定时器子线程
	private TimedThread mTimedThread;
	// 设置缓存
	@ServiceInject
	private XKSettingService settingService;
	// 持久化服务
	@ServiceInject
	private XKPersistenceService persistenceService;
	/**
	 * Null while the activity is resumed. onPause replaces it with an empty list, and from then on
	 * updateMessageReadStatus collects unread incoming messages here instead of reporting them.
	 * onResume takes the list and sets it back to null. Every access holds pauseLock.
	 */
	private List<CMChatObject> pauseChatList;
	private final Object pauseLock = new Object();

	// 注册广播接受者
	private BroadcastReceiver refreshChatlistReceiver = new BroadcastReceiver() {
		// Reloads the conversation only when the broadcast's phrCode extra matches the open
		// conversation. Broadcasts for other parties, and broadcasts with no extra, are ignored.
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				String otherSideLoginId = intent.getStringExtra("phrCode");
				if (!TextUtils.isEmpty(otherSideLoginId)) {
					if (otherSideLoginId.equals(getOtherSidePhrCode())) {
						// Arguments (true, true) ask for the first page with a page size equal to
						// the current list length, and onPostExecute clears the list before
						// refilling it.
						new GetHistoryTask().execute(true, true);
					}
				}
			}
		}
	};

	/**
	 * Called from onCreate before any getOtherSide or getMy getter is used, so subclasses read
	 * their intent extras here.
	 */
	public abstract void prepareData(Intent intent);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cyvofen_activity_chat);
		// Must come after setContentView, so the injected views exist, and before setCenterTitle
		// and init, which read the other side's name and phrCode.
		prepareData(getIntent());
		// Makes afterCommit refresh the send status of pending messages. onDestroy removes the
		// listener again.
		chatService.addCommitListener(this);
		setCenterTitle(getOtherSideName());
		init();
		// 注册广播
		IntentFilter mFilter = new IntentFilter();
		mFilter.addAction(ACTION_REFRESH_CHATLIST);
		// Paired with unregisterReceiver in onDestroy.
		registerReceiver(refreshChatlistReceiver, mFilter);
		addNetworkListener(new XKActivity.OnNetworkConnectedListener() {
			@Override
			public void onNetworkConnected() {
				// When the network comes back the rows are redrawn, so their media and send state
				// are drawn again.
				if (chatListAdapter != null) {
					chatListAdapter.notifyDataSetChanged();
				}
			}
		});
		// If a notification id is recorded for this party, all notifications are cleared, not only
		// this conversation's.
		if (NotificationUtilManager.hasSendIdForSet(getOtherSidePhrCode())) {
			NotificationUtilManager.cleanUpNotificationForAll();
			NotificationUtilManager.clearNotification();
		}
	}

	@Override
	public void titleBack() {
		finish();
	};

	/**
	 * The order matters. The draft is restored under the key my phrCode + other phrCode, listeners
	 * are attached, the proximity sensor is looked up once, the saved input mode is applied, and
	 * the adapter is set up before the first history load, so that onPostExecute has a list to
	 * fill.
	 */
	private void init() {
		// 初始化右上角切换听筒、扬声器按钮
		ActionButton actionButton = new ActionButton()
				.setType(ActionButtonType.ICON).setResId(getVoiceModeIcon(isSpeakerMode()))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Flips the currently cached mode. The icon is updated on the tapped view,
						// then the new mode is cached and persisted by setSpeakerMode.
						boolean isSpeakerMode = !isSpeakerMode();
						ImageView imageView = (ImageView) v;
						imageView
								.setImageResource(getVoiceModeIcon(isSpeakerMode));
						isSpeakerModeCache = isSpeakerMode;
						setSpeakerMode(isSpeakerMode);
					}
				});
		addActionMenuButton(actionButton);

		// This concatenated key is also cleared by the send button and rewritten in onPause, so
		// all three places must build it the same way.
		im_chat_text_input.setText(persistenceService.getDraft(getMyPhrCode()
				+ getOtherSidePhrCode()));
		setListeners();
		// Looked up once here. registerSensorListener registers this sensor and onSensorChanged
		// reads its maximum range.
		proximinySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
		// 设置语音输入、文本输入默认状态
		setInputType(isVoiceInput());
		// 设置下拉刷新界面
		setupPullDownView();
		// 首次加载历史消息
		new GetHistoryTask().execute(true, false);

	}

	private void setupPullDownView() {
		// 设置适配器
		chatListAdapter = new IMChatListAdapter(messageList, this);
		// The empty header view is added before setAdapter. It shifts every adapter position by
		// one, which is why onPostExecute selects result.size() + 1.
		im_chat_listview.addHeaderView(new View(this));
		im_chat_listview.setAdapter(chatListAdapter);
		// With TRANSCRIPT_MODE_NORMAL, ListView follows new data to the bottom only when the
		// bottom is already visible.
		im_chat_listview.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);

		im_chat_listview.setKeepScreenOn(true);
		// 设置事件监听
		im_chat_pull_down_view.setGestureDetector();
		// Configures the pull-down container once: gesture detection, top view initialisation and
		// the two refresh flags. onPostExecute later changes setIsCloseTopAllowRefersh.
		im_chat_pull_down_view.setTopViewInitialize(true);
		im_chat_pull_down_view.setIsCloseTopAllowRefersh(false);
		im_chat_pull_down_view.setHasbottomViewWithoutscroll(false);
	}

	/**
	 * Runs on an executor thread. If the activity is paused the batch is queued instead of
	 * reported. Batches of up to 10 messages are reported only if at least one incoming message,
	 * meaning one not marked RECEIVER, has status 0. Larger batches are always passed on to
	 * getMinMaxIds. For example, incoming ids 40, 42 and 45 with status 0 lead to
	 * updateMessageReadStatus(40, 45, other phrCode).
	 */
	private void updateMessageReadStatus(List<CMChatObject> result) {
		if (!queueIfPaused(result)) {
			if (result.size() <= 10) {
				boolean hasNotRead = false;
				// 判断条数小于10条，消息中是否存在用户接受未读消息
				for (CMChatObject chatObject : result) {
					// Outgoing messages are marked RECEIVER in addinMessageList, so this test
					// selects messages sent by the other side.
					if (chatObject.getChatUserType() != CMChatObject.CMChatUserType.RECEIVER
							&& chatObject.getMessageStatus() == 0) {
						hasNotRead = true;
						break;
					}
				}
				if (hasNotRead) {
					int[] ids = getMinMaxIds(result);
					if (ids != null) {
						chatService.updateMessageReadStatus(ids[0], ids[1],
								getOtherSidePhrCode());
					}
				}
			} else {
				int[] ids = getMinMaxIds(result);
				if (ids != null) {
					chatService.updateMessageReadStatus(ids[0], ids[1],
							getOtherSidePhrCode());
				}
			}
		}
	}

	/**
	 * Uses the same filter as getMinMaxIds: incoming messages whose status is neither 1 nor 2. If
	 * a message is queued twice the read range does not change, because only the smallest and
	 * largest ids are used later.
	 */
	private void addNotReadToPauseChatList(List<CMChatObject> result) {
		for (CMChatObject chatObject : result) {
			if (chatObject.getChatUserType() != CMChatObject.CMChatUserType.RECEIVER
					&& chatObject.getMessageStatus() != 1
					&& chatObject.getMessageStatus() != 2) {
				pauseChatList.add(chatObject);
			}
		}
		return;
	}

	/**
	 * Returns true when the batch was queued because the activity is paused. The lock keeps
	 * onResume from swapping the list out between the null check and the add.
	 */
	private boolean queueIfPaused(List<CMChatObject> result) {
		synchronized (pauseLock) {
			if (pauseChatList == null) {
				return false;
			}
			addNotReadToPauseChatList(result);
			return true;
		}
	}

	/**
	 * Finds the smallest and largest server ids among incoming messages whose status is not 1 or
	 * 2. For eligible ids 12, 7 and 30 it returns {7, 30}. If none qualify, the sentinels
	 * Integer.MAX_VALUE and -1 remain and null is returned, so callers report nothing.
	 */
	private int[] getMinMaxIds(List<CMChatObject> result) {
		int[] ids = { Integer.MAX_VALUE, -1 };
		for (CMChatObject chatObject : result) {
			if (chatObject.getChatUserType() != CMChatObject.CMChatUserType.RECEIVER
					&& chatObject.getMessageStatus() != 1
					&& chatObject.getMessageStatus() != 2) {
				int messageId = chatObject.getServerMessageId();
				if (messageId < ids[0]) {
					ids[0] = messageId;
				}
				if (messageId > ids[1]) {
					ids[1] = messageId;
				}
			}
		}
		if (ids[0] == Integer.MAX_VALUE || ids[1] == -1) {
			ids = null;
		}
		return ids;
	}

	private void setListeners() {

		im_chat_keyboardRelativeLayout
				.setOnKeyboardStateChangedListener(new KeyboardListenRelativeLayout.IOnKeyboardStateChangedListener() {
					@Override
					public void onKeyboardStateChanged(int state) {
						// Nothing is done for an empty conversation, and both keyboard states fall
						// through with no action.
						if (messageList == null || messageList.size() == 0) {
							return;
						}
						switch (state) {
						case -3:// 输入法弹起
							break;
						case -2:// 输入法收起
							break;
						}
					}
				});

		im_chat_top_float_close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				im_chat_top_float.setVisibility(View.GONE);
			}
		});

		im_chat_listview.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Once scrolling settles and the child found at firstVisiblePosition sits exactly
				// at the top edge, the pull-down view is asked to start its top scroll.
				if (scrollState == SCROLL_STATE_IDLE) {
					View topListView = im_chat_listview.getChildAt(im_chat_listview
							.getFirstVisiblePosition());

					if (topListView != null) {
						if (topListView.getTop() == 0) {
							im_chat_pull_down_view.startTopScroll();
						}
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}

		});

		im_chat_pull_down_view
				.setOnRefreshAdapterDataListener(new OnRefreshAdapterDataListener() {
					@Override
					public void refreshData() {
						// Ignores repeated pull gestures while an earlier page load is still
						// running.
						if (pullDownTask == null) {
							pullDownTask = new GetHistoryTask();
							pullDownTask.execute(false, false);
						}
					}
				});

		im_chat_pull_down_view
				.setOnListViewTopListener(new OnListViewTopListener() {

					@Override
					public boolean getIsListViewToTop() {
						// Uses the same top test as the scroll listener. It returns false when no
						// child exists at that index.
						boolean isTop = false;
						View topListView = im_chat_listview.getChildAt(im_chat_listview
								.getFirstVisiblePosition());
						if (topListView != null) {
							if (topListView.getTop() == 0) {
								isTop = true;
							}
						}
						return isTop;
					}
				});

		im_chat_pull_down_view
				.setOnListViewBottomListener(new OnListViewBottomListener() {
					@Override
					public boolean getIsListViewToBottom() {
						// Counts as bottom when the last child's bottom fits within the list
						// height and the last visible position is the adapter's last position. The
						// adapter count includes the header view.
						return im_chat_listview.getChildAt(
								im_chat_listview.getChildCount() - 1)
								.getBottom() <= im_chat_listview.getHeight()
								&& im_chat_listview.getLastVisiblePosition() == im_chat_listview
										.getAdapter().getCount() - 1;
					}

				});

		/**
		 * 更多面板点击
		 */
		im_chat_function_more.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The panel is built on first use and reused afterwards. The list jumps to its end
				// before the panel opens or closes.
				IMPopupWindow popupWindow = getFunctionsWindows();
				moveListToBottom();
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
				} else {
					popupWindow.showAsDropUp(v, 0);
				}
			}
		});

		/**
		 * 语音键盘切换
		 */
		im_chat_text_voice_switch.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Flips the per-conversation mode. setVoiceInput persists it, swaps the views and
				// hides or shows the keyboard.
				boolean isVoiceInput = isVoiceInput();
				setVoiceInput(!isVoiceInput);
			}
		});

		/**
		 * 文本输入框粘贴事件
		 */
		im_chat_text_input
				.setOnPastePictureListener(new ChatInputEditView.OnPastePictureListener() {
					@Override
					public void onPastePicture(String picUrl) {
						// A pasted picture whose path has no recognised jpg, jpeg or png ending
						// gets a toast, and nothing is sent.
						CMMessageFormat format = getImageFormat(picUrl);
						if (format == null) {
							Toast.showToast(IMChatActivity.this, "不支持的文件格式");
						} else {
							CMChatObject chatObject = new CMChatObject();
							chatObject.setMessageType(CMMessageType.IMAGE);
							chatObject.setMessageFormat(getImageFormat(picUrl));
							chatObject.setLocalUrl(picUrl);
							sendMessage(chatObject);
						}
					}
				});

		im_chat_text_input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				moveListToBottom();
			}
		});

		im_chat_text_input.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				moveListToBottom();
			}
		});

		im_chat_text_input_send.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The draft is cleared on every press, even when the text turns out blank and
				// nothing is sent.
				persistenceService.setDraft(
						getMyPhrCode() + getOtherSidePhrCode(), null);
				String messageContent = im_chat_text_input.getText().toString();
				// Spaces and newlines are removed only for the emptiness test. For example "  \n "
				// becomes "" and nothing is sent, while "hi there" is sent unchanged with its
				// space.
				String noSpaceEnter = messageContent.replaceAll(" ", "").replace(
						"\n", "");
				if (!TextUtils.isEmpty(noSpaceEnter)) {
					im_chat_text_input.setText(null);
					CMChatObject chatObject = new CMChatObject();
					chatObject.setMessageType(CMMessageType.TEXT);
					chatObject.setMessageFormat(CMMessageFormat.TEXT);
					chatObject.setMessageContent(messageContent);
					sendMessage(chatObject);
				}
			}
		});

		im_chat_record_voice.setOnTouchListener(recordVoiceTouchListener);
	}

	/**
	 * Selects the position equal to the adapter count to show the end of the list. It is called
	 * before showing panels, recording and after adding a message.
	 */
	private void moveListToBottom() {
		im_chat_listview.setSelection(chatListAdapter.getCount());

	}

	/**
	 * True while the finger is dragged above the record button or after it is lifted. It stops
	 * amplitude callbacks from redrawing the recording indicator.
	 */
	private boolean cancel = false;
	private View.OnTouchListener recordVoiceTouchListener = new View.OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			// On press, the title is locked, playback stops, a recorder is obtained, a fresh
			// message with a new local id is created, its WAV target is cleared, recording starts
			// and the timer thread begins counting toward AUDIO_MAX_TIME.
			case MotionEvent.ACTION_DOWN:// 按下
				cancel = false;
				setTitleClickable(false);
				moveListToBottom();
				stopPlayer();
				im_chat_record_voice.setText(R.string.im_chat_record_voice_end);
				im_chat_record_voice_init.setVisibility(View.VISIBLE);
				sinit = true;
				// Keeps calling getInstanse until it returns without throwing.
				while (sinit) {
					try {
						audioRecorder = MyAudioRecorder.getInstanse(true);
						sinit = false;
					} catch (Exception e) {
						e.printStackTrace();
						sinit = true;
					}
				}
				if (audioRecorder == null) {
					System.out.println("音频初始化错误");
					break;
				}
				// The UUID's dashes are removed to make the local id. The same id builds the WAV
				// path here, the SPX path in browseVoiceMessage and the paths deleted on cancel.
				currentCMChatObject = new CMChatObject();
				currentCMChatObject.setLocalMessageId(UUID.randomUUID()
						.toString().replaceAll("\\-", ""));

				String fileUrl = IMChatCacheFolderUtil.getAudioCacheOriginal()
						+ currentCMChatObject.getLocalMessageId()
						+ "cdpm.wav";
				File newFile = new File(fileUrl);
				// Removes any leftover file with the same name before recording into it.
				if (newFile.exists()) {
					newFile.delete();
				}
				audioRecorder.setOutputFile(fileUrl);
				audioRecorder.prepare(new IAudioEvent() {
					@Override
					public void audioRecordPeriodic(int second, int amplitude) {
						System.out.println(amplitude);
						// UI changes are posted to mainHandler. The amplitude picks one of five
						// indicator images: up to 4 is level 1, 5 to 7 are levels 2 to 4, and 8 or
						// more is level 5. For example, amplitude 6 shows recording_3.
						mainHandler.post(new Runnable() {
							@Override
							public void run() {
								if (!cancel) {
									if (im_chat_record_voice_float
											.getVisibility() != View.VISIBLE) {
										im_chat_record_voice_init
												.setVisibility(View.GONE);
										im_chat_record_voice_float
												.setVisibility(View.VISIBLE);
									}
									if (amplitude <= 4)
										im_chat_record_voice_float
												.setBackgroundResource(R.drawable.im_bg_chat_float_recording_1);
									else if (amplitude == 5)
										im_chat_record_voice_float
												.setBackgroundResource(R.drawable.im_bg_chat_float_recording_2);
									else if (amplitude == 6)
										im_chat_record_voice_float
												.setBackgroundResource(R.drawable.im_bg_chat_float_recording_3);
									else if (amplitude == 7)
										im_chat_record_voice_float
												.setBackgroundResource(R.drawable.im_bg_chat_float_recording_4);
									else if (amplitude >= 8)
										im_chat_record_voice_float
												.setBackgroundResource(R.drawable.im_bg_chat_float_recording_5);
								}
							}
						});
					}

				});
				// Stops a timer left running from an earlier press so that only one timer can fire
				// onfinish.
				if (mTimedThread != null && mTimedThread.isRun()) {
					mTimedThread.setRun(false);
				}
				// Runs on the main thread when the recording reaches AUDIO_MAX_TIME. It vibrates,
				// resets the button and indicators, stops the recorder and opens the preview. A
				// failed stop discards the recording instead.
				mTimedThread = new TimedThread(new FinishEventListener() {
					@Override
					public void onfinish(Boolean isSuccess) {
						// The pattern alternates off and on durations in milliseconds, and -1
						// means it plays once without repeating.
						vibrator.vibrate(new long[] { 100, 10, 100, 1000 }, -1); // 震动
						im_chat_record_voice
								.setText(R.string.im_chat_record_voice_start);
						im_chat_record_voice_init.setVisibility(View.GONE);
						im_chat_record_voice_float.setVisibility(View.GONE);
						long time;
						try {
							time = audioRecorder.stop();
						} catch (IllegalStateException e) {
							// The file could not be completed, so the recording is discarded.
							e.printStackTrace();
							recordVoiceActionUp(true);
							return;
						}
						// Adding 500 before the integer division rounds milliseconds to the
						// nearest second. For example, 179600 ms becomes 180.
						browseVoiceMessage((int) (500 + time) / 1000);
					}
				});
				// TimedThread measures elapsed time as System.nanoTime()/1000000 minus this
				// returned value.
				long startTime = audioRecorder.start();
				mTimedThread.setStartTime(startTime);
				mTimedThread.start();
				break;
			case MotionEvent.ACTION_MOVE:
				// A negative Y means the finger has moved above the button's top edge, which marks
				// the recording as cancelled and shows the cancel image.
				if (event.getY() < 0) {
					cancel = true;
					if (im_chat_record_voice_init.getVisibility() != View.GONE) {
						im_chat_record_voice_init.setVisibility(View.GONE);
					}
					im_chat_record_voice_float
							.setBackgroundResource(R.drawable.im_bg_chat_float_record_cancel);
				} else {
					cancel = false;
				}
				break;
			// On release, if the timer has already stopped because the limit was reached, onfinish
			// has handled the recording and only the UI is reset. Otherwise the timer is stopped,
			// and the recording is discarded if the finger ended above the button, or kept if not.
			case MotionEvent.ACTION_UP:// 松开
				System.out.println("抬起");
				cancel = true;
				sinit = false;
				setTitleClickable(true);
				if (mTimedThread != null) {
					if (!mTimedThread.isRun()) {
						im_chat_record_voice
								.setText(R.string.im_chat_record_voice_start);
						im_chat_record_voice_init.setVisibility(View.GONE);
						im_chat_record_voice_float.setVisibility(View.GONE);
						return true;
					} else {
						mTimedThread.setRun(false);
					}
				}

				recordVoiceActionUp(event.getY() < 0);
				break;
			default:
				break;
			}
			// Returning false for down and move events leaves the button's normal touch handling
			// active.
			return false;
		}
	};

	boolean sinit = true;

	/**
	 * Also called from onPause with isCancel true. The recorder's stop() returns the length in
	 * milliseconds, and a failed stop forces a cancel. Under AUDIO_MIN_TIME * 1000 = 2000 ms the
	 * recording is dropped as too short. For example, 1500 ms is dropped, while 2400 ms rounds to
	 * 2 seconds and opens the preview.
	 */
	private void recordVoiceActionUp(boolean isCancel) {
		if (audioRecorder != null) {
			im_chat_record_voice
					.setText(R.string.im_chat_record_voice_start);
			long time = 0;
			try {
				time = audioRecorder.stop();
			} catch (IllegalStateException e) {
				// The file could not be completed, so the recording is discarded.
				e.printStackTrace();
				isCancel = true;
			}
			System.out.println("停止录音");
			// The recorder is reset after every stop, whether the recording is kept or discarded.
			audioRecorder.reset();
			if (isCancel) {
				cancelRecord();
			} else {
				if (time < AUDIO_MIN_TIME * 1000) {
					recordTooShort();
				} else {
					browseVoiceMessage((int) (500 + time) / 1000);
				}
				im_chat_record_voice_init.setVisibility(View.GONE);
				im_chat_record_voice_float
						.setAnimation(AnimationUtils.loadAnimation(this,
								android.R.anim.fade_out));
				im_chat_record_voice_float.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * Shows the too-short image, deletes the WAV file and forgets the pending message, so
	 * browseVoiceMessage cannot pick it up.
	 */
	private void recordTooShort() {

		if (currentCMChatObject != null) {
			im_chat_record_voice_float
					.setBackgroundResource(R.drawable.im_bg_chat_float_record_short);
			File mFile = new File(
					IMChatCacheFolderUtil.getAudioCacheOriginal()
							+ currentCMChatObject.getLocalMessageId()
							+ "cdpm.wav");

			if (mFile.exists()) {
				mFile.delete();
			}
			currentCMChatObject = null;
		}
	}

	/**
	 * Hides both indicators, deletes the WAV file and forgets the pending message. It does nothing
	 * if no recording was started.
	 */
	private void cancelRecord() {
		if (currentCMChatObject != null) {
			im_chat_record_voice_init.setVisibility(View.GONE);
			im_chat_record_voice_float.setVisibility(View.GONE);
			File mFile = new File(
					IMChatCacheFolderUtil.getAudioCacheOriginal()
							+ currentCMChatObject.getLocalMessageId()
							+ "cdpm.wav");
			if (mFile.exists()) {
				mFile.delete();
			}
			currentCMChatObject = null;
		}
	}

	/**
	 * Needs both a recorder and a pending message. Setting audioRecorder to null makes a later
	 * recordVoiceActionUp, for example from onPause, do nothing. Encoding starts before the dialog
	 * opens so it can run while the user previews. The message is marked as outgoing audio in SPX
	 * format, with its local URL pointing at the SPX file and its duration in seconds.
	 */
	private void browseVoiceMessage(final int time) {

		if (audioRecorder != null && currentCMChatObject != null) {
			audioRecorder = null;
			EnCodeThread mEnCodeThread = new EnCodeThread(currentCMChatObject);
			// Keyed by local message id so the dialog buttons can find this message's encoder.
			encodeThreadMap.put(currentCMChatObject.getLocalMessageId(),
					mEnCodeThread);
			mEnCodeThread.start();

			System.out.println("本地存储结束" + new Date().getTime());

			if (currentCMChatObject != null) {
				currentCMChatObject.setChatUserType(CMChatObject.CMChatUserType.RECEIVER);
				currentCMChatObject.setMessageType(CMMessageType.AUDIO);
				currentCMChatObject.setMessageFormat(CMMessageFormat.SPX);
				currentCMChatObject
						.setLocalUrl(IMChatCacheFolderUtil
								.getAudioCacheCompress()
								+ currentCMChatObject.getLocalMessageId()
								+ "cdpm.spx");
				currentCMChatObject.setMediaDuration(time);

				final AlertDialog dialog = XKApplication.getXKApplication()
				.getAlertDialog(this);

				final RelativeLayout browseLayout = (RelativeLayout) getLayoutInflater()
						.inflate(R.layout.im_chat_audio_browse, null);
				final ImageView imageView = (ImageView) browseLayout
						.findViewById(R.id.im_chat_browse_audio_voice);
				TextView textView = (TextView) browseLayout
						.findViewById(R.id.im_chat_browse_audio_voice_time);
				textView.setText(IMChatBaseItem.getTimeStr(time));
				RelativeLayout layout = (RelativeLayout) browseLayout
						.findViewById(R.id.im_chat_browse_audio_content);
				layout.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// Preview playback goes through the adapter's play and stop toggle, using
						// the dialog's image view for the animation.
						chatListAdapter.paly_stop(currentCMChatObject,
								imageView);
					}
				});

				dialog.setView(browseLayout);
			
				// If encoding is still running, the message is listed and inserted now, and
				// chatService.commit() runs from the encoder thread once the SPX file exists.
				// Otherwise it is sent normally.
				dialog.setButton(DialogInterface.BUTTON_POSITIVE, "发送",
						new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog,
									int which) {
								stopPlayer();
								// 判断编码线程是否结束
								EnCodeThread mEnCodeThread = encodeThreadMap
										.get(currentCMChatObject
												.getLocalMessageId());
								if (mEnCodeThread.getIsRun()) {
									addinMessageList(currentCMChatObject);
									chatService
											.insertMessage(currentCMChatObject);
									mEnCodeThread
											.setEncodeEndEvent(new EncodeEndEvent() {
												@Override
												public void onfinish() {
													chatService.commit();
												}
											});
								} else {
									sendMessage(currentCMChatObject);
								}

							}
						});
				// Deletes both the WAV and the SPX file. If encoding is still running, the
				// deletion waits until the encoder finishes.
				dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								stopPlayer();
								// 判断编码线程是否结束
								EnCodeThread mEnCodeThread = encodeThreadMap
										.get(currentCMChatObject
												.getLocalMessageId());
								if (mEnCodeThread.getIsRun()) {
									mEnCodeThread
											.setEncodeEndEvent(new EncodeEndEvent() {
												@Override
												public void onfinish() {
													File mFile = new File(
															IMChatCacheFolderUtil
																	.getAudioCacheOriginal()
																	+ currentCMChatObject
																			.getLocalMessageId()
																	+ "cdpm.wav");
													if (mFile.exists()) {
														mFile.delete();
													}
													File spxFile = new File(
															IMChatCacheFolderUtil
																	.getAudioCacheCompress()
																	+ currentCMChatObject
																			.getLocalMessageId()
																	+ "cdpm.spx");
													if (spxFile.exists()) {
														spxFile.delete();
													}
												}
											});
								} else {
									File mFile = new File(
											IMChatCacheFolderUtil
													.getAudioCacheOriginal()
													+ currentCMChatObject
															.getLocalMessageId()
													+ "cdpm.wav");
									if (mFile.exists()) {
										mFile.delete();
									}
									File spxFile = new File(
											IMChatCacheFolderUtil
													.getAudioCacheCompress()
													+ currentCMChatObject
															.getLocalMessageId()
													+ "cdpm.spx");
									if (spxFile.exists()) {
										spxFile.delete();
									}
								}
							}
						});
				// Only the two buttons close the preview, so every recording ends in a send or a
				// delete.
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
			}
		} else {
			System.out.println("音频初始化错误");
		}

	}

	HashMap<String, EnCodeThread> encodeThreadMap = new HashMap<String, IMChatActivity.EnCodeThread>();

	/**
	 * Called once from EnCodeThread's finally block, on the encoder thread, when encoding ends or
	 * fails.
	 */
	interface EncodeEndEvent {
		void onfinish();
	}

	/**
	 * Encodes one message's WAV file into its SPX file. isRun turns false when encoding finishes,
	 * and again in finally if it failed. The end event, if one has been set by then, runs on this
	 * thread.
	 */
	class EnCodeThread extends Thread {
		private boolean isRun = true;

		public boolean getIsRun() {
			return isRun;
		}

		CMChatObject currentCMChatObject;

		public EnCodeThread(CMChatObject mCurrentCMChatObject) {
			super();
			this.currentCMChatObject = mCurrentCMChatObject;
		}

		private EncodeEndEvent encodeEndEvent = null;

		public void setEncodeEndEvent(EncodeEndEvent mEncodeEndEvent) {
			this.encodeEndEvent = mEncodeEndEvent;
		}

		@Override
		public void run() {
			super.run();
			System.out.println("已经关闭 复位录音" + new Date().getTime());
			try {
				System.out.println("准备音频编码" + new Date().getTime());
				File temp = new File(
						IMChatCacheFolderUtil.getAudioCacheCompress()
								+ currentCMChatObject.getLocalMessageId()
								+ "cdpm.spx");
				speex.speexenc(
						IMChatCacheFolderUtil.getAudioCacheOriginal()
								+ currentCMChatObject.getLocalMessageId()
								+ "cdpm.wav",
						temp.getPath());
				System.out.println("音频编码结束" + new Date().getTime());
				System.out.println("");
				isRun = false;
				// The short pause after clearing isRun comes before the end event is read in
				// finally.
				Thread.sleep(100);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				isRun = false;
				if (encodeEndEvent != null) {
					encodeEndEvent.onfinish();
				}
			}
		}
	}

	/**
	 * Built once and cached. The gallery item starts ACTION_PICK for images. The camera item
	 * inserts a MediaStore row to get an output URI and keeps it in the static imageFileUri for
	 * onActivityResult. Both items dismiss the panel.
	 */
	private IMPopupWindow getFunctionsWindows() {
		if (functionsWindow == null) {
			View popView = getLayoutInflater().inflate(
					R.layout.im_chat_popupwindow_function, null);
			popView.findViewById(R.id.im_chat_function_select_picture)
					.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							Intent intent = new Intent(Intent.ACTION_PICK);
							intent.setDataAndType(
									MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
									"image/*");
							startActivityForResult(intent, SELECT_PHOTO);
							functionsWindow.dismiss();
						}
					});
			popView.findViewById(R.id.im_chat_function_camera)
					.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							// 使用ContentValues对图片进行包装
							ContentValues values = new ContentValues(3);
							// Gives the new MediaStore row a display name based on
							// DateTimeHelper's current formatted time.
							values.put(MediaStore.Images.Media.DISPLAY_NAME,
									DateTimeHelper.minus.fdt());
							values.put(MediaStore.Images.Media.DESCRIPTION, "description");
							values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
							// 获取图片uri
							imageFileUri = getContentResolver().insert(
									MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
									values);
							Intent intent = new Intent(
									MediaStore.ACTION_IMAGE_CAPTURE);
							intent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
							startActivityForResult(intent, START_CAMERA);
							functionsWindow.dismiss();
						}
					});
			functionsWindow = new IMPopupWindow(popView,
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		return functionsWindow;
	}

	private int getVoiceModeIcon(boolean isSpeakerMode) {
		int resId;
		if (isSpeakerMode) {
			resId = R.drawable.im_icon_speaker;
		} else {
			resId = R.drawable.im_icon_earpiece;
		}
		return resId;
	}

	/**
	 * 是否为扬声器模式或者听筒模式（默认），有全局设置存储
	 * 
	 * @return true扬声器，false听筒
	 */
	private boolean isSpeakerMode() {
		// Loaded lazily from a global setting, with earpiece (false) as the default. Later reads
		// use the cached value.
		if (isSpeakerModeCache == null) {
			isSpeakerModeCache = settingService.isTagTrue(KEY_IS_SPEAKER_MODE,
					false);
		}
		return isSpeakerModeCache;
	}

	/**
	 * Persists the choice, shows the top banner with the matching icon and text, and starts or
	 * extends the auto-close countdown.
	 */
	private void setSpeakerMode(boolean isSpeakerMode) {
		isSpeakerModeCache = isSpeakerMode;
		settingService.setTag(KEY_IS_SPEAKER_MODE, isSpeakerMode);
		im_chat_top_float.setVisibility(View.VISIBLE);
		Drawable drawable;
		int value;
		if (isSpeakerMode) {
			drawable = getResources().getDrawable(
					R.drawable.im_icon_switch_speaker);
			value = R.string.im_chat_voice_speaker_mode;
		} else {
			drawable = getResources().getDrawable(
					R.drawable.im_icon_switch_earpiece);
			value = R.string.im_chat_voice_earpiece_mode;
		}
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		im_chat_top_float_text.setCompoundDrawables(drawable, null, null, null);
		im_chat_top_float_text.setText(value);
		autoCloseTopFloat();
	}

	/**
	 * 设置扬声器模式或听筒模式
	 * 
	 * @param isSpeakerMode
	 *            true扬声器，false听筒
	 * 
	 */
	private void setAudioManagerMode(final boolean isSpeakerMode) {
		// Returns early when routing already matches. Speaker corresponds to MODE_NORMAL, and
		// earpiece to any other mode. For example, an earpiece request while the mode is
		// MODE_IN_CALL does nothing.
		if (isSpeakerMode && audioManager.getMode() == AudioManager.MODE_NORMAL
				|| !isSpeakerMode
				&& audioManager.getMode() != AudioManager.MODE_NORMAL)
			return;

		// A clip that is playing is paused before the mode switch and restarted afterwards by the
		// thread below.
		boolean isPause = false;
		// 是否已经处于播放状态，进行切换模式会导致当前语音播放中止
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			isPause = true;
			mediaPlayer.pause();
			Log.v("tag", "setAudioManagerMode:停止播放");
		}
		if (isSpeakerMode) {

			Log.v("tag", "setAudioManagerMode:扬声器输出");
			audioManager.setMode(AudioManager.MODE_NORMAL);
		} else {
			Log.v("tag", "setAudioManagerMode:听筒输出");
			// Below SDK 19 the earpiece request does not change the mode, which stays as it was.
			if (Build.VERSION.SDK_INT >= 19) {
				audioManager.setMode(AudioManager.MODE_IN_CALL);
			}
		}
		if (mediaPlayer != null && isPause) {
			// Waits 2 seconds after a real mode change, then resumes under the mediaPlayer lock
			// unless onDestroy has released the player.
			new Thread() {
				@Override
				public void run() {
					if (Build.VERSION.SDK_INT >= 19 || isSpeakerMode) {
						// 切换模式后暂停两秒再继续播放
						try {
							Thread.sleep(2000);
						} catch (InterruptedException e) {
						}
					}
					synchronized (mediaPlayer) {
						if (!playerReleased) {
							mediaPlayer.start();
						}
					}
				};
			}.start();
		}

	}

	/**
	 * A countdown at its full value means none is running, so one is started. Otherwise the value
	 * is reset to full, which extends the running chain. AUTO_CLOSE_TIME of 20 ticks of 100 ms
	 * hides the banner after about 2 seconds.
	 */
	private void autoCloseTopFloat() {
		if (countdown == AUTO_CLOSE_TIME) {
			countdown();
		} else {
			countdown = AUTO_CLOSE_TIME;
		}
	}

	private int countdown = AUTO_CLOSE_TIME;

	/**
	 * Each step sleeps 100 ms on a new thread, decrements the count and calls itself again. At 0
	 * the count is restored to full and the banner is hidden on the main thread.
	 */
	private void countdown() {
		if (countdown == 0) {
			countdown = AUTO_CLOSE_TIME;
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					im_chat_top_float.setVisibility(View.GONE);
				}
			});
		} else {
			new Thread() {

				public void run() {
					// 暂停100毫秒
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
					}
					countdown--;
					countdown();
				}
			}.start();
		}
	}

	/**
	 * 是否为语音输入模式，默认为true，有用户全局设置缓存
	 * 
	 * @return true:语音，false:文本
	 */
	private boolean isVoiceInput() {
		// Stored per conversation, because the key is prefixed with the other side's phrCode. It
		// defaults to voice input.
		if (isVoiceInputCache == null) {
			isVoiceInputCache = settingService.isTagTrue(
					getOtherSidePhrCode() + KEY_IS_VOICE_INPUT, true);
		}
		return isVoiceInputCache;
	}

	/**
	 * Persists the choice, swaps the input views, then hides the keyboard for voice mode or
	 * focuses the text box and shows the keyboard for text mode.
	 */
	private void setVoiceInput(boolean isVoiceInput) {
		isVoiceInputCache = isVoiceInput;
		settingService.setTag(getOtherSidePhrCode() + KEY_IS_VOICE_INPUT,
				isVoiceInput);
		setInputType(isVoiceInput);

		if (isVoiceInput) {
			collapseSoftInputMethod();
		} else {
			im_chat_text_input.setFocusable(true);
			im_chat_text_input.setFocusableInTouchMode(true);
			im_chat_text_input.requestFocus();
			showSoftInputMethod();
		}
	}

	/**
	 * The switch button shows the icon of the mode it will switch to: the keyboard in voice mode,
	 * the microphone in text mode.
	 */
	private void setInputType(boolean isVoiceInput) {
		if (isVoiceInput) {
			im_chat_text_voice_switch
					.setImageResource(R.drawable.im_bg_chat_keyboard);
			im_chat_text_input.setVisibility(View.GONE);
			im_chat_text_input_send.setVisibility(View.GONE);
			im_chat_record_voice.setVisibility(View.VISIBLE);
		} else {
			im_chat_text_voice_switch
					.setImageResource(R.drawable.im_bg_chat_microphone);
			im_chat_text_input.setVisibility(View.VISIBLE);
			im_chat_text_input_send.setVisibility(View.VISIBLE);
			im_chat_record_voice.setVisibility(View.GONE);
		}
	}

	// 注册接近传感器监听事件
	private void registerSensorListener() {
		Log.e("tag", "registerSensorListener");
		sensorManager.registerListener(this, proximinySensor,
				SensorManager.SENSOR_DELAY_NORMAL);
	}

	/**
	 * Unregistering also forces speaker routing, so audio does not stay on the earpiece after
	 * playback ends.
	 */
	private void unregisterSensorListener() {
		Log.e("tag", "unregisterSensorListener");
		sensorManager.unregisterListener(this);
		setAudioManagerMode(true);
	}

	/**
	 * Takes the paused queue and sets the field back to null under the lock, which restores direct
	 * reporting. The queued messages are then reported on the executor.
	 */
	protected void onResume() {
		super.onResume();
		final List<CMChatObject> chatList;
		synchronized (pauseLock) {
			chatList = pauseChatList;
			pauseChatList = null;
		}
		if (chatList != null) {
			getExecutor().execute(new Runnable() {
				@Override
				public void run() {
					updateMessageReadStatus(chatList);
				}
			});
		}
		// Playback can continue while paused, so the proximity sensor is registered again if a
		// clip is still playing in speaker mode.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) { // 播放音频后再判断是否是扬声模式
			if (isSpeakerMode()) {
				Log.v("onResume", "isSpeakerMode,registerSensorListener");
				registerSensorListener();
			}

		}
		if (chatListAdapter != null) {
			chatListAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Marks this conversation as the one being viewed from onStart until onStop clears it.
		CMChatSupport.setChatingOtherCode(getOtherSidePhrCode());
	}

	@Override
	protected void onStop() {
		super.onStop();
		CMChatSupport.setChatingOtherCode(null);
	}

	/**
	 * From here on read reports are queued, any recording in progress is discarded and the text
	 * box is saved as the draft.
	 */
	protected void onPause() {
		super.onPause();
		synchronized (pauseLock) {
			pauseChatList = new ArrayList<CMChatObject>();
		}
		recordVoiceActionUp(true);
		persistenceService.setDraft(getMyPhrCode() + getOtherSidePhrCode(),
				im_chat_text_input.getText().toString());
	}

	/**
	 * Unregisters the receiver, commit listener and sensor, then releases the player under its
	 * lock so the resume thread sees playerReleased.
	 */
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(refreshChatlistReceiver);
		// Clears the image view's static download-progress map.
		IMChatContentImageView.DOWNLOAD_PROGRESS.clear();
		chatService.removeCommitListener(this);
		unregisterSensorListener();
		synchronized (mediaPlayer) {
			playerReleased = true;
			mediaPlayer.release();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	/**
	 * Acts only in speaker mode. A reading at or above the sensor's maximum range, meaning nothing
	 * is close, selects the speaker, and anything nearer selects the earpiece. For example, with a
	 * maximum of 5.0, a reading of 0.0 routes to the earpiece.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {
		Log.v("tag", "-->  onSensorChanged  :isSpeakerMode "
				+ isSpeakerMode());
		if (!isSpeakerMode()) {
			return;
		}
		float distance = event.values[0];
		Log.v("tag", "-->  " + distance + "  |  "
				+ proximinySensor.getMaximumRange());
		setAudioManagerMode(distance >= proximinySensor.getMaximumRange());
	}

	/**
	 * 发送消息
	 */
	public void sendMessage(CMChatObject chatObject) {
		// The message appears in the list at once in the sending state, and the network send runs
		// on its own thread.
		addinMessageList(chatObject);
		asynSendMessage(chatObject, null);
	}

	public void asynSendMessage(final CMChatObject chatObject,
			final OnFinishSavingListener finishListerner) {
		new Thread() {
			public void run() {
				chatService.sendMessage(chatObject, finishListerner);
			};
		}.start();
	}

	/**
	 * Marks the message as an outgoing chat to the other side with the current send time, status
	 * -1 for sending, and a new local id if it has none. It is added at the head of the list, and
	 * the redraw is posted to the main thread.
	 */
	private void addinMessageList(CMChatObject chatObject) {
		chatObject.setCmMessageCategory(CMMessageCategory.CHAT);
		chatObject.setChatUserType(CMChatObject.CMChatUserType.RECEIVER);
		chatObject.setSenderReceiverId(getOtherSidePhrCode());
		chatObject.setSendTime(DateTimeHelper.minus.fdt());
		// 设为发送中状态
		chatObject.setMsgSuccessStatus(-1);
		if (chatObject.getLocalMessageId() == null) {
			chatObject.setLocalMessageId(UUID.randomUUID().toString()
					.replaceAll("\\-", ""));
		}
		messageList.addFirst(chatObject);
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				chatListAdapter.notifyDataSetChanged();
				moveListToBottom();
			}
		});
	}

	/**
	 * 消息重新发送
	 * 
	 * @param chatObject
	 * 
	 */
	public void resendMessage(final CMChatObject chatObject) {
		// The service resends by local id. When it finishes, finishSavingListener refreshes the
		// status of every pending message.
		new Thread() {
			public void run() {
				chatService.reSendMessage(chatObject.getLocalMessageId(),
						finishSavingListener);
			}
		}.start();
	}

	private OnFinishSavingListener finishSavingListener = new OnFinishSavingListener() {
		@Override
		public void onFinishSaving(String... msgid) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					// Null means no server reply is checked, so only message statuses are
					// refreshed.
					refreshMessageStatus(null);
				}
			});
		}
	};

	/**
	 * 阅读消息，通知服务器用户已阅读某条消息
	 * 
	 */
	public void updateMessageReadDetailStatus(int messageSeq, String toLoginId) {
		// Passes the message sequence and recipient straight to the service.
		chatService.updateMessageReadDetailStatus(messageSeq, toLoginId);
	}

	public abstract void forwardMessage(CMChatObject chatObject);
	
	public abstract void showReport(String url);

	public abstract void clickonOtherAvatar();

	public abstract File getOtherSideAvatarFile();

	/**
	 * Called once, after the first history load completes.
	 */
	public abstract void onFinishFirstLoad();

	public abstract String getOtherSideName();

	/**
	 * Used for settings keys, draft keys, broadcast matching and message addressing.
	 */
	public abstract String getOtherSidePhrCode();

	public abstract String getMyPhrCode();

	public abstract Bitmap getMyAvatarBitmap();

	public abstract void clickonMyAvatar();

	public abstract String[] getLongClickMenu();

	public boolean isPlaying() {
		return mediaPlayer == null ? false : mediaPlayer.isPlaying();
	}

	/**
	 * Routes audio first, then plays the file synchronously and registers the proximity sensor.
	 * The listener is stored so stopPlayer can notify it. On completion it is notified, cleared,
	 * and the sensor is unregistered, which also restores speaker routing. Errors are only
	 * printed.
	 */
	public void playeVoice(String url, final OnVoiceCompletionListener listener) {
		setAudioManagerMode(isSpeakerMode());
		try {
			mediaPlayer.reset();
			mediaPlayer.setDataSource(url);
			mediaPlayer.prepare();
			mediaPlayer.start();
			registerSensorListener();
			completionListener = listener;
			mediaPlayer
					.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						public void onCompletion(MediaPlayer player) {
							if (listener != null) {
								listener.onCompletion();
							}
							completionListener = null;
							unregisterSensorListener();
						}
					});
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Does nothing unless something is playing. reset() stops playback, and the stored listener is
	 * told playback ended.
	 */
	public void stopPlayer() {
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.reset();
			unregisterSensorListener();
			if (completionListener != null) {
				completionListener.onCompletion();
			}
		}
	}

	/**
	 * Set by playeVoice and cleared when playback completes. stopPlayer notifies it.
	 */
	OnVoiceCompletionListener completionListener;

	public static interface OnVoiceCompletionListener {
		public void onCompletion();
	}

	/**
	 * Polls every 100 ms. setRun(false) ends the loop at the next poll. After AUDIO_MAX_TIME *
	 * 1000 = 180000 ms it clears isRun and posts onfinish(true) to the main thread.
	 */
	class TimedThread extends Thread {
		private boolean isRun = true;
		private long startTime;
		private FinishEventListener finishEventListener;

		public TimedThread(FinishEventListener listener) {
			finishEventListener = listener;
		}

		public void setFinishEvent(FinishEventListener finishEventListener) {
			this.finishEventListener = finishEventListener;
		}

		public void setStartTime(long startTime) {
			this.startTime = startTime;
		}

		public boolean isRun() {
			return isRun;
		}

		public void setRun(boolean isRun) {
			this.isRun = isRun;
		}

		@Override
		public void run() {
			while (true) {
				// Elapsed milliseconds use the same System.nanoTime()/1000000 base as the start
				// time given by the recorder.
				if ((System.nanoTime() / 1000000) - startTime <= (AUDIO_MAX_TIME * 1000)) {
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
					}
					if (!isRun) {
						return;
					}
				} else {
					isRun = false;
					if (finishEventListener != null && mainHandler != null) {
						mainHandler.post(new Runnable() {
							@Override
							public void run() {
								finishEventListener.onfinish(true);
							}
						});
					}
					return;
				}
			}
		}
	}

	/**
	 * A cancelled result only reaches super. Camera and gallery results are turned into a file
	 * path and opened in PhotoBrowserActvity with browser type 2. A confirmed IMAGE_BROWSER result
	 * sends that path as an image message.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_CANCELED)
			super.onActivityResult(requestCode, resultCode, data);
		else {
			String url;
			if (requestCode == START_CAMERA) {
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				// Reads the file path of the row created in getFunctionsWindows from its DATA
				// column.
				Cursor cursor = getContentResolver().query(imageFileUri,
						filePathColumn, null, null, null);
				cursor.moveToFirst();
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				url = cursor.getString(columnIndex);
				if (cursor != null) {
					cursor.close();
				}
				Intent intent = new Intent(this, PhotoBrowserActvity.class);
				intent.putExtra("KEY_BROWSER_TYPE", 2);
				intent.putExtra("KEY_LOCAL_URL", url);
				startActivityForResult(intent, IMAGE_BROWSER);
			} else if (requestCode == SELECT_PHOTO) {
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				Cursor cursor = getContentResolver().query(data.getData(),
						filePathColumn, null, null, null);
				if (cursor != null) {
					cursor.moveToFirst();

					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					url = cursor.getString(columnIndex);
					if (cursor != null) {
						cursor.close();
					}
				} else {// 无法查询时直接使用URI字符串
					// Falls back to the URI's string form when the content resolver returns no
					// cursor.
					url = data.getData().toString();
				}
				Intent intent = new Intent(this, PhotoBrowserActvity.class);
				intent.putExtra("KEY_BROWSER_TYPE", 2);
				intent.putExtra("KEY_LOCAL_URL", url);
				startActivityForResult(intent, IMAGE_BROWSER);
			} else if (requestCode == IMAGE_BROWSER) {
				if (resultCode == RESULT_OK) {
					url = data
							.getStringExtra("KEY_LOCAL_URL");
					CMChatObject chatObject = new CMChatObject();
					chatObject.setMessageType(CMMessageType.IMAGE);
					chatObject.setMessageFormat(getImageFormat(url));
					chatObject.setLocalUrl(url);
					sendMessage(chatObject);
				}

			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * 获取图片格式
	 * 
	 * @return
	 */
	private CMMessageFormat getImageFormat(String picUrl) {
		// First tries the ending after the last dot, ignoring case: "/a/Photo.JPG" gives ".jpg"
		// and JPG. With no dot, lastIndexOf returns -1 and the whole string is compared. Then it
		// tries the ending after the last "__": "cache/123__png" gives PNG. Any other ending
		// returns null.
		String extName = picUrl.substring(Math.max(picUrl.lastIndexOf("."), 0));
		if (!TextUtils.isEmpty(extName)) {
			extName = extName.toLowerCase(Locale.getDefault());
			if (extName.equals(".jpg")) {
				return CMMessageFormat.JPG;
			} else if (extName.equals(".jpeg")) {
				return CMMessageFormat.JPG;
			} else if (extName.equals(".png")) {
				return CMMessageFormat.PNG;
			}
		}
		extName = picUrl.substring(Math.max(picUrl.lastIndexOf("__"), 0));
		if (!TextUtils.isEmpty(extName)) {
			extName = extName.toLowerCase(Locale.getDefault());
			if (extName.equals("__jpg")) {
				return CMMessageFormat.JPG;
			} else if (extName.equals("__jpeg")) {
				return CMMessageFormat.JPG;
			} else if (extName.equals("__png")) {
				return CMMessageFormat.PNG;
			}
		}
		Log.w(getClass().getSimpleName(), "getImageFormat:" + picUrl
				+ ",没有匹配的格式");
		return null;
	}

	/**
	 * No work is needed before a commit.
	 */
	public void beforeCommit() {
	}

	/**
	 * Commit callbacks are moved to the main thread before the list is touched.
	 */
	public void afterCommit(final JsonObject jsonObject) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				refreshMessageStatus(jsonObject);
			}
		});
	}

	/**
	 * First checks the server reply for an ended relationship. Then every message in the sending
	 * (-1) or 1 state is reloaded by local id, and its status, server id, server URL and send time
	 * are copied over. A missing record returns at once, skipping the sort and the redraw. The
	 * list is sorted by CMChatObject's natural order.
	 */
	private synchronized void refreshMessageStatus(JsonObject jsonObject) {
		assertRelation(jsonObject);
		try {
			for (CMChatObject chatObject : messageList) {
				if (chatObject.getMsgSuccessStatus() == -1
						|| chatObject.getMsgSuccessStatus() == 1) {
					CMChatObject cmChatObjectNew = chatService
							.getChatObjectByLocalId(chatObject
									.getLocalMessageId());
					if (cmChatObjectNew == null) {
						return;
					}
					chatObject
							.setMsgSuccessStatus(cmChatObjectNew
									.getMsgSuccessStatus());

					chatObject.setServerMessageId(cmChatObjectNew
							.getServerMessageId());
					chatObject.setServerUrl(cmChatObjectNew.getServerUrl());
					chatObject.setSendTime(cmChatObjectNew.getSendTime());
				}
			}
			Collections.sort(messageList);
		} catch (ConcurrentModificationException e) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					Toast.showToast(XKApplication.getXKApplication(),
							"慢点说，让我喘口气。");
				}
			});
		}
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				chatListAdapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * 服务器关系核实
	 * 
	 * @param jsonObject
	 *            服务器返回信息
	 */
	private void assertRelation(JsonObject jsonObject) {
		// Needs both isSuccess and errCode. When isSuccess is false and errCode is 2, it shows a
		// dialog with the phone number stored in the phoneJson preferences, or an empty string if
		// none is stored. Its only button just closes it.
		if (jsonObject == null)
			return;
		JsonElement isSucess = jsonObject.get("isSuccess");
		if (isSucess == null)
			return;
		JsonElement errCode = jsonObject.get("errCode");
		if (errCode == null)
			return;
		if (!isSucess.getAsBoolean() && errCode.getAsInt() == 2) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					SharedPreferences sp = getSharedPreferences("phoneJson",
							Context.MODE_WORLD_READABLE);
					String phoneNumber = sp.getString("phoneName", "");
					final AlertDialog dialog = XKApplication.getXKApplication()
							.getAlertDialog(IMChatActivity.this);
					dialog.setTitle("提示");
					dialog.setMessage("服务关系已解除，不能使用咨功能询，如有疑问请致电"
							+ phoneNumber);
					dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "确定",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {

								}
							});
					dialog.show();
				}
			});
		}

	}

	/**
	 * 收起软键盘
	 */
	public void collapseSoftInputMethod() {
		// -3：软键盘弹起状态
		if (im_chat_keyboardRelativeLayout.getCurrentState() == -3) {
			// toggleSoftInput flips the keyboard, so it is called only when the layout reports the
			// keyboard as shown.
			inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * 显示软键盘
	 */
	public void showSoftInputMethod() {
		// -2：软键盘收起状态
		if (im_chat_keyboardRelativeLayout.getCurrentState() == -2) {
			// Toggles only when the layout reports the keyboard as hidden, so a keyboard already
			// shown stays open.
			inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * 获取聊天历史记录
	 */
	private class GetHistoryTask extends
			AsyncTask<Boolean, Void, List<CMChatObject>> {
		/**
		 * The parameters are [isFirst, cleanChatList]. Pull-down loads use (false, false), the
		 * initial load (true, false), and the refresh broadcast (true, true).
		 */
		boolean isFirst = false;
		boolean cleanChatList = false;

		@Override
		protected List<CMChatObject> doInBackground(Boolean... param) {
			// A first load asks for page 0 with all unread messages, and when refreshing uses the
			// current list length as the page size, so the reload replaces as many messages as are
			// shown. Later pages pass the number already held as the page index. For example, with
			// 25 loaded the next request uses 25.
			isFirst = param[0];
			cleanChatList = param[1];
			CMChatQueryParams queryParam = new CMChatQueryParams();
			queryParam.setUnReadAll(isFirst);
			queryParam.setAnotherPhrCode(getOtherSidePhrCode());
			queryParam.setDirection(true);
			if (isFirst) {
				queryParam.setPageIndex(0);
				if (cleanChatList) {
					queryParam.setPageSize(messageList.size());
				}
			} else {
				queryParam.setPageIndex(messageList.size());
			}
			return chatService.getChatMessageRecords(queryParam);
		}

		@Override
		protected void onPostExecute(final List<CMChatObject> result) {
			super.onPostExecute(result);
			if (result != null && result.size() != 0) {
				// Fewer than 10 results, or none, sets the pull-down's setIsCloseTopAllowRefersh
				// flag to true.
				if (result.size() < 10)
					im_chat_pull_down_view.setIsCloseTopAllowRefersh(true);

				if (cleanChatList) {
					messageList.clear();
				}
				messageList.addAll(result);
				chatListAdapter.notifyDataSetChanged();
				// The + 1 skips the header view. The offset is the pull-down top view's height.
				im_chat_listview.setSelectionFromTop(result.size() + 1,
						im_chat_pull_down_view.getTopViewHeight());
				// 修改聊天记录消息状态
				getExecutor().execute(new Runnable() {
					@Override
					public void run() {
						// Read receipts are sent from the executor, because
						// updateMessageReadStatus calls the service and may need pauseLock.
						updateMessageReadStatus(result);
					}
				});
			} else {
				im_chat_pull_down_view.setIsCloseTopAllowRefersh(true);
			}
			// onFinishFirstLoad runs only once, however many first-page reloads follow. Only
			// pull-down tasks clear pullDownTask, since those are the only ones it tracks.
			if (isFirst) {
				if (firstLoad) {
					onFinishFirstLoad();
					firstLoad = false;
				}
			} else {
				pullDownTask = null;
			}
		}
	}

	/**
	 * 是否为首次加载聊天记录
	 */
	private boolean firstLoad = true;

}
