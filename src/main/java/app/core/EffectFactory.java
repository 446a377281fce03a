/*
 * Lazy singleton that turns an effect's class name into an instance and starts it. Bind commits a
 * history step before initialize, so the step exists before the effect changes anything.
 */
package app.core;

import android.content.Context;

/**
 * Creates an effect from its class name in the effect library and starts it on the touch
 * controller, marking the history step it starts from.
 */
public class EffectFactory {
    private static final String EFFECT_PACKAGE = "com.pritenia.photo.effectlib.";
    private static EffectFactory instance;

    public static synchronized EffectFactory getInstance(Context context) {
        if (instance == null) {
            instance = new EffectFactory();
        }
        return instance;
    }

    public EffectBase create(String effectName, EditLayoutController layout) {
        try {
            // The name is appended to EFFECT_PACKAGE. A missing class, a missing one-argument
            // constructor, a constructor that throws, or a class that isn't an EffectBase all
            // become IllegalArgumentException with the cause kept.
            return (EffectBase) Class.forName(EFFECT_PACKAGE + effectName)
                    .getConstructor(EditLayoutController.class).newInstance(layout);
        } catch (Exception e) {
            throw new IllegalArgumentException("Unknown effect " + effectName, e);
        }
    }

    public void bind(EffectBase effect, PhotoTouchController controller) {
        effect.getEditLayout().getHistoryManager().commit(false, null);
        effect.initialize();
    }
}
