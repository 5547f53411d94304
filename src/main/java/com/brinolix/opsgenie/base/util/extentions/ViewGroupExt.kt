/*
 * Helpers that inflate layouts and view bindings using this ViewGroup's context.
 */
package com.brinolix.opsgenie.base.util.extentions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

val ViewGroup.inflater: LayoutInflater
    get() = LayoutInflater.from(context)

/**
 * By default the inflated root is not attached to this group, so the caller must add it.
 */
fun <T : ViewBinding> ViewGroup.viewBinding(bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> T, attachToParent: Boolean = false): T {
    val inflater = LayoutInflater.from(context)

    return bindingInflater.invoke(inflater, this, attachToParent)
}
