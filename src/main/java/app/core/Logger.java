/*
 * Logging facade whose info, debug, verbose, warn, trace, log and error methods have empty bodies,
 * so calls to them produce no output; info only forwards to the empty log with level 3.
 * stackTraceToString is the one method that produces a value, rendering a throwable's stack trace
 * as a string.
 */
package app.core;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Logger {

    public static void info (String tag, String format, Object... args) {
        log(3, tag, format, args);
    }

    public static void debug (String tag, String format) {
    }

    public static void verbose (String tag, String format) {
    }

    public static void warn (String tag, String format, Throwable throwable) {
    }

    public static void warnThrowable (String tag, Throwable throwable) {
    }

    public static void trace(String tag, String format) {
    }

    public static void log (int level, String tag, String format, Object... args) {
    }

    public static void error (String tag, String format) {
    }

    public static void errorWithThrowable(String tag, String format, Throwable e) {
    }

    public static void logThrowable(String tag, Throwable e) {
    }

    public static String stackTraceToString(Throwable throwable){
        // 1024 is only the starting buffer capacity; longer traces grow it.
        StringWriter errors = new StringWriter(1024);
        PrintWriter writer = new PrintWriter(errors);
        throwable.printStackTrace(writer);
        // Closing flushes the PrintWriter so the whole trace is in the buffer before it is read.
        writer.close();
        return errors.toString();
    }

    private static String format (String tag, String txt) {
        return "[" + tag + "] " + txt;
    }
}
