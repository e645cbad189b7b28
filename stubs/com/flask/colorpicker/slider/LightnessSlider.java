/* Stand-in for the QuadFlask colour picker's LightnessSlider: a bar showing the colour. */
package com.flask.colorpicker.slider;

import android.content.Context;
import android.view.View;

public class LightnessSlider extends View {
    public boolean showBorder;

    public LightnessSlider(Context context) {
        super(context);
    }

    public void setColor(int color) {
        setBackgroundColor(color);
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
    }
}
