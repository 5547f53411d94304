/*
 * Builds an ActivityViewBindingDelegate from the reified binding type, for use with `by
 * viewBinding()`.
 */
package com.brinolix.opsgenie.base.util.binding

import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

inline fun <reified T : ViewBinding> FragmentActivity.viewBinding(
): ActivityViewBindingDelegate<T> {
    return ActivityViewBindingDelegate(T::class.java)
}
