/*
 * Lists the ways a proposed site name can fail validation, each carrying the string resource id of
 * its error message.
 */
package com.atlassian.mobilekit.module.authentication.createsite

import androidx.annotation.StringRes

import com.atlassian.mobilekit.module.authentication.R

enum class SiteNameValidationError(@StringRes val errorContent: Int) {
    NAME_NOT_LONG_ENOUGH(R.string.auth_name_not_long_enough_error),
    NAME_TOO_LONG(R.string.auth_name_too_long_error),
    NAME_INVALID_CHARS(R.string.auth_name_invalid_characters),
    NAME_TAKEN(R.string.auth_name_taken_error),
    NAME_INVALID(R.string.auth_name_invalid_error),
    NAME_ERROR(R.string.auth_name_general_error)
}
