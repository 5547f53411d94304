package com.brinolix.opsgenie.ui.screens.main

import androidx.fragment.app.Fragment
import com.brinolix.opsgenie.ui.common.activity.StackController
import com.brinolix.opsgenie.ui.common.activity.ToolbarConfigurableActivity

/**
 * These helpers do nothing when the fragment is detached or its activity lacks the interface.
 */
fun Fragment.pushFragment(fragment: Fragment, tag: String) {
    (activity as? StackController)?.pushFragment(fragment, tag)
}

fun Fragment.popFragment() {
    (activity as? StackController)?.popFragment()
}

fun Fragment.invalidateToolbar() {
    (activity as? ToolbarConfigurableActivity)?.invalidateToolbar()
}
