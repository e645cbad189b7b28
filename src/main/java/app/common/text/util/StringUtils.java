/*
 * Joins two strings with + and starts a StringBuilder from given text.
 */
package app.common.text.util;

/**
 * Small string helpers.
 */
public class StringUtils {

    public static String concat(String first, String second) {
        return first + second;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
