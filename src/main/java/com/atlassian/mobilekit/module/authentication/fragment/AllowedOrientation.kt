package com.atlassian.mobilekit.module.authentication.fragment

import android.content.res.Configuration
import androidx.annotation.IntDef

/**
 * Marks an orientation that is either portrait or landscape, as in [Configuration.orientation].
 */
@IntDef(Configuration.ORIENTATION_PORTRAIT, Configuration.ORIENTATION_LANDSCAPE)
@Retention(AnnotationRetention.SOURCE)
internal annotation class AllowedOrientation
