/*
 * Implements VersionedParcel over an Android Parcel, writing each field as a block of a size int,
 * the field id, then the value itself. setOutputField opens a block and first closes the previous
 * one by patching its size, so the last block needs an explicit closeField. On reading, readField
 * scans block headers forward from readOffset and leaves the Parcel positioned at the matching
 * value, so unknown fields are skipped. A field is found only if its block lies after the current
 * offset. Byte arrays carry a length prefix, with -1 meaning null.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.RestrictTo;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ParcelableVersionedParcel extends VersionedParcel {
    private static final boolean DEBUG = false;
    private static final String TAG = "VersionedParcelParcel";
    /**
     * Maps each field id to the Parcel position of its block's size placeholder, which closeField
     * later overwrites.
     */
    private final SparseIntArray blockPositions = new SparseIntArray();
    /**
     * Id of the block currently being written, or -1 before any setOutputField call.
     */
    private int currentTag = -1;
    private final int endPosition;
    private final Parcel parcel;
    private final String prefix;
    /**
     * Position of the next block header to scan; findTaggedPosition moves it past every block it
     * reads.
     */
    private int readOffset = 0;
    private final int startPosition;

    public ParcelableVersionedParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "");
    }

    public ParcelableVersionedParcel(Parcel parcel, int start, int end, String prefix) {
        this.parcel = parcel;
        this.startPosition = start;
        this.endPosition = end;
        this.readOffset = this.startPosition;
        this.prefix = prefix;
    }

    @Override
    public VersionedParcel createSubParcel() {
        // The sub-parcel starts at the current data position and ends at the outer end if no block
        // has been read yet, otherwise at the end of the block just read. For example, a block at
        // 100 with size 40 leaves readOffset at 140, so the sub-parcel stops at 140.
        return new ParcelableVersionedParcel(this.parcel, this.parcel.dataPosition(), this.readOffset == this.startPosition ? this.endPosition : this.readOffset, this.prefix + "  ");
    }

    @Override
    public boolean readField(int fieldId) {
        int found =
                findTaggedPosition(fieldId);
        if (found == -1) return false; else {
            this.parcel.setDataPosition(found);
            return true;
        }
    }

    // Writes the size of the open field block into its header
    @Override
    public void closeField() {
        // The stored size runs from the size int itself to the current position, which is what the
        // reader adds to readOffset. For example, a block opened at 200 holding an 8-byte long
        // ends at 216, so 16 is written at 200.
        int currentTagPos = this.currentTag;
        if (currentTagPos >= 0) {
            int fields = this.blockPositions.get(currentTagPos);
            int fieldsEnd = this.parcel.dataPosition();
            this.parcel.setDataPosition(fields);
            this.parcel.writeInt(fieldsEnd - fields);
            this.parcel.setDataPosition(fieldsEnd);
        }
    }

    @Override
    public boolean readBoolean() {
        // Any nonzero int reads back as true, not only the 1 that writeBoolean writes.
        return this.parcel.readInt() != 0;
    }

    @Override
    public void writeBoolean(boolean val) {
        this.parcel.writeInt(val ? 1 : 0);
    }

    @Override
    public void writeBundle(Bundle val) {
        this.parcel.writeBundle(val);
    }

    @Override
    public Bundle readBundle() {
        // Uses this class's class loader to unparcel any custom Parcelable values in the bundle.
        return this.parcel.readBundle(this.getClass().getClassLoader());
    }

    @Override
    public byte[] readByteArray() {
        int bytes = this.parcel.readInt();
        // A negative length is the null marker written by writeByteArray.
        if (bytes < 0) return null; else {
            byte[] arr = new byte[bytes];
            this.parcel.readByteArray(arr);
            return arr;
        }
    }

    @Override
    public void writeByteArray(byte[] b) {
        if (b != null) {
            this.parcel.writeInt(b.length);
            this.parcel.writeByteArray(b);
            return;
        } else {
            this.parcel.writeInt(-1);
            return;
        }
    }

    @Override
    public void writeByteArray(byte[] b, int offset, int len) {
        if (b != null) {
            // Only len bytes from offset are written, so the reader sees an ordinary
            // length-prefixed array of that size.
            this.parcel.writeInt(len);
            this.parcel.writeByteArray(b, offset, len);
            return;
        } else {
            this.parcel.writeInt(-1);
            return;
        }
    }

    @Override
    public String readString() {
        return this.parcel.readString();
    }

    @Override
    public void writeString(String val) {
        this.parcel.writeString(val);
    }

    @Override
    public IBinder readStrongBinder() {
        return this.parcel.readStrongBinder();
    }

    @Override
    public void writeStrongBinder(IBinder val) {
        this.parcel.writeStrongBinder(val);
    }

    @Override
    public void writeStrongInterface(IInterface val) {
        this.parcel.writeStrongInterface(val);
    }

    @Override
    public int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public void writeInt(int val) {
        this.parcel.writeInt(val);
    }

    @Override
    public double readDouble() {
        return this.parcel.readDouble();
    }

    @Override
    public void writeDouble(double val) {
        this.parcel.writeDouble(val);
    }

    @Override
    public float readFloat() {
        return this.parcel.readFloat();
    }

    @Override
    public void writeFloat(float val) {
        this.parcel.writeFloat(val);
    }

    @Override
    public long readLong() {
        return this.parcel.readLong();
    }

    @Override
    public void writeLong(long val) {
        this.parcel.writeLong(val);
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return this.parcel.readParcelable(this.getClass().getClassLoader());
    }

    @Override
    public void writeParcelable(Parcelable p) {
        this.parcel.writeParcelable(p, 0);
    }

    // Starts a field block: a size placeholder followed by the field id
    @Override
    public void setOutputField(int fieldId) {
        // Closes the previous block first so its size is final before the new header is written.
        this.closeField();
        this.currentTag = fieldId;
        this.blockPositions.put(fieldId, this.parcel.dataPosition());
        // Size placeholder, patched by closeField once the field's value has been written.
        this.writeInt(0);
        this.writeInt(fieldId);
    }

    // Walks the field blocks from the current offset until the given id is found
    private int findTaggedPosition(int fieldId) {
        while (true) {
            int size;
            int id;
            if (this.readOffset < this.endPosition) {
                this.parcel.setDataPosition(this.readOffset);
                size = this.parcel.readInt();
                id = this.parcel.readInt();
                // readOffset moves past each block before its id is checked, so blocks already
                // passed are never revisited; a later readField for an earlier id returns false.
                this.readOffset += size;
                if (id != fieldId) {
                    continue;
                }

                // Position just after the id, where the field's value starts.
                return this.parcel.dataPosition();
            }

            // Reached once the scan hits endPosition without a matching id.
            return -1;
        }
    }
}
