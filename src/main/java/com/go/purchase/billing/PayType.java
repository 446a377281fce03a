/*
 * Chosen pay method; ReportHelper.reportPayEvent sends its name() as the event's type.
 */
package com.go.purchase.billing;

/**
 * The two ways a purchase can be paid.
 */
public enum PayType {
    WECHAT,
    ALIPAY
}
