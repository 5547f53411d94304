/*
 * Shows a row of overlapping avatar views in a RelativeLayout, anchored at the end edge, with a
 * circle counting the items beyond maxAvatarsDisplayed. setItems drives everything: it splits the
 * list into shown and hidden items, then creates, updates or removes the count circle. It reuses
 * avatar views whose Item uuid matches and drops the rest, chains the views with LEFT_OF rules and
 * negative end margins, and then resizes its own width. currentItems and
 * currentlyDisplayedAvatarViews stay in the same order, and resetTooltip relies on this when it
 * pairs views with items by index. Changing maxAvatarsDisplayed replays setItems, while
 * borderColor and size push their values onto the children that already exist.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.androidextensions.dpToPx
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.androidextensions.obtainStyledAttributes
import com.atlassian.mobilekit.module.atlaskit.R
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView
import com.github.florent37.viewtooltip.ViewTooltip
import java.util.UUID
import kotlin.math.min

class AvatarGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * View reuse is keyed on the uuid, not the url: each new Item gets a random uuid, so only an
     * Item carrying the same uuid (for example one made with copy()) keeps its AvatarView across
     * setItems calls.
     */
    data class Item @JvmOverloads constructor(
        val avatarUrl: String,
        val presence: Presence = Presence.NONE,
        val status: Status = Status.NONE,
        internal val uuid: UUID = UUID.randomUUID(),
        val displayName: String? = null,
    )

    private val defaultAvatarSize = AvatarSize.SMALL

    private val defaultBorderColor = resources.getColor(R.color.N0, context.theme)
    private val defaultMaxAvatars = 6
    /**
     * Cap on the number shown in the count circle; with 150 hidden items the circle shows 99,
     * while its tooltip still lists all 150.
     */
    private val extraAvatarsMaxSize = 99
    private val tooltipCornerRadiusInDp = 10
    /**
     * How long a tooltip stays before hiding itself.
     */
    private val tooltipTimeToHideInMillis = 3000L

    var maxAvatarsDisplayed: Int = defaultMaxAvatars
        set(value) {
            // Compared before clamping, so setting 0 while the field is already 1 still counts as
            // a change and replays setItems, even though the stored value stays 1.
            val onValueChanged = value != field
            // Values below 1 are stored as 1.
            field = if (value < 1) 1 else value
            if (onValueChanged) {
                // Re-splits currentItems with the new limit through setItems.
                invalidateMaxAvatarDisplay()
            }
        }

    var borderColor: Int = defaultBorderColor
        set(value) {
            val onValueChanged = value != field
            field = value
            if (onValueChanged) {
                // Only existing children are recoloured; views created later read borderColor when
                // they are built.
                setChildrenBorderColor(value)
            }
        }
    var size: AvatarSize = defaultAvatarSize
        set(value) {
            val onValueChanged = value != field
            field = value
            if (onValueChanged) {
                // Existing children take the new size before the width is recomputed from it.
                setChildrenSize(value)
                fitWidthToAvatars()
            }
        }

    /**
     * Read by the tooltip setup methods when a view is built or updated; setTooltipEnabled is what
     * carries a change to views that already exist.
     */
    private var tooltipEnabled: Boolean = false

    /**
     * Null whenever no item is hidden; created and dropped by setUpdateOrRemoveExtraAvatarsView.
     */
    private var extraAvatarsView: ExtraAvatarsCircleView? = null

    /**
     * Copy of the last list given to setItems, so replays after a limit change or a tooltip toggle
     * see the same items.
     */
    private var currentItems: List<Item> = mutableListOf()
    /**
     * Only the most recent tooltip is tracked, so each new one first closes this one.
     */
    private var lastTooltipAvatarView: ViewTooltip.TooltipView? = null

    /**
     * Kept in display order, first item first; layoutChildren walks it backwards from the
     * end-anchored view.
     */
    internal val currentlyDisplayedAvatarViews: MutableList<AvatarView> = mutableListOf()

    /**
     * One adapter shared by every extra-avatar tooltip; each click hands it a fresh RecyclerView
     * and the hidden items.
     */
    private val extraAvatarsAdapter = ExtraAvatarsAdapter(defaultAvatarSize)

    /**
     * 0 when no count circle exists, otherwise the capped count it shows.
     */
    internal val extraAvatarsCount: Int
        get() = extraAvatarsView?.extraAvatarCount ?: 0

    /**
     * The setters fire during construction: a maxAvatarsDisplayed other than 6 replays setItems on
     * the still-empty currentItems, and width fitting does nothing while layoutParams is still
     * null.
     */
    init {
        obtainStyledAttributes(
            set = attrs,
            attrs = R.styleable.AvatarGroup,
            defStyleAttr = defStyleAttr,
            defStyleRes = defStyleRes,
        ) {
            maxAvatarsDisplayed =
                it.getInt(R.styleable.AvatarGroup_maxAvatars, defaultMaxAvatars)
            // Only the default colour of the ColorStateList is used; a missing attribute falls
            // back to the N0 colour.
            borderColor = it.getColorStateList(R.styleable.AvatarGroup_borderColor)
                ?.defaultColor
                ?: defaultBorderColor
            // The enum attribute arrives as an int and is mapped back to an AvatarSize.
            val avatarSizeFromXmlAttr = it.getInt(R.styleable.AvatarGroup_avatarSize, defaultAvatarSize.xmlValue)
            size = AvatarSize.fromXmlAttr(avatarSizeFromXmlAttr)
            tooltipEnabled = it.getBoolean(R.styleable.AvatarGroup_enableTooltip, false)
        }
    }

    /**
     * Order matters: the count circle must exist before layoutChildren, which anchors the avatar
     * chain on it, and fitWidthToAvatars counts children only after views have been added and
     * removed.
     */
    fun setItems(items: List<Item>) {
        val (avatarsToDisplay, avatarsToHide) = items.getDisplayableInformation(maxAvatarsDisplayed)
        setUpdateOrRemoveExtraAvatarsView(avatarsToHide)
        addOrUpdateAvatars(avatarsToDisplay)
        removeUnusedAvatars(avatarsToDisplay)
        layoutChildren()
        // Stored after layout so the limit setter and resetTooltip work from the list just shown.
        currentItems = items.toList()
        fitWidthToAvatars()
    }

    fun setTooltipEnabled(enabled: Boolean) {
        tooltipEnabled = enabled
        // Applies the flag to views that already exist; views built later read tooltipEnabled
        // themselves.
        resetTooltip(enabled)
    }

    /**
     * Closes the tooltip last opened by this group, if there is one.
     */
    fun clearTooltip() = lastTooltipAvatarView?.close()

    private fun resetTooltip(enableTooltip: Boolean) {
        clearTooltip()
        // Same split as the last setItems, so avatarsToDisplay[index] matches
        // currentlyDisplayedAvatarViews[index].
        val (avatarsToDisplay, avatarsToHide) = currentItems.getDisplayableInformation(maxAvatarsDisplayed)
        for (index in 0 until currentlyDisplayedAvatarViews.size) {
            val currentlyDisplayedAvatarView = currentlyDisplayedAvatarViews[index]
            if (!enableTooltip) {
                // Removes only listeners that this class marked with the tooltip tag.
                clearTooltipListener(currentlyDisplayedAvatarView)
            } else {
                setupTextAvatarGroupTooltip(
                    avatarView = currentlyDisplayedAvatarView,
                    item = avatarsToDisplay[index],
                )
            }
        }
        extraAvatarsView?.apply {
            if (!enableTooltip) {
                clearTooltipListener(this)
            } else {
                setupExtraAvatarGroupTooltip(
                    extraAvatarsView = this,
                    extraAvatars = avatarsToHide,
                )
            }
        }
    }

    private fun clearTooltipListener(view: View) {
        // The tag is a marker stored beside each tooltip listener; views without it keep whatever
        // click listener they have.
        if (view.getTag(R.id.avatar_group_tooltip) != null) {
            view.setOnClickListener(null)
            view.setTag(R.id.avatar_group_tooltip, null)
        }
    }

    /**
     * We either display an extra avatar view with the number of avatars that can't be displayed
     * either update it or get rid of it if it's not needed anymore
     */
    private fun setUpdateOrRemoveExtraAvatarsView(extraAvatars: List<Item>) {
        // The shown count is capped at extraAvatarsMaxSize; the tooltip below still receives the
        // full hidden list.
        val numberOfExtraAvatars = extraAvatars.size.coerceAtMost(extraAvatarsMaxSize)
        if (numberOfExtraAvatars > 0) {
            if (extraAvatarsView == null) {
                // Created once, with the border width of the current size. The circle is a
                // TextView, so addView inside apply adds it to this group, aligned to the parent
                // end, where it becomes the anchor of the avatar chain.
                extraAvatarsView = ExtraAvatarsCircleView(
                    context = context,
                    avatarBorderWidth = getBorderWidth(size),
                    customTextSize = size.textSize(),
                ).apply {
                    avatarBorderColor = borderColor
                    size = this@AvatarGroup.size
                    extraAvatarCount = numberOfExtraAvatars
                    // A real id is needed because the avatars use LEFT_OF against it.
                    id = generateViewId()
                    addView(
                        this,
                        LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        ).apply {
                            addRule(ALIGN_PARENT_END)
                        },
                    )
                }
            } else {
                extraAvatarsView?.extraAvatarCount = numberOfExtraAvatars
            }
            // Rebinds the click listener each time so it captures the latest hidden list.
            setupExtraAvatarGroupTooltip(
                extraAvatarsView = extraAvatarsView,
                extraAvatars = extraAvatars,
            )
        } else if (numberOfExtraAvatars == 0) {
            // With nothing hidden, the circle is detached and forgotten, so layoutChildren anchors
            // on the last avatar instead.
            extraAvatarsView?.apply {
                removeView(this)
                extraAvatarsView = null
            }
        }
    }

    private fun updateTooltipCustomViewSize(customView: View, extraAvatars: List<Item>) {
        val layoutParams = customView.layoutParams
        // At most three rows are visible: with 5 hidden items the list is three rows of the
        // smaller avatar size tall, and the other rows are reached by scrolling.
        val numberOfVisiblePlaceHolder = min(extraAvatars.size, 3)
        val sizeSmaller = size.oneSizeSmaller()
        layoutParams.height = numberOfVisiblePlaceHolder * sizeSmaller.resolvedSize(context)
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        customView.layoutParams = layoutParams
    }

    private fun createCustomTooltipList(extraAvatars: List<Item>): View {
        val recyclerView = RecyclerView(context)
        // Rows use one size below the group's avatars.
        extraAvatarsAdapter.avatarSize = size.oneSizeSmaller()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = extraAvatarsAdapter
        extraAvatarsAdapter.setData(extraAvatars)
        return recyclerView
    }

    /**
     * New views go into the list only; they join the layout in layoutChildren.
     */
    private fun addOrUpdateAvatars(avatarsToDisplay: List<Item>) {
        avatarsToDisplay.forEachIndexed { index, item ->
            val avatarView = currentlyDisplayedAvatarViews.firstOrNull { it.getTag(R.id.avatar_uuid) == item.uuid }
            // Views are matched by the uuid tag set in generateNewAvatarView.
            if (avatarView != null) {
                // A kept view moves to the item's position, so the display order follows the items.
                currentlyDisplayedAvatarViews.remove(avatarView)
                currentlyDisplayedAvatarViews.add(index, avatarView)
                updateAvatarView(
                    avatarView = avatarView,
                    item = item,
                )
            } else {
                currentlyDisplayedAvatarViews.add(
                    index = index,
                    element = generateNewAvatarView(item),
                )
            }
        }
    }

    private fun removeUnusedAvatars(avatarsToDisplay: List<Item>) {
        // filter builds a separate list first, so removing from currentlyDisplayedAvatarViews
        // inside forEach does not disturb the iteration.
        currentlyDisplayedAvatarViews
            .filter { view ->
                avatarsToDisplay.none { item -> view.getTag(R.id.avatar_uuid) == item.uuid }
            }
            .forEach { view ->
                currentlyDisplayedAvatarViews.remove(view)
                removeView(view)
            }
    }

    private fun layoutChildren() {
        // The anchor sits flush against the parent end: the count circle if present, otherwise the
        // last shown avatar. With both absent, previousView stays null and the loop below has
        // nothing to walk.
        var previousView: View? = extraAvatarsView ?: if (currentlyDisplayedAvatarViews.size > 0) {
            currentlyDisplayedAvatarViews.last().also {
                if (indexOfChild(it) == -1) {
                    addView(
                        it,
                        LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        ).apply {
                            addRule(ALIGN_PARENT_END)
                        },
                    )
                } else {
                    (it.layoutParams as LayoutParams).apply {
                        // A reused view may have been a non-last avatar before, so its negative
                        // margin and its LEFT_OF rule are reset. The anchor must sit flush with the end.
                        marginEnd = 0
                        removeRule(LEFT_OF)
                        addRule(ALIGN_PARENT_END)
                    }
                }
            }
        } else {
            null
        }
        // Brought to front before the avatars, so each avatar brought to front afterwards draws
        // above the circle.
        extraAvatarsView?.let { bringChildToFront(it) }

        // Walking backwards, each avatar is placed LEFT_OF the view after it, with a negative end
        // margin so the two overlap; bringing each one to front leaves the first item drawn above
        // all the others.
        currentlyDisplayedAvatarViews
            .asReversed()
            .forEach { view ->
                if (view != previousView) {
                    // Only non-anchor views reach this point, so previousView is already set and
                    // the !! holds; the fresh params also drop any ALIGN_PARENT_END rule left from
                    // a time the view was the anchor.
                    view.layoutParams = LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        marginEnd = getOffset(size)
                        addRule(LEFT_OF, previousView!!.id)
                    }
                }
                if (indexOfChild(view) == -1) {
                    addView(view)
                }
                bringChildToFront(view)
                previousView = view
            }
    }

    /**
     * Border width, colour and size come from the group at creation; the uuid tag is what
     * addOrUpdateAvatars and removeUnusedAvatars match on.
     */
    private fun generateNewAvatarView(item: Item): AvatarView {
        return AvatarView(context).apply {
            avatarBorderWidth = getBorderWidth(this@AvatarGroup.size)
            setBorderColor(this@AvatarGroup.borderColor)
            size = this@AvatarGroup.size
            setUserAvatar(item.avatarUrl)
            setPresence(item.presence)
            setStatus(item.status)
            id = generateViewId()
            setTag(R.id.avatar_uuid, item.uuid)
            setupTextAvatarGroupTooltip(this, item)
        }
    }

    /**
     * Size, border and id stay as they are; only the item content and the tooltip change.
     */
    private fun updateAvatarView(avatarView: AvatarView, item: Item) {
        avatarView.apply {
            setUserAvatar(item.avatarUrl)
            setPresence(item.presence)
            setStatus(item.status)
        }
        // Rebinds the tooltip so it shows the new displayName.
        setupTextAvatarGroupTooltip(avatarView, item)
    }

    private fun setupTextAvatarGroupTooltip(avatarView: AvatarView, item: Item) {
        if (tooltipEnabled) {
            // The text tooltip uses inverted colours: the text takes contentCoreBackground and the
            // bubble takes contentCoreTextBody. Padding and text size follow the size one below
            // the group's.
            avatarView.setOnClickListener {
                clearTooltip()
                val dp16inPixels = dpToPx(size.oneSizeSmaller().marginSize())
                lastTooltipAvatarView = ViewTooltip.on(it)
                    .padding(dp16inPixels, dp16inPixels, dp16inPixels, dp16inPixels)
                    .autoHide(true, tooltipTimeToHideInMillis)
                    .clickToHide(true)
                    .align(ViewTooltip.ALIGN.CENTER)
                    .position(ViewTooltip.Position.BOTTOM)
                    .text(item.displayName)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, size.oneSizeSmaller().textSize())
                    .textColor(
                        context.getColorFromAttributes(
                            R.attr.contentCoreBackground,
                        ),
                    )
                    .color(
                        context.getColorFromAttributes(
                            R.attr.contentCoreTextBody,
                        ),
                    )
                    .corner(dpToPx(tooltipCornerRadiusInDp))
                    .distanceWithView(0)
                    .show()
            }
            // Marker read by clearTooltipListener.
            avatarView.setTag(R.id.avatar_group_tooltip, Any())
        }
    }

    private fun setupExtraAvatarGroupTooltip(
        extraAvatarsView: ExtraAvatarsCircleView?,
        extraAvatars: List<Item>,
    ) {
        if (tooltipEnabled) {
            // A new RecyclerView is built on every click from the hidden list captured when this
            // listener was set.
            extraAvatarsView?.setOnClickListener {
                clearTooltip()
                val customViewList = createCustomTooltipList(extraAvatars)
                val dp16inPixels = dpToPx(size.oneSizeSmaller().marginSize())
                lastTooltipAvatarView = ViewTooltip.on(it)
                    .padding(dp16inPixels, dp16inPixels, dp16inPixels, dp16inPixels)
                    .autoHide(true, tooltipTimeToHideInMillis)
                    .clickToHide(true)
                    .align(ViewTooltip.ALIGN.END)
                    .position(ViewTooltip.Position.BOTTOM)
                    .customView(customViewList)
                    .color(
                        context.getColorFromAttributes(
                            R.attr.contentCoreBackground,
                        ),
                    )
                    .corner(dpToPx(tooltipCornerRadiusInDp))
                    .distanceWithView(0)
                    .show()
                // Height is set after show(), from the hidden count, up to three rows.
                updateTooltipCustomViewSize(customViewList, extraAvatars)
            }
            extraAvatarsView?.setTag(R.id.avatar_group_tooltip, Any())
        }
    }

    private fun fitWidthToAvatars() {
        // Only wrap or fixed widths are rewritten; MATCH_PARENT and a view without params are left
        // alone.
        if (layoutParams != null &&
            layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT
        ) {
            // Each child after the first adds the diameter plus the negative offset, and
            // childCount includes the count circle. Example with resolved size 24, overlap 4 and
            // border 3: diameter 30, offset -10, so three children give (-10+30)*2+30 = 70. With
            // no children, the formula gives the overlap plus two borders.
            layoutParams.width =
                (getOffset(size) + size.getGroupedAvatarDiameter(this.context)) * (childCount - 1) +
                    size.getGroupedAvatarDiameter(this.context)
        }
    }

    /**
     * Replays the full setItems pipeline on the stored items.
     */
    private fun invalidateMaxAvatarDisplay() = setItems(currentItems)

    private fun setChildrenBorderColor(color: Int) {
        currentlyDisplayedAvatarViews.forEach { it.setBorderColor(color) }
        extraAvatarsView?.avatarBorderColor = color
    }

    private fun setChildrenSize(size: AvatarSize) {
        currentlyDisplayedAvatarViews.forEach {
            it.size = size
        }
        // The circle re-measures and refreshes its text through its own size setter.
        extraAvatarsView?.size = size
    }

    /**
     * We add a margin at the end of every avatar view in order to create an offset with the next sibling
     *
     * However the last view in the avatar group doesn't have any margin end so it has to retrieve its
     * placement through the diameter
     */
    private fun AvatarSize.getGroupedAvatarDiameter(context: Context): Int {
        val resolvedSize = this.resolvedSize(context)
        val avatarBorderWidth = getBorderWidth(this)
        return resolvedSize + (avatarBorderWidth * 2)
    }

    // The goal is to create an overlap
    private fun getOffset(size: AvatarSize): Int {
        // With the same example values, an overlap of 4 plus two borders of 3 gives 10, which is
        // returned as -10.
        val avatarBoundsSize = getOverlap(size) + (getBorderWidth(size) * 2)
        // Multiplying by -1 because we want our avatars to overlap each other
        return avatarBoundsSize * -1
    }

    private fun getOverlap(size: AvatarSize): Int {
        // Every size maps to the same resolveDimen(4F).
        return when (size) {
            AvatarSize.XXSMALL -> context.resolveDimen(4F)
            AvatarSize.XSMALL -> context.resolveDimen(4F)
            AvatarSize.SMALL -> context.resolveDimen(4F)
            AvatarSize.MEDIUM -> context.resolveDimen(4F)
            AvatarSize.LARGE -> context.resolveDimen(4F)
            AvatarSize.XLARGE -> context.resolveDimen(4F)
            AvatarSize.XXLARGE -> context.resolveDimen(4F)
        }
    }

    private fun getBorderWidth(size: AvatarSize): Int {
        // Every size maps to resolveDimen(3F); the value is used as the stroke width and is added
        // twice to every diameter.
        return when (size) {
            AvatarSize.XXSMALL -> context.resolveDimen(3F)
            AvatarSize.XSMALL -> context.resolveDimen(3F)
            AvatarSize.SMALL -> context.resolveDimen(3F)
            AvatarSize.MEDIUM -> context.resolveDimen(3F)
            AvatarSize.LARGE -> context.resolveDimen(3F)
            AvatarSize.XLARGE -> context.resolveDimen(3F)
            AvatarSize.XXLARGE -> context.resolveDimen(3F)
        }
    }

    /**
     * Circular TextView displaying the amount of hidden avatar views (That can't be displayed because of
     * the [maxAvatarsDisplayed] defined by the user)
     */
    private class ExtraAvatarsCircleView(
        context: Context,
        private val avatarBorderWidth: Int,
        customTextSize: Float = 11F,
    ) : SecureTextView(context) {
        /**
         * Oval fill with the border drawn as its stroke; the stroke appears only once
         * avatarBorderColor is set.
         */
        private val circleBackgroundDrawable: GradientDrawable = GradientDrawable()

        var size: AvatarSize = AvatarSize.SMALL
            set(value) {
                field = value
                // The measured diameter depends on size, so a new layout pass is requested.
                requestLayout()
                showExtraAvatarCount()
            }

        var extraAvatarCount: Int = 0
            set(value) {
                field = value
                showExtraAvatarCount()
            }

        var avatarBorderColor = 0
            set(value) {
                field = value
                // The stroke width is fixed at construction; only the colour follows later
                // changes.
                circleBackgroundDrawable.setStroke(avatarBorderWidth, value)
            }

        init {
            circleBackgroundDrawable.shape = GradientDrawable.OVAL
            circleBackgroundDrawable.setColor(resources.getColor(R.color.N20, context.theme))
            background = circleBackgroundDrawable
            setTextSize(TypedValue.COMPLEX_UNIT_SP, customTextSize)
            setTextColor(resources.getColor(R.color.N500, context.theme))
            gravity = Gravity.CENTER
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // Ignores the parent's measure specs and reports a square of the avatar diameter plus
            // both borders, matching the avatars beside it.
            val textViewDiameter = size.resolvedSize(context) + (avatarBorderWidth * 2)
            setMeasuredDimension(textViewDiameter, textViewDiameter)
        }

        private fun showExtraAvatarCount() {
            // The count is formatted as text into the ak_extra_avatars string resource.
            text = context.getString(R.string.ak_extra_avatars, extraAvatarCount.toString())
        }
    }
}
