/* Stand-in for the QuadFlask colour picker's preview-swatch click listener (shortened name c.d.a.d): the tapped
   swatch's index is its tag. */
package c.d.a;

import android.view.View;

public class d_2 implements View.OnClickListener {
    public final c_2 view;

    public d_2(c_2 view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof Integer) {
            view.selectSwatch((Integer) v.getTag());
        }
    }
}
