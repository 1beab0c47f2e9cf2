/*
 * Same preview flow as ImageZoomActivity but with a plain ViewPager. It pages through
 * "PICTUREPATHLIST" from "IMAGEPOSITION" and shows on the checkbox whether the current path is in
 * ImageFolderActivity's shared selection. It adds or removes that path when the box changes. The
 * checkbox listener is fired by onPageSelected's setChecked as well as by taps, so each branch
 * leaves the list untouched when the box only reflects its existing state.
 */
package cyvofen.image.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.List;

import cyvofen.cdpm.frame.XKActivity;
import cyvofen.cdpm.service.R;
import cyvofen.frame.ViewInject;
import cyvofen.image.gallery.adapter.ImagePagerAdapter;

/**
 * 图片预览Activity
 *
 */
public abstract class ImageZoomActivity2 extends XKActivity {

	/** 图片名称 */
	private String imageName;
	private int position;
	@ViewInject
	TextView imageNameText;
	@ViewInject
    ImageButton zoomBackButton;
	@ViewInject
    TextView zoomConfirmButton;
	@ViewInject
	ViewPager photoPager;
	@ViewInject
    CheckBox folderCheckbox;
	/** 图片的路径LIST */
	private List<String> picturePathList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_zoom_layout, 1);
		// 获取传递过来的参数
		Intent intent = getIntent();
		imageName = intent.getStringExtra("IMAGENAME");
		picturePathList = intent.getStringArrayListExtra("PICTUREPATHLIST");
		int position = intent.getIntExtra("IMAGEPOSITION", 0);

		imageNameText.setText(imageName);
		// Starts from the selection carried over from the folder screen.
		zoomConfirmButton.setText("("
				+ ImageFolderActivity.getCurrentlySelectedImage().size() + ")");
		photoPager.setAdapter(new ImagePagerAdapter(this, photoPager,
				picturePathList));

		// 注册事件监听器
		ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				String path = picturePathList.get(position);
				// The title becomes the text after the last slash, e.g. "/sdcard/DCIM/a.jpg" shows
				// "a.jpg"; without a slash the previous title stays.
				int n = path.lastIndexOf("/");
				if (n != -1) {
					imageNameText.setText(path.substring(n + 1, path.length()));
				}
				for (String item : ImageFolderActivity.getCurrentlySelectedImage()) {
					if (item.equals(path)) {
						folderCheckbox.setChecked(true);
						return;
					}
				}
				folderCheckbox.setChecked(false);
			}
		};
		photoPager.setOnPageChangeListener(pageListener);
		// 设置显示的图片
		photoPager.setCurrentItem(position);
		// Setting the item that is already current fires no onPageSelected, so page 0 is synced by
		// hand; the emptiness check avoids get(0) on an empty list.
		if (position == 0 && !picturePathList.isEmpty()) {
			pageListener.onPageSelected(position);
		}

		zoomBackButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// 选择图片的点击事件
		folderCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// When addImagePath refuses a seventh image, setChecked(false) re-enters through
				// the else branch, which finds no match and just rewrites the count.
				if (isChecked) {
					for (String item : ImageFolderActivity.getCurrentlySelectedImage()) {
						if (item.equals(picturePathList.get(photoPager.getCurrentItem()))) {
							// 已选择过，无需处理
							return;
						}
					}
					// 超出数量上限时恢复未选中状态
					if (!ImageFolderActivity.addImagePath(picturePathList.get(photoPager.getCurrentItem())))
						buttonView.setChecked(!isChecked);
				} else {
					for (String item : ImageFolderActivity.getCurrentlySelectedImage()) {
						if (item.equals(picturePathList.get(photoPager.getCurrentItem()))) {
							// remove(Object) drops the first equal entry. The break leaves the
							// for-each right away, because going on over a list changed mid-loop
							// can throw ConcurrentModificationException.
							ImageFolderActivity.getCurrentlySelectedImage().remove(picturePathList.get(photoPager.getCurrentItem()));
							break;
						}
					}
				}
				// Updates the bracketed count after an add, a rejected add or a removal.
				zoomConfirmButton.setText("(" + ImageFolderActivity.getCurrentlySelectedImage().size() + ")");
			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
