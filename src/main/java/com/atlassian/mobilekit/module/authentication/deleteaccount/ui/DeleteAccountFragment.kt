/*
 * Shows the reasons an account cannot be closed, or warnings before closing it, as a scrolling
 * list inside a fragment. The arguments set by start are read in onViewCreated and passed to
 * DeleteAccountController, which returns display models through onModelsChanged, and these are fed
 * into the list adapter. Toolbar navigation, button presses and link taps are forwarded to the
 * hosting activity. The activity must implement DeleteAccountListener, and the fragment must be
 * created through start so its arguments exist.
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
import com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit.CanCloseReason
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile

/**
 * Hosts [DeleteAccountController]
 */
internal class DeleteAccountFragment : Fragment(), DeleteAccountController.Delegate, DeleteAccountBackPressHandler {

    /**
     * Callbacks the hosting activity must provide. The fragment sends every user action here
     * rather than handling it itself.
     */
    interface DeleteAccountListener {
        fun cancelCanCloseFlow()
        fun onLinkClicked(linkType: DeleteAccountLinkType)
        fun startWarningInterstitial()
    }

    /**
     * Set in onAttach, so it is ready before any click listener created in onViewCreated can fire.
     */
    private lateinit var deleteAccountListener: DeleteAccountListener

    /**
     * Built with this fragment as its Delegate, so the controller's model updates and click events
     * come back through the overrides below.
     */
    private val deleteAccountController = DeleteAccountController(this)

    private val delegate = DeleteAccountAdapterDelegate()

    /**
     * Created when the fragment is constructed, so models delivered during setContent are held
     * even before the RecyclerView is given this adapter in setupView.
     */
    private val adapter = DeleteAccountBaseAdapter(delegate)

    /**
     * Set in onViewCreated; getTitle reads it, so getTitle must not run before then.
     */
    private lateinit var flowType: DeleteAccountFlowType

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.auth_delete_account_error_warning_view, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity does not implement
        // DeleteAccountListener.
        deleteAccountListener = (requireActivity() as DeleteAccountListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is required, and a fragment created without start fails here.
        val data = requireArguments().getParcelableArrayList<CanCloseReason>(ARG_RESPONSE_LIST)
            ?: throw IllegalStateException("Response list is empty")
        // The cast fails if the flow type argument is absent, because the target type is non-null.
        flowType = requireArguments().getSerializable(ARG_FLOW_TYPE) as DeleteAccountFlowType
        // The profile is optional and stays null when start was called without one.
        val accountProfile = requireArguments().getParcelable(ARG_ACCOUNT_PROFILE) as AuthAccountProfile?
        deleteAccountController.setContent(requireActivity(), flowType, data, accountProfile)
        // The toolbar and list are set up after setContent, and setupToolbar depends on flowType
        // being set just above.
        setupToolbar(view)
        setupView(view)
    }

    private fun setupToolbar(view: View) {
        val toolbar = view.findViewById<View>(R.id.toolbar) as Toolbar
        // For example, flowType ERROR_FORBIDDEN gives the "unable to delete" title, and any
        // warning type gives the warning screen title.
        toolbar.title = getTitle()
        toolbar.setNavigationOnClickListener {
            // Navigating back from the toolbar cancels the whole flow instead of popping a back
            // stack entry.
            deleteAccountListener.cancelCanCloseFlow()
        }
    }

    private fun getTitle(): String =
        when (flowType) {
            // Both error variants share one title, and every other flow type is treated as a
            // warning.
            DeleteAccountFlowType.ERROR, DeleteAccountFlowType.ERROR_FORBIDDEN -> getString(R.string.auth_delete_account_unable_to_delete_title)
            else -> getString(R.string.auth_delete_account_warning_screen_title)
        }

    private fun setupView(view: View) {
        val messagesList = view.findViewById<RecyclerView>(R.id.delete_account_messages_list)
        messagesList.layoutManager = LinearLayoutManager(requireActivity())
        messagesList.adapter = adapter
    }

    /**
     * On the error screen the only way forward is to leave, so "got it" cancels the flow the same
     * way the toolbar does.
     */
    override fun errorGotItButtonClicked() {
        deleteAccountListener.cancelCanCloseFlow()
    }

    override fun warningContinueButtonClicked() {
        deleteAccountListener.startWarningInterstitial()
    }

    /**
     * Replaces the list content with the full model list the controller built.
     */
    override fun onModelsChanged(models: List<DeleteAccountBaseModel<*>>) {
        adapter.setData(models)
    }

    override fun onLinkClicked(type: DeleteAccountLinkType) {
        deleteAccountListener.onLinkClicked(type)
    }

    companion object {

        /**
         * Factory that bundles the flow type, reasons and optional profile as arguments, which
         * onViewCreated later requires.
         */
        fun start(
            flowType: DeleteAccountFlowType,
            data: java.util.ArrayList<CanCloseReason>,
            accountProfile: AuthAccountProfile? = null
        ): Fragment {
            return DeleteAccountFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable(ARG_FLOW_TYPE, flowType)
                bundle.putParcelableArrayList(ARG_RESPONSE_LIST, data)
                bundle.putParcelable(ARG_ACCOUNT_PROFILE, accountProfile)
                arguments = bundle
            }
        }

        private const val ARG_RESPONSE_LIST = "ARG_RESPONSE_LIST"
        private const val ARG_FLOW_TYPE = "ARG_FLOW_TYPE"

        private const val ARG_ACCOUNT_PROFILE = "ARG_ACCOUNT_PROFILE"
    }

    /**
     * The fragment never blocks the back press.
     */
    override fun allowBackPress(): Boolean = true
}
