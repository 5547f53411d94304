/*
 * Hosts a multi-select input with a suggestion list and a toolbar, as an overlay that can fade and
 * slide in or out. Init inflates the layout, applies XML attributes and wires one adapter to both
 * the RecyclerView and the multi-select view. Query results come in through setSuggestions, are
 * dropped if stale, and toggle the empty message. The toolbar's done action reports the
 * multi-select view's selected items to selectionListener, and the navigation icon reports a
 * cancel. animateOut clears selections and input once its fade ends.
 */
package com.atlassian.mobilekit.module.atlaskit.patterns

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.androidextensions.obtainStyledAttributes
import com.atlassian.mobilekit.module.atlaskit.R
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectGroup
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectGroupList
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectHeaderView
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectItem
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectItemView
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectQueryResult
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectSuggestionContainer
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectSuggestionSelectionListener
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectSuggestionsAdapter
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectView

open class FullScreenMultiSelectView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MultiSelectSuggestionContainer {
    /**
     * Protected so subclasses can reach the underlying input directly.
     */
    protected val multiSelectView: MultiSelectView
    private val suggestionsRecyclerView: RecyclerView
    private val noSuggestionsMessageTextView: TextView
    private val toolbar: Toolbar
    private val dialogContainer: ViewGroup
    /**
     * These properties have no backing field; they read and write the child views, so they stay in
     * step with text changed elsewhere.
     */
    var noSuggestionsMessage: String
        get() = noSuggestionsMessageTextView.text.toString()
        set(value) {
            noSuggestionsMessageTextView.text = value
        }
    var hint: String
        get() = multiSelectView.hint.toString()
        set(value) {
            multiSelectView.hint = value
        }
    var toolbarTitle: String
        get() = toolbar.title.toString()
        set(value) {
            toolbar.title = value
        }
    var suggestionDataSource: MultiSelectView.SuggestionDataSource?
        get() = multiSelectView.suggestionDataSource
        set(value) {
            multiSelectView.suggestionDataSource = value
        }
    /**
     * Only the stored list is returned by the getter, so it can differ from the live selection
     * after the user edits it.
     */
    var preselectedItems: List<MultiSelectItem> = listOf()
        set(value) {
            field = value
            multiSelectView.setSelectedItems(value)
        }
    /**
     * Done does not hide the view, so the listener decides whether to call hide or animateOut.
     */
    var selectionListener: SelectionListener? = null

