/*
 * An abstract base screen that shows a list with pull-to-refresh, a no-data view, a knowledge
 * drawer and a network-checked upload step. onCreate inflates the layout, and init registers this
 * activity as the list's touch and scroll listener. onScroll records which rows are visible.
 * onTouch uses those rows and the y of the press to stretch a header or footer while the finger
 * moves. On release past 100 pixels it sets loadingState and calls the subclass's readData with a
 * callback whose loadOver hides the fringe view and clears loadingState again. Subclasses supply
 * readData, savePicture and three scroll-state hooks, and must call setRefreshMode after onCreate,
 * because it uses listView.
 */
package cyvofen.cdpm.frame;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.common.Log;

import cyvofen.cdpm.service.R;
import cyvofen.frame.ViewInject;

public abstract class XKListActivity extends XKActivity implements
		AbsListView.OnScrollListener, View.OnTouchListener {

	/**
	 * Chooses the footer's look: SAME_DATA_IS_LOAD shows the spinner and refresh prompt, while any
	 * other value, such as ALL_DATA_IS_LOAD set through setDataLoadState, shows the
	 * no-more-content prompt.
	 */
	private int dataState = SAME_DATA_IS_LOAD;// 数据加载状态
	/** 刷新数据 */
	public static final int INIT_LOAD = 100;
	/** 加载增量数据 */
	public static final int INCREMENTAL_LOAD = 101;
	/** 全部数据已经加载完 */
	public static final int ALL_DATA_IS_LOAD = 10001;
	/** 加载的是同一组数据 */
	public static final int SAME_DATA_IS_LOAD = 10000;

	/**
	 * Created only by setKnowledgeView.
	 */
	private DrawerControler drawerController;
	/** list项目 */
	private ListView listView;
	/** head, 第一次加载数据时的布局 */
	private LinearLayout layoutLoading;
	/** title, 是当前acitivty的一部分, 在界面最顶端标识着当前的activity或组 */
	private LinearLayout layoutTitle;
	/** 无数据时, 可以看提示 */
	private RelativeLayout layoutNoData;
	
	private LinearLayout viewCommit;
	/** 头部填充区域左边距 */
	private final int HEADER_VIEW_PADDING_LEFT = 50;
	/** 头部填充区域其他边距 */
	private final int HEADER_VIEW_PADDING_OTHER = 20;
	/** 拉动填充区 */
	private RelativeLayout headerView;
	/** 底部的填充区 */
	private RelativeLayout footerView;
	/** 底部的填充区或头部填充区的渐变高度 */
	private int fringeViewHeight;
	/** 列表项目当前可见的第一项 */
	private int listViewFirstVisibleItem;
	/** 列表项目当前可见的最后一项 */
	private int listViewLastVisibleItem;
	/** 列表项目的总长度 */
	private int listViewTotalItemCount;
	/** 加载中的状态 */
	private boolean loadingState = false;
	/** 是否已经添加了底部的列表 */
	private boolean hasListFooterView = false;
	/** 刷新模式 */
	private int refreshMode = PULL_UP_REFRESH_MODE;

	/**
	 * These three come from the refresh layout inflated by the latest setRefreshMode call; each
	 * call reassigns them.
	 */
	private ImageView imageViewRefresh;
	private ProgressBar progressBarRefresh;
	private TextView textViewRefresh;
	/** 0 : 表示上拉进行刷新 */
	public static final int PULL_UP_REFRESH_MODE = 0;
	/** 1 : 表示下拉进行刷新 */
	public static final int PULL_DOWN_REFRESH_MODE = 1;

	/** 是否处理该触屏事件 */
	private boolean toDoOnTouch = false;
	/** 表示Touch 第一个点的y坐标 */
	private float touchDownEventY = 0;

	/**
	 * Created on the thread that builds the activity, so posted runnables run on the main thread.
	 */
	private Handler handler = new Handler();

	// 知识库相关部分
	private LinearLayout knowledge_layout;

	/** 弹出对话框 */
	private AlertDialog addDialog;
	
	/**
	 * setHasDataLayout hides this view and setNoDataLayout shows it.
	 */
	@ViewInject
	private ImageView healthrecord_arror_add;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// init must follow this line, because findViewById only finds views in the layout that is
		// already set.
		setContentView(R.layout.activity_xklist_layout);

		init();
	}
	
	public void commitAinge (){
		// savePicture runs only while an active network reports available; otherwise a toast is
		// shown and nothing is queued for later.
		if (isNetworkConnected()) {
			savePicture();
		} else {
			Toast.makeText(this, "当前网络不通,不能重新上传", Toast.LENGTH_SHORT).show();
		}
	}
	
	private boolean isNetworkConnected() {
		if (this != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager
					.getActiveNetworkInfo();
			// With no active network, getActiveNetworkInfo gives null and the method returns
			// false.
			if (mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}
	/**
	 * 设置知识库的弹出界面
	 */
	public void setKnowledgeView() {
		knowledge_layout = (LinearLayout) findViewById(R.id.nol);
		// Raised above its siblings so the drawer draws over the list.
		knowledge_layout.bringToFront();

		// The controller receives a freshly inflated copy of the activity layout, not the one on
		// screen.
		drawerController = new DrawerControler(knowledge_layout, this,
				LayoutInflater.from(this).inflate(R.layout.activity_xklist_layout, null));
		drawerController.control();
		Knowledge knowledge = new Knowledge(this);
		// Each call binds one view inside knowledge_layout to a title resource, a content resource
		// and a string key.
		knowledge
				.getDialog()
				.setDialog(
						knowledge_layout
								.findViewById(R.id.knowledge_befeat_bloodsugar_regist),
						R.string.knowledge_befeat_bloodsugar_regist_title,
						R.string.knowledge_befeat_bloodsugar_regist_content,
						"knowledge_befeat_bloodsugar_regist_title");
		knowledge
				.getDialog()
				.setDialog(
						knowledge_layout
								.findViewById(R.id.knowledge_aftereat_bloodsugar_regist),
						R.string.knowledge_aftereat_bloodsugar_regist_title,
						R.string.knowledge_aftereat_bloodsugar_regist_content,
						"knowledge_aftereat_bloodsugar_regist_title");
		knowledge
				.getDialog()
				.setDialog(
						knowledge_layout
								.findViewById(R.id.knowledge_low_bloodsugar_regist),
						R.string.knowledge_low_bloodsugar_regist_title,
						R.string.knowledge_low_bloodsugar_regist_content,
						"knowledge_low_bloodsugar_regist_title");
		knowledge
				.getDialog()
				.setDialog(
						knowledge_layout
								.findViewById(R.id.knowledge_change_bloodsugar_reason),
						R.string.knowledge_change_bloodsugar_reason_title,
						R.string.knowledge_change_bloodsugar_reason_content,
						"knowledge_change_bloodsugar_reason_title");
	}

	/**
	 * 设置刷新模式
	 * 
	 * @param refreshMode
	 *            刷新模式
	 */
	public void setRefreshMode(int refreshMode) {
		this.refreshMode = refreshMode;

		layoutNoData = (RelativeLayout) findViewById(R.id.layoutNoData);

		RelativeLayout layout = (RelativeLayout) LayoutInflater.from(
				getApplicationContext()).inflate(R.layout.layout_refresh_list,
				null);
		imageViewRefresh = (ImageView) layout
				.findViewById(R.id.imageViewRefresh);
		progressBarRefresh = (ProgressBar) layout
				.findViewById(R.id.progressBarRefresh);

		textViewRefresh = (TextView) layout.findViewById(R.id.textViewRefresh);

		switch (this.refreshMode) {
		case PULL_UP_REFRESH_MODE:

			// The flag lets the footer be added only once, until removeListFooterView clears it.
			if (!hasListFooterView) {
				footerView = layout;
				// Example: a measured height of 60 gives 60 + 2 * 20 = 100, so the bottom padding
				// becomes -100.
				fringeViewHeight = footerView.getHeight()
						+ HEADER_VIEW_PADDING_OTHER * 2;
				footerView.setPadding(HEADER_VIEW_PADDING_LEFT,
						HEADER_VIEW_PADDING_OTHER, 0, -1 * fringeViewHeight);
				listView.addFooterView(footerView);
				hasListFooterView = true;
			}

			break;
		case PULL_DOWN_REFRESH_MODE:

			headerView = layout;
			fringeViewHeight = headerView.getHeight()
					+ HEADER_VIEW_PADDING_OTHER * 2;
			hideHeaderView();
			listView.addHeaderView(headerView);

			break;
		default:
			break;
		}

	}

	/**
	 * 设置当前ListView所在activity所在的布局的颜色
	 */
	public void setLayoutColor() {
		listView.setBackgroundResource(R.color.hr_cir_bg_color);
	}

	/**
	 * 显示列表并隐藏无数据界面
	 */
	public void setHasDataLayout() {
		// Posting through handler lets callers on other threads use this, since the views are
		// changed on the main thread.
		handler.post(new Runnable() {
			@Override
			public void run() {
				layoutNoData.setVisibility(View.GONE);
				healthrecord_arror_add.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * 显示没有数据时的界面
	 * 
	 * @param view
	 */
	public void setNoDataLayout(View view) {
		// Runs directly rather than posted, so it must be called on the main thread; each call
		// adds the given view to layoutNoData again.
		layoutTitle.setVisibility(View.GONE);
		layoutLoading.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		this.layoutNoData.addView(view);
		this.layoutNoData.setVisibility(View.VISIBLE);
		healthrecord_arror_add.setVisibility(View.VISIBLE);
	}

	public void showLoadingLayout() {
		layoutLoading.setVisibility(View.VISIBLE);
	}

	/**
	 * 去掉分割线
	 */
	public void setNoDivider() {
		listView.setDivider(null);
	}

	/**
	 * 获取 OnItemClickListener, 默认返回 null
	 * 
	 * @return {@link AdapterView.OnItemClickListener}
	 */
	public AdapterView.OnItemClickListener getListViewOnItemClickListener() {
		return null;
	}

	/**
	 * 获取title view
	 * 
	 * @return {@code View}
	 */
	public LinearLayout getTitleView() {
		return layoutTitle;
	}

	public LinearLayout getViewCommit() {
		return viewCommit;
	}

	/**
	 * 初始化
	 */
	private void init() {
		viewCommit = (LinearLayout) findViewById(R.id.viewCommit);
		layoutTitle = (LinearLayout) findViewById(R.id.viewTitle);
		layoutLoading = (LinearLayout) findViewById(R.id.layoutLoading);
		listView = (ListView) findViewById(R.id.listView);
		listView.setOnTouchListener(this);
		listView.setOnScrollListener(this);
	}

	/**
	 * 设置适配器
	 * 
	 * @param listAdapter
	 *            {@code BaseAdapter}
	 */
	public void setListAdapter(BaseAdapter listAdapter) {
		listView.setAdapter(listAdapter);
		// Any exception from the refresh is printed and swallowed.
		try {
			listAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置项目点击相应
	 * 
	 * @param l
	 *            {@code OnItemClickListener}
	 */
	public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
		// A null listener is ignored, so any earlier listener stays in place.
		if (l != null) {
			listView.setOnItemClickListener(l);
		}
	}

	/**
	 * 显示list 并且隐藏数据加载界面
	 */
	public void showList() {
		layoutLoading.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
	}

	/**
	 * 列表项目滚动时记录可见项
	 */
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// In pull-up mode the last visible position equals the total when the end of the list is
		// on screen, for example 7 + 3 = 10 of 10 rows.
		switch (refreshMode) {
		case PULL_UP_REFRESH_MODE:
			listViewTotalItemCount = totalItemCount;
			listViewLastVisibleItem = firstVisibleItem + visibleItemCount;
			break;
		case PULL_DOWN_REFRESH_MODE:
			listViewFirstVisibleItem = firstVisibleItem;
			break;
		default:
			break;
		}
	}

	/**
	 * 列表项目滚动状态变化
	 */
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Each scroll state goes to its abstract hook, so subclasses decide what idle, fling and
		// touch scrolling do.
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			// 空闲状态, 停止状态
			onScrollIdel();
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
			// 飞速滚动
			onScrollFling();
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			// Touch滚动
			onScrollTouchScroll();
			break;
		default:
			break;
		}
	}

	/**
	 * 列表项目滚动状态变为Idel
	 */
	public abstract void onScrollIdel();

	/**
	 * 列表项目滚动状态飞速滚动
	 */
	public abstract void onScrollFling();

	/**
	 * 列表项目滚动状态变为Touch滚动
	 */
	public abstract void onScrollTouchScroll();

	/**
	 * 列表项目触屏响应
	 */
	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchDownEventY = event.getY();
			break;
		case MotionEvent.ACTION_UP:

			switch (refreshMode) {
			case PULL_UP_REFRESH_MODE:
				// Example: press at y 800 and release at 650 gives 150 > 100, so with the last row
				// visible and no load running, a load starts.
				if ((touchDownEventY - event.getY()) > 100
						&& listViewLastVisibleItem == listViewTotalItemCount
						&& !loadingState) {

					// Set before readData so that another release during the load is ignored;
					// hideFootView clears it once the subclass calls loadOver.
					loadingState = true;
					loadingStatefooterView();
					readData(new XKListHelper() {

						@Override
						public void loadOver() {
							hideFootView();
						}
					});

					toDoOnTouch = true;
				} else {
					toDoOnTouch = false;
				}
				break;
			case PULL_DOWN_REFRESH_MODE:

				// Mirrors the pull-up case: the finger must move down more than 100 pixels while
				// the first row is at the top.
				if ((event.getY() - touchDownEventY) > 100
						&& listViewFirstVisibleItem == 0 && !loadingState) {

					loadingState = true;
					// Top padding 20 shows the header in full while data loads.
					headerView.setPadding(HEADER_VIEW_PADDING_LEFT,
							HEADER_VIEW_PADDING_OTHER,
							HEADER_VIEW_PADDING_OTHER, 0);

					readData(new XKListHelper() {

						@Override
						public void loadOver() {
							hideHeaderView();
						}
					});

					toDoOnTouch = true;
				} else {
					toDoOnTouch = false;
				}
				break;
			default:
				break;
			}

			break;
		case MotionEvent.ACTION_MOVE:

			switch (refreshMode) {
			case PULL_UP_REFRESH_MODE:

				if ((touchDownEventY - event.getY()) > 100
						&& listViewLastVisibleItem == listViewTotalItemCount) {
					// Example: fringe 100 and a 400 pixel drag give (-100 - 100 + 400) / 5 * 2 =
					// 80; any drag up to fringe + 100 clamps to 0.
					int py = (int) (((fringeViewHeight * -1 - 100
							+ touchDownEventY - event.getY()) / 5) * 2);
					if (py < 0) {
						py = 0;
					}
					footerView.getLayoutParams().height = py;
					footerView.requestLayout();

					// Keeps the list scrolled to the end so the growing footer stays in view.
					listView.setSelection(listViewLastVisibleItem);

					toDoOnTouch = true;
				} else {
					toDoOnTouch = false;
				}
				break;
			case PULL_DOWN_REFRESH_MODE:

				if ((event.getY() - touchDownEventY) > 100
						&& listViewFirstVisibleItem == 0) {

					// The cast applies to the whole sum before integer division, so fringe 100 and
					// a 150 pixel drag give -50 / 5 * 2 = -20, leaving the header partly hidden;
					// there is no clamp at zero.
					headerView.setPadding(
							HEADER_VIEW_PADDING_LEFT,
							(int) (fringeViewHeight * -1 - 100 + event.getY() - touchDownEventY) / 5 * 2,
							HEADER_VIEW_PADDING_OTHER, 0);

					toDoOnTouch = true;
				} else {
					toDoOnTouch = false;
				}
				break;
			default:
				break;
			}

			break;
		default:
			break;
		}

		return toDoOnTouch;
	}

	/**
	 * 隐藏头部下拉布局
	 */
	private void hideHeaderView() {
		// A top padding of minus the fringe height hides the header; clearing loadingState here is
		// what allows the next pull.
		headerView.setPadding(HEADER_VIEW_PADDING_LEFT, fringeViewHeight * -1,
				HEADER_VIEW_PADDING_OTHER, 0);
		loadingState = false;
	}

	/**
	 * 设置数据加载状态
	 * 
	 * @param dataState
	 *            数据加载状态
	 */
	public void setDataLoadState(int dataState) {
		// Takes effect the next time the footer is shown or reset.
		this.dataState = dataState;
	}

	/**
	 * 显示正在加载数据的布局
	 */
	private void loadingStatefooterView() {
		// Example: fringe 100 gives a footer height of 100 + 40 = 140, with 20 pixel padding
		// except 50 on the left.
		footerView.getLayoutParams().height = fringeViewHeight + HEADER_VIEW_PADDING_OTHER * 2;
		footerView.requestLayout();
		Log.e(getClass().getName(), String.valueOf(fringeViewHeight
				+ HEADER_VIEW_PADDING_OTHER * 2));
		footerView.setPadding(HEADER_VIEW_PADDING_LEFT,
				HEADER_VIEW_PADDING_OTHER, HEADER_VIEW_PADDING_OTHER,
				HEADER_VIEW_PADDING_OTHER);

		// In any other state the footer keeps the image and text set by the last reset, so the
		// no-more-content prompt stays.
		if (dataState == SAME_DATA_IS_LOAD) {
			imageViewRefresh.setVisibility(View.GONE);
			progressBarRefresh.setVisibility(View.VISIBLE);
			textViewRefresh.setText("正在为您更新数据...");
		}
	}

	/**
	 * 删除列表的底部布局显示
	 */
	public void removeListFooterView() {
		// Clearing the flag lets a later setRefreshMode in pull-up mode add the footer again.
		listView.removeFooterView(footerView);
		hasListFooterView = false;
	}

	/**
	 * 隐藏底部布局
	 */
	private void hideFootView() {
		// Height 0 and a negative bottom padding collapse the footer; the selection is restored
		// before initLoadingView resets the labels and clears loadingState.
		footerView.getLayoutParams().height = 0;
		footerView.requestLayout();
		footerView.setPadding(HEADER_VIEW_PADDING_LEFT,
				HEADER_VIEW_PADDING_OTHER, 0,
				fringeViewHeight * -1);

		listView.setSelection(listViewLastVisibleItem);

		initLoadingView();
	}

	/**
	 * 重置底部布局
	 */
	private void initLoadingView() {
		// Resets the footer after a load, using dataState to pick the arrow prompt or the
		// no-more-content prompt.
		imageViewRefresh.setVisibility(View.VISIBLE);

		if (dataState == SAME_DATA_IS_LOAD) {
			imageViewRefresh.setImageResource(R.drawable.foot_arrow_imageview);
			progressBarRefresh.setVisibility(View.GONE);
			textViewRefresh.setText("松开手指开始刷新");
			Log.e(getClass().getName(), "松开手指开始刷新");
		} else {
			imageViewRefresh
					.setImageResource(R.drawable.blood_pressure_entry_icon2);
			progressBarRefresh.setVisibility(View.GONE);
			textViewRefresh.setText("没有更多内容");
			Log.e(getClass().getName(), "没有更多内容");
		}

		loadingState = false;
	}

	/**
	 * 读取数据
	 * 
	 * @param xkListHelper
	 *            {@code XKListHelper}
	 */
	public abstract void readData(XKListHelper xkListHelper);

	/**
	 * Called from commitAinge and from the yes button of showDialog.
	 */
	public abstract void savePicture(); 

	public void showDialog() {
		AlertDialog.Builder builder = XKAlertDialog
				.getAlertDialogBuilder(XKListActivity.this);
		builder.setTitle("提示");

		ConnectivityManager connectMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo.State mobile = null;
		NetworkInfo.State wifi = connectMgr.getNetworkInfo(
				ConnectivityManager.TYPE_WIFI).getState(); // 获取网络连接状态
		// Wrapped because getNetworkInfo can return null for a network type the device does not
		// support.
		try {
			mobile = connectMgr
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState(); // 获取网络连接状态
		} catch (Exception e) {
			e.printStackTrace();
		}
		String str_yes = null;
		String str_no = null;
		// Wi-Fi wins over mobile; when neither is connected, no message is set and both button
		// labels stay null.
		if (wifi == NetworkInfo.State.CONNECTED) {
			builder.setMessage("数据一旦提交将不可修改？");
			str_yes = "确定";
			str_no = "取消";
		} else if (mobile != null) {
			if (mobile == NetworkInfo.State.CONNECTED) {
				builder.setMessage("当前是2G/3G网络，上传图片会产生流量，是否继续？");
				str_yes = "是";
				str_no = "否";
			}
		}
		// The field addDialog is assigned before show, so both listeners can dismiss it; only the
		// neutral button goes on to call savePicture.
		builder.setNegativeButton(str_no, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				addDialog.dismiss();
			}
		});
		builder.setNeutralButton(str_yes, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				addDialog.dismiss();
				savePicture();
			}
		});
		addDialog = builder.create();
		addDialog.show();
	}
}
