/* Stand-in for the QuadFlask colour picker's ColorPickerDialogBuilder (shortened name c.d.a.k.c): its fields are
   the dialog's parts and options (b the panel, c_4 the picker view, p the swatch colours, h/i sliders off, j border,
   k hex field off, l swatch row on, m swatch count); a.a holds the title and buttons and a.a() builds the dialog. */
package c.d.a.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.LinearLayout;

public class c_2 {
    public final Builder a;
    public final LinearLayout b;
    public final c.d.a.c_2 c_4;
    public Integer[] p = {Color.WHITE, Color.BLACK, Color.RED, 0xFFFF9800, Color.YELLOW, Color.GREEN, Color.BLUE,
            0xFF9C27B0};
    public boolean h, i, k;
    public boolean j = true, l = true;
    public int m = p.length;
    public c.d.a.m.c_2 d;
    public c.d.a.m.b_2 e;
    public EditText f;
    public LinearLayout g_2;

    public c_2(Context context) {
        this.a = new Builder(context);
        this.b = new LinearLayout(context);
        this.b.setOrientation(LinearLayout.VERTICAL);
        this.c_4 = new c.d.a.c_2(context);
        this.b.addView(this.c_4);
        this.a.view = this.b;
    }

    /** Index of the starting colour in colors. */
    public int c(Integer[] colors) {
        return 0;
    }

    /** The starting colour of colors, white when there is none. */
    public int b(Integer[] colors) {
        int index = c(colors);
        return index < colors.length && colors[index] != null ? colors[index] : Color.WHITE;
    }

    public static int a(Context context, int dimen) {
        return context.getResources().getDimensionPixelSize(dimen);
    }

    public static class Params {
        public final Context a;
        public CharSequence f, i, k;
        public DialogInterface.OnClickListener j, l;

        Params(Context context) {
            this.a = context;
        }
    }

    public static class Builder {
        public final Params a;
        public LinearLayout view;

        Builder(Context context) {
            this.a = new Params(context);
        }

        public AlertDialog a() {
            return new AlertDialog.Builder(a.a).setTitle(a.f).setView(view)
                    .setPositiveButton(a.i, a.j).setNegativeButton(a.k, a.l).create();
        }
    }
}
