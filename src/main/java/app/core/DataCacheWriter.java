/*
 * Holds data, its encoder and options so that a file cache can write the data later. write returns
 * the encoder's result as the success flag.
 */
package app.core;

import android.support.annotation.NonNull;

import java.io.File;

public class DataCacheWriter<DataType> implements FileCache.Writer {
    private final Encoder<DataType> encoder;
    private final Options options;
    private final DataType data;

    public DataCacheWriter(Encoder<DataType> encoder, DataType dataType, Options options) {
        this.encoder = encoder;
        this.data = dataType;
        this.options = options;
    }

    @Override // FileCache.Writer
    public boolean write(@NonNull File file) {
        return this.encoder.encode(this.data, file, this.options);
    }
}
