/*
 * Scans DCIM on external storage at construction for .jpg files up to five levels deep. It decodes
 * any file by index at a reduced size, either directly or as a Future on a six-thread pool.
 * Decoded bitmaps live in a two-level cache. The first level is a static LruCache sized in bytes;
 * its evictions drop into a soft-reference map capped at 15 entries and ordered by access. Both
 * caches are static but rebuilt by every constructor, so a new instance discards bitmaps cached by
 * earlier ones.
 */
package cyvofen.im.chat.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v4.util.LruCache;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

@SuppressLint("UseSparseArrays")
public class SDCardImagesUtil {
	
	/**
	 * joinCache sets an index to true. getPhotoLoadedStatus returns the value and then resets it
	 * to false, so each join is reported once.
	 */
	private Map<Integer,Boolean> loadedPhotos = new HashMap<Integer,Boolean>();
	
	/**
	 * An index that was never joined returns false and gains a false entry.
	 */
	public boolean getPhotoLoadedStatus(int index) {
		synchronized (loadedPhotos) {
			boolean status = false;
			if(loadedPhotos.containsKey(index)){
				status = loadedPhotos.get(index);
			}
			loadedPhotos.put(index, false);
			return status;
		}
	}
	
	private static LruCache<Integer, Bitmap> mLruCache;
	private static LinkedHashMap<Integer, SoftReference<Bitmap>> mSoftCache;	
	private static final int SOFT_CACHE_SIZE = 15; // 软引用缓存容量
	Activity mContext;
	public Cursor cursor;
	private ExecutorService threadPool;
	public static int columnIndex;
	List<File> imageFileList = new ArrayList<File>();
	private static final String mLeixing = "jpg";
	
	// 递归获取指定目录内的jpg文件（最多5层）
	private List<File> GetFiles(File filePath, List<File> txtList, int y) {
		// y counts depth: the root call passes 0, so DCIM itself is level 1 and nothing below
		// level 5 is visited.
		y += 1;
		if (y <= 5) {
			if (filePath.isDirectory()) {
				File[] t = filePath.listFiles();
				if (t != null) {
					for (int i = 0; i < t.length; i++) {
						GetFiles(t[i], txtList, y);
					}
				}
			}
			// The suffix check is case-insensitive and also applies to directories.
			if (filePath.getName().toLowerCase().endsWith("." + mLeixing)) {
				txtList.add(filePath);
				System.out.println(filePath.getAbsolutePath().toString());
			}
		}
		return txtList;
	}
	
