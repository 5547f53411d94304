/*
 * Shows one user's profile: a name and its abbreviation, a list of profile items, a
 * pull-to-refresh spinner and a row of contact buttons, all drawn from ProfileViewModel state
 * through stateGenieFragmentRender. User actions go to the view model: refresh, contact button
 * taps and picks in bottom sheets. The view model replies with one-time ProfileEvents, which this
 * fragment turns into call, email or Skype launches or into single-selection bottom sheets. The
 * profile comes in through newInstance as a Parcelable argument and is read back by basicProfile
 * for screen logging. Injection in onAttach has to run before the view model is first read,
 * because its factory is an injected field.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.profile

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.base.util.extentions.showDialogFragmentSafely
import com.brinolix.opsgenie.base.util.extentions.showSnackbarMessage
import com.brinolix.opsgenie.databinding.FragmentProfileBinding
import com.brinolix.opsgenie.databinding.LayoutProfileButtonBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.ui.common.fragment.ToolbarConfigurableFragment
import com.brinolix.opsgenie.ui.common.view.SingleSelectionBottomSheetDialogFragment
import com.brinolix.opsgenie.ui.common.view.SingleSelectionItem
import com.brinolix.opsgenie.ui.screens.main.ToolbarConfiguration
import com.brinolix.opsgenie.util.callToUser
import com.brinolix.opsgenie.util.mailToUser
import com.brinolix.opsgenie.util.skypeCallToUser
import com.brinolix.opsgenie.util.extentions.abbreviate
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.stategeniebindings.fragment.stateGenieEvents
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlin.math.roundToInt

class ProfileFragment : BaseFragment(R.layout.fragment_profile), ToolbarConfigurableFragment {

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created once per fragment instance. The render setup attaches it to the RecyclerView, and
     * rows change only through submitList.
     */
    internal val adapter = ProfileAdapter()

    private val binding: FragmentProfileBinding by FragmentViewBindingDelegate(FragmentProfileBinding::class.java, this)
    /**
     * The viewModels delegate is lazy, so it reads viewModelFactory on first access, and that
     * access must come after onAttach has injected it.
     */
    internal val viewModel: ProfileViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so both injected fields are set before any later
        // lifecycle step or render binding reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Everything here is passed as lambdas, so viewModel and binding are only read when the
     * bindings run. At construction time neither the injected factory nor the view exists yet.
     */
    init {
        stateGenieFragmentRender(
            { viewModel.state() },
            { binding },
            {
                view { recyclerView }.setup {
                    layoutManager = LinearLayoutManager(context)
                    adapter = this@ProfileFragment.adapter
                }
                // A swipe asks the view model to reload, and the spinner follows the isLoading
                // flag from state.
                view { swipeRefresh }.setup {
                    setOnRefreshListener { viewModel.onRefresh() }
                    listenTo { isLoading }.update { updateRefresh(it) }
                }
                view { textViewFullName }
                    .listenTo { fullName }
                    .update { text = it }

                // Derived from the same fullName as the text above, so the full name and its
                // abbreviation always change together.
                view { textViewAbbreviation }
                    .listenTo { fullName }
                    .update { text = it.abbreviate() }

                // The list here and the button row below are both scoped with distinctBy on
                // userInfo rather than bound to every state field directly.
                distinctBy { it.userInfo }.run {
                    listenTo { listItems }.update { adapter.submitList(it) }
                }

                view { buttonContainer }.setup {
                    distinctBy { it.userInfo }
                        .listenTo { contactOptions }
                        .update { setUpButtons(it, this) }
                }
            }
        )

        // Each navigation event runs only through context?.run, so an event that arrives while the
        // fragment is detached does nothing. If a launch fails, the error message is shown as a
        // snackbar.
        stateGenieEvents({ viewModel.singleTimeEvents() }) {
            when (it) {
                is ProfileEvent.NavigateToCall -> {
                    context?.run {
                        callToUser(this,
                            it.number,
                            onError = { errorMessage ->
                                showSnackbarMessage(GeniebarMessage.Error(errorMessage))
                            }
                        )
                    }
                }
                is ProfileEvent.NavigateToEmail -> {
                    context?.run {
                        mailToUser(this,
                            it.email,
                            onError = { errorMessage ->
                                showSnackbarMessage(GeniebarMessage.Error(errorMessage))
                            }
                        )
                    }
                }
                is ProfileEvent.NavigateToSkype -> {
                    context?.run {
                        skypeCallToUser(this,
                            it.username,
                            onError = { errorMessage ->
                                showSnackbarMessage(GeniebarMessage.Error(errorMessage))
                            }
                        )
                    }
                }
                is ProfileEvent.ShowEmailAddressList -> {
                    // Each address serves as both the visible label and the wrapped value, and the
                    // chosen EmailAddress goes back to onEmailAddressClick.
                    val selectionItems = it.emailAddressList.map {
                        SingleSelectionItem(it, EmailAddress(it))
                    }
                    showDialogFragmentSafely("single_selection_email_address_list") {
                        SingleSelectionBottomSheetDialogFragment.newInstance(
                            items = selectionItems,
                            callback = { selectionItem ->
                                viewModel.onEmailAddressClick(selectionItem.value)
                            }
                        )
                    }
                }
                is ProfileEvent.ShowPhoneNumberList -> {
                    // Same pattern as the email list: each number is its own label, and the chosen
                    // PhoneNumber goes back to onPhoneNumberClick.
                    val selectionItems = it.phoneNumbers.map {
                        SingleSelectionItem(it, PhoneNumber(it))
                    }
                    showDialogFragmentSafely("single_selection_phone_number_list") {
                        SingleSelectionBottomSheetDialogFragment.newInstance(
                            items = selectionItems,
                            callback = { selectionItem ->
                                viewModel.onPhoneNumberClick(selectionItem.value)
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * The userId comes from the fragment arguments, so it is an empty string when no profile was
     * passed in.
     */
    override fun logScreen() {
        errorEventLogger.recordScreen(
            AnalyticScreenType.Profile.screenName,
            mapOf("userId" to basicProfile.userId)
        )
    }

    /**
     * Rebuilds the button row from scratch on every call. It removes the old views, inflates one
     * button per option, sets a label chosen by contact type and a click that forwards that type,
     * and then chains the buttons horizontally.
     */
    internal fun setUpButtons(
        contactOptions: List<ProfileContactOption>,
        layout: ConstraintLayout
    ) {
        layout.removeAllViews()
        val size = contactOptions.size
        // This check runs after removeAllViews, so an empty option list leaves the container empty
        // with no stale buttons.
        if (size <= 0) return
        contactOptions.forEach { contactOption ->
            val itemBinding = LayoutProfileButtonBinding.inflate(
                layout.inflater,
                layout,
                false
            )
            itemBinding.button.text = when (contactOption.contactType) {
                ContactType.Phone -> "Call"
                ContactType.Email -> "Send email"
                ContactType.Skype -> "Skype"
            }
            itemBinding.button.setOnClickListener {
                viewModel.onContactClick(contactOption.contactType)
            }
            // ConstraintSet addresses views by id, so each inflated root gets a unique generated
            // id before the constraints are built.
            itemBinding.root.id = View.generateViewId()
            layout.addView(itemBinding.root)
        }

        // Lay the buttons out as a packed horizontal chain with 12dp spacing between them.
        val constraintSet = ConstraintSet()
        constraintSet.clone(layout)
        // Child index matches option order, because the container was cleared and the buttons were
        // appended in list order.
        for (index in 0 until size) {
            val child = layout.getChildAt(index)
            val id = child.id
            constraintSet.apply {
                connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                // A single button is tied to both parent edges, which centres it.
                if (size == 1) {
                    connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                } else if (index == 0) {
                    // The chain head carries the packed style. Its end links to the next button's
                    // start, with a 12dp end margin turned into pixels (on a 2.625 density screen,
                    // 12 × 2.625 = 31.5 rounds to 32px). The gone margin of 0 applies when its end
                    // target is gone.
                    setHorizontalChainStyle(id, ConstraintSet.CHAIN_PACKED)
                    connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(
                        id,
                        ConstraintSet.END,
                        layout.getChildAt(index + 1).id,
                        ConstraintSet.START
                    )
                    setMargin(
                        id,
                        ConstraintSet.END,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            12f,
                            child.context.resources.displayMetrics
                        ).roundToInt()
                    )
                    setGoneMargin(id, ConstraintSet.END, 0)
                } else if (index == size - 1) {
                    connect(
                        id,
                        ConstraintSet.START,
                        layout.getChildAt(index - 1).id,
                        ConstraintSet.END
                    )
                    connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                } else {
                    connect(
                        id,
                        ConstraintSet.START,
                        layout.getChildAt(index - 1).id,
                        ConstraintSet.END
                    )
                    connect(
                        id,
                        ConstraintSet.END,
                        layout.getChildAt(index + 1).id,
                        ConstraintSet.START
                    )
                    setMargin(
                        id,
                        ConstraintSet.END,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            12f,
                            child.context.resources.displayMetrics
                        ).roundToInt()
                    )
                    setGoneMargin(id, ConstraintSet.END, 0)
                }
            }
        }
        // Nothing changes on screen until applyTo commits the cloned set, with its added
        // constraints, back to the layout.
        constraintSet.applyTo(layout)
    }

    /**
     * Read from the arguments on every access. If the argument is missing, it falls back to a
     * BasicProfile built from two empty strings.
     */
    val basicProfile: BasicProfile
        get() = arguments?.getParcelable<BasicProfile>(EXTRA_BASIC_PROFILE) ?: BasicProfile("", "")

    /**
     * Empty title, with status bar and toolbar colours taken from profile-specific theme
     * attributes.
     */
    override val toolbarConfiguration get(): ToolbarConfiguration {
        return ToolbarConfiguration(
            "",
            statusBarColorAttr = R.attr.colorProfileStatusBar,
            toolbarBackgroundColorAttr = R.attr.colorBackgroundProfileHeader
        )
    }

    companion object {
        const val TAG = "profile"
        /**
         * Private, so only newInstance writes this argument and only basicProfile reads it.
         */
        private val EXTRA_BASIC_PROFILE = generateExtraKey("basic_profile")

        /**
         * The shown way to create this fragment with its profile argument; basicProfile reads it
         * back under the same key.
         */
        fun newInstance(basicProfile: BasicProfile): ProfileFragment {
            return ProfileFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_BASIC_PROFILE, basicProfile)
                }
            }
        }
    }
}
