/*
 * Static hook points for start, stop, level and message events; every body is empty, so calls have
 * no effect.
 */
package app.core;

public class LogHooks {
    public static void onStart() {
    }

    public static void onStop() {
    }

    public static void onLevelA(int level) {
    }

    public static void onLevelB(int i) {
    }

    public static void onLevelC(int j) {
    }

    public static void onMessage(String message) {
    }
}
