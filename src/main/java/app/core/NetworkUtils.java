/*
 * Classifies the active network connection into the integer codes declared here and opens HTTP
 * connections, routing them through the system proxy when on mobile data. One ConnectivityManager
 * is looked up lazily and kept in a static field, so every query after the first reuses it.
 * ProxyHelper chooses how to read the proxy by API level and uses a reflected getProxy method only
 * on API 16. openConnection2 asks for a proxy only when the mobile check passes, and otherwise
 * opens a direct connection.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

public class NetworkUtils {
    private static final boolean DEBUG = false;
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    /**
     * The codes do not follow speed order: 4G is 5 while the generic mobile class is 4.
     */
    public static final int NETWORK_4G = 5;
    public static final int NETWORK_MOBILE = 4;
    /**
     * -1 also serves as the no-port value in ProxyHelper and openConnection2.
     */
    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_WIFI = 1;
    private static final String TAG = "NetworkUtils";
    /**
     * Cached from the first Context passed in; later calls reuse it whatever Context they pass.
     */
    private static ConnectivityManager connectivityManager;

    public static class ProxyHelper {
        /**
         * Resolved once in the static initializer; it stays null when the platform has no
         * getProxy(Context, String).
         */
        private static Method proxyMethod;

        public static String getProxyHost(Context context, String url) {
            // Below API 16 the Context-based getHost is used and from API 17 the default host, so
            // only API 16 reaches the reflective path.
            if (Build.VERSION.SDK_INT < 16) {
                return android.net.Proxy.getHost(context);
            }
            if (Build.VERSION.SDK_INT >= 17) {
                return android.net.Proxy.getDefaultHost();
            }
            String hostName = null;
            if (proxyMethod != null) {
                try {
                    // getProxy is static, so the receiver is null; reflection failures leave
                    // hostName null.
                    Object result = proxyMethod.invoke(null, new Object[]{context, url});
                    if (result != null) {
                        Proxy host = (Proxy) result;
                        // NO_PROXY means a direct connection, so no host is reported.
                        if (!(host == Proxy.NO_PROXY || host == null)) {
                            hostName = ((InetSocketAddress) host.address()).getHostName();
                        }
                    }
                } catch (IllegalAccessException e) {
                } catch (InvocationTargetException e) {
                }
            }
            return hostName;
        }

        public static int getProxyPort(Context context, String url) {
            if (Build.VERSION.SDK_INT < 16) {
                return android.net.Proxy.getPort(context);
            }
            if (Build.VERSION.SDK_INT >= 17) {
                return android.net.Proxy.getDefaultPort();
            }
            // Stays -1 when no proxy is found, which openConnection2 treats as no proxy.
            int port = NetworkUtils.NETWORK_NONE;
            if (proxyMethod != null) {
                try {
                    Object result = proxyMethod.invoke(null, new Object[]{context, url});
                    if (result != null) {
                        Proxy host = (Proxy) result;
                        if (!(host == Proxy.NO_PROXY || host == null)) {
                            port = ((InetSocketAddress) host.address()).getPort();
                        }
                    }
                } catch (IllegalAccessException e) {
                } catch (InvocationTargetException e) {
                }
            }
            return port;
        }

        static {
            try {
                proxyMethod = android.net.Proxy.class.getMethod("getProxy", new Class[]{Context.class, String.class});
            } catch (NoSuchMethodException e) {
                proxyMethod = null;
            }
        }
    }

    private static ConnectivityManager getConnectivityManager(Context context) {
        if (connectivityManager == null) {
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
            connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        }
        return connectivityManager;
    }

    public static int getNetworkType(Context context) {
        ConnectivityManager cm = getConnectivityManager(context);
        if (cm == null) {
            return NETWORK_NONE;
        }
        // With no active network the result is NETWORK_NONE.
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null) {
            return NETWORK_NONE;
        }
        int type = ni.getType();
        // WiMAX and Ethernet are reported as Wi-Fi.
        if (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_WIMAX || type == ConnectivityManager.TYPE_ETHERNET) {
             return NETWORK_WIFI;
        }
        int subtype = 0;
        // Bluetooth tethering counts as mobile only when it reports a positive subtype.
        if (type == ConnectivityManager.TYPE_MOBILE || (type == ConnectivityManager.TYPE_BLUETOOTH && ni.getSubtype() > 0)) {
            subtype = ni.getSubtype();
            // Example: an HSPA subtype returns 3 and LTE returns 5, while any unlisted subtype,
            // such as EDGE or GPRS, falls through to 2G.
            switch (subtype) {
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return NETWORK_3G;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return NETWORK_4G;
            }
            return NETWORK_2G;
        } else if (type == ConnectivityManager.TYPE_MOBILE_MMS || type == ConnectivityManager.TYPE_BLUETOOTH) {
            return NETWORK_NONE;
        } else {
            return NETWORK_2G;
        }
    }

    public static int getNetworkClass(Context context) {
        ConnectivityManager cm = getConnectivityManager(context);
        if (cm == null) {
            return NETWORK_NONE;
        }
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null) {
            return NETWORK_NONE;
        }
        int type = ni.getType();
        if (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_WIMAX || type == ConnectivityManager.TYPE_ETHERNET) {
            return NETWORK_WIFI;
        }
        // Every type other than MMS and Bluetooth, TYPE_MOBILE included, is reported as
        // NETWORK_MOBILE.
        if (type == ConnectivityManager.TYPE_MOBILE || (type != ConnectivityManager.TYPE_MOBILE_MMS && type != ConnectivityManager.TYPE_BLUETOOTH)) {
            return NETWORK_MOBILE;
        }
        return NETWORK_NONE;
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = getConnectivityManager(context);
        if (cm == null) {
            return false;
        }
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // A network that is still connecting already counts as connected.
        if (ni == null || !ni.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }

    private static boolean isMobileConnected(Context context) {
        ConnectivityManager cm = getConnectivityManager(context);
        if (cm == null) {
            return false;
        }
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // Type 0 is ConnectivityManager.TYPE_MOBILE, so only cellular data passes.
        if (ni == null || ni.getType() != 0) {
            return false;
        }
        return true;
    }

    public static HttpURLConnection openConnection2(Context context, String url) throws IOException {
        String proxyHost = null;
        int proxyPort = NETWORK_NONE;
        // The proxy is looked up only on mobile data; on any other network the host stays null and
        // the direct path below is taken.
        if (isMobileConnected(context)) {
            proxyHost = ProxyHelper.getProxyHost(context, url);
            proxyPort = ProxyHelper.getProxyPort(context, url);
        }
        // A proxy is built only when there is a host and the port is not -1.
        if (!(proxyHost == null || proxyPort == NETWORK_NONE)) {
            try {
                return (HttpURLConnection) new URL(url).openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, proxyPort)));
            } catch (IllegalArgumentException e) {
                Logger.errorWithThrowable("NetworkUtils", "Unexpected exception: ", e);
            }
        }
        return (HttpURLConnection) new URL(url).openConnection();
    }
}
