/* Stand-in for the QuadFlask colour picker's ColorPickerView: a "flower" of `density` colour dots around the chosen
   colour; a tap on a dot or on a swatch of the preview row chooses it. */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

public class ColorPickerView extends View {
    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    public Integer[] initialColors;
    public int colorSelection;
    public LinearLayout colorPreview;
    public int color = Color.WHITE;
    public int density = 8;
    public WHEEL_TYPE renderer = WHEEL_TYPE.FLOWER;
    public boolean showBorder;
    public LightnessSlider lightnessSlider;
    public AlphaSlider alphaSlider;
    public EditText colorEdit;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
        setMinimumHeight((int) (200 * context.getResources().getDisplayMetrics().density));
    }

    public void setRenderer(WHEEL_TYPE renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
    }

    public void setLightnessSlider(LightnessSlider slider) {
        this.lightnessSlider = slider;
    }

    public void setAlphaSlider(AlphaSlider slider) {
        this.alphaSlider = slider;
    }

    public void setColorEdit(EditText edit) {
        this.colorEdit = edit;
    }

    /** Sets the chosen colour and shows it on the view and its sliders and hex field. */
    public void setColor(int color, boolean notify) {
        this.color = color;
        if (lightnessSlider != null) lightnessSlider.setColor(color);
        if (alphaSlider != null) alphaSlider.setColor(color);
        if (colorEdit != null) colorEdit.setText(Utils.getHexString(color, alphaSlider != null));
        invalidate();
    }

    /** Chooses swatch number index of the preview row and marks it with a white background. */
    public void selectSwatch(int index) {
        this.colorSelection = index;
        for (int i = 0; colorPreview != null && i < colorPreview.getChildCount(); i++) {
            colorPreview.getChildAt(i).setBackgroundColor(i == index ? Color.WHITE : Color.TRANSPARENT);
        }
        if (initialColors != null && index < initialColors.length && initialColors[index] != null) {
            setColor(initialColors[index], true);
        }
    }

    public int dotColor(int i) {
        return Color.HSVToColor(new float[]{360f * i / density, renderer == WHEEL_TYPE.FLOWER ? 0.8f : 1f, 1f});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        for (int i = 0; i < density; i++) {
            double angle = 2 * Math.PI * i / density;
            paint.setColor(dotColor(i));
            canvas.drawCircle(cx + (float) (0.7 * r * Math.cos(angle)), cy + (float) (0.7 * r * Math.sin(angle)), r / 6, paint);
        }
        paint.setColor(color);
        canvas.drawCircle(cx, cy, r / 4, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && density > 0) {
            double angle = Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f);
            int i = (int) Math.round((angle < 0 ? angle + 2 * Math.PI : angle) * density / (2 * Math.PI)) % density;
            // The colour chosen is the nearest dot's hue at full brightness and opacity, whatever
            // the lightness and alpha sliders show, unlike the library, where the picked colour
            // follows those sliders.
            setColor(dotColor(i), true);
        }
        return true;
    }
}
