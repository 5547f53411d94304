package com.brinolix.opsgenie.base.internal.ui.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * The plain-fragment counterpart of BaseDialogFragment: [setUpUi] runs each time the view is
 * created, then [observeViewModel] and [logScreen] once the activity is created. Each one has an
 * options menu; screens are added over each other in one container, so the menu is cleared before
 * a screen adds its items, and the top screen's items replace those of the screens under it. A page
 * (a child fragment) adds its items to those its screen gathered.
 */
open class BaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (parentFragment == null) menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpUi(savedInstanceState)
    }

    open fun setUpUi(savedInstanceState: Bundle?) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        observeViewModel()

        logScreen()
    }

    open fun observeViewModel() {
    }

    open fun logScreen() {
    }
}
