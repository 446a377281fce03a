/*
 * Gives each KVariance ordinal a 1-based branch number: INVARIANT maps to 1, IN to 2 and OUT to 3.
 * The array is sized from values().length, so every ordinal is a valid index.
 */
package app.core;

import kotlin.Metadata;

import kotlin.reflect.KVariance;

/**
 * Maps {@link KVariance} ordinals to branch indices for a when-expression.
 */
@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 1})
public final class KVarianceSwitchMap {
    public static final int[] $SwitchMap$kotlin$reflect$KVariance = new int[KVariance.values().length];

    static {
        $SwitchMap$kotlin$reflect$KVariance[KVariance.INVARIANT.ordinal()] = 1;
        $SwitchMap$kotlin$reflect$KVariance[KVariance.IN.ordinal()] = 2;
        $SwitchMap$kotlin$reflect$KVariance[KVariance.OUT.ordinal()] = 3;
    }
}
