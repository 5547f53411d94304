/*
 * ViewModel that exposes the subcomponent by delegation, so its bindings live as long as the
 * ViewModel does.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class SiteSwitcherComponentViewModel(
    siteSwitcherComponent: SiteSwitcherComponent,
) : SiteSwitcherComponent by siteSwitcherComponent, ViewModel() {

    @Inject
    constructor(siteSwitcherComponentFactory: SiteSwitcherComponent.Factory) : this(
        siteSwitcherComponentFactory.create(),
    )
}
