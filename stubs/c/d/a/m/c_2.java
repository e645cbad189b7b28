/* Stand-in for the QuadFlask colour picker's LightnessSlider (shortened name c.d.a.m.c): a bar showing the colour. */
package c.d.a.m;

import android.content.Context;
import android.view.View;

public class c_2 extends View {
    public boolean showBorder;

    public c_2(Context context) {
        super(context);
    }

    public void setColor(int color) {
        setBackgroundColor(color);
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
    }
}
