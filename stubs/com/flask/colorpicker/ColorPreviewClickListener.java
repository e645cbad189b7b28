/* Stand-in for the QuadFlask colour picker's preview-swatch click listener: the tapped swatch's index is its tag. */
package com.flask.colorpicker;

import android.view.View;

public class ColorPreviewClickListener implements View.OnClickListener {
    public final ColorPickerView view;

    public ColorPreviewClickListener(ColorPickerView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof Integer) {
            view.selectSwatch((Integer) v.getTag());
        }
    }
}
