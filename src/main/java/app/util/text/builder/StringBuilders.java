package app.util.text.builder;

/**
 * Starts a StringBuilder chain from a first piece of text.
 */
public class StringBuilders {

    /**
     * A null text throws NullPointerException, as StringBuilder(String) does.
     */
    public static StringBuilder startWith(String text) {
        return new StringBuilder(text);
    }
}
