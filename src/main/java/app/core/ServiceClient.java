/*
 * Abstract client API whose instances come only from a Builder that requires a Context and returns
 * ServiceClientImpl. Every public method is annotated for the UI thread. ResponseCode groups the
 * integer status values.
 */
package app.core;

import android.content.Context;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class ServiceClient {

    @UiThread
    public static Builder newBuilder(@NonNull Context context) {
        return new Builder(context);
    }

    public static final class Builder {

        private final Context context;

        private Builder(Context context) {
            this.context = context;
        }

        /**
         * Creates a new ServiceClient instance.
         */
        @UiThread
        public ServiceClient build() {
            // Because the Builder is reachable only through newBuilder, a null Context passed
            // there is rejected here, when build is called.
            if (context == null)
                throw new IllegalArgumentException("Please provide a valid Context.");
            return new ServiceClientImpl(context);
        }
    }

    @UiThread
    public abstract PurchasesResult queryPurchases() throws RemoteException;

    @UiThread
    public abstract void endConnection();

    @UiThread
    public abstract boolean isReady();

    @UiThread
    public abstract void startConnection(@NonNull PageListener listener);

    /**
     * SOURCE retention means this annotation is not kept in class files; its constants OK,
     * USER_CANCELED, SERVICE_UNAVAILABLE, BILLING_UNAVAILABLE and UNSET are plain int values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;

        int BILLING_UNAVAILABLE = 3;
        int UNSET = -1;
    }

}
