/*
 * Base for parcelable flag keys that carry their value type as a KClass, an identifier and an
 * optional description.
 */
package com.atlassian.mobilekit.module.featureflags

import android.os.Parcelable
import kotlin.reflect.KClass

@Suppress("UnnecessaryAbstractClass")
abstract class FeatureFlagKey<T : Any>(val type: KClass<T>) : Parcelable {
    abstract val identifier: String
    abstract val description: String?
}
