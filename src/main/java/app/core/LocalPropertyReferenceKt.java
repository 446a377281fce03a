package app.core;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\b\n\u0002\u0010\u0001\n\u0002\b\u0003\u001a\u000f\u0010\u0001\u001a\u00020\0H\u0002\u00a2\u0006\u0004\b\u0001\u0010\u0002\u00a8\u0006\u0003"}, d2 = {"", "b", "()Ljava/lang/Void;", "kotlin-stdlib"}, k = 2, mv = {1, 4, 1})
public final class LocalPropertyReferenceKt {
    public static final Void notSupported() {
        return throwNotSupported();
    }

    private static final Void throwNotSupported() {
        throw new UnsupportedOperationException("Not supported for local property reference.");
    }
}
