/*
 * Filled once in the static initializer; the array is sized from values(), so any mode's ordinal
 * is a valid index, and SYNCHRONIZED, PUBLICATION and NONE map to 1, 2 and 3.
 */
package app.core;

import kotlin.LazyThreadSafetyMode;

/**
 * Maps each LazyThreadSafetyMode ordinal to its switch case number.
 */
public final class LazyModeSwitchMap {
    public static final int[] $SwitchMap$kotlin$LazyThreadSafetyMode = new int[LazyThreadSafetyMode.values().length];

    static {
        $SwitchMap$kotlin$LazyThreadSafetyMode[LazyThreadSafetyMode.SYNCHRONIZED.ordinal()] = 1;
        $SwitchMap$kotlin$LazyThreadSafetyMode[LazyThreadSafetyMode.PUBLICATION.ordinal()] = 2;
        $SwitchMap$kotlin$LazyThreadSafetyMode[LazyThreadSafetyMode.NONE.ordinal()] = 3;
    }
}
