/*
 * Inner source for one item: when p runs it saves the item via ImageSaver.saveObject with the
 * transformer's options and path, passes the Boolean to observer.i, then calls observer.b.
 */
package app.core;

public class ObjectFileSingle implements dq1<Boolean> {

    public final Object item;
    public final ObjectFileFunction function;

    public ObjectFileSingle(ObjectFileFunction function, Object item) {
        this.function = function;
        this.item = item;
    }

    @Override
    public void p(eq1<? super Boolean> observer) {
        boolean saved = ImageSaver.getInstance().saveObject(item, function.transformer.options, function.transformer.path);
        observer.i(saved);
        observer.b();
    }

}
