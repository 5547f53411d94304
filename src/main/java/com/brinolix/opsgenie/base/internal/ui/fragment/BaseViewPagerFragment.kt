package com.brinolix.opsgenie.base.internal.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Loads data only once, even when the view is recreated: [loadData] sets the [mSubscribed] flag and calls
 * [observeViewModel] only on its first call. Use [isSubscribed] to check the flag.
 */
open class BaseViewPagerFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {
    /**
     * Lives on the fragment, not the view, so it survives view recreation.
     */
    private var mSubscribed: Boolean = false

    fun isSubscribed(): Boolean {
        return mSubscribed
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs every time the view is created, unlike observeViewModel.
        setUpUi(savedInstanceState)
    }

    @CallSuper
    open fun setUpUi(savedInstanceState: Bundle?) {
    }

    /**
     * Calls [observeViewModel] only the first time; later calls do nothing.
     */
    fun loadData() {
        if (mSubscribed) {
            return
        } else {
            // Set before observeViewModel runs, so a nested loadData call from inside it returns
            // early.
            mSubscribed = true
        }
        observeViewModel()
    }

    /**
     * Use [isSubscribed] to ensure you don't subscribe multiple times
     */
    @CallSuper
    open fun observeViewModel() {

    }
}
