/*
 * Saves the preloaded Uri bytes with ImageSaver.saveBytes, using the options and path of the
 * transformer reached through the function, then passes the Boolean to observer.i and calls
 * observer.b.
 */
package app.core;

public class UriFileSingle implements dq1<Boolean> {

    public final byte[] bytes;
    public final UriFileFunction function;

    public UriFileSingle(UriFileFunction function, byte[] bytes) {
        this.function = function;
        this.bytes = bytes;
    }

    @Override
    public void p(eq1<? super Boolean> observer) {
        boolean saved = ImageSaver.getInstance().saveBytes(bytes, function.transformer.options, function.transformer.path);
        observer.i(saved);
        observer.b();
    }

}
