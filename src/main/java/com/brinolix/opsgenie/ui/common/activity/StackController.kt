/*
 * Lets callers push a tagged fragment onto a stack, or pop it.
 */
package com.brinolix.opsgenie.ui.common.activity

import androidx.fragment.app.Fragment

interface StackController {
    fun pushFragment(fragment: Fragment,tag:String)
    fun popFragment()
}
