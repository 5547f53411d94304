/*
 * Shows a bottom sheet listing an account's sites and hands the selection logic to a presenter,
 * which FragmentPresenterDelegate keeps across configuration changes. The companion factories put
 * every launch parameter in the arguments bundle, and onCreateView reads it to build the adapter,
 * get the result delegate from the dispatch strategy and wire up the presenter. The presenter
 * sends rows back through setSiteDisplayData or noSitesAvailable, and reports a finished choice
 * through onSiteSelectionHandled, which sends SiteSelected and dismisses. The cancel paths send
 * Cancelled instead. onCreate must run before onCreateView, because the presenter delegate is
 * created there.
 */
package com.atlassian.mobilekit.module.authentication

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
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.authentication.activity.base.FragmentPresenterDelegate
import com.atlassian.mobilekit.module.authentication.activity.base.FragmentPresenterDelegateCallback
import com.atlassian.mobilekit.module.authentication.adapter.AuthSiteSwitcherAdapter
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.presenter.SiteSwitcherPresenter
import com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter
import com.atlassian.mobilekit.module.authentication.siteselection.ActionDispatchStrategy
import com.atlassian.mobilekit.module.authentication.siteselection.AuthSiteSelection
import com.atlassian.mobilekit.module.authentication.siteselection.Cancelled
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSelected
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherDelegate
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherLauncher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class SiteSwitcherImpl :
    BottomSheetDialogFragment(), SiteSwitcherExtended, SiteSwitcherView,
    FragmentPresenterDelegateCallback<SiteSwitcherView> {

    /**
     * Assigned in onCreateView from the delegate. Any method that uses it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var presenter: SiteSwitcherPresenter

    /**
     * Filled by DiInjector.inject in onAttach and used only by createPresenter.
     */
    @Inject
    lateinit var presenterFactory: SiteSwitcherPresenter.Factory

    private lateinit var fragmentPresenterDelegate: FragmentPresenterDelegate<SiteSwitcherView>
    private lateinit var recyclerView: RecyclerView
    private lateinit var siteSwitcherDelegate: SiteSwitcherDelegate
    private lateinit var siteAdapter: AuthSiteSwitcherAdapter
    /**
     * Null until setSiteDisplayData finds a row for the selected account. While it is null, cancel
     * and add-sites tracking are skipped.
     */
    private var selectedAccountData: AuthSiteViewModel? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenterFactory is ready before any later
        // lifecycle step calls createPresenter.
        DiInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created for each fragment instance. onCreateView reads the presenter from it and
        // onViewCreated attaches the view to it.
        fragmentPresenterDelegate =
            FragmentPresenterDelegate(this, "SiteSwitcherRetainedChildFragment")
        fragmentPresenterDelegate.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.auth_site_selection_modal_sheet,
            container, false)

        recyclerView = view.findViewById(R.id.site_recycler_view)

        val actionDispatchStrategy = dispatchStrategy
        // With a ReferenceStrategy, the delegate is read and then the strategy is detached, so
        // from here on only siteSwitcherDelegate holds that reference.
        siteSwitcherDelegate = actionDispatchStrategy.getSiteSwitcherDelegate(this)
        if (actionDispatchStrategy is SiteSwitcherLauncher.ReferenceStrategy) {
            actionDispatchStrategy.detach()
        }

        // The cast relies on createPresenter, whose factory builds a SiteSwitcherPresenter, as the
        // presenter source.
        presenter = fragmentPresenterDelegate.getPresenter() as SiteSwitcherPresenter
        // A row tap goes to presenter.handleSiteSelection and the add-sites row goes to
        // addSitesClicked. The cloud id is null for fragments built by newInstance.
        siteAdapter = AuthSiteSwitcherAdapter(
            this,
            getSelectedSiteCloudId(),
            getSelectedAccountId(),
            getSupportsAddSites(),
            siteSwitcherDelegate,
            { presenter.handleSiteSelection(it) },
            { addSitesClicked() }
        )
        recyclerView.adapter = siteAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        presenter.setSiteSwitcherDelegate(siteSwitcherDelegate)
        // A site stored earlier by saveSelection lives in the arguments, so a recreated view
        // resumes step-up tracking for it.
        arguments?.getParcelable<AuthSiteViewModel>(KEY_WAITING_FOR_STEP_UP)
            ?.let { presenter.startStepUpTracking(it) }
        return view
    }

    /**
     * Only a ReferenceStrategy accepts the reference. Every other strategy ignores this call.
     */
    override fun attachDelegate(refDelegate: SiteSwitcherDelegate) {
        val actionDispatchStrategy = dispatchStrategy
        if (actionDispatchStrategy is SiteSwitcherLauncher.ReferenceStrategy) {
            actionDispatchStrategy.attach(refDelegate)
        }
    }

    override fun setSiteDisplayData(list: MutableList<AuthSiteViewModel>) {
        val accountId = arguments?.getString(SELECTED_AUTH_ACCOUNT_ID)
        // If several rows share the account id, the last one wins. An empty list or no match gives
        // null.
        selectedAccountData = list.lastOrNull { it.accountLocalId == accountId }
        siteAdapter.updateDisplayData(list)
    }

    override fun noSitesAvailable() {
        siteAdapter.noSitesAvailable()
    }

    override fun show(activity: FragmentActivity) {
        // showNow commits the fragment at once under a fixed tag, so the sheet is added before
        // this returns.
        return showNow(activity.supportFragmentManager, "MobileKitAuthSiteSwitcherImpl")
    }

    override fun show(fragmentManager: FragmentManager) {
        return showNow(fragmentManager, "MobileKitAuthSiteSwitcherImpl")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is attached to the presenter only after it exists, because presenter callbacks
        // update siteAdapter.
        fragmentPresenterDelegate.onAttach(this, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        val activity = activity
        if (activity != null) {
            // The presenter is destroyed only when the activity is really finishing, not on
            // rotation. With no activity, nothing is destroyed.
            if (!activity.isChangingConfigurations) {
                fragmentPresenterDelegate.onDestroy()
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancellation is tracked only when the selected account's row was found. The Cancelled
        // result is sent in every case.
        selectedAccountData?.let { presenter.trackSiteSwitcherCancelled(it) }
        siteSwitcherDelegate.onSiteSwitcherResult(Cancelled)
    }

    override fun onResume() {
        super.onResume()
        val activity = activity
        if (activity != null) {
            val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val displayMetrics = DisplayMetrics()
            display.getMetrics(displayMetrics)

            // In landscape or on tablets, the sheet is narrowed, centred and given a peek height.
            // Portrait phones keep the default layout.
            if (isLandscape() || isTablet()) {
                setWidth()
                setPeekHeight(display)
            }
        }
    }

    override fun saveSelection(selectedItem: AuthSiteViewModel) {
        // requireArguments throws if no bundle was set. Storing the site there lets onCreateView
        // restart step-up tracking after recreation.
        requireArguments().putParcelable(KEY_WAITING_FOR_STEP_UP, selectedItem)
    }

    override fun createPresenter(): BasePresenter<SiteSwitcherView> {
        // getSelectedAccountId throws NullPointerException if the account id argument is missing.
        return presenterFactory.create(getSelectedAccountId(), getSelectedSiteCloudId())
    }

    override fun onSiteSelectionHandled(selectedItem: AuthSiteViewModel) {
        siteSwitcherDelegate.onSiteSwitcherResult(
            SiteSelected(
                AuthSiteSelection(
                    selectedItem.authSite,
                    selectedItem.accountLocalId
                )
            )
        )

        // dismissAllowingStateLoss still works after the host has saved its state, where plain
        // dismiss would throw.
        dismissAllowingStateLoss()
    }

    override fun onSiteSelectionCanceled() {
        siteSwitcherDelegate.onSiteSwitcherResult(Cancelled)
        dismissAllowingStateLoss()
    }

    private fun addSitesClicked() {
        selectedAccountData?.let { presenter.trackAddSitesClicked(it) }
        // No result is sent to siteSwitcherDelegate on this path, only the tracking call and
        // dismissal.
        dismiss()
    }

    /**
     * The behaviour comes from the view's parent, the sheet container. With no view or parent,
     * nothing happens. A display 2000 px tall gives a peek of 1200. A null display leaves the
     * point at 0,0, so the peek is 0.
     */
    private fun setPeekHeight(display: Display?) {
        (view?.parent as? View)?.let {
            Point().also { point -> display?.getSize(point) }
                .also { point -> BottomSheetBehavior.from(it).peekHeight = (point.y * 0.6).toInt() }
        }
    }

    private fun setWidth() {
        // The width comes from a dimension resource, and the height fills the window.
        val width = resources.getDimensionPixelSize(R.dimen.auth_site_switcher_custom_width)
        // Throws IllegalArgumentException when the dialog or its window is missing.
        requireNotNull(dialog?.window).let {
            it.setGravity(Gravity.CENTER)
            it.setLayout(width, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    private fun isLandscape() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    private fun isTablet() = resources.getBoolean(R.bool.auth_is_tab)

    /**
     * Read from the arguments on each access. The !! throws when the strategy was never stored.
     */
    private val dispatchStrategy: ActionDispatchStrategy
        get() = arguments?.getParcelable<ActionDispatchStrategy>(ACTION_DISPATCH_STRATEGY)!!

    /**
     * Null for fragments built by newInstance, which never store this key.
     */
    private fun getSelectedSiteCloudId(): String? {
        return arguments?.getString(SELECTED_AUTH_SITE_CLOUD_ID)
    }

    private fun getSelectedAccountId(): String {
        return arguments?.getString(SELECTED_AUTH_ACCOUNT_ID)!!
    }

    private fun getSupportsAddSites(): Boolean {
        // Bundle.getBoolean gives false when the key is missing.
        return requireArguments().getBoolean(SUPPORT_ADDITIONAL_SITES)
    }

    companion object {
        private const val ACTION_DISPATCH_STRATEGY = "site_selection_action_dispatch_strategy"
        private const val SELECTED_AUTH_SITE_CLOUD_ID = "selected_auth_site_cloud_id"
        private const val SELECTED_AUTH_ACCOUNT_ID = "selected_auth_account_id"
        private const val SUPPORT_ADDITIONAL_SITES = "support_additional_sites"

        /* Argument key holding the selected site that is waiting for step-up authentication. */
        const val KEY_WAITING_FOR_STEP_UP = "KEY_WAITING_FOR_STEP_UP"

        /**
         * Stores no site cloud id, so getSelectedSiteCloudId returns null for this fragment.
         */
        fun newInstance(
            actionDispatchStrategy: ActionDispatchStrategy,
            selectedAccountId: String,
            supportAddAdditionalSites: Boolean
        ) = getSiteSelectorFragment(
            actionDispatchStrategy = actionDispatchStrategy,
            args = buildArguments(
                actionDispatchStrategy = actionDispatchStrategy,
                selectedAccountId = selectedAccountId,
                supportAddAdditionalSites = supportAddAdditionalSites
            )
        )

        /**
         * Same arguments as newInstance, plus the selected site cloud id added afterwards.
         */
        fun newSiteSwitcherInstance(
            actionDispatchStrategy: ActionDispatchStrategy,
            selectedSiteCloudId: String,
            selectedAccountId: String,
            supportAddAdditionalSites: Boolean
        ) = getSiteSelectorFragment(

            actionDispatchStrategy = actionDispatchStrategy,
            args = buildArguments(
                actionDispatchStrategy = actionDispatchStrategy,
                selectedAccountId = selectedAccountId,
                supportAddAdditionalSites = supportAddAdditionalSites
            ).apply {
                putString(SELECTED_AUTH_SITE_CLOUD_ID, selectedSiteCloudId)
            }
        )

        private fun buildArguments(
            actionDispatchStrategy: ActionDispatchStrategy,
            selectedAccountId: String,
            supportAddAdditionalSites: Boolean
        ): Bundle {
            return Bundle().apply {
                putParcelable(ACTION_DISPATCH_STRATEGY, actionDispatchStrategy)
                putString(SELECTED_AUTH_ACCOUNT_ID, selectedAccountId)
                putBoolean(SUPPORT_ADDITIONAL_SITES, supportAddAdditionalSites)
            }
        }

        private fun getSiteSelectorFragment(
            actionDispatchStrategy: ActionDispatchStrategy,
            args: Bundle
        ): SiteSwitcherImpl {
            return SiteSwitcherImpl().apply {
                arguments = args
                // For a FragmentStrategy, the calling fragment becomes the target fragment with
                // request code 0.
                if (actionDispatchStrategy is SiteSwitcherLauncher.FragmentStrategy) {
                    setTargetFragment(actionDispatchStrategy.getCallingFragment(), 0)
                }
            }
        }
    }
}
