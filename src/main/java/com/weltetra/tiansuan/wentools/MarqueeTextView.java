/*
 * Draws one line of text itself at a horizontal offset and, once scrolling, moves it left by a
 * fixed step on each onDraw. initScrollTextView must come first to set the text, step and start
 * position; starScroll then begins a redraw loop that onDraw keeps alive by invalidating itself.
 */
package com.weltetra.tiansuan.wentools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * 跑马灯文字：自己绘制 initScrollTextView 给的文字，starScroll 后从右向左移动，移出左边后从右边重新进入。
 */
public class MarqueeTextView extends TextView {
    private String scrollText = "";
    private float textWidth;
    private float step;
    // 文字左边的当前位置
    private float offsetX;
    private boolean isScrolling = false;

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置滚动文字和每帧移动的像素；控件还没有宽度时，从屏幕右边开始。
     */
    public void initScrollTextView(WindowManager windowManager, String text, int step) {
        this.scrollText = text;
        this.step = step;
        textWidth = getPaint().measureText(text);
        offsetX = getWidth();
        if (offsetX == 0) {
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            offsetX = metrics.widthPixels;
        }
    }

    /**
     * 开始滚动。
     */
    public void starScroll() {
        isScrolling = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        // 基线使文字垂直居中
        float y = (getHeight() - paint.ascent() - paint.descent()) / 2;
        canvas.drawText(scrollText, offsetX, y, paint);
        if (!isScrolling) {
            return;
        }
        offsetX -= step;
        // Resets only once the whole text is past the left edge: with textWidth 120, an offset of
        // -121 jumps back to the view's right edge.
        if (offsetX < -textWidth) {
            offsetX = getWidth();
        }
        invalidate();
    }
}
