/*
 * A single shared reporter for analytics. Every method ends in reportEvent(event, params), which
 * sends the event to MobclickAgent against the application instance with a HashMap<String, Object>
 * copy of params.
 */
package com.pritenia.photo.utils;

import com.go.purchase.billing.PayType;
import com.pritenia.photo.photowonder.MainApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Reports the purchase and page events of the buy, login and settings screens to the analytics SDK.
 */
public class ReportHelper {
    private static final ReportHelper instance = new ReportHelper();

    public static ReportHelper getInstance() {
        return instance;
    }

    public void report(String event) {
        reportEvent(event);
    }

    public void reportEvent(String event) {
        // Events without parameters still send an empty map.
        reportEvent(event, new HashMap<String, String>());
    }

    public void reportEvent(String event, Map<String, String> params) {
        // params must not be null, because the HashMap copy constructor throws on null.
        MobclickAgent.onEventObject(MainApplication.getInstance(), event, new HashMap<String, Object>(params));
    }

    public void reportEventWithParams(String event, Map<String, String> params) {
        reportEvent(event, params);
    }

    public void reportPayEvent(String event, PayType payType) {
        // The type value is the enum constant's name, for example ALIPAY.
        reportEvent(event, Collections.singletonMap("type", payType.name()));
    }
}