	// 更新本地SDcard上的图片列表
	private void updateLocalBitmap() {
		// If storage is not mounted, the list keeps its earlier contents, which is empty after
		// construction, so getBitMapNum returns 0.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			imageFileList = new ArrayList<File>();
			imageFileList = GetFiles(new File(Environment.getExternalStorageDirectory().getPath() + "/" + "DCIM" + "/"),
					imageFileList, 0);
			System.out.println("图片数量" + imageFileList.size());
		}
	}
	
	public int getBitMapNum() {
		return imageFileList.size();
	}
	
	/**
	 * Decodes straight from disk, without reading or filling either cache. An index outside
	 * 0..getBitMapNum()-1 throws IndexOutOfBoundsException.
	 */
	public Bitmap getBitmapByIndex(int i, int maxWidth, int maxheight) {
		return createBitmap(imageFileList.get(i), maxWidth, maxheight);
	}
	
	public boolean haveBitmapByIndex(int i) {
		// Only the first-level cache is checked. A bitmap that sits only in the soft cache reports
		// false.
		synchronized (mLruCache) {
			boolean photoLoad = true;
			if (mLruCache.get(i) != null) {
				photoLoad = !mLruCache.get(i).isRecycled();
			}
			return (mLruCache.get(i) != null && photoLoad == true);
		}
	}

	/**
	 * Each of these two shared option objects is changed only under its own lock. This keeps the
	 * bounds-only flag out of the real decode.
	 */
	private static final BitmapFactory.Options OPTIONS_GET_SIZE = new BitmapFactory.Options();
	private static final BitmapFactory.Options OPTIONS_DECODE = new BitmapFactory.Options();

	public static Bitmap createBitmap(File file, int maxWidth, int maxHeight) {
		if (file.exists()) {
			InputStream inputStream = null;
			try {
				inputStream = new FileInputStream(file);
				// The size probe opens its own stream, so the stream above is read only by the
				// real decode.
				Size imageSize = getBitMapSize(file);
				// Size does not override equals, so this matches only the ZERO_SIZE instance
				// itself. getBitMapSize returns that instance for a missing or unopenable file.
				if (imageSize.equals(ZERO_SIZE)) {
					return null;
				} else {
					// Example: a 3000x2000 image with max 800x800 gives 3 and 2, so inSampleSize
					// is 3. Smaller images give 0, which BitmapFactory treats as 1. A zero
					// maxWidth or maxHeight throws ArithmeticException, which is not caught here.
					int widthSimpleSize = imageSize.getWidth() / maxWidth;
					int heightSimpleSize = imageSize.getHeight() / maxHeight;
					int simpleSize = Math.max(widthSimpleSize, heightSimpleSize);
					synchronized (OPTIONS_DECODE) {
						OPTIONS_DECODE.inSampleSize = simpleSize;
						return BitmapFactory.decodeStream(inputStream, null, OPTIONS_DECODE);
					}
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return null;
			} finally {
				closeInputStream(inputStream);
			}
		} else {
			return null;
		}
	}

	private static final Size ZERO_SIZE = new Size(0, 0);

	private static Size getBitMapSize(File file) {
		if (file.exists()) {
			InputStream inputStream = null;
			try {
				inputStream = new FileInputStream(file);
				// The lock spans both the decode and the read of outWidth/outHeight, so another
				// pool thread cannot overwrite them in between.
				synchronized (OPTIONS_GET_SIZE) {
					OPTIONS_GET_SIZE.inJustDecodeBounds = true;
					BitmapFactory.decodeStream(inputStream, null, OPTIONS_GET_SIZE);
					return new Size(OPTIONS_GET_SIZE.outWidth, OPTIONS_GET_SIZE.outHeight);
				}
			} catch (FileNotFoundException e) {
			} finally {
				closeInputStream(inputStream);
			}
			return ZERO_SIZE;
		} else {
			return ZERO_SIZE;
		}
	}

	/**
	 * Returns null when the context is null. The context is otherwise unused. The bitmap from the
	 * future is not cached; callers store it with joinCache.
	 */
	public Future<Bitmap> getWebImageFromIndex(Context mContext, int i, int maxWidth, int maxHeight) {
		Future<Bitmap> future = null;
		if (mContext != null) {
			future = threadPool.submit(new GetImageCallable(i, maxWidth, maxHeight));
		}
		return future;
	}

	class GetImageCallable implements Callable<Bitmap> {

		private int mIndex;
		private int maxWidth;
		private int maxheight;

		public GetImageCallable(int i, int maxWidth, int maxHeight) {
			this.mIndex = i;
			this.maxWidth = maxWidth;
			this.maxheight = maxHeight;
		}

		@Override
		public Bitmap call() throws Exception {
			return getBitmapFromIndex(mIndex);
		}

		private Bitmap getBitmapFromIndex(final int index) {
			return getBitmapByIndex(index, maxWidth, maxheight);
		}

	}

	/**
	 * The key is an image index despite its name. A soft-cache hit is promoted back into the
	 * first-level cache.
	 */
	public Bitmap getBmpFromCache(Integer url) {
		Bitmap bmp = null;
		try {
			synchronized (mLruCache) {
				// First try to find it in the first-level cache
				bmp = mLruCache.get(url);
				if (bmp != null) {
					// If it is found, then move it to the head of LinkedHashMap,
					// so that it can delay the deletion
					mLruCache.remove(url);
					mLruCache.put(url, bmp);
					return bmp;
				}
			}
			// Then try to find it in the second-level cache
			synchronized (mSoftCache) {
				SoftReference<Bitmap> bitmapReference = mSoftCache.get(url);
				// If the object exists in the second-level cache, then take it out and
				// place it to the first-level cache
				if (bitmapReference != null) {
					bmp = bitmapReference.get();
					if (bmp != null) {
						// If found, then move into the first-level cache
						mLruCache.put(url, bmp);
						mSoftCache.remove(url);
						return bmp;
					} else {
						// If the soft reference object has been recycled, then
						// delete the key from the hash table
						mSoftCache.remove(url);
					}
				}
			}
		} catch (NullPointerException e) {
			bmp = null;
		}
		return bmp;
	}

	/**
	 * A put that pushes the total past the byte budget evicts least-recently-used entries into the
	 * soft cache through entryRemoved. A null bitmap makes LruCache.put throw, and the error is
	 * logged.
	 */
	public void joinCache(int i, Bitmap mBitmap) {
		synchronized (mLruCache) {
			try {
				loadedPhotos.put(i, true);
				mLruCache.put(i, mBitmap);
			} catch (Exception e) {
				Log.e("JoinCache", "Exception", e);
			}
		}
	}
	
	@SuppressLint("UseSparseArrays")
	public SDCardImagesUtil(Activity mContext) {
		this.mContext = mContext;
		this.threadPool = Executors.newFixedThreadPool(6);
		// The scan runs on the calling thread and finishes before the caches are built.
		updateLocalBitmap();
		ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		
		// 最大分配内存
		int memClass = am.getMemoryClass();
		// 进行缓存的内存为四分之一
		int cacheSize = 1024 * 1024 * memClass / 4;

		// 创建第一级缓存
		mLruCache = new LruCache<Integer, Bitmap>(cacheSize) {
			// sizeOf方法要覆写，用来计算每次加入对象的大小
			protected int sizeOf(Integer key, Bitmap value) {
				if (value != null) {
					// Counts bytes so that each entry is measured in the same unit as cacheSize.
					return value.getRowBytes() * value.getHeight();
				} else {
					return 0;
				}
			}

			@Override
			protected void entryRemoved(boolean evicted, Integer key, Bitmap oldValue, Bitmap newValue) {
				// Only size-driven evictions are demoted. Explicit remove calls and replaced
				// values, such as the remove and put in getBmpFromCache, pass evicted as false.
				if (evicted && oldValue != null) {
					mSoftCache.put(key, new SoftReference<Bitmap>(oldValue)); // 添加被从first中清除缓存到second中
				}
			}
		};

		// 创建第二级缓存
		mSoftCache = new LinkedHashMap<Integer, SoftReference<Bitmap>>(SOFT_CACHE_SIZE, 0.75f, true) {
			private static final long serialVersionUID = 6040103833179403725L;

			@Override
			// 设置LRU策略
			protected boolean removeEldestEntry(Map.Entry<Integer, SoftReference<Bitmap>> eldest) {
				// Example: adding a 16th entry drops the least recently accessed one.
				return size() > SOFT_CACHE_SIZE;
			}
		};
	}
	
	public static class Size {

		private int width;
		private int height;

		public Size(int width, int height) {
			this.width = width;
			this.height = height;
		}

		public int getWidth() {
			return width;
		}

		public int getHeight() {
			return height;
		}

	}
	
	/**
	 * Close failures are printed and swallowed, so the finally blocks that call this never throw.
	 */
	private static void closeInputStream(InputStream inputStream) {
		if (inputStream != null) {
			try {
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
