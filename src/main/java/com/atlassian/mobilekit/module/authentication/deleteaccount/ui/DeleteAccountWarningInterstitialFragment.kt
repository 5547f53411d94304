/*
 * Shows a warning screen before account deletion: a RecyclerView that lists models produced by
 * DeleteAccountWarningInterstitialController. The account profile and site names come in through
 * the fragment arguments packed by start(), and onViewCreated hands them to the controller. The
 * controller reports back through the Delegate methods: new models go to the adapter, while button
 * and link clicks are passed on to the hosting activity. That activity must implement
 * WarningInterstitialListener, because onAttach casts it to that type.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.DeleteAccountAdapterDelegate
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.events.DeleteAccountLinkType
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountBaseAdapter
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model.DeleteAccountBaseModel
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile

class DeleteAccountWarningInterstitialFragment :
    Fragment(),
    DeleteAccountWarningInterstitialController.Delegate,
    DeleteAccountBackPressHandler {

    /**
     * Initialised in onAttach, so no listener callback may run before the fragment is attached.
     */
    private lateinit var warningInterstitialListener: WarningInterstitialListener

    private val delegate = DeleteAccountAdapterDelegate()
    private val adapter = DeleteAccountBaseAdapter(delegate)
    /**
     * Passing this fragment as the controller's Delegate routes its callbacks to the override
     * methods below.
     */
    private val warningInterstitialController = DeleteAccountWarningInterstitialController(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the hosting activity does not implement
        // WarningInterstitialListener.
        warningInterstitialListener = requireActivity() as WarningInterstitialListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.auth_delete_account_error_warning_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the fragment was not given arguments. Either value may be null, because
        // start() accepts nulls and stores them in the Bundle.
        val accountProfile = requireArguments().getParcelable<AuthAccountProfile>(ARG_ACCOUNT_PROFILE)
        val siteNames = requireArguments().getStringArrayList(ARG_SITE_NAMES)
        // The adapter already exists as a field, so models delivered here show up once setupView
        // attaches it.
        warningInterstitialController.setContent(requireContext(), accountProfile, siteNames)

        setupToolbar(view)
        setupView(view)
    }

    private fun setupToolbar(view: View) {
        val toolbar: Toolbar = view.findViewById(R.id.toolbar)
        toolbar.title = getString(R.string.auth_delete_account_warning_screen_title)
        // The navigation icon ends the whole flow through the activity rather than just removing
        // this fragment.
        toolbar.setNavigationOnClickListener { warningInterstitialListener.cancelWarningInterstitialFlow() }
    }

    private fun setupView(view: View) {
        val recyclerView: RecyclerView = view.findViewById(R.id.delete_account_messages_list)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
    }

    // DeleteAccountWarningInterstitialController.Delegate implementation
    override fun warningInterstitialButtonClicked() {
        // The confirmation step belongs to the activity, so this fragment only asks the activity
        // to show it.
        warningInterstitialListener.showDeleteAccountConfirmationDialog()
    }

    override fun onModelsChanged(models: List<DeleteAccountBaseModel<*>>) {
        // Replaces the list content with the controller's latest models.
        adapter.setData(models)
    }

    override fun onLinkClicked(linkType: DeleteAccountLinkType) {
        warningInterstitialListener.onLinkClicked(linkType)
    }

    /**
     * Back presses are never blocked on this screen.
     */
    override fun allowBackPress(): Boolean = true

    interface WarningInterstitialListener {
        fun showDeleteAccountConfirmationDialog()
        fun cancelWarningInterstitialFlow()
        fun onLinkClicked(linkType: DeleteAccountLinkType)
    }

    companion object {
        const val TAG = "DeleteAccountWarningInterstitialFragment"

        private const val ARG_ACCOUNT_PROFILE = "ARG_ACCOUNT_PROFILE"
        private const val ARG_SITE_NAMES = "ARG_SITE_NAMES"

        @JvmStatic
        fun start(accountProfile: AuthAccountProfile?, siteNames: List<String>?): Fragment {
            return DeleteAccountWarningInterstitialFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_ACCOUNT_PROFILE, accountProfile)
                    putStringArrayList(
                        ARG_SITE_NAMES,
                        siteNames?.let { siteNameList -> ArrayList(siteNameList) }
                    )
                }
            }
        }
    }
}
