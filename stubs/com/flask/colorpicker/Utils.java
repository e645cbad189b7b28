/* Stand-in for the QuadFlask colour picker's Utils: the hex text of a colour. */
package com.flask.colorpicker;

public final class Utils {
    public static String getHexString(int color, boolean showAlpha) {
        return showAlpha ? String.format("#%08X", color) : String.format("#%06X", color & 0xFFFFFF);
    }
}
