/*
 * Five distinct marker objects compared by identity; the private constructor prevents any further
 * instances.
 */
package app.core;

public class Sentinel {
    public static final Sentinel FIRST = new Sentinel();
    public static final Sentinel SECOND = new Sentinel();
    public static final Sentinel THIRD = new Sentinel();
    public static final Sentinel FOURTH = new Sentinel();
    public static final Sentinel FIFTH = new Sentinel();
    private Sentinel() {
    }
}
