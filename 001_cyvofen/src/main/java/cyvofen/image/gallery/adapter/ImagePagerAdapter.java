/*
 * Shows one full-screen image per ViewPager page from a list of file paths. instantiateItem builds
 * a fresh ImageView per page, decoding with bounds 1024 and 1024, adds it to the container and
 * returns the view itself as the page key. destroyItem removes that same view, and
 * isViewFromObject compares by identity.
 */
package cyvofen.image.gallery.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.util.List;

import cyvofen.im.chat.util.SDCardImagesUtil;

/**
 * 全屏查看图片的适配器：每页一张图片
 */
public class ImagePagerAdapter extends PagerAdapter {

	private final Context context;
	private final List<String> paths;

	public ImagePagerAdapter(Context context, ViewPager pager, List<String> paths) {
		this.context = context;
		this.paths = paths;
	}

	@Override
	public int getCount() {
		// A null list yields zero pages.
		return paths == null ? 0 : paths.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(context);
		// FIT_CENTER keeps the whole image visible without cropping.
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setImageBitmap(SDCardImagesUtil.createBitmap(new File(paths.get(position)), 1024, 1024));
		container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
