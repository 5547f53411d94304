/*
 * Distinguishes the kinds of links shown in delete-account rows.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.events

enum class DeleteAccountLinkType {
    SUPPORT_LINK,
    EXCEPTION_LINK,
    FORBIDDEN_LINK
}
