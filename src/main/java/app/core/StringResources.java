/*
 * Holds fixed English strings as constants in nested holder classes; the private constructor keeps
 * the outer class from being created.
 */
package app.core;

/**
 * Texts the purchase classes show.
 */
public final class StringResources {
    private StringResources() {
    }

    public static final class Toast {
        public static final String wechatNotInstalled = "WeChat is not installed";
        public static final String refund9100 = "No purchase to refund";
        public static final String refund9101 = "The refund period has passed";
        public static final String refund9102 = "A refund is already in progress";
    }

    /**
     * The same string as Toast.wechatNotInstalled, under a second name.
     */
    public static final class text {
        public static final String wechat_not_installed = Toast.wechatNotInstalled;
    }
}
