/*
 * Loads the bytes for each Uri when it arrives: with useCache set, DiskCache2 is checked under
 * UriUtils.toKey(src) and, on a miss, DataLoader.loadUriBytes is called and its result stored
 * under that same key; without it the bytes are loaded fresh every time. The bytes go to a
 * UriFileSingle for saving.
 */
package app.core;

import android.net.Uri;

import io.reactivex.functions.Function;

public class UriFileFunction implements Function<Uri, dq1<Boolean>> {
    public final UriFileTransformer transformer;

    public UriFileFunction(UriFileTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public dq1<Boolean> apply(Uri src) throws Exception {
        byte[] data;
        if (transformer.useCache) {
            data = DiskCache2.getInstance().getBytes(UriUtils.toKey(src));
            if (data == null) {
                data = DataLoader.loadUriBytes(src);
                DiskCache2.getInstance().putBytes(UriUtils.toKey(src), data);
            }
        } else {
            data = DataLoader.loadUriBytes(src);
        }
        return new UriFileSingle(this, data);
    }
}
