/*
 * Lists the two service calls, each paired with a matching string.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.repo

enum class DeleteAccountServiceType(val type: String) {
    CAN_CLOSE("CAN_CLOSE"),
    DELETE("DELETE")
}
