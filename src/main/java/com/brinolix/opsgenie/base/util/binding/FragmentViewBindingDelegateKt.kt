/*
 * Builds a FragmentViewBindingDelegate from the reified binding type, bound to this fragment.
 */
package com.brinolix.opsgenie.base.util.binding

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

inline fun <reified T : ViewBinding> Fragment.viewBinding(
): FragmentViewBindingDelegate<T> {
    return FragmentViewBindingDelegate(T::class.java, this)
}
