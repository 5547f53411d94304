/*
 * Supplies the pattern a cloud name must match: lowercase letters or digits at both ends, with
 * hyphens or underscores allowed only in between.
 */
package com.atlassian.mobilekit.module.authentication.repository.createsite

import kotlin.text.Regex

internal object CloudNameRegexProvider : () -> Regex {
    override fun invoke(): Regex {
        // Builds a new Regex on each call. At least two characters are required, so "a" and "-ab"
        // fail while "a1" passes.
        return Regex("^[a-z0-9][-_a-z0-9]*[a-z0-9]$")
    }
}
