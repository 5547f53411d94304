/*
 * Shows a bottom sheet of Parcelable-backed choices, passes the chosen item's data to a lambda,
 * and then dismisses itself. newInstance writes the optional title and the items into the
 * arguments Bundle, and the lazy properties read them back. onCreateView inflates the binding,
 * onActivityCreated fills the title and sets up the RecyclerView and adapter, and onDestroyView
 * drops the binding. A scroll listener fades the divider line in once the list moves away from its
 * top and fades it out on return.
 */
package com.brinolix.opsgenie.ui.common.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseBottomSheetDialogFragment
import com.brinolix.opsgenie.base.util.extentions.getColorFromAttr
import com.brinolix.opsgenie.base.util.extentions.getInflater
import com.brinolix.opsgenie.databinding.DialogFragmentSingleSelectionBinding
import com.brinolix.opsgenie.databinding.ItemBottomSheetSingleSelectionBinding
import com.brinolix.opsgenie.util.extentions.generateExtraKey

class SingleSelectionBottomSheetDialogFragment<T : Parcelable> : BaseBottomSheetDialogFragment() {

    /**
     * Null when newInstance got no title, because the key is then never written. In that case
     * onActivityCreated hides both the title and the line.
     */
    private val title: String? by lazy {
        arguments?.getString(EXTRA_TITLE)
    }

    /**
     * Falls back to an empty list when there are no arguments or no items entry, which gives a
     * sheet with no rows.
     */
    private val items: List<SingleSelectionItem<T>> by lazy {
        arguments?.getParcelableArrayList(EXTRA_ITEMS) ?: emptyList()
    }

    /**
     * Not stored in the arguments, so it is set only through newInstance or by direct assignment.
     * While it is null, a tap just dismisses the sheet.
     */
    var callback: ((T) -> Unit)? = null
    private var _binding: DialogFragmentSingleSelectionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * NullPointerException from the !! operator.
     */
    private val binding: DialogFragmentSingleSelectionBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentSingleSelectionBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (title != null) {
            binding.title.text = title
        } else {
            binding.title.isGone = true
            binding.line.isGone = true
        }

        with(binding.recyclerView) {
            // With no item animator, no change animations run on rows.
            itemAnimator = null
            // Disables splitting of touch events, so a second finger cannot start a separate press
            // on another row.
            setMotionEventSplittingEnabled(false)
            layoutManager = LinearLayoutManager(context)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                var scrollY = 0
                var lineVisible = false

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Sums the deltas to track the offset from the top; for example, scrolling +30
                    // and then -30 brings scrollY back to 0.
                    scrollY += dy
                    val lineVisible = scrollY > 0
                    // Animates only when the state flips. For example, scrollY going from 0 to 12
                    // fades the line to alpha 1 over 100 ms, and further downward scrolls do
                    // nothing.
                    if (this.lineVisible != lineVisible) {
                        val targetAlpha = if (lineVisible) 1.0f else 0.0f
                        this.lineVisible = lineVisible
                        binding.line.run {
                            clearAnimation()
                            animate()
                                .alpha(targetAlpha)
                                .setDuration(100)
                                .start()
                        }
                    }
                }
            })
            // A tap passes the row's data to callback and then closes the sheet, whether or not a
            // callback is set.
            adapter = SingleSelectionAdapter(items, listener = {
                callback?.invoke(it)
                dismiss()
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here lets the views be freed while the fragment object lives on.
        _binding = null
    }

    companion object {
        const val TAG = "single_selection"
        /**
         * Both keys are shared by newInstance and the lazy readers; changing one side alone loses
         * that value.
         */
        private val EXTRA_TITLE = generateExtraKey("title")
        private val EXTRA_ITEMS = generateExtraKey("items")

        fun <T : Parcelable> newInstance(
            title: String? = null,
            items: List<SingleSelectionItem<T>>,
            callback: ((T) -> Unit)? = null
        ): SingleSelectionBottomSheetDialogFragment<T> {
            return SingleSelectionBottomSheetDialogFragment<T>().apply {
                arguments = Bundle().apply {
                    if (title != null) {
                        putString(EXTRA_TITLE, title)
                    }
                    // Copied into an ArrayList because putParcelableArrayList accepts only that
                    // type; this also requires SingleSelectionItem to be Parcelable.
                    putParcelableArrayList(EXTRA_ITEMS, ArrayList(items))
                }
                this.callback = callback
            }
        }
    }

    /**
     * Binds the list given at construction; the shown code calls no notify methods, so the rows
     * stay fixed.
     */
    private class SingleSelectionAdapter<T : Parcelable>(
        private val items: List<SingleSelectionItem<T>>,
        val listener: (item: T) -> Unit
    ) : RecyclerView.Adapter<SingleSelectionAdapter.SingleSelectionViewHolder<T>>() {

        class SingleSelectionViewHolder<T : Parcelable>(
            private val binding: ItemBottomSheetSingleSelectionBinding,
            private val listener: (T) -> Unit,
        ) : RecyclerView.ViewHolder(binding.root) {

            /**
             * Sets the click listener on every bind, so a recycled holder reports its current
             * item's data rather than a previous one's.
             */
            fun bind(item: SingleSelectionItem<T>, isLastItem: Boolean) {
                binding.root.setOnClickListener {
                    listener(item.data)
                }
                binding.textViewSelection.setText(item.title)
                binding.textViewSelection.setTextColor(
                    binding.root.context
                        .getColorFromAttr(item.textColorAttr)
                )
                // Only the final row drops its divider, so no line shows below the last choice.
                binding.viewDivider.isVisible = !isLastItem
            }

            companion object {

                fun <T : Parcelable> create(
                    parent: ViewGroup,
                    listener: (T) -> Unit
                ): SingleSelectionViewHolder<T> {
                    val binding = ItemBottomSheetSingleSelectionBinding.inflate(
                        parent.getInflater(),
                        parent,
                        false
                    )
                    return SingleSelectionViewHolder(
                        binding,
                        listener
                    )
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): SingleSelectionViewHolder<T> {
            return SingleSelectionViewHolder.create(parent, listener)
        }

        override fun onBindViewHolder(holder: SingleSelectionViewHolder<T>, position: Int) {
            // Compares holder.adapterPosition with itemCount - 1; with 3 items, only the row at
            // index 2 gets isLastItem true.
            holder.bind(items[position], holder.adapterPosition == itemCount - 1)
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }
}
