/* Stand-in for the QuadFlask colour picker's ColorWheelRendererBuilder: the renderer for a wheel type (here the
   type itself tells the picker view how to draw). */
package com.flask.colorpicker.renderer;

import com.flask.colorpicker.ColorPickerView;

public final class ColorWheelRendererBuilder {
    public static ColorPickerView.WHEEL_TYPE getRenderer(ColorPickerView.WHEEL_TYPE wheelType) {
        return wheelType;
    }
}
