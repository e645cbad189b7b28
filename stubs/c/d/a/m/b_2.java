/* Stand-in for the QuadFlask colour picker's AlphaSlider (shortened name c.d.a.m.b): a bar showing the colour. */
package c.d.a.m;

import android.content.Context;
import android.view.View;

public class b_2 extends View {
    public boolean showBorder;

    public b_2(Context context) {
        super(context);
    }

    public void setColor(int color) {
        setBackgroundColor(color);
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
    }
}
