/*
 * Kotlin multi-file facade class with no members of its own. Its private constructor prevents
 * instantiation.
 */
package app.core;

@KotlinMetadata(bv = {1, 0, 3}, d1 = {"kotlin/coroutines/intrinsics/IntrinsicsKt__IntrinsicsJvmKt", "lc/z61"}, d2 = {}, k = 4, mv = {1, 4, 1})
public final class CoroutineIntrinsicsKt extends CoroutineIntrinsicsPart {
    private CoroutineIntrinsicsKt() {
    }
}
