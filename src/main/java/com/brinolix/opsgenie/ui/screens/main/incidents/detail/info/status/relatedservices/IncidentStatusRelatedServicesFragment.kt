/*
 * Lists an incident's impacted services, read from the arguments that newInstance sets. setUpUi
 * builds the adapter and configures the list, then turns each ImpactedService into a row item and
 * submits the rows. Tapping a row pushes a service detail screen for that id. With no services,
 * the screen pops itself instead of showing an empty list.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.relatedservices

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.databinding.FragmentIncidentStatusRelatedServicesBinding
import com.brinolix.opsgenie.domain.model.ImpactedService
import com.brinolix.opsgenie.ui.common.decoration.LinearItemSpacingDecoration
import com.brinolix.opsgenie.ui.common.fragment.ToolbarConfigurableFragment
import com.brinolix.opsgenie.ui.screens.main.popFragment
import com.brinolix.opsgenie.ui.screens.main.pushFragment
import com.brinolix.opsgenie.ui.screens.main.ToolbarConfiguration
import com.brinolix.opsgenie.ui.screens.main.services.detail.ServiceDetailFragment
import com.brinolix.opsgenie.util.extentions.generateExtraKey

class IncidentStatusRelatedServicesFragment :
    BaseFragment(R.layout.fragment_incident_status_related_services), ToolbarConfigurableFragment {

    private val binding by FragmentViewBindingDelegate(FragmentIncidentStatusRelatedServicesBinding::class.java, this)

    /**
     * Assigned at the start of setUpUi, before the RecyclerView receives it or any list is
     * submitted.
     */
    private lateinit var adapter: IncidentStatusRelatedServicesAdapter

    override fun setUpUi(savedInstanceState: Bundle?) {

        adapter = IncidentStatusRelatedServicesAdapter { serviceId ->
            pushFragment(
                ServiceDetailFragment.newInstance(
                    ServiceDetailFragment.ServiceIdentifier(serviceId)
                ),
                "service_detail_$serviceId"
            )
        }

        binding.recyclerView.apply {
            // With splitting off, a second finger's events go to the child the first finger
            // touched, so two rows can't take taps at once.
            setMotionEventSplittingEnabled(false)
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                LinearItemSpacingDecoration(
                    resources.getDimensionPixelSize(R.dimen.margin_card_list),
                    resources.getDimensionPixelSize(R.dimen.margin_card_list)
                )
            )
            // The label is needed because a plain adapter inside apply would mean the
            // RecyclerView's own property.
            adapter = this@IncidentStatusRelatedServicesFragment.adapter
        }

        // Missing arguments and a missing key both fall back to an empty list.
        val services = arguments?.getParcelableArrayList<ImpactedService>(EXTRA_SERVICES) ?: emptyList()

        if (services.isEmpty()) {
            popFragment()
            return
        }

        val relatedServices = services.map {
            IncidentStatusRelatedServiceItem(
                serviceId = it.id,
                serviceName = it.name,
                teamName = it.teamName.orEmpty()
            )
        }

        adapter.submitList(relatedServices)
    }

    override val toolbarConfiguration: ToolbarConfiguration get() {
        return ToolbarConfiguration("Impacted services")
    }

    companion object {
        const val TAG = "related_services"

        private val EXTRA_SERVICES = generateExtraKey("services")

        fun newInstance(
            services: List<ImpactedService>
        ): IncidentStatusRelatedServicesFragment {
            return IncidentStatusRelatedServicesFragment().apply {
                arguments = bundleOf(
                    EXTRA_SERVICES to ArrayList(services)
                )
            }
        }
    }


}
