/*
 * Copies an InputStream into a file through a 64 KiB buffer borrowed from a BytePool, and reports
 * the outcome as a boolean rather than throwing. The buffer goes back to the pool in finally
 * whether or not the copy succeeds. The input stream stays open for the caller, and options are
 * not read.
 */
package app.core;

import android.support.annotation.NonNull;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamEncoder implements Encoder<InputStream> {
    private static final String TAG = "StreamEncoder";
    private final BytePool pool;

    public StreamEncoder(BytePool pool) {
        this.pool = pool;
    }

    @Override
    public boolean write(@NonNull InputStream data, @NonNull File file, @NonNull Options options) {
        boolean success = false;
        // Each read writes only the `read` bytes it filled, so a short final chunk is not padded
        // out to 65536.
        byte[] buffer = pool.get(65536, byte[].class);
        OutputStream os = null;

        try {
            os = new FileOutputStream(file);

            int read;
            while((read = data.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }

            // Closing inside the try means a close failure also returns false; the later close in
            // finally is then a no-op on the already closed stream.
            os.close();
            success = true;
        } catch (IOException e) {
            // Level 3 is Log.DEBUG.
            if(Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if(os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                    ;
                }
            }

            this.pool.put(buffer);
        }

        return success;
    }
}