    init {
        background = ColorDrawable(context.getColor(R.color.DN80a))
        // INVISIBLE rather than GONE keeps the view laid out, so height is already measured when
        // animateIn uses it as the slide distance.
        visibility = View.INVISIBLE
        LayoutInflater.from(context).inflate(R.layout.ak_full_screen_multi_select_internal, this)
        multiSelectView = findViewById(R.id.ak_full_screen_multi_select_view)
        suggestionsRecyclerView = findViewById(R.id.ak_full_screen_multi_select_suggestions)
        noSuggestionsMessageTextView = findViewById(R.id.ak_full_screen_multi_select_no_suggestions_message)
        toolbar = findViewById(R.id.ak_full_screen_multi_select_toolbar)
        dialogContainer = findViewById(R.id.ak_full_screen_multi_select_dialog)
        toolbar.title = toolbarTitle
        obtainStyledAttributes(attrs, R.styleable.FullScreenMultiSelectView, defStyleAttr, 0) {
            // Each attribute is applied only when present, so the values from the inflated layout
            // stay as defaults.
            it.getString(R.styleable.FullScreenMultiSelectView_noSuggestionsMessage)?.let { message -> noSuggestionsMessage = message }
            it.getString(R.styleable.FullScreenMultiSelectView_android_hint)?.let { hintText -> hint = hintText }
            it.getString(R.styleable.FullScreenMultiSelectView_toolbarTitle)?.let { title -> toolbarTitle = title }
            val dialogMode = it.getBoolean(R.styleable.FullScreenMultiSelectView_dialogMode, false)
            // Dialog mode insets the dialog container equally on all four sides, leaving this
            // view's background visible around it.
            if (dialogMode) {
                val padding = context.resources.getDimensionPixelSize(R.dimen.ak_multiselect_full_screen_dialog_padding)
                setPadding(padding, padding, padding, padding)
            }
        }


        suggestionsRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val suggestionsAdapter = MultiSelectRecyclerViewAdapter()
        // Must come before attaching the adapter, because onCreateViewHolder throws if no listener
        // has been set.
        suggestionsAdapter.setSelectionListener(multiSelectView)
        suggestionsRecyclerView.adapter = suggestionsAdapter
        // The same adapter instance serves both the RecyclerView and the multi-select view.
        multiSelectView.suggestionsAdapter = suggestionsAdapter

        toolbar.inflateMenu(R.menu.ak_full_screen_multi_select)

        toolbar.menu.getItem(0)?.icon?.apply {
            // mutate() gives this icon its own drawable state, so the color filter does not tint
            // other users of the same drawable.
            mutate()
            colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(resources.getColor(R.color.N0, context.theme), BlendModeCompat.SRC_ATOP)
        }

        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_done -> {
                    selectionListener?.onItemsSelected(multiSelectView.selectedItems)
                    true
                }
                else -> false
            }

        }
        toolbar.setNavigationOnClickListener {
            selectionListener?.onSelectionCanceled()
        }
    }

    /**
     * Example: typing "a" then "ab" may deliver results for "a" late; those are returned here
     * before touching the message or the list.
     */
    override fun setSuggestions(queryText: String, multiSelectQueryResult: MultiSelectQueryResult) {
        // Results for a query other than the current input are ignored
        val atMostOneCall = queryText == multiSelectView.getQueryText()
        if (!atMostOneCall) {
            return
        }
        // An empty query always hides the message. Otherwise, for query "ab" whose results hold
        // only items already selected, hasUnselectedItems is false and the message is shown.
        if (multiSelectView.hasUnselectedItems(multiSelectQueryResult) || queryText.isEmpty()) {
            hideNoSuggestionsMessage()
        } else {
            displayNoSuggestionsMessage()
        }
        multiSelectView.setSuggestions(queryText, multiSelectQueryResult)
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }

    /**
     * setListener(null) matters because a ViewPropertyAnimator keeps its listener between
     * animations. Without it, the end listener left by animateOut would set GONE and reset the
     * input at the end of this fade-in.
     */
    fun animateIn() {
        visibility = View.VISIBLE
        alpha = 0f
        // The dialog starts one full view height lower and rises to 0 over 300 ms while the whole
        // view fades from 0 to 1.
        dialogContainer.translationY = height.toFloat()
        animate()
                .alpha(1f)
                .setDuration(300)
                .setListener(null)
        dialogContainer.animate()
                .translationY(0f)
                .setDuration(300)
                .setListener(null)
    }

    /**
     * Fades out and slides the dialog down by the view height in parallel, then restores alpha and
     * translation, so a later show() displays an opaque dialog in place.
     */
    fun animateOut() {
        animate()
                .alpha(0f)
                .setDuration(300)
                .setListener(object: AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        visibility = View.GONE
                        alpha = 1f
                        multiSelectView.resetSelectionsAndInput()
                    }

                })
        dialogContainer.animate()
                .translationY(height.toFloat())
                .setDuration(300)
                .setListener(object: AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        dialogContainer.translationY = 0f
                    }

                })
    }

    private fun displayNoSuggestionsMessage() {
        noSuggestionsMessageTextView.visibility = View.VISIBLE
    }

    private fun hideNoSuggestionsMessage() {
        noSuggestionsMessageTextView.visibility = View.GONE
    }

    /**
     * Suggestions are held as a flattened MultiSelectGroupList, in which each position is either a
     * group header or an item.
     */
    class MultiSelectRecyclerViewAdapter() : RecyclerView.Adapter<MultiSelectRecyclerViewAdapter.ViewHolder>(), MultiSelectSuggestionsAdapter {
        private var selectionListener: MultiSelectSuggestionSelectionListener? = null
        private var suggestionsListData: MultiSelectGroupList? = null
        private val HEADER_VIEW_TYPE = 1
        private val ITEM_VIEW_TYPE = 2
        /**
         * Nothing in this class changes it, so position 0 is the only row marked selected, and
         * only when it is an item row.
         */
        private var focusedItem: Int = 0

        /**
         * The private constructor lets only the two nested holders extend this class, so
         * onBindViewHolder handles just those cases.
         */
        abstract class ViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {
            class HeaderViewHolder(val headerView: MultiSelectHeaderView) : ViewHolder(headerView)
            class ItemViewHolder(val multiSelectItemView: MultiSelectItemView) : ViewHolder(multiSelectItemView)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Only item views get the listener; header views take no selection input.
            val listener = selectionListener ?: throw IllegalStateException("SelectionListener must be set before displaying " +
                    "RecyclerView by calling MultiSelectRecyclerViewAdapter.setSelectionListener()")
            return if (viewType == HEADER_VIEW_TYPE) {
                ViewHolder.HeaderViewHolder(MultiSelectHeaderView(parent.context))
            } else {
                ViewHolder.ItemViewHolder(MultiSelectItemView(parent.context).apply {
                    selectionListener = listener
                })
            }
        }

        /**
         * Returns 0 until onSuggestionsUpdated has been called once.
         */
        override fun getItemCount() = suggestionsListData?.size ?: 0

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            when (holder) {
                is ViewHolder.ItemViewHolder -> {
                    holder.multiSelectItemView.isSelected = position == focusedItem
                    // The cast relies on getItemViewType having marked this position as an item,
                    // so the holder type and the data at the position agree.
                    holder.multiSelectItemView.bindItemToView(suggestionsListData?.get(position) as MultiSelectItem)
                }
                is ViewHolder.HeaderViewHolder -> {
                    holder.headerView.bindGroupToView(suggestionsListData?.get(position) as MultiSelectGroup)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        override fun onSuggestionsUpdated(groups: List<MultiSelectGroup>) {
            // A new wrapper is built on every update, and notifyDataSetChanged rebinds every row,
            // including the focused-item highlight.
            suggestionsListData = MultiSelectGroupList(groups)
            notifyDataSetChanged()
        }

        override fun getItemViewType(position: Int): Int {
            // The return inside run exits the function. When no data has arrived, the elvis branch
            // reports item type.
            suggestionsListData?.run {
                return if (isHeader(position)) {
                    HEADER_VIEW_TYPE
                } else ITEM_VIEW_TYPE
            } ?: return ITEM_VIEW_TYPE
        }

        override fun setSelectionListener(listener: MultiSelectSuggestionSelectionListener) {
            selectionListener = listener
        }

        /**
         * Reports the list as always shown; the display and hide calls below leave it unchanged,
         * and only the empty message is toggled, by setSuggestions.
         */
        override fun areSuggestionsShown(): Boolean {
            return true
        }

        override fun displaySuggestions() {
        }

        override fun hideSuggestions() {
        }
    }

    /**
     * onItemsSelected gets the multi-select view's selected items when done is tapped, and
     * onSelectionCanceled is called from the toolbar navigation icon.
     */
    interface SelectionListener {
        fun onItemsSelected(items: List<String>)
        fun onSelectionCanceled()
    }
}
