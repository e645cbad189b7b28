package com.rentanix.videomakerwithlyrics.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * A button that stays on or off, flipping at each tap and telling its OnCheckedChangeListener.
 */
public class ToggleImageButton extends CompoundButton {

    /**
     * This two-argument constructor is the only one, so the button is made from layout XML.
     */
    public ToggleImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
