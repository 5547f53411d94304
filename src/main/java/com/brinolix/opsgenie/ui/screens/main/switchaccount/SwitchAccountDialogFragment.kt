/*
 * Shows a bottom sheet listing the accounts the user can switch to, one row per account. The view
 * model is shared with the host activity, so tapping a row reports that row's customer id to the
 * activity-scoped model and then closes the sheet. Each state change carrying new listItems is
 * passed to a list adapter, which diffs rows by customer id and binds names and status indicators.
 * The render block registered in init reads binding and adapter, and these are only set in
 * onCreateView and onViewCreated.
 */
package com.brinolix.opsgenie.ui.screens.main.switchaccount

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseBottomSheetDialogFragment
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.DialogFragmentSwitchAccountBinding
import com.brinolix.opsgenie.databinding.ItemSwitchAccountBinding
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory
import com.brinolix.opsgenie.ui.common.widget.OGListAdapter
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import dagger.android.support.AndroidSupportInjection
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

class SwitchAccountDialogFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: SavedStateViewModelFactory

    /**
     * activityViewModels scopes the model to the host activity, and the factory lambda runs on
     * first access, which comes after onAttach has injected viewModelFactory.
     */
    private val viewModel: SwitchAccountViewModel by activityViewModels { viewModelFactory }

    private var _binding: DialogFragmentSwitchAccountBinding? = null
    /**
     * Throws if read before onCreateView has assigned the inflated binding.
     */
    private val binding get() = _binding!!

    internal lateinit var adapter: AccountListAdapter

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is already set before anything
        // can read viewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentSwitchAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The customer id is reported before the sheet is dismissed, so the selection is forwarded
        // even as the sheet closes.
        adapter = AccountListAdapter { item: SwitchAccountItem ->
            viewModel.onAccountSelected(item.customerId)
            dismiss()
        }

        binding.recyclerView.apply {
            // With no item animator, submitted list changes show without change animations.
            this.itemAnimator = null
            // Turning off splitting keeps a multi-touch gesture from reaching two rows at once, so
            // only one row can be tapped at a time.
            setMotionEventSplittingEnabled(false)
            layoutManager = LinearLayoutManager(context)
            // The label is needed because inside apply a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@SwitchAccountDialogFragment.adapter
        }
    }

    @Parcelize
    data class SwitchAccountItem(
        val fullName: String,
        val isCurrent: Boolean,
        val isLoggedIn: Boolean,
        val customerId: String,
        val customerName: String
    ) : Parcelable

    // Pushes the derived account list into the adapter whenever the state changes
    init {
        stateGenieFragmentRender(
            { viewModel.state() },
            { binding }
        ) {
            listenTo(SwitchAccountState::listItems).update {
                adapter.submitList(it)
            }
        }
    }

    /**
     * Rows match by customerId, and their contents match by data-class equality over all five
     * fields. For example, the same customerId with isCurrent flipped counts as the same row with
     * changed contents, so that row is rebound rather than replaced.
     */
    private object DiffCallback : DiffUtil.ItemCallback<SwitchAccountItem>() {
        override fun areItemsTheSame(
            oldItem: SwitchAccountItem,
            newItem: SwitchAccountItem
        ): Boolean {
            return oldItem.customerId == newItem.customerId
        }

        override fun areContentsTheSame(
            oldItem: SwitchAccountItem,
            newItem: SwitchAccountItem
        ): Boolean {
            return oldItem == newItem
        }
    }

    internal class AccountListAdapter(private val listener: (SwitchAccountItem) -> Unit) :
        OGListAdapter<SwitchAccountItem, AccountListAdapter.AccountViewHolder>(DiffCallback) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
            return AccountViewHolder.create(parent, listener)
        }

        override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
            holder.bind(getItem(position))
        }

        class AccountViewHolder(
            private val binding: ItemSwitchAccountBinding,
            private val listener: (SwitchAccountItem) -> Unit
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(item: SwitchAccountItem) {
                binding.apply {
                    customerName.text = item.customerName
                    userFullName.text = item.fullName
                    // INVISIBLE keeps the text's space in the layout, while the image below uses
                    // GONE and gives up its space.
                    logInStatusText.visibility = if (item.isLoggedIn.not()) View.VISIBLE else View.INVISIBLE
                    logInStatusImg.visibility = if (item.isCurrent.not()) View.GONE else View.VISIBLE

                    // The listener is reset on every bind so that a recycled row reports the item
                    // it currently shows.
                    root.setOnClickListener {
                        listener.invoke(item)
                    }
                }
            }

            companion object {
                fun create(
                    parent: ViewGroup,
                    listener: (SwitchAccountItem) -> Unit
                ): AccountViewHolder {

                    // Inflated with attachToRoot false because RecyclerView adds the item view
                    // itself.
                    val binding = ItemSwitchAccountBinding.inflate(parent.inflater, parent, false)

                    return AccountViewHolder(binding, listener)
                }
            }

        }
    }

    companion object {
        const val TAG = "switch_account"
        fun newInstance(): SwitchAccountDialogFragment = SwitchAccountDialogFragment()
    }
}
