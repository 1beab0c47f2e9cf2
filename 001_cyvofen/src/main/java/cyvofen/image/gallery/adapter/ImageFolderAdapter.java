/*
 * Fills a grid with image thumbnails, each paired with a checkbox bound to the selection that
 * ImageFolderActivity holds statically. getView asks SDCardImagesUtil.createBitmap for the file at
 * the row's path with bounds 256 and 256. It ticks the box when the shared selection already holds
 * that path. Its click handler removes or adds the path through ImageFolderActivity, then calls
 * refreshSelect on mIContentSelection.
 */
package cyvofen.image.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;

import cyvofen.cdpm.service.R;
import cyvofen.im.chat.util.SDCardImagesUtil;
import cyvofen.image.gallery.ImageFolderActivity;

/**
 * 图片文件夹的适配器：每格一张缩略图和一个选择框
 */
public class ImageFolderAdapter extends BaseAdapter {

	private final Context context;
	private final ArrayList<String> paths;

	public ImageFolderAdapter(Context context, ArrayList<String> paths, GridView gridView) {
		this.context = context;
		this.paths = paths;
	}

	@Override
	public int getCount() {
		// A null path list shows an empty grid instead of failing.
		return paths == null ? 0 : paths.size();
	}

	@Override
	public Object getItem(int position) {
		return paths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A row is inflated only when no recycled view is offered; a recycled view still shows
			// an earlier row, so image and box are reset below.
			convertView = LayoutInflater.from(context).inflate(R.layout.folder_item_layout, parent, false);
		}
		final String path = paths.get(position);
		((ImageView) convertView.findViewById(R.id.folderImage))
				.setImageBitmap(SDCardImagesUtil.createBitmap(new File(path), 256, 256));
		CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.folderCheckbox);
		// The recycled box still holds a listener bound to an earlier path; it is dropped here and
		// replaced below.
		checkBox.setOnClickListener(null);
		checkBox.setChecked(ImageFolderActivity.getCurrentlySelectedImage().contains(path));
		checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CheckBox box = (CheckBox) v;
				// By the time onClick runs the box has already toggled, so isChecked gives the new
				// state.
				if (!box.isChecked()) {
					ImageFolderActivity.getCurrentlySelectedImage().remove(path);
				} else if (!ImageFolderActivity.addImagePath(path)) {
					// A false from addImagePath means the path was not taken, so the tick is
					// undone to match the selection.
					box.setChecked(false);
				}
				ImageFolderActivity.mIContentSelection.refreshSelect();
			}
		});
		return convertView;
	}
}
