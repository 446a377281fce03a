/*
 * Holds E and PI as double constants on a final class that cannot be instantiated. The empty
 * methods carry only @SinceKotlin markers and do nothing when called.
 */
package app.core;

@Metadata(bv = {1, 0, 3}, d1 = {"lc/vc1", "lc/wc1"}, d2 = {}, k = 4, mv = {1, 4, 1})
public final class MathConstants extends MathConstantsBase {
    public static final double E = 2.718281828459045d;
    public static final double PI = 3.141592653589793d;

    private MathConstants() {
    }

    @SinceKotlin(version = "1.2")
    public static void annotationsOfE() {
    }

    @SinceKotlin(version = "1.2")
    public static void annotationsOfPi() {
    }
}
