/*
 * Adapter that lets a generic array pool handle byte arrays. Because each element is one byte, an
 * array's size in bytes equals its length.
 */
package app.core;

public final class ByteArrayPool implements ArrayPoolAdapter<byte[]> {
    private static final String TAG = "ByteArrayPool";

    @Override // app.core.ArrayPoolAdapter
    public int sizeOf(byte[] bArr) {
        return bArr.length;
    }

    @Override // app.core.ArrayPoolAdapter
    public byte[] newArray(int i) {
        return new byte[i];
    }

    @Override // app.core.ArrayPoolAdapter
    public int getBytesPerElement() {
        return 1;
    }

    @Override // app.core.ArrayPoolAdapter
    public String getTag() {
        // Returns the same text as TAG.
        return "ByteArrayPool";
    }
}
