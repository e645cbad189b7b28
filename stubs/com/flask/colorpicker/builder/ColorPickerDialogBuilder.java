/* Stand-in for the QuadFlask colour picker's ColorPickerDialogBuilder: its fields are the dialog's parts and options
   (the panel, the picker view, the swatch colours, sliders and hex field off, border on, swatch row on, swatch count);
   builder.P holds the title and buttons and builder.create() builds the dialog. */
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

public class ColorPickerDialogBuilder {
    public final Builder builder;
    public final LinearLayout pickerContainer;
    public final ColorPickerView colorPickerView;
    public Integer[] initialColors = {Color.WHITE, Color.BLACK, Color.RED, 0xFFFF9800, Color.YELLOW, Color.GREEN,
            Color.BLUE, 0xFF9C27B0};
    public boolean isLightnessSliderEnabled, isAlphaSliderEnabled, isColorEditEnabled;
    public boolean isBorderEnabled = true, isPreviewEnabled = true;
    public int pickerCount = initialColors.length;
    public LightnessSlider lightnessSlider;
    public AlphaSlider alphaSlider;
    public EditText colorEdit;
    public LinearLayout colorPreview;

    public ColorPickerDialogBuilder(Context context) {
        this.builder = new Builder(context);
        this.pickerContainer = new LinearLayout(context);
        this.pickerContainer.setOrientation(LinearLayout.VERTICAL);
        this.colorPickerView = new ColorPickerView(context);
        this.pickerContainer.addView(this.colorPickerView);
        this.builder.view = this.pickerContainer;
    }

    /** Index of the starting colour in colors. */
    public int getStartOffset(Integer[] colors) {
        return 0;
    }

    /** The starting colour of colors, white when there is none. */
    public int getStartColor(Integer[] colors) {
        int index = getStartOffset(colors);
        return index < colors.length && colors[index] != null ? colors[index] : Color.WHITE;
    }

    public static int getDimensionAsPx(Context context, int dimen) {
        return context.getResources().getDimensionPixelSize(dimen);
    }

    public static class AlertParams {
        public final Context mContext;
        public CharSequence mTitle, mPositiveButtonText, mNegativeButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener, mNegativeButtonListener;

        AlertParams(Context context) {
            this.mContext = context;
        }
    }

    public static class Builder {
        public final AlertParams P;
        public LinearLayout view;

        Builder(Context context) {
            this.P = new AlertParams(context);
        }

        public AlertDialog create() {
            return new AlertDialog.Builder(P.mContext).setTitle(P.mTitle).setView(view)
                    .setPositiveButton(P.mPositiveButtonText, P.mPositiveButtonListener)
                    .setNegativeButton(P.mNegativeButtonText, P.mNegativeButtonListener).create();
        }
    }
}
