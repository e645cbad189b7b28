/* Stand-in for the QuadFlask colour picker's ColorPickerClickListener (shortened name c.d.a.k.a). */
package c.d.a.k;

import android.content.DialogInterface;

public interface a_2 {
    void a(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
