/*
 * Adds nothing to ViewPager; only the constructor that layout inflation calls is defined.
 */
package cyvofen.image.gallery.touchgallery.GalleryWidget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 全屏查看图片的ViewPager（image_zoom_layout中的photoPager）
 */
public class GalleryViewPager extends ViewPager {

	/**
	 * The only constructor, taking the attributes read from XML.
	 */
	public GalleryViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
