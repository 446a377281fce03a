/*
 * Callbacks for a LoadRequest with its Key ending in failure, or in success with a response.
 */
package app.core;

public interface RequestListener {

    void onRequestFailed(LoadRequest<?> request, Key key);

    void onRequestSuccess(LoadRequest<?> request, Key key, LoadResponse<?> response);
}
