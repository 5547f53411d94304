/*
 * Maps each site-name validation failure to a string resource and resolves that resource into the
 * message text.
 */
package com.atlassian.mobilekit.module.authentication.activity

import android.content.Context
import com.atlassian.mobilekit.module.authentication.R

enum class SiteNameValidationError(val errorContent: Int) {
    NAME_NOT_LONG_ENOUGH(R.string.auth_name_not_long_enough_error),
    NAME_TOO_LONG(R.string.auth_name_too_long_error),
    NAME_INVALID_CHARS(R.string.auth_name_invalid_characters),
    NAME_TAKEN(R.string.auth_name_taken_error),
    NAME_INVALID(R.string.auth_name_invalid_error),
    NAME_ERROR(R.string.auth_name_general_error);

    fun getSiteNameValidationError(context: Context?): String {
        // A null context yields an empty string, not an exception.
        return context?.getString(this.errorContent) ?: ""
    }
}
