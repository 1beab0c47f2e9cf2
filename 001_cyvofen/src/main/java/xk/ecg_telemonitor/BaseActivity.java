/*
 * Base for activities that use a custom title bar. onCreate requests FEATURE_CUSTOM_TITLE, and
 * every setContentView installs rl_layout_title as that title. Subclasses then call setTitleName,
 * setBtnBackOnClickListener and setActionButton, which look up the title views through initTitle;
 * these calls must come after setContentView so the views can be found. All subclasses also share
 * one fixed pool of five threads.
 */
package xk.ecg_telemonitor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cyvofen.frame.XKBaseActivity;

import xk.ecgtelemonitor.R;

public abstract class BaseActivity extends XKBaseActivity {

	/**
	 * Static, so every activity shares these five threads.
	 */
	private static final ExecutorService executor = Executors.newFixedThreadPool(5);

	// Common layout
	private RelativeLayout rlTitleLayout;
	private TextView tvTitleName,tvAction;
	private ImageView ivBack;
	
	/**
	 * Flipped on each tab-style action click after expansionActions receives the old value: the
	 * first click passes false, the second true.
	 */
	private boolean isExpansion = false;

	/**
	 * Holds the application context, not the activity, so it outlives this activity.
	 */
	protected Context mContext;// 全局的上下文，只有一个
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before content is set, so this runs
		// before any subclass calls setContentView.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		mContext = this.getApplicationContext();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		Window window = getWindow();
		// The custom title layout is set only after super.setContentView has applied the content.
		window.setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.rl_layout_title);
	}

	/**
	 * ^_^ initialize widgets which have been defined in XML
	 */
	public abstract void initWidget();
	
	/**
	 * ^_^ decide to which type which title layout will use
	 */
	public abstract void setTitleLayout();

	/**
	 * Finds the title views again on every call and resets the bar's background.
	 */
	private void initTitle() {
		rlTitleLayout = (RelativeLayout) findViewById(R.id.rlTitleLayout);
		rlTitleLayout.setBackgroundResource(R.drawable.health_record_tabel_top_bg);
		ivBack = (ImageView) findViewById(R.id.ivBack);
		tvTitleName = (TextView) findViewById(R.id.tvTitleName);
		tvAction = (TextView) findViewById(R.id.tvAction);
	}
	
	/**
	 * 设置标题文字及点击事件
	 * @param titleName 标题名称
	 * @param titleNameOnClickListener 标题点击事件
	 */
	public void setTitleName(String titleName, View.OnClickListener titleNameOnClickListener) {
		// Unlike the other two setters, this always re-runs initTitle instead of only when its
		// view is still null.
		initTitle();
		try{
			tvTitleName.setText(titleName);
			tvTitleName.setOnClickListener(titleNameOnClickListener);
		} catch(NullPointerException e) {
			Toast.makeText(this, "未知原因造成标题无法设置", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}


	/**
	 * 设置back按钮图片，背景
	 * @param isVisibility 是否显示back按钮
	 * @param isAMenu back按钮显示为 true-菜单 false-返回
	 * @param ivBackOnClickListener 按钮点击事件
	 */
	public void setBtnBackOnClickListener(boolean isVisibility, boolean isAMenu,
			View.OnClickListener ivBackOnClickListener) {
		// When false, nothing is changed, so the button keeps whatever visibility it had.
		if(isVisibility) {
			// 初始化View
			if(ivBack == null) {
				initTitle();
			}
			ivBack.setVisibility(View.VISIBLE);
			try {
				if(isAMenu) {
					ivBack.setImageResource(R.drawable.frame_left_menu_icon);
				} else {
					ivBack.setImageResource(R.drawable.common_actionbar_left_arrow);
				}
				ivBack.setOnClickListener(ivBackOnClickListener);
				ivBack.setVisibility(View.VISIBLE);
			} catch (NullPointerException e) {
				Toast.makeText(this, "未知原因造成左上角按钮无法设置", Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		} 
	}


	/**
	 * 获得自定义的线程池
	 */
	public ExecutorService getExecutor() {
		return executor;
	}
	
	/**
	 * 设置右上角按钮
	 * @param isVisibility 是否显示
	 * @param resId 资源id
	 * @param actionText 文字
	 * @param actionOnClickListener 按钮点击事件
	 * @param isActionBars 是否为选项卡，如果为true，则actionOnClickListener不起作用
	 */
	public void setActionButton(boolean isVisibility, int resId, String actionText, View.OnClickListener actionOnClickListener, boolean isActionBars) {
		// 初始化View
		if(tvAction == null) {
			initTitle();
		}
		if(!isVisibility) {
			tvAction.setVisibility(View.GONE);
		} else {
			try{
				tvAction.setBackgroundDrawable(this.getResources().getDrawable(resId));
				// 如果true 则为选项卡
				if(!isActionBars){
					tvAction.setOnClickListener(actionOnClickListener);
				} else {
					// In tab mode the given listener is ignored; clicks toggle expansion through
					// expansionActions.
					tvAction.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							expansionActions(isExpansion);
							isExpansion = !isExpansion;
						}
					});
				}
				// A null text leaves the previous label unchanged.
				if(actionText != null) {
					tvAction.setText(actionText);
				}
				tvAction.setVisibility(View.VISIBLE);
			} catch(NullPointerException e) {
				Toast.makeText(this, "未知原因造成右上角按钮无法设置", Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 展开选项卡
	 */
	public abstract void expansionActions(boolean isExpansion);

}
