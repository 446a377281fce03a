/*
 * Declares a source of a non-null Set of Item values.
 */
package app.core;

import android.support.annotation.NonNull;

import java.util.Set;

public interface ItemProvider {
    @NonNull
    Set<Item> getItems();
}
