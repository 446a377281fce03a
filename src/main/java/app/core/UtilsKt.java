/*
 * Cannot be instantiated; declares nothing beyond what UtilsBase supplies.
 */
package app.core;

@KotlinMetadata(
        bv = {1, 0, 3},
        d1 = {"lc/b41", "lc/c41"},
        d2 = {},
        k = 4,
        mv = {1, 4, 1}
)
public final class UtilsKt extends UtilsBase {
    private UtilsKt() {
    }
}
