/*
 * Supplies an optional label string that may be null.
 */
package app.core;

import android.support.annotation.Nullable;

public interface NullableSupplier {
    @Nullable
    String getLabel();
}
