/*
 * Shows a bottom sheet where the user picks the EU or US region. Tapping a button passes the
 * matching Region to the host-supplied callback, logs an anonymous click tagged with the region
 * id, then dismisses the sheet. Backing out or tapping outside logs a "cancel" click and never
 * calls the callback. The view binding is valid only between onCreateView and onDestroyView.
 */
package com.brinolix.opsgenie.ui.screens.login.enteremail.selectregion

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieAnonymousTracker
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticActionType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticSubjectType
import com.brinolix.opsgenie.base.external.logging.tracking.ui
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseBottomSheetDialogFragment
import com.brinolix.opsgenie.databinding.FragmentSelectRegionBinding
import com.brinolix.opsgenie.domain.model.Region
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SelectRegionFragment : BaseBottomSheetDialogFragment() {
    companion object {
        const val TAG = "select_region"
    }

    private var _binding: FragmentSelectRegionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it while the view
     * exists.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var opsgenieAnonymousTracker: OpsgenieAnonymousTracker

    /**
     * Assigned by the host and not saved in any state, so a recreated fragment starts with null; a
     * tap then only logs and dismisses.
     */
    var callback: ((Region) -> Unit)? = null

    override fun onAttach(context: Context) {
        // Injected before super so the tracker is ready for logScreen and the click listeners.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Passes false for attachToParent because the dialog attaches the returned root itself.
        _binding = FragmentSelectRegionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getTheme(): Int = R.style.SelectRegionBottomSheetDialogTheme

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.buttonEu.setOnClickListener {
            // The callback runs before dismiss, so the host gets the region while the sheet is
            // still showing.
            callback?.invoke(Region.EU)
            opsgenieAnonymousTracker.ui {
                at { AnalyticScreenType.SelectRegionModal }.did {
                    AnalyticActionType.Click.a(AnalyticSubjectType.Button).withId("EU")
                }
            }
            dismiss()
        }

        binding.buttonUs.setOnClickListener {
            callback?.invoke(Region.US)
            opsgenieAnonymousTracker.ui {
                at { AnalyticScreenType.SelectRegionModal }.did {
                    AnalyticActionType.Click.a(AnalyticSubjectType.Button).withId("US")
                }
            }
            dismiss()
        }
    }

    /**
     * Runs only on back press or outside touch, not after dismiss() from the buttons, so "cancel"
     * is never logged alongside a region click.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        opsgenieAnonymousTracker.ui {
            at { AnalyticScreenType.SelectRegionModal }.did {
                AnalyticActionType.Click.a(AnalyticSubjectType.Button).withId("cancel")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no destroyed views.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun logScreen() = opsgenieAnonymousTracker.trackScreen(AnalyticScreenType.SelectRegionModal)
}
