/* Stand-in for the CrystalRangeSeekbar library's two-thumb range bar: drag either thumb to pick a range
   between the minimum and maximum; the listener is told the chosen range as Long values. */
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import c.b.a.a.a_2;

public class CrystalRangeSeekbar extends View {
    /** f: minimum, e: maximum, i: selected start, h: selected end (the library's shortened fields). */
    public float f = 0, e = 100, i = 0, h = 100;
    private a_2 listener;
    private boolean draggingMin;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CrystalRangeSeekbar setMinValue(float min) {
        f = i = min;
        return this;
    }

    public CrystalRangeSeekbar setMaxValue(float max) {
        e = h = max;
        return this;
    }

    public CrystalRangeSeekbar setMinStartValue(float start) {
        i = Math.max(f, Math.min(start, h));
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float end) {
        h = Math.min(e, Math.max(end, i));
        return this;
    }

    public void apply() {
        invalidate();
        report();
    }

    /** As the library does, a new listener is told the current range at once. */
    public void setOnRangeSeekbarChangeListener(a_2 listener) {
        this.listener = listener;
        report();
    }

    private void report() {
        if (listener != null) {
            listener.a(Long.valueOf((long) i), Long.valueOf((long) h));
        }
    }

    private float radius() {
        return getHeight() / 3f;
    }

    private float toX(float value) {
        float r = radius();
        return e > f ? r + (value - f) / (e - f) * (getWidth() - 2 * r) : r;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float r = radius();
        float value = f + Math.max(0, Math.min(1, (event.getX() - r) / Math.max(1, getWidth() - 2 * r))) * (e - f);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            draggingMin = Math.abs(event.getX() - toX(i)) < Math.abs(event.getX() - toX(h));
        }
        if (draggingMin) {
            setMinStartValue(value);
        } else {
            setMaxStartValue(value);
        }
        apply();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(radius() / 2);
        paint.setColor(0xFF9E9E9E);
        canvas.drawLine(toX(f), y, toX(e), y, paint);
        paint.setColor(0xFFE91E63);
        canvas.drawLine(toX(i), y, toX(h), y, paint);
        canvas.drawCircle(toX(i), y, radius(), paint);
        paint.setColor(0xFF3F51B5);
        canvas.drawCircle(toX(h), y, radius(), paint);
    }
}
