/*
 * Models a geniebar message as a closed set of three kinds, Error, Success and Info. Each kind
 * fixes its own drawable icon and carries a text, a duration choice and an optional action.
 * Subclasses override the base properties so that each data class's equals, hashCode and copy
 * cover them. durationInSeconds turns the duration enum into a Long.
 */
package com.brinolix.opsgenie.base.internal.ui.geniebar

import androidx.annotation.DrawableRes
import com.brinolix.opsgenie.base.R

sealed class GeniebarMessage(
    @DrawableRes val iconRes: Int,
    open val message: String,
    open val duration: GeniebarMessageDuration = GeniebarMessageDuration.LONG,
    open val action: GeniebarMessageAction?
) {

    data class Error(
        override val message: String,
        override val duration: GeniebarMessageDuration = GeniebarMessageDuration.LONG,
        override val action: GeniebarMessageAction? = null,
    ) : GeniebarMessage(R.drawable.ic_warning_y400, message, duration, action)

    data class Success(
        override val message: String,
        override val duration: GeniebarMessageDuration = GeniebarMessageDuration.LONG,
        override val action: GeniebarMessageAction? = null,
    ) : GeniebarMessage(R.drawable.ic_check_circle_g300, message, duration, action)

    data class Info(
        override val message: String,
        override val duration: GeniebarMessageDuration = GeniebarMessageDuration.LONG,
        override val action: GeniebarMessageAction? = null,
    ) : GeniebarMessage(R.drawable.ic_info_b400, message, duration, action)

    /**
     * Both constants are 3_000L, so SHORT and LONG give the same value. The when is exhaustive
     * over the enum, so no else branch is needed.
     */
    val durationInSeconds: Long
        get() = when (duration) {
            GeniebarMessageDuration.SHORT -> SHORT_DURATION
            GeniebarMessageDuration.LONG -> LONG_DURATION
        }

    companion object {
        private const val LONG_DURATION = 3_000L
        private const val SHORT_DURATION = 3_000L
    }
}
