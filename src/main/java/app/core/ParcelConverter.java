/*
 * Converts VersionedModel objects to and from byte streams and Android Parcelable form. The stream
 * methods build a VersionedParcelReader with only the input side or only the output side set. The
 * Parcelable methods wrap a model in a ParcelImpl, or take it back out of one.
 */
package app.core;

import android.os.Parcelable;
import android.support.annotation.RestrictTo;

import androidx.versionedparcelable.ParcelImpl;

import java.io.InputStream;
import java.io.OutputStream;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ParcelConverter {

    private ParcelConverter() {
    }

    public static <T extends VersionedModel> T readParcelable(InputStream inputStream) {
        return new VersionedParcelReader(inputStream, null).readModel();
    }

    /**
     * Any container that is not a ParcelImpl, null included, is rejected with
     * IllegalArgumentException.
     */
    public static <T extends VersionedModel> T fromParcelable(Parcelable container) {
        if (!(container instanceof ParcelImpl)) {
            throw new IllegalArgumentException(
                    "Invalid parcel");

        }
        ParcelImpl impl = (ParcelImpl) container;
        return impl.getVersionedParcel();
    }

    public static void writeToStream(VersionedModel val, OutputStream outputStream) {
        VersionedParcelReader parcel = new VersionedParcelReader(null, outputStream);
        parcel.writeModel(val);
        parcel.flush();
    }

    public static Parcelable toParcelable(VersionedModel val) {
        return new ParcelImpl(val);
    }
}
