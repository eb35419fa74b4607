/*
 * Holds mutable Xiaomi push settings, starting disabled with an empty list.
 */
package com.pritanor.android.utility.xiaomi

class SMTXiaomiPushConfig() {
    var isXiaomiPushEnabled = false
    var tokenSendInterval = 60
    var tokenRefreshInterval = 7
    var enableXiaomiPushFor = ArrayList<Int>()
}
