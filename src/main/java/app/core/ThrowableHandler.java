/*
 * Accepts any throwable and discards it, doing nothing.
 */
package app.core;

public class ThrowableHandler {
    public static void ignore(Throwable throwable) {

    }
}
