/*
 * Requires implementers to expose a read-only SideMenuFragmentType value.
 */
package com.brinolix.opsgenie.ui.common.fragment

interface SideMenuFragment {
    val sideMenuFragmentType: SideMenuFragmentType
}
