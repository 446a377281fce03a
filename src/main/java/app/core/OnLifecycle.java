/*
 * Annotation for methods that names one Lifecycle.Event; RUNTIME retention keeps it readable
 * through reflection while the app runs.
 */
package app.core;

import androidx.lifecycle.Lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnLifecycle {

    /**
     * 生命周期事件{@link Lifecycle.Event}。
     */
    Lifecycle.Event value();
}
