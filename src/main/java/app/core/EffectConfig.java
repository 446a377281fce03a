/*
 * Immutable description of one effect, read either from three strings or from a TypedArray whose
 * items 0, 1 and 2 are used in that order.
 */
package app.core;

import android.content.res.TypedArray;

/**
 * Names one effect: its label, the effect class name EffectFactory creates, and its key.
 * From a typed array the items are in that order.
 */
public class EffectConfig {
    private final String label;
    private final String effectName;
    private final String key;

    public EffectConfig(TypedArray array) {
        this(array.getString(0), array.getString(1), array.getString(2));
        // The array is recycled here, so the caller must not use it after passing it in.
        array.recycle();
    }

    public EffectConfig(String label, String effectName, String key) {
        this.label = label;
        this.effectName = effectName;
        this.key = key;
    }

    public String getEffectName() {
        return effectName;
    }
}
