/*
 * Wraps a byte array as a Resource2 whose reported size is the array length in bytes and whose
 * release method c does nothing.
 */
package app.core;

import android.support.annotation.NonNull;

import app.core.ih;

public class ByteArrayResource implements Resource2<byte[]> {
    private final byte[] data;
    @Override
    public void c() {
    }
    public ByteArrayResource(byte[] bytes) {
        this.data = ih.d(bytes);
    }
    @Override
    @NonNull
    public Class<byte[]> d() {
        return byte[].class;
    }
    @Override
    @NonNull
    public byte[] get() {
        return data;
    }
    @Override
    public int a() {
        return data.length;
    }
}
