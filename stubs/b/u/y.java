/* Stand-in for the QuadFlask colour picker's helpers that TextEditFragment calls under the shortened name b.u.y:
   the renderer for a wheel type (J0; here the type itself tells the picker view how to draw) and the hex text of
   a colour (E0). */
package b.u;

public final class y {
    public static c.d.a.c_2.b_2 J0(c.d.a.c_2.b_2 type) {
        return type;
    }

    public static String E0(int color, boolean withAlpha) {
        return withAlpha ? String.format("#%08X", color) : String.format("#%06X", color & 0xFFFFFF);
    }
}
