/* Stand-in for the QuadFlask colour picker's OK-button wrapper (shortened name c.d.a.k.b): hands the chosen
   colour to the ColorPickerClickListener. */
package c.d.a.k;

import android.content.DialogInterface;

public class b_2 implements DialogInterface.OnClickListener {
    public final c_2 builder;
    public final a_2 listener;

    public b_2(c_2 builder, a_2 listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.a(dialog, builder.c_4.color, builder.c_4.k);
    }
}
