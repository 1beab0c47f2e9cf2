/*
 * Draws a strip of small cells in two alternating colors, with a centered status text below them,
 * and animates it from its own background thread. The constructor sets up both paints and starts a
 * thread that calls postInvalidate while isRun holds. onMeasure lays the cells out from the
 * measured width, and each onDraw swaps which color the odd and even cells get. Calling
 * setRun(false), or drawing the no-network message, ends the thread's loop and so stops the
 * redraws.
 */
package xk.ecg_telemonitor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class CustomTransverseProgress extends View implements Runnable{

    private Paint pitOne;//一颜色小格子
    private Paint pitTwo;//两颜色小格子
    private String txt = "搜索蓝牙心电设备...";
    private List<RectF> rectFList;//小格子集合

    private static final int DEFAULT_WIDTH = 16; // 默认宽度
    private static final int DEFAULT_HEIGHT = 16; // 默认高度
    private int widthSize;//view宽度
    /**
     * Counts from 0 to 9 and then wraps to 0. Because 10 is even, its parity still flips on every
     * draw, so the two colors swap places each frame.
     */
    private int first = 0;//绘制次数计数，用于交替颜色
    /**
     * Volatile because the redraw thread reads it while setRun and onDraw write it on another
     * thread.
     */
    private volatile boolean isRun = true;//是否绘制

    @SuppressLint("InlinedApi")
    public CustomTransverseProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        pitOne = new Paint();
        pitOne.setAntiAlias(true);
        pitOne.setTextAlign(Paint.Align.CENTER);
        pitOne.setColor(context.getResources().getColor(android.R.color.holo_blue_bright));
        pitTwo = new Paint();
        pitTwo.setAntiAlias(true);
        pitTwo.setTextAlign(Paint.Align.CENTER);
        pitTwo.setColor(context.getResources().getColor(android.R.color.holo_green_dark));
        rectFList = new ArrayList<>();

        new Thread(this).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int rectFListSize = rectFList == null ? 0 : rectFList.size();
        Paint pit = null;
        for (int i = 0; i < rectFListSize; i++) {
            if (first % 2 == 0) {
                if (i % 2 == 0) {
                    pit = pitOne;
                } else {
                    pit = pitTwo;
                }
            } else {
                if (i % 2 == 0) {
                    pit = pitTwo;
                } else {
                    pit = pitOne;
                }
            }
            canvas.drawRect(rectFList.get(i), pit);
        }
        // The text reuses the paint of the last cell drawn, so its color alternates along with the
        // cells.
        pit.setTextSize(31f);
        canvas.drawText(txt, widthSize / 2, 42, pit);
        if("没有可用的网络，数据已在本地保存。".equals(txt)){
            isRun = false;
        }
        first = ++first == 10 ? 0 : first;
    }

    public void setRun(boolean isRun){
        this.isRun = isRun;
    }

    public void setText(String txt) {
        this.txt = txt;
    }

    @Override
    public void run() {
        long time1 = System.currentTimeMillis() / 100;
        long time2 = System.currentTimeMillis() / 100;
        while (isRun) {
            // Both times are in tenths of a second, so a gap over 3 means at least 4 units, which
            // gives about one redraw every 400 ms.
            if(time2 - time1 > 3){
                this.postInvalidate();
                time1 = System.currentTimeMillis() / 100;
            }
            time2 = System.currentTimeMillis() / 100;
        }
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // For example, a width of 1080 gives 67 cells, 16 px wide, covering x from 0 to 1072, and
        // each cell spans y 10 to 16.
        int rectSize = widthSize / DEFAULT_WIDTH;
        // The list is cleared first because onMeasure can run more than once, and without this the
        // cells would accumulate.
        rectFList.clear();
        for (int i = 0; i < rectSize; i++) {
            RectF rect1 = new RectF(i * DEFAULT_WIDTH, 10, i * DEFAULT_WIDTH + DEFAULT_WIDTH, DEFAULT_HEIGHT);
            rectFList.add(rect1);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
