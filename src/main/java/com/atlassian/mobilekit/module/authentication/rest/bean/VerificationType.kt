/*
 * Two lowercase constants whose names match the identifiers verify and reverify.
 */
package com.atlassian.mobilekit.module.authentication.rest.bean

enum class VerificationType {
    verify,
    reverify
}
