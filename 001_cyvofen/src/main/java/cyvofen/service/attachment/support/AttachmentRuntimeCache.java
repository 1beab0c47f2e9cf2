/*
 * Keeps images in memory, keyed by URL, as soft references that the garbage collector may reclaim.
 * The map is kept in access order, so reads through get mark an entry as recently used. joinCache
 * records each entry's estimated byte size, and checkSize then evicts from the least recently used
 * end until the total fits the limit. That limit is a quarter of the maximum heap unless
 * resetMaxCacheSize changes it.
 */
package cyvofen.service.attachment.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * AttachmentRuntimeCache，附件管理服务——附件运行时缓存器<br>
 * 封装了对内存中Hash表的操作
 */
class AttachmentRuntimeCache {

    /** 内存中存储附件的Hash表 */
    private Map<String, SoftReference<Object>> cache = Collections.<String, SoftReference<Object>>synchronizedMap(new LinkedHashMap<String, SoftReference<Object>>(INITIAL_CAPACITY, 0.75f, true));

    /** 每个附件放入缓存时记录的大小 */
    private Map<String, Long> entry_sizes = Collections.synchronizedMap(new HashMap<String, Long>());

    /** Hash表的初始容量 */
    private static final int INITIAL_CAPACITY = 10;

    /** Hash表实际容量 */
    private long cache_size = 0;

    /** 最大缓存容量 */
    private long max_cache_size = Runtime.getRuntime().maxMemory() / 4;

    /**
     * 根据附件URL从缓存中获取附件对象
     *
     * @param attachmentURL  附件URL
     * @return 附件实体包装对象，若没有则返回null
     */
    Object getAttachmentFromCache(String attachmentURL) {
        // Returns null when the URL is absent or its referent was already collected; get also
        // moves the entry to the most recently used end.
        Object attachmentObject = null;
        try {
            if (!cache.containsKey(attachmentURL))
                return null;
            SoftReference<Object> softReference = cache.get(attachmentURL);
            attachmentObject = softReference.get();
        } catch (NullPointerException e) {

        }
        return attachmentObject;
    }

    /**
     * 重设MaxCacheSize
     * @param max_cache_size MaxCacheSize
     */
    void resetMaxCacheSize(long max_cache_size) {
        // The new limit applies only on the next joinCache, since checkSize runs only there.
        this.max_cache_size = max_cache_size;
        return;
    }

    /**
     * 更新的图片放入cache
     *
     * @param attachmentURL 附件URL的路径
     * @param attachmentObject 附件
     */
    void joinCache(String attachmentURL, Object attachmentObject) {
        try {
            if (cache.containsKey(attachmentURL)) {
                // Replacing an entry first subtracts its old size so the total is not counted
                // twice.
                Long oldSize = entry_sizes.remove(attachmentURL);
                cache_size -= oldSize == null ? 0 : oldSize;
                cache.remove(attachmentURL);
            }
            long size = getAttachmentInBytes(attachmentObject);
            cache.put(attachmentURL, new SoftReference<Object>(attachmentObject));
            entry_sizes.put(attachmentURL, size);
            // Sizes stay counted after the collector clears a soft reference, until the entry
            // itself is removed.
            cache_size += size;
            checkSize();
        } catch (Exception e) {
            Log.e("JoinCache","Exception",e);
        }
    }

    /** 检查缓存的容量大小 */
    private void checkSize() {
        // Example: with a limit of 100 and A (40) and B (40) cached, adding C (50) makes 130; A,
        // the least recently used, is removed, leaving 90, and the loop stops.
        if (cache_size > max_cache_size) {
            Iterator<Map.Entry<String, SoftReference<Object>>> iterator = cache.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, SoftReference<Object>> entry = iterator.next();
                Long size = entry_sizes.remove(entry.getKey());
                cache_size -= size == null ? 0 : size;
                iterator.remove();
                if (cache_size <= max_cache_size) {
                    break;
                }
            }
        }
    }

    /**
     * 获取附件文件的大小
     * 只支持：Bitmap、Drawable
     * @param attachmentObject 附件实体包装对象
     * @return    附件文件的大小(Bytes)
     */
    long getAttachmentInBytes(Object attachmentObject) {
        // Only Bitmap and Drawable are measured; other objects count as 0 bytes and never push the
        // total over the limit.
        long bytes = 0;
        if(null == attachmentObject) {
            return bytes;
        }
        if(attachmentObject instanceof Bitmap) {
            Bitmap bitmap = (Bitmap)attachmentObject;
            bytes = bitmap.getRowBytes() * bitmap.getHeight();
        }else if(attachmentObject instanceof Drawable) {
            // A Drawable is measured by rendering it into a new bitmap, so its size depends on
            // that bitmap's config.
            Bitmap bitmap = drawableToBitmap((Drawable)attachmentObject);
            bytes = bitmap.getRowBytes() * bitmap.getHeight();
        }else {
            bytes = 0;
        }
        return bytes;
    }

    /**
     * 清空内存缓存的图片数据
     * */
    void clearCache() {
        try {
            cache.clear();
            entry_sizes.clear();
            cache_size = 0;
        } catch (NullPointerException ex) {
            Log.e("ClearCache","NullPointerException",ex);
        }
    }

    /**
     * 把Drawable对象转换成Bitmap
     *
     * @return Bitmap
     * */
    Bitmap drawableToBitmap(Drawable drawable) {
        // Intrinsic sizes are -1 when a drawable has none; clamping to 1 keeps createBitmap from
        // rejecting the size.
        int width  = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        // Opaque drawables use RGB_565 at 2 bytes per pixel; any other opacity uses ARGB_8888 at 4
        // bytes.
        Bitmap bitmap = Bitmap.createBitmap
                (width
                        ,height
                        ,drawable.getOpacity() != PixelFormat.OPAQUE ?
                        Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // Without these bounds the drawable would draw into an empty rectangle.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 把Bitmap对象转换成Drawable
     *
     * @return Drawable
     * */
    Drawable bitmapToDrawable(Context context,Bitmap bitmap) {
        Drawable drawable = new BitmapDrawable(context.getResources(),bitmap);
        return drawable;
    }

}
