/*
 * Binds stakeholder-related views of the incident definition screen to create-incident state. Each
 * listenTo on the given layout selects one slice of state, and its update lambda receives that
 * slice with the view as receiver. Visibility depends on the stakeholder flag plus a plan right,
 * while clickability and a single-choice dialog depend on the template list.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.showSafely
import com.brinolix.opsgenie.databinding.FragmentIncidentDefinitionBinding
import com.brinolix.opsgenie.domain.model.PlanRightType
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentState
import com.brinolix.opsgenie.util.extentions.onClick
import com.brinolix.stategeniebindings.ViewBindingContext

 internal class IncidentDefinitionStateBinder(private val viewBindingContext: ViewBindingContext<CreateIncidentState, FragmentIncidentDefinitionBinding>, private val fragment: IncidentDefinitionFragment) : (ConstraintLayout) -> Unit {

     override fun invoke(layout: ConstraintLayout) {
         viewBindingContext.run { layout.listenTo { enableStakeholders } }
             .update { enableStakeholders -> val view = this
                 // GONE rather than INVISIBLE, so the layout takes no space unless stakeholders
                 // are enabled and the user holds the email-template plan right.
                 view.visibility =
                     if (enableStakeholders && fragment.userRightManager.hasPlanRight(PlanRightType.EmailNotificationTemplate)) View.VISIBLE else View.GONE
             }
         viewBindingContext.run { layout.listenTo { emailNotificationTemplateState } }
             .update { emailNotificationTemplateState -> val emailNotificationTemplateTextView = this
                 // Clickable only after loading ends with at least one template, the same cases in
                 // which the text updater shows neither "Loading" nor the empty message.
                 val isClickable =
                     !emailNotificationTemplateState.isLoading && emailNotificationTemplateState.list.isNotEmpty()
                 emailNotificationTemplateTextView.isClickable = isClickable
                 if (isClickable) {
                     emailNotificationTemplateTextView.onClick {
                         // Computed at click time from the state captured by this update; indexOf
                         // returns -1 when the selection is null or not in the list, so no row
                         // starts checked.
                         val selectedPosition = emailNotificationTemplateState.list.indexOf(
                             emailNotificationTemplateState.selected
                         )
                         MaterialDialog(fragment.binding.root.context).showSafely {
                             title(res = R.string.email_notification_template)
                             // With waitForPositiveButton set, the selection callback runs only
                             // when OK is pressed, and confirming the row that was already
                             // selected sends nothing to the view model.
                             listItemsSingleChoice(
                                 items = emailNotificationTemplateState.list.map { it.templateName },
                                 initialSelection = selectedPosition,
                                 selection = { materialDialog, i, _ ->
                                     if (selectedPosition != i) {
                                         val emailTemplate = emailNotificationTemplateState.list[i]
                                         fragment.viewModel.selectEmailNotificationTemplate(emailTemplate)
                                     }
                                 }, waitForPositiveButton = true
                             )
                             positiveButton(text = "OK")
                             negativeButton(text = "CANCEL")
                         }
                     }
                 } else emailNotificationTemplateTextView.onClick { }
             }
     }
 }
