package com.brinolix.opsgenie.base.internal.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * The plain-fragment counterpart of BaseDialogFragment: [setUpUi] runs each time the view is
 * created, then [observeViewModel] and [logScreen] once the activity is created.
 */
open class BaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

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
