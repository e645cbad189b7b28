/* Stand-in for the CrystalRangeSeekbar library's two-thumb range bar: drag either thumb to pick a range
   between the minimum and maximum; the listener is told the chosen range as Long values. */
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

public class CrystalRangeSeekbar extends View {
    public float minValue = 0, maxValue = 100, minStartValue = 0, maxStartValue = 100;
    private OnRangeSeekbarChangeListener listener;
    private boolean draggingMin;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The attrs reach only View, so XML settings of the bar such as min_value, max_value and its
     * colours have no effect here, unlike the library, which reads them. The colours drawn in
     * onDraw are fixed.
     */
    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CrystalRangeSeekbar setMinValue(float min) {
        minValue = minStartValue = min;
        return this;
    }

    public CrystalRangeSeekbar setMaxValue(float max) {
        maxValue = maxStartValue = max;
        return this;
    }

    public CrystalRangeSeekbar setMinStartValue(float start) {
        minStartValue = Math.max(minValue, Math.min(start, maxStartValue));
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float end) {
        maxStartValue = Math.min(maxValue, Math.max(end, minStartValue));
        return this;
    }

    public void apply() {
        invalidate();
        report();
    }

    /** As the library does, a new listener is told the current range at once. */
    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.listener = listener;
        report();
    }

    private void report() {
        if (listener != null) {
            listener.valueChanged(Long.valueOf((long) minStartValue), Long.valueOf((long) maxStartValue));
        }
    }

    private float radius() {
        return getHeight() / 3f;
    }

    private float toX(float value) {
        float r = radius();
        return maxValue > minValue ? r + (value - minValue) / (maxValue - minValue) * (getWidth() - 2 * r) : r;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float r = radius();
        float value = minValue
                + Math.max(0, Math.min(1, (event.getX() - r) / Math.max(1, getWidth() - 2 * r))) * (maxValue - minValue);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            draggingMin = Math.abs(event.getX() - toX(minStartValue)) < Math.abs(event.getX() - toX(maxStartValue));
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
        canvas.drawLine(toX(minValue), y, toX(maxValue), y, paint);
        paint.setColor(0xFFE91E63);
        canvas.drawLine(toX(minStartValue), y, toX(maxStartValue), y, paint);
        canvas.drawCircle(toX(minStartValue), y, radius(), paint);
        paint.setColor(0xFF3F51B5);
        canvas.drawCircle(toX(maxStartValue), y, radius(), paint);
    }
}
