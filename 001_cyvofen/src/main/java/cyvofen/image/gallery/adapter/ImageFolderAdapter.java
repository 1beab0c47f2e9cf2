package cyvofen.image.gallery.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;

import cyvofen.cdpm.service.R;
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

	/**
	 * 按最长边不超过maxSide像素缩小读取图片
	 */
	public static Bitmap decode(String path, int maxSide) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = 1;
		while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSide) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	@Override
	public int getCount() {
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
			convertView = LayoutInflater.from(context).inflate(R.layout.folder_item_layout, parent, false);
		}
		final String path = paths.get(position);
		((ImageView) convertView.findViewById(R.id.folderImage)).setImageBitmap(decode(path, 256));
		CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.folderCheckbox);
		checkBox.setOnClickListener(null);
		checkBox.setChecked(ImageFolderActivity.getCurrentlySelectedImage().contains(path));
		checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CheckBox box = (CheckBox) v;
				if (!box.isChecked()) {
					ImageFolderActivity.getCurrentlySelectedImage().remove(path);
				} else if (!ImageFolderActivity.addImagePath(path)) {
					box.setChecked(false);
				}
				ImageFolderActivity.mIContentSelection.refreshSelect();
			}
		});
		return convertView;
	}
}
