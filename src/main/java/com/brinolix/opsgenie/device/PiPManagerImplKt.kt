/*
 * Extension helpers that read an activity's PiP support flag and map a running Activity to its
 * PiPScreenType by matching its class name.
 */
@file:JvmName("PiPManagerImplKt")

package com.brinolix.opsgenie.device

import android.app.Activity
import android.content.pm.ActivityInfo

import com.brinolix.opsgenie.domain.manager.PiPManager.PiPScreenType

internal fun ActivityInfo.supportsPictureInPicture(): Boolean {
    // 0x400000 is the framework's hidden "supports picture-in-picture" activity flag
    return this.flags and 0x400000 != 0
}

internal fun Activity.isPiPActivity(): Boolean {
    return PiPScreenType.values().any { it.className == this::class.java.name }
}

internal fun Activity.toPiPActivityType(): PiPScreenType {
    // Throws when no entry matches, so callers check isPiPActivity first, as updateActivityState
    // does.
    return PiPScreenType.values().first { it.className == this::class.java.name }
}
