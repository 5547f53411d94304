/*
 * Shows the app switcher as a Material bottom sheet listing installed apps from
 * AppSwitcherViewModel. onViewCreated binds the list adapter to the view model's LiveData. Each
 * onResume asks the view model to fetch again, so the list refreshes whenever the sheet returns to
 * the foreground. In landscape or on tablets, onResume also gives the dialog a fixed width and a
 * peek height taken from the display. Cancelling the sheet records a close event.
 */
package com.atlassian.mobilekit.module.appswitcher

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Point
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.appswitcher.analytics.AppSwitcherAnalytics
import com.atlassian.mobilekit.module.appswitcher.analytics.AppSwitcherEvents
import com.atlassian.mobilekit.module.appswitcher.ui.AppSwitcherAdapter
import com.atlassian.mobilekit.module.appswitcher.ui.viewmodel.AppSwitcherViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class AppSwitcherImpl : BottomSheetDialogFragment(), AppSwitcher {

    @Inject
    internal lateinit var appSwitcherAnalytics: AppSwitcherAnalytics

    init {
        // Runs on every construction, including when the system recreates the fragment, so the
        // container's component must already be set or the lateinit access throws.
        AppSwitcherContainer.component.inject(this)
    }

    /**
     * Lazily created and scoped to this fragment, so it survives configuration changes.
     */
    private val appSwitcherViewModel: AppSwitcherViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView: View =
            inflater.inflate(R.layout.appswitcher_modal_sheet, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val appSwitcherAdapter = AppSwitcherAdapter(this)
        val datObserver = appSwitcherViewModel.installedAtlassianApps

        // Bound to the view lifecycle so the observer goes away with the view; null values leave
        // the current list unchanged.
        datObserver.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                appSwitcherAdapter.updateData(it)
            }
        })

        val recyclerView = view.findViewById<RecyclerView>(R.id.app_switcher_recycler_view)
        recyclerView.adapter = appSwitcherAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    override fun onResume() {
        super.onResume()

        getAtlassianApps()

        // On wide screens the sheet gets a fixed width and a peek height relative to the display
        if (isLandscape() || isTablet()) {
            activity?.let {
                val display =
                    (it.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                val displayMetrics = DisplayMetrics()
                display.getMetrics(displayMetrics)
                setWidth()
                setPeekHeight(display)
            }
        }
    }

    override fun show(activity: FragmentActivity) {
        // Replace any instance that is already shown
        isAdded(activity)?.let {
            // commitNow removes it synchronously so the tag is free before showNow adds this
            // instance.
            activity.supportFragmentManager.beginTransaction().remove(it).commitNow()
        }

        // showNow commits immediately, so the fragment is added when show returns.
        showNow(activity.supportFragmentManager, TAG)
    }

    /**
     * The dialog framework calls this for back press or touch outside, not for a programmatic
     * dismiss, so only user closes are tracked.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        appSwitcherAnalytics.trackEvent(AppSwitcherEvents.userClosedEvent)
    }

    private fun isAdded(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.findFragmentByTag(TAG)

    private fun setPeekHeight(display: Display?) {
        val parentView: View? = view?.parent as? View
        if (null != parentView) {
            val size = Point()
            display?.getSize(size)
            // Peek is 60% of the display height, e.g. 2000 px gives 1200 px; a null display leaves
            // size at 0 and so peek 0.
            BottomSheetBehavior.from(parentView).peekHeight = (size.y * SIZE_MULTIPLIER).toInt()
        }
    }

    private fun setWidth() {
        val width = resources.getDimensionPixelSize(R.dimen.appswitcher_site_switcher_custom_width)

        // Throws IllegalArgumentException if the dialog or its window does not exist yet.
        val window = requireNotNull(dialog?.window)
        window.setGravity(Gravity.CENTER)

        // Fixed width from dimens and full height; with CENTER gravity the sheet sits mid-screen.
        window.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun isLandscape(): Boolean =
        resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    private fun isTablet(): Boolean =
        resources.getBoolean(R.bool.appswitcher_is_tab)

    private fun getAtlassianApps() {
        appSwitcherViewModel.fetchAtlassianApps()
    }

    companion object {
        /**
         * Used both to find an existing instance and to show this one.
         */
        const val TAG = "AppSwitcherImpl"
        private const val SIZE_MULTIPLIER = 0.6
    }
}
