/*
 * Shows a dialog where the user picks one recipient, a start date and time and an end date and
 * time, then hands the resulting Forwarding back to whoever opened it. Dagger fills the injected
 * fields in onAttach, and the lazy view model reads viewModelFactory, so nothing may touch the
 * view model before attach. Two init blocks register with the state library: one renders
 * view-model state into the bound views and wires clicks back to view-model methods, the other
 * listens for single-time events. A ReturnAddedForwarding event publishes the forwarding as a
 * fragment result and closes the dialog.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseDialogFragment
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.showDialogFragmentSafely
import com.brinolix.opsgenie.databinding.DialogFragmentAddForwardingBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.domain.model.Forwarding
import com.brinolix.opsgenie.domain.model.RecipientType
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragmentResult
import com.brinolix.opsgenie.util.FragmentResult
import com.brinolix.opsgenie.util.getRequestKeyNameFor
import com.brinolix.opsgenie.util.showSelectDateAndTimeDialog
import com.brinolix.opsgenie.util.extentions.onClick
import com.brinolix.opsgenie.util.extentions.setDrawableEnd
import com.brinolix.opsgenie.util.extentions.setIcon
import com.brinolix.opsgenie.util.extentions.setTextIfChanged
import com.brinolix.stategeniebindings.fragment.stateGenieEvents
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import java.util.Date
import javax.inject.Inject

class AddForwardingDialogFragment : BaseDialogFragment(R.layout.dialog_fragment_add_forwarding),
    FragmentResult<Forwarding>,
    HasAndroidInjector {
    companion object {
        const val TAG: String = "add_forwarding"

        fun newInstance() = AddForwardingDialogFragment()

        const val ADD_FORWARDING_RESULT = "ADD_FORWARDING_RESULT"
    }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val binding: DialogFragmentAddForwardingBinding by FragmentViewBindingDelegate(
        DialogFragmentAddForwardingBinding::class.java,
        this,
    )
    /**
     * The view model is scoped to this fragment's own viewModelStore, so it lives only as long as
     * this dialog. Its factory is read lazily on first access.
     */
    private val viewModel: AddForwardingViewModel by createViewModelLazy(
        AddForwardingViewModel::class,
        { viewModelStore },
        { MutableCreationExtras() },
        { viewModelFactory },
    )

    init {
        // Each listenTo picks one piece of the view model's state, and the update block that
        // follows applies that value to the chosen view.
        stateGenieFragmentRender({ viewModel.state() }, { binding }) {
            view { addForwardingButton }.setup {
                onClick { viewModel.onClickAddForwarding() }
                listenTo { isButtonEnabled }.update { enabled ->
                    isEnabled = enabled
                }
            }

            view { textViewFullName }.setup {
                // The click handler is set inside this update so it captures the latest recipient.
                // That recipient is passed on as the preselection in the picker.
                listenTo { recipient }.update { recipient ->
                    alpha = if (recipient != null) 1f else 0.4f

                    onClick {
                        this@AddForwardingDialogFragment.showDialogFragmentSafely("select_recipient") {
                            SelectRecipientDialogFragment.newInstance(
                                recipientTypes = listOf(RecipientType.User),
                                isMultipleChoice = false,
                                selectedRecipients = listOfNotNull(recipient),
                            ).apply {
                                animate = false
                            }
                        }

                        // The listener is registered on childFragmentManager with this fragment as
                        // lifecycle owner. Its key must match the one the picker publishes under.
                        // The picker's bundle entry is named from the two class simple names, so
                        // renaming either class changes the key.
                        childFragmentManager.setFragmentResultListener(
                            SelectRecipientDialogFragment::class.getRequestKeyNameFor(""),
                            this@AddForwardingDialogFragment,
                        ) { _, bundle ->
                            val result =
                                bundle.getParcelable<SelectRecipientDialogFragmentResult>(
                                    "${SelectRecipientDialogFragment::class.simpleName}_${SelectRecipientDialogFragmentResult::class.simpleName}_RESULT_KEY"
                                )
                            if (result != null) {
                                val (selectedRecipients) = result
                                // Only a selection of exactly one recipient reaches the view
                                // model. For example, an empty list or a list of two leaves the
                                // current recipient unchanged.
                                if (selectedRecipients.size == 1) {
                                    viewModel.onRecipientsSelected(selectedRecipients.first())
                                }
                            }
                        }
                    }
                }

                listenTo { formattedRecipientName }.update { text ->
                    setTextIfChanged(text)
                }
            }

            view { textViewStartDate }.setup {
                // A chosen start time shows the view at full opacity with a check icon. With no
                // start time the view is dimmed to 0.4 and passing 0 removes the end drawable.
                listenTo { startDateTime }.update { startTime ->
                    if (startTime != null) {
                        alpha = 1f
                        setDrawableEnd(R.drawable.ic_check_circle_g300)
                    } else {
                        alpha = 0.4f
                        setDrawableEnd(0)
                    }
                }
                listenTo { formattedStartDateTime }.update { text ->
                    setTextIfChanged(text)
                }
            }

            view { textViewEndDate }.setup {
                listenTo { endDateTime }.update { endTime ->
                    if (endTime != null) {
                        alpha = 1f
                        setDrawableEnd(R.drawable.ic_check_circle_g300)
                    } else {
                        alpha = 0.4f
                        setDrawableEnd(0)
                    }
                }
                listenTo { formattedEndDateTime }.update { text ->
                    setTextIfChanged(text)
                }
            }

            // The click handler is rebuilt on each start-time change so the dialog opens on the
            // current value, or on now if none is set. A minDate of now keeps past start times out
            // of the picker.
            view { startDateContainer }.listenTo { startDateTime }.update { startDateTime ->
                onClick {
                    showSelectDateAndTimeDialog(it.context,
                        title = "Start Date & Time",
                        initialDate = startDateTime ?: Date(),
                        minDate = Date(),
                    ) { date ->
                        viewModel.onStartDateSelected(date)
                    }
                }
            }
            // This listens to both dates as a pair, so the handler is rebuilt when either one
            // changes. The initial date falls back from end to start to now. The start date, when
            // present, is given as the minimum, so the picker begins no earlier than the start.
            view { endDateContainer }.listenTo { startDateTime to endDateTime }
                .update { (startDateTime, endDateTime) ->
                    onClick {
                        showSelectDateAndTimeDialog(it.context,
                            title = "End Date & Time",
                            initialDate = endDateTime ?: startDateTime ?: Date(),
                            minDate = startDateTime ?: Date()
                        ) { date ->
                            viewModel.onEndDateSelected(date)
                        }
                    }
                }
        }
    }

    init {
        // The exhaustive call makes the when an expression, so any new AddForwardingEvent subtype
        // must be handled here before the code compiles.
        stateGenieEvents({ viewModel.singleTimeEvents() }) { event ->
            when (event) {
                is AddForwardingEvent.ReturnAddedForwarding -> dismissWithResult(event.forwarding)
            }.exhaustive
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit fields are set before any
        // base-class code that runs from attach.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        setUpToolbar()
    }

    override fun observeViewModel() {
    }

    private fun dismissWithResult(forwarding: Forwarding) {
        // A caller-supplied RESULT_REQUEST_KEY argument wins. Otherwise the default key for this
        // class with an empty suffix is used, and the receiver must listen on that same key.
        val requestKey = arguments?.getString("RESULT_REQUEST_KEY")
            ?: AddForwardingDialogFragment::class.getRequestKeyNameFor("")

        // The bundle entry is named from the simple names, giving
        // AddForwardingDialogFragment_Forwarding_RESULT_KEY, and the receiver must read that exact
        // name.
        val result = Bundle().apply {
            putParcelable(
                "${AddForwardingDialogFragment::class.simpleName}_${Forwarding::class.simpleName}_RESULT_KEY",
                forwarding,
            )
        }
        // The result is set before dismiss, while the fragment is still attached to its fragment
        // manager.
        setFragmentResult(requestKey, result)
        dismiss()
    }

    private fun setUpToolbar() {
        binding.toolbar.apply {
            // The title is left blank, so the toolbar shows only the close icon, which dismisses
            // the dialog without a result.
            title = ""
            setIcon(R.drawable.ic_close, R.attr.colorToolbarIcon)
            setNavigationOnClickListener { dismiss() }
        }
    }

    override fun logScreen() {
        // Records this screen under the AddForwarding screen name each time the base class calls
        // logScreen.
        errorEventLogger.recordScreen(AnalyticScreenType.AddForwarding.screenName)
    }

    /**
     * Returns the injected dispatcher so child fragments, such as the recipient picker, can be
     * injected through this fragment.
     */
    override fun androidInjector(): DispatchingAndroidInjector<Any> = androidInjector
}
