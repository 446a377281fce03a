/*
 * Declares one load entry point per supported source type. Each returns T so that calls can be
 * chained, and @CheckResult flags callers that discard the returned builder.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import java.io.File;
import java.net.URL;

public interface RequestBuilder<T> {
    @NonNull
    @CheckResult
    T loadUri(@Nullable Uri uri);

    @CheckResult
    @NonNull
    T loadObject(@Nullable Object obj);

    @CheckResult
    @NonNull
    T loadBytes(@Nullable byte[] bytes);

    @NonNull
    @CheckResult
    T loadFile(@Nullable File file);

    @CheckResult
    @NonNull
    T loadResource(@Nullable @DrawableRes @RawRes Integer id);

    @CheckResult
    @NonNull
    T loadString(@Nullable String str);

    @CheckResult
    @NonNull
    T loadBitmap(@Nullable Bitmap bitmap);

    @CheckResult
    @NonNull
    T loadDrawable(@Nullable Drawable drawable);

    @CheckResult
    @Deprecated
    T load(@Nullable URL url);
}
