package com.atlassian.mobilekit.module.analytics.atlassian

import android.content.Context
import android.content.res.Resources

/**
 * A missing use_stargate resource is treated as false rather than an error.
 */
internal fun Context.useStargate() = try {
    resources.getBoolean(R.bool.use_stargate)
} catch (nfe: Resources.NotFoundException) {
    false
}
