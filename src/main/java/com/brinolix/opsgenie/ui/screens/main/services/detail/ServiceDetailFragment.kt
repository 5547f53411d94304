/*
 * Shows the detail screen of one service as a list whose content comes from
 * ServiceDetailViewModel. Callers create the fragment through newInstance, which stores a
 * Parcelable ServiceIdentifier in the arguments; the lazy serviceIdentifier reads it back when
 * first used. Dagger injects the logger and the view-model factory in onAttach. setUpUi wires the
 * recycler view and pull-to-refresh to the view model, and observeViewModel turns Result states
 * into views and commands into refresh or navigation changes. logScreen reports the screen
 * together with the identifier's ids.
 */
package com.brinolix.opsgenie.ui.screens.main.services.detail

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.getColorFromAttr
import com.brinolix.opsgenie.base.util.extentions.showSnackbarMessage
import com.brinolix.opsgenie.databinding.FragmentServiceDetailBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.common.fragment.ToolbarConfigurableFragment
import com.brinolix.opsgenie.ui.screens.main.popFragment
import com.brinolix.opsgenie.ui.screens.main.pushFragment
import com.brinolix.opsgenie.ui.screens.main.ToolbarConfiguration
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusFragment
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.changeVisibilityOfViewByScroll
import com.brinolix.opsgenie.util.extentions.filterNotNullValues
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ServiceDetailFragment : BaseFragment(R.layout.fragment_service_detail),
    ToolbarConfigurableFragment {

    companion object {
        const val TAG = "service_detail"
        /**
         * The same key is used to write the identifier in newInstance and to read it in
         * serviceIdentifier, so both must keep using this one constant.
         */
        private val EXTRA_SERVICE_IDENTIFIER = generateExtraKey("service_identifier")

        /**
         * Only this factory fills the arguments. A fragment built with the bare constructor throws
         * on the first read of serviceIdentifier.
         */
        fun newInstance(serviceIdentifier: ServiceIdentifier): ServiceDetailFragment {
            return ServiceDetailFragment().apply {
                arguments = bundleOf(EXTRA_SERVICE_IDENTIFIER to serviceIdentifier)
            }
        }
    }

    /**
     * notifiedEntityId is optional. logScreen leaves it out of the analytics map when it is null.
     */
    data class ServiceIdentifier(
        val serviceId: String,
        val notifiedEntityId: String? = null
    ) : Parcelable {

        /**
         * The reads must follow writeToParcel's order: serviceId first, then notifiedEntityId. The
         * !! throws if a null serviceId was read.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The write order here must match the read order in the Parcel constructor, or the two
            // fields come back swapped.
            parcel.writeString(serviceId)
            parcel.writeString(notifiedEntityId)
        }

        override fun describeContents(): Int {
            // Returns 0 because the object holds only strings and no file descriptors.
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ServiceIdentifier> {
                override fun createFromParcel(parcel: Parcel): ServiceIdentifier {
                    return ServiceIdentifier(parcel)
                }

                override fun newArray(size: Int): Array<ServiceIdentifier?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Assigned in setUpUi. The result observer uses it, so reaching that observer before setUpUi
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ServiceDetailAdapter

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val binding: FragmentServiceDetailBinding by FragmentViewBindingDelegate(
        FragmentServiceDetailBinding::class.java,
        this
    )

    // Uses empty creation extras; the factory comes from injection
    private val viewModel: ServiceDetailViewModel by createViewModelLazy(
        ServiceDetailViewModel::class,
        { viewModelStore },
        { MutableCreationExtras() },
        { viewModelFactory }
    )

    /**
     * Reads the arguments once, on first access, and then caches the value. If the arguments are
     * missing, the NullPointerException is thrown at that first access.
     */
    val serviceIdentifier by lazy {
        arguments?.getParcelable<ServiceIdentifier>(EXTRA_SERVICE_IDENTIFIER)
            ?: throw NullPointerException("You have to use newInstance method of this class to generate an instance!")
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach. The viewModel lazy reads viewModelFactory, so the
        // factory has to be set before the view model is first touched.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        adapter = ServiceDetailAdapter()
        binding.recyclerView.apply {
            // With no item animator, lists replaced by updateList show without change animations.
            itemAnimator = null
            // The view model receives the recycler view's callback events.
            callback = viewModel
            layoutManager = LinearLayoutManager(context)
            // The qualified this is needed because, inside apply, a plain adapter would mean
            // RecyclerView.adapter.
            adapter = this@ServiceDetailFragment.adapter
            addItemDecoration(ServiceDetailSpaceDecoration(context))
            // The divider above the list is shown or hidden as the list scrolls.
            changeVisibilityOfViewByScroll(binding.viewDividerServiceContainer)
        }
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.onRefresh()
        }
    }

    override fun observeViewModel() {
        viewModel.serviceDetailData.nonNullObserve(this) { result ->
            when (result) {
                is Result.Loading -> {
                    // Only a load that is not a load-more shows the swipe spinner, so paging does
                    // not trigger the full-screen refresh indicator.
                    if (result.loadMore.not()) {
                        binding.swipeRefresh.updateRefresh(true)
                    }
                }
                is Result.Error -> {
                    // On error, any load-more row is removed and the spinner stops before the
                    // message is shown.
                    adapter.hideLoadingMore()
                    showSnackbarMessage(GeniebarMessage.Error(result.message))
                    binding.swipeRefresh.updateRefresh(false)
                }
                is Result.Success -> {
                    // The service header is first made visible when a Success result arrives.
                    binding.serviceContainer.isVisible = true
                    binding.textViewServiceName.text = result.data.serviceName
                    // External services get the status-page icon. Otherwise the icon is null,
                    // which removes an icon left from an earlier result.
                    val drawableStart =
                        if (result.data.isExternal) ResourcesCompat.getDrawable(
                            requireContext().resources,
                            R.drawable.ic_status_page,
                            requireContext().theme
                        ) else null
                    // A service with incidents uses colorBackground. A service without incidents
                    // uses colorBackgroundCard, the same color as the toolbar.
                    if (result.data.hasAnyIncidents) {
                        binding.root.setBackgroundColor(
                            binding.root.context.getColorFromAttr(R.attr.colorBackground)
                        )
                    } else {
                        binding.root.setBackgroundColor(
                            binding.root.context.getColorFromAttr(R.attr.colorBackgroundCard)
                        )
                    }
                    binding.textViewServiceName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        drawableStart,
                        null,
                        null,
                        null
                    )
                    // The spinner is stopped only after the new items are handed to the adapter.
                    adapter.updateList(result.data.items)
                    binding.swipeRefresh.updateRefresh(false)
                }
            }
        }

        viewModel.command.nonNullObserve(this) { command ->
            when (command) {
                is ServiceDetailViewModel.Command.UpdateRefreshState -> {
                    // The view model can set the spinner state directly, apart from the Result
                    // states.
                    binding.swipeRefresh.updateRefresh(command.refreshing)
                }
                ServiceDetailViewModel.Command.NavigateToBack -> {
                    popFragment()
                }
                is ServiceDetailViewModel.Command.NavigateToIncidentStatus -> {
                    // The fragment tag contains the incident id, so each incident's status screen
                    // gets its own tag.
                    pushFragment(
                        IncidentStatusFragment.newInstance(command.incidentId, false),
                        "incident_status_${command.incidentId}"
                    )
                }
            }.exhaustive
        }
    }

    override fun logScreen() {
        // Calling this reads serviceIdentifier. With ServiceIdentifier("s1"), entityId is null and
        // filterNotNullValues drops it, so only serviceId is sent.
        errorEventLogger.recordScreen(
            AnalyticScreenType.ServiceDetail.screenName,
            mapOf(
                "serviceId" to serviceIdentifier.serviceId,
                "entityId" to serviceIdentifier.notifiedEntityId
            ).filterNotNullValues()
        )
    }

    /**
     * The getter builds a new configuration on each access, with a fixed title and
     * colorBackgroundCard for both the toolbar and the status bar.
     */
    override val toolbarConfiguration get(): ToolbarConfiguration =
        ToolbarConfiguration(
            "Service status",
            toolbarBackgroundColorAttr = R.attr.colorBackgroundCard,
            statusBarColorAttr = R.attr.colorBackgroundCard
        )
}
