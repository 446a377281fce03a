/*
 * Loads the bytes for each String source as soon as the item arrives: with the transformer's
 * useCache set, DiskCache2 is read first and, on a miss, the DataLoader result is stored under the
 * same string key. The bytes then go to a StringFileSingle, which saves them when p runs.
 */
package app.core;

import io.reactivex.functions.Function;

public class StringFileFunction implements Function<String, dq1<Boolean>> {
    public final StringFileTransformer transformer;

    public StringFileFunction(StringFileTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public dq1<Boolean> apply(String src) throws Exception {
        byte[] data;
        if (transformer.useCache) {
            data = DiskCache2.getInstance().getBytes(src);
            if (data == null) {
                data = DataLoader.loadBytes(src);
                DiskCache2.getInstance().putBytes(src, data);
            }
        } else {
            data = DataLoader.loadBytes(src);
        }
        return new StringFileSingle(this, data);
    }
}
