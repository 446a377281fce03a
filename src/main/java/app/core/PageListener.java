/*
 * Notified when the current index changes or when the data changes.
 */
package app.core;

public interface PageListener {
    void onIndexChanged(int index);
    void onDataChanged();
}
