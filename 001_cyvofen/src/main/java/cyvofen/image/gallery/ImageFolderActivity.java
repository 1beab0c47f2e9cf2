/*
 * Shows the image paths from the launching Intent's "data" extra in a four-column grid and keeps
 * one static list of selected paths, capped at six, that the zoom screens read and change through
 * the static methods. Each new instance clears that list and registers itself in
 * mIContentSelection. Tapping a cell passes the path list and index to the subclass's largerView.
 * refreshSelect shows the selected count on an action-menu button.
 */
package cyvofen.image.gallery;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;

import cyvofen.cdpm.frame.XKActivity;
import cyvofen.cdpm.frame.XKApplication;
import cyvofen.cdpm.service.R;
import cyvofen.frame.ActionButton;
import cyvofen.frame.ActionButtonType;
import cyvofen.frame.widget.Toast;
import cyvofen.image.gallery.adapter.ImageFolderAdapter;

/**
 * 图片文件夹Activity
 */
public abstract class ImageFolderActivity extends XKActivity implements
		IContentSelection {
	/** 最多可选择的图片数量 */
	private static final int MAX_COUNT = 6;
	/** 显示列表数据用的GridView */
	protected GridView mGridView;
	/** 适配器 */
	protected ImageFolderAdapter adapter;
	/** 文件夹图片路径集合 */
	protected ArrayList<String> list;
	/** 当前文件夹已选择的图片集合 */
	private static ArrayList<String> currentlySelectedImage = new ArrayList<String>();
	/** 标题中显示的已选择的列表数量按钮 */
	protected ActionButton submitButton = new ActionButton();
	/** 已选数量按钮 */
	protected View menuButton;
	/**
	 * Points at the live folder screen so other code can call refreshSelect; onCreate sets it and
	 * onDestroy clears it.
	 */
	public static IContentSelection mIContentSelection;

	/**
	 * 添加选择的图片
	 *
	 * @param path
	 *            图片路径
	 */
	public static boolean addImagePath(String path) {
		// Duplicates are not rejected here, so the zoom screens check membership before calling.
		// With five paths held one more is accepted; at six the call shows a toast and returns
		// false so the caller can undo its checkbox.
		if (getCurrentlySelectedImage().size() < MAX_COUNT) {
			getCurrentlySelectedImage().add(path);
			return true;
		} else {
			Toast.showToast(XKApplication.getXKApplication(), "图片不能超过" + MAX_COUNT
					+ "张");
			return false;
		}
	}

	/**
	 * 清除当前已选择的图片
	 */
	public static void clearPath() {
		currentlySelectedImage.clear();
	}

	/**
	 * 获取当前已选择的图片URL集合
	 *
	 * @return 已经选择的图片集合
	 */
	public static ArrayList<String> getCurrentlySelectedImage() {
		// Recreates the list if it is ever null, so callers can use the result without a null
		// check.
		if (currentlySelectedImage == null) {
			currentlySelectedImage = new ArrayList<String>();
		}
		return currentlySelectedImage;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mIContentSelection = this;
		// The selection is static, so without this clear a new folder screen would start with the
		// previous screen's picks.
		clearPath();

		mGridView = new GridView(this);
		mGridView.setNumColumns(4);
		mGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		// All spacing is given in dp and converted, so the grid keeps the same proportions across
		// screen densities.
		mGridView.setPadding(dip2px(this, 8), dip2px(this, 8),
				dip2px(this, 8), dip2px(this, 8));
		mGridView.setHorizontalSpacing(dip2px(this, 8));
		mGridView.setVerticalSpacing(dip2px(this, 8));
		mGridView.setSelector(new ColorDrawable(0));
		setContentView(mGridView);

		// The same list object goes to the adapter and to largerView, so a tapped position indexes
		// the path that cell shows.
		list = getIntent().getStringArrayListExtra("data");
		adapter = new ImageFolderAdapter(this, list, mGridView);
		mGridView.setAdapter(adapter);
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				largerView(list, position);
			}
		});

		// 标题栏中的确认按钮
		submitButton.setType(ActionButtonType.ICON_STRING);
		submitButton.setResId(R.drawable.zoom_activity_top_confirm_button);
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				System.out.println("当前选择" + currentlySelectedImage.size() + "项");
			}
		});
	}

	/**
	 * 跳转到大图查看界面
	 *
	 * @param index
	 *            图片路径的索引
	 */
	public abstract void largerView(final ArrayList<String> list, int index);

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		// Clears the hook only if it still points here, so a newer instance created before this
		// one is destroyed keeps its registration.
		if (mIContentSelection == this) {
			mIContentSelection = null;
		}
		super.onDestroy();
	}

	public int dip2px(Context context, float dpValue) {
		// Rounds to the nearest pixel: at density 2.0, 8dp gives 8*2+0.5 = 16.5, cast to 16; at
		// 1.5 it gives 12.5, cast to 12.
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	public int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Inverse of dip2px with the same half-up rounding: 16px at density 2.0 gives 8.5, cast to
		// 8.
		return (int) (pxValue / scale + 0.5f);
	}

	@Override
	public void refreshSelect() {
		// The count is shown in brackets, e.g. three selected paths give "(3)".
		submitButton.setButtonText("(" + getCurrentlySelectedImage().size()
				+ ")");
		if (getCurrentlySelectedImage().size() > 0) {
			// The button is added to the action menu only once; later calls reuse the returned
			// view, unhide it and copy the new text into it.
			if (menuButton == null)
				menuButton = addActionMenuButton(submitButton);
			else {
				menuButton.setVisibility(View.VISIBLE);
				TextView mTextView = (TextView) menuButton
						.findViewById(100000000);
				mTextView.setText(submitButton.getButtonText());
			}
		} else {
			if (menuButton != null)
				menuButton.setVisibility(View.GONE);
			// Dropping the reference after clearActionMenu makes the next non-empty selection add
			// a new button instead of reusing a removed view.
			menuButton = null;
			clearActionMenu();
		}
	}
}
