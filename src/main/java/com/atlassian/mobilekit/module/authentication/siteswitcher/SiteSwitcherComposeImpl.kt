/*
 * Shows a frameless dialog that hosts the Compose site switcher for one selected site and local
 * account, and reports the user's choice to a delegate. Dependency injection in onAttach builds
 * the view model, and the delegate is then found among the parent fragments or the host activity.
 * The delegate is kept in the view model's flow so the composition can observe it. Every outcome
 * (site selected, add sites, cancelled) logs analytics, passes the result to the delegate if there
 * is one, and then dismisses the dialog. Create instances through newInstance, because composing
 * without those arguments throws.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsTheme
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.SiteSwitcher
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.siteselection.AddSites
import com.atlassian.mobilekit.module.authentication.siteselection.Cancelled
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSelected
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherDelegate
import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelProviderFactory
import javax.inject.Inject

class SiteSwitcherComposeImpl : DialogFragment(), SiteSwitcher {

    @Suppress("VisibleForTests")
    lateinit var siteSwitcherComponentViewModel: SiteSwitcherComponentViewModel

    /**
     * Read lazily from the view model, so the first access must come after inject has run in
     * onAttach; earlier access fails on the uninitialized lateinit.
     */
    @VisibleForTesting
    internal val analytics: SiteSwitcherAnalytics
            by lazy { siteSwitcherComponentViewModel.siteSwitcherAnalytics }

    init {
        // Set in init so the style is in place before the dialog is created; STYLE_NO_FRAME drops
        // the default dialog frame.
        setStyle(
            STYLE_NO_FRAME,
            R.style.AuthSiteSwitcherDialog
        )
    }

    @Inject
    fun inject(factory: ViewModelProviderFactory) {
        // Scoped to this fragment as owner, so later lookups for the same owner return the same
        // view model instance.
        siteSwitcherComponentViewModel = ViewModelProvider(
            owner = this,
            factory = factory
        )[SiteSwitcherComponentViewModel::class]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must run before the delegate is assigned, because the setter writes into the
        // view model's flow.
        DiInjector.inject(this)
        siteSwitcherDelegate = getSiteSwitcherDelegateOrNull()
    }

    override fun onDetach() {
        super.onDetach()
        // Stops the view model from keeping a reference to the detached parent or activity; any
        // result reported after this is dropped by the null-safe calls.
        siteSwitcherDelegate = null
    }

    override fun show(activity: FragmentActivity) {
        show(activity.supportFragmentManager)
    }

    override fun show(fragmentManager: FragmentManager) {
        // Runs the fragment transaction synchronously under a fixed tag.
        showNow(fragmentManager, "MobileKitAuthSiteSwitcherImpl")
    }

    override fun onResume() {
        super.onResume()
        val window = dialog?.window
        if (window != null) {
            // Lets content draw behind the system bars; this is done in onResume because the
            // dialog's window exists by then.
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())

        composeView.setContent {
            val selectedSite = remember { mutableStateOf<SiteSelected?>(null) }

            // Collected as state so the composition recomposes when the delegate is set or cleared
            // after the view is built.
            val delegate: SiteSwitcherDelegate? = siteSwitcherComponentViewModel
                .siteSwitcherDelegateFlow
                .collectAsState()
                .value

            // A selection is held until a delegate is present, so a pick made while the delegate
            // is null is delivered once one arrives.
            if (selectedSite.value != null && delegate != null) {
                // Keyed on the selected site, so the effect runs once per distinct selection and
                // not on every recomposition.
                LaunchedEffect(selectedSite.value) {
                    analytics.resultDelegated(SiteSwitcherAnalytics.SiteSwitcherResult.SITE_SELECTED)
                    delegate.onSiteSwitcherResult(selectedSite.value!!)
                    dismiss()
                }
            }

            AdsTheme {
                // Throws during composition if the arguments bundle or either key is missing.
                val siteId =
                    this.arguments?.getParcelable<CloudId>(SELECTED_SITE_ID)
                        ?: throw IllegalArgumentException("no selected site provided in arguments")
                val localAccountId =
                    this.arguments?.getString(LOCAL_ACCOUNT_ID)
                        ?: throw IllegalArgumentException(
                            "no local account id provided in arguments"
                        )

                val siteSwitcherPresenter = siteSwitcherComponentViewModel.siteSwitcherPresenter
                SiteSwitcherDialog(
                    localAccountId = LocalAccountId(localAccountId),
                    selectedSiteId = siteId,
                    onSiteSelected = remember(selectedSite) { { site -> selectedSite.value = site } },
                    onAddAccountSelected = ::onAddAccountSelected,
                    onDismiss = ::onDismiss,
                    presenter = siteSwitcherPresenter,
                    analytics = analytics
                )
            }
        }
        // Logged once per view creation, not on each recomposition.
        analytics.openSiteSwitcher()
        return composeView
    }

    @VisibleForTesting
    internal fun onDismiss() {
        analytics.resultDelegated(SiteSwitcherAnalytics.SiteSwitcherResult.CANCELLED)
        siteSwitcherDelegate?.onSiteSwitcherResult(Cancelled)
        dismiss()
    }

    @VisibleForTesting
    internal fun onAddAccountSelected() {
        analytics.resultDelegated(SiteSwitcherAnalytics.SiteSwitcherResult.ADD_SITES)
        siteSwitcherDelegate?.onSiteSwitcherResult(AddSites)
        dismiss()
    }

    /**
     * Backed by the view model's flow rather than a field, so the value lives as long as that view
     * model; only this class can write it.
     */
    private var siteSwitcherDelegate : SiteSwitcherDelegate?
        get() = siteSwitcherComponentViewModel
            .siteSwitcherDelegateFlow
            .value
        private set(value) {
            siteSwitcherComponentViewModel
                .siteSwitcherDelegateFlow
                .value = value
        }

    private fun getSiteSwitcherDelegateOrNull(): SiteSwitcherDelegate? {
        var delegate: SiteSwitcherDelegate? = null
        var frag: Fragment? = parentFragment
        // Walks up the fragment hierarchy and stops at the nearest ancestor that implements the
        // delegate.
        while (frag != null && delegate == null) {
            if (frag is SiteSwitcherDelegate) {
                delegate = frag
            }
            frag = frag.parentFragment
        }

        // Falls back to the host activity and yields null when neither the activity nor any
        // ancestor implements the interface.
        return delegate ?: activity as? SiteSwitcherDelegate
    }

    companion object {
        private const val LOCAL_ACCOUNT_ID = "localAccountId"
        private const val SELECTED_SITE_ID = "selectedSiteId"

        /**
         * Create a new instance of the [SiteSwitcherComposeImpl]
         *
         * @param selectedSiteId the id of the site that is currently selected
         * @param localAccountId the local id of the account the sites belong to
         */
        internal fun newInstance(selectedSiteId: CloudId, localAccountId: String) =
            SiteSwitcherComposeImpl().apply {
                // The site id is stored as a parcelable so that onCreateView can read it back with
                // getParcelable under the same key.
                arguments = bundleOf(
                    SELECTED_SITE_ID to selectedSiteId,
                    LOCAL_ACCOUNT_ID to localAccountId
                )
            }
    }
}
