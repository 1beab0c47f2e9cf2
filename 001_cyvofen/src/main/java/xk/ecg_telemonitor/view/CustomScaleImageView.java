/*
 * Draws one bitmap scaled to fill the view's width, times a user zoom held in scale, then shifted
 * by translateX and translateY. The pinch listener set up in the constructor and the one-finger
 * drag in onTouchEvent only change those three fields and call invalidate. onDraw rebuilds the
 * matrix from them on every pass, and setBitmap resets them.
 */
package xk.ecg_telemonitor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Shows a picture (the ECG image) fitted to the view's width; two fingers zoom it and one finger
 * drags it. A null bitmap shows nothing.
 */
public class CustomScaleImageView extends View {

    /**
     * Both limits apply to scale, which multiplies the width-fit factor, so 1 is exactly the view
     * width and 5 is five times it.
     */
    private static final float MIN_SCALE = 1f; // 最小放大倍数（相对适应宽度）
    private static final float MAX_SCALE = 5f; // 最大放大倍数

    private Bitmap bitmap;
    /**
     * Reused across draws and reset each time, so nothing carries over from a previous frame.
     */
    private final Matrix matrix = new Matrix();
    private float scale = 1f; // 用户放大倍数
    private float translateX, translateY; // 拖动偏移
    private float lastX, lastY;
    private final ScaleGestureDetector scaleGestureDetector;

    public CustomScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the product: at scale 2 a pinch factor of 3 gives 6, which is cut to 5.
                float newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                // The ratio actually applied, 2.5 in that example, so the offsets below move by
                // the clamped step and not the raw one.
                float factor = newScale / scale;
                // 以两指中点为中心缩放
                translateX = detector.getFocusX() - (detector.getFocusX() - translateX) * factor;
                translateY = detector.getFocusY() - (detector.getFocusY() - translateY) * factor;
                scale = newScale;
                invalidate();
                return true;
            }
        });
    }

    /**
     * 设置显示的图片，并恢复为适应宽度显示
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        scale = 1f;
        translateX = 0;
        translateY = 0;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Fed every event before the switch, so isInProgress below already reflects this event.
        scaleGestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            lastX = event.getX();
            lastY = event.getY();
            break;
        case MotionEvent.ACTION_MOVE:
            // Pans only with one finger and outside a pinch, so a pinch does not also drag the
            // image.
            if (!scaleGestureDetector.isInProgress() && event.getPointerCount() == 1) {
                translateX += event.getX() - lastX;
                translateY += event.getY() - lastY;
                invalidate();
            }
            // Updated on every move, even during a pinch, so the next drag measures from the
            // current finger position instead of jumping.
            lastX = event.getX();
            lastY = event.getY();
            break;
        }
        // Consumes every event; returning false on ACTION_DOWN would stop the later moves from
        // arriving here.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The width check also keeps the division below from dividing by zero.
        if (bitmap == null || bitmap.getWidth() == 0) {
            return;
        }
        float fit = (float) getWidth() / bitmap.getWidth();
        matrix.reset();
        // Scaling comes before translation, so the offsets are in screen pixels: a 540-px-wide
        // bitmap in a 1080-px view gives fit 2, and zoom 1.5 draws it at 3 times its size.
        matrix.postScale(fit * scale, fit * scale);
        matrix.postTranslate(translateX, translateY);
        canvas.drawBitmap(bitmap, matrix, null);
    }
}
