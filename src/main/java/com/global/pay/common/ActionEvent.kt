/*
 * Two constants, each a tap that the host app answers.
 */
package com.global.pay.common

/** What the user did on a pay screen that the host app handles (InitCallback.onAction). */
enum class ActionEvent {
    ACTION_CLICK_USER_AGREEMENT,
    ACTION_CLICK_PRIVACY_POLICY
}
