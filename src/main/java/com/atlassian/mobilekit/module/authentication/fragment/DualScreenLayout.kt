/*
 * Inflates one or two child layouts from styled attributes and places them either over the whole
 * padded area or on the two sides of a hinge. At construction, the first bounding rectangle
 * reported by WindowManager picks the mode: if there is none, the config is SingleScreen;
 * otherwise it is a DualScreen holding that rectangle and the current orientation. Measuring and
 * layout share that one config and split the area left and right in landscape or top and bottom in
 * portrait. Each child's LayoutParams alignment picks its region, and Start or End children fill
 * the whole area when there is no hinge.
 */
package com.atlassian.mobilekit.module.authentication.fragment

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.core.view.children

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.R

/**
 * This is a layout for dual screen foldable devices which encapsulates a single/dual screen behaviour and
 * a predefined layout.
 *
 * Available attributes:
 * <ul>
 *     <li>auth_single_screen_layout- the layout for a single screen.
 *     <li>auth_start_screen_layout - the layout for the start screen.
 *     <li>auth_end_screen_layout - the layout for the end screen.
 * </ul>
 * NOTE: It is not possible to set the SingleScreen layout as a child
 *  layout. It should be done only by using the "auth_single_screen_layout" attribute.
 */
internal class DualScreenLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle) {

    /**
     * Resource id from auth_single_screen_layout, or -1 when the attribute is absent, in which
     * case nothing is inflated in single-screen mode.
     */
    @LayoutRes
    private val singleScreenLayout: Int

    /**
     * The start and end ids also default to -1, and whichever one is missing is skipped in
     * dual-screen mode.
     */
    @LayoutRes
    private val startScreenLayout: Int

    @LayoutRes
    private val endScreenLayout: Int

    /**
     * Built once during construction and never rebuilt, so the orientation stored in a DualScreen
     * is the one at construction time.
     */
    private val config: Config
    /**
     * Reused buffer for this view's position in the window, which is used to shift the hinge
     * rectangle, treated as window coordinates, into local ones.
     */
    private val locationInWindow = IntArray(2)

    init {

        // The three ids must be read before buildConfig, which copies them into the config;
        // recycle in finally releases the typed array even if a lookup throws.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.auth_DualScreenLayout,
            0,
            0
        ).apply {
            try {
                singleScreenLayout = getResourceId(R.styleable.auth_DualScreenLayout_auth_single_screen_layout, -1)
                startScreenLayout = getResourceId(R.styleable.auth_DualScreenLayout_auth_start_screen_layout, -1)
                endScreenLayout = getResourceId(R.styleable.auth_DualScreenLayout_auth_end_screen_layout, -1)
            } finally {
                recycle()
            }
        }

        config = buildConfig(context)
        // Children are inflated and added here, so the content exists before the first measure
        // pass.
        init(config)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Must be refreshed before any child is placed, because onLayoutTop, onLayoutLeft,
        // onLayoutRight and onLayoutBottom all subtract these offsets.
        getLocationInWindow(locationInWindow)
        children.forEach { onLayoutChild(it) }
    }

    /**
     * Takes the spec sizes as final whatever their mode, and measures every child with EXACTLY
     * specs derived from them; for hinged alignments this is a half-split estimate that layout may
     * correct.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        children.forEach { onMeasureChild(it, width, height) }
        setMeasuredDimension(width, height)
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams = LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )

    /**
     * A LayoutParams of this class is kept as is; anything else becomes Full-aligned with the same
     * width and height, and a null argument gives MATCH_PARENT on both axes.
     */
    override fun generateLayoutParams(p: ViewGroup.LayoutParams?): ViewGroup.LayoutParams {
        return (p as? LayoutParams) ?: LayoutParams(
            p?.width ?: ViewGroup.LayoutParams.MATCH_PARENT,
            p?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Returning false for foreign params makes ViewGroup convert them through generateLayoutParams
     * on addView, so children carry the LayoutParams that onLayoutChild and onMeasureChild
     * require.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is LayoutParams
    }

    /**
     * Any exception while creating WindowManager is logged and treated as no hinge, so the view
     * falls back to single-screen mode.
     */
    @Suppress("TooGenericExceptionCaught")
    private fun buildConfig(context: Context): Config {
        val windowManager = try {
            WindowManager(context)
        } catch (e: Exception) {
            Sawyer.safe.e(TAG, e, "Exception occurred while initializing WindowManager")
            null
        }

        val hingeRect = windowManager?.getBoundingRects()?.firstOrNull()

        return if (hingeRect == null) {
            SingleScreen(singleScreenLayout)
        } else {
            DualScreen(startScreenLayout, endScreenLayout, resources.configuration.orientation, hingeRect)
        }
    }

    /**
     * Dispatches to the SingleScreen or DualScreen overload through the smart cast in each branch.
     */
    private fun init(config: Config) {
        when (config) {
            is SingleScreen -> {
                init(config)
            }

            is DualScreen -> {
                init(config)
            }
        }
    }

    private fun onLayoutChild(child: View) {

        val layoutParams = child.layoutParams as? LayoutParams
        // Throws IllegalArgumentException if a child lacks this class's LayoutParams, which the
        // checkLayoutParams and generateLayoutParams pair prevents for children added through
        // addView.
        require(layoutParams != null)

        when (layoutParams.alignment) {
            LayoutParams.Alignment.Full -> {
                onLayoutFull(child)
            }

            LayoutParams.Alignment.Start -> {
                onLayoutStart(child, config)
            }

            LayoutParams.Alignment.End -> {
                onLayoutEnd(child, config)
            }
        }
    }

    private fun onMeasureChild(child: View, width: Int, height: Int) {

        val layoutParams = child.layoutParams as? LayoutParams
        require(layoutParams != null)

        when (layoutParams.alignment) {
            LayoutParams.Alignment.Full -> {
                measureFull(child, width, height)
            }

            LayoutParams.Alignment.Start -> {

                // With no hinge, a Start child takes the full padded area, the same as Full.
                when (config) {
                    is DualScreen -> {
                        measureStart(child, width, height, config)
                    }

                    else -> {
                        measureFull(child, width, height)
                    }
                }
            }

            LayoutParams.Alignment.End -> {

                when (config) {
                    is DualScreen -> {
                        measureEnd(child, width, height, config)
                    }

                    else -> {
                        measureFull(child, width, height)
                    }
                }
            }
        }
    }

    /**
     * Landscape splits the width: for width 2000 and a hinge 80 wide the child gets (2000 - 80) /
     * 2 = 960 minus paddingLeft, with the full padded height. Portrait splits the height the same
     * way, for example (1800 - 60) / 2 = 870 minus paddingTop. These halves assume a centred
     * hinge, and the layout pass measures again if the real position differs.
     */
    private fun measureStart(view: View, width: Int, height: Int, config: DualScreen) {
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            view.measure(
                MeasureSpec.makeMeasureSpec((width - config.hingeRect.width()) / 2 - paddingLeft, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height - paddingTop - paddingBottom, MeasureSpec.EXACTLY)
            )
        } else {
            view.measure(
                MeasureSpec.makeMeasureSpec(width - paddingStart - paddingEnd, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((height - config.hingeRect.height()) / 2 - paddingTop, MeasureSpec.EXACTLY)
            )
        }
    }

    /**
     * Mirrors measureStart but subtracts the right or bottom padding instead of the left or top.
     */
    private fun measureEnd(view: View, width: Int, height: Int, config: DualScreen) {
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            view.measure(
                MeasureSpec.makeMeasureSpec((width - config.hingeRect.width()) / 2 - paddingRight, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height - paddingTop - paddingBottom, MeasureSpec.EXACTLY)
            )
        } else {
            view.measure(
                MeasureSpec.makeMeasureSpec(width - paddingStart - paddingEnd, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((height - config.hingeRect.height()) / 2 - paddingBottom, MeasureSpec.EXACTLY)
            )
        }
    }

    /**
     * Fills the parent size minus padding on both axes; used for Full children and for Start or
     * End children when there is no hinge.
     */
    private fun measureFull(view: View, width: Int, height: Int) {
        view.measure(
            MeasureSpec.makeMeasureSpec(width - paddingStart - paddingEnd, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height - paddingTop - paddingBottom, MeasureSpec.EXACTLY)
        )
    }

    /**
     * Places the child inside the padding using this view's own width and height, not the child's
     * measured size.
     */
    private fun onLayoutFull(view: View) {
        view.layout(paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
    }

    /**
     * In landscape the Start child goes left of the hinge, in portrait above it; with no hinge it
     * fills like Full.
     */
    private fun onLayoutStart(view: View, config: Config) {
        when (config) {
            is DualScreen -> {
                if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    onLayoutLeft(view, config.hingeRect)
                } else {
                    onLayoutTop(view, config.hingeRect)
                }
            }

            else -> {
                onLayoutFull(view)
            }
        }
    }

    /**
     * The End child goes right of the hinge or below it, and this view's right and bottom are
     * passed in as the far edges.
     */
    private fun onLayoutEnd(view: View, config: Config) {
        when (config) {
            is DualScreen -> {
                if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    onLayoutRight(view, right, bottom, config.hingeRect)
                } else {
                    onLayoutBottom(view, right, bottom, config.hingeRect)
                }
            }

            else -> {
                onLayoutFull(view)
            }
        }
    }

    /**
     * Height runs from the top padding down to the hinge's top edge in local y: hinge top 900,
     * window y 100 and paddingTop 20 give 900 - 100 - 20 = 780. The child is measured again only
     * when onMeasure's estimate differs.
     */
    private fun onLayoutTop(view: View, hingeRect: Rect) {
        val childWidth = right - paddingRight - paddingLeft
        val childHeight = hingeRect.top - locationInWindow[1] - paddingTop
        if (view.measuredWidth != childWidth || view.measuredHeight != childHeight) {
            view.measure(
                MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY)
            )
        }
        view.layout(paddingLeft, paddingTop, right - paddingRight, hingeRect.top - locationInWindow[1])
    }

    /**
     * Width runs from the left padding to the hinge's left edge in local x: hinge left 1000,
     * window x 40 and paddingLeft 16 give a child 944 wide whose right edge sits at 960.
     */
    private fun onLayoutLeft(view: View, hingeRect: Rect) {
        val childWidth = hingeRect.left - locationInWindow[0] - paddingLeft
        val childHeight = height - paddingBottom - paddingTop
        if (view.measuredWidth != childWidth || view.measuredHeight != childHeight) {
            view.measure(
                MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY)
            )
        }

        view.layout(paddingLeft, paddingTop, hingeRect.left - locationInWindow[0], height - paddingBottom)
    }

    /**
     * Spans from the hinge's right edge in local x to right minus paddingRight, adding
     * locationInWindow[0] back because hingeRect.right is in window x: right 2000, paddingRight
     * 16, hinge right 1080 and window x 40 give 2000 - 16 - 1080 + 40 = 944.
     */
    private fun onLayoutRight(view: View, right: Int, bottom: Int, hingeRect: Rect) {
        val childWidth = (right - paddingRight - hingeRect.right) + locationInWindow[0]
        val childHeight = height - paddingBottom - paddingTop
        if (view.measuredWidth != childWidth || view.measuredHeight != childHeight) {
            view.measure(
                MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY)
            )
        }

        view.layout(hingeRect.right - locationInWindow[0], paddingTop, right - paddingRight, bottom - paddingBottom)
    }

    /**
     * Spans from the hinge's bottom edge in local y to the bottom padding: height 1800,
     * paddingBottom 20, hinge bottom 960 and window y 100 give 1800 - 20 - 960 + 100 = 920.
     */
    private fun onLayoutBottom(view: View, right: Int, bottom: Int, hingeRect: Rect) {
        val childWidth = width - paddingRight - paddingLeft
        val childHeight = height - paddingBottom - hingeRect.bottom + locationInWindow[1]
        if (view.measuredWidth != childWidth || view.measuredHeight != childHeight) {
            view.measure(
                MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY)
            )
        }

        view.layout(paddingLeft, hingeRect.bottom - locationInWindow[1], right - paddingRight, bottom - paddingBottom)
    }

    /**
     * Inflates with attachToRoot false so that addView can attach the view with explicit Full
     * LayoutParams; a -1 id leaves the layout empty.
     */
    private fun init(config: SingleScreen) {
        if (config.layoutRes != -1) {
            addView(
                LayoutInflater.from(context).inflate(config.layoutRes, this, false),
                LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.Alignment.Full)
            )
        }
    }

    /**
     * Adds the start child before the end child, each with MATCH_PARENT and its own alignment;
     * either is skipped when its id is -1, so a hinged screen may show only one half.
     */
    private fun init(config: DualScreen) {
        val inflater = LayoutInflater.from(context)
        if (config.startLayoutRes != -1) {
            addView(
                inflater.inflate(config.startLayoutRes, this, false),
                LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.Alignment.Start)
            )
        }

        if (config.endLayoutRes != -1) {
            addView(
                inflater.inflate(config.endLayoutRes, this, false),
                LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.Alignment.End)
            )
        }
    }

    /**
     * Alignment defaults to Full, which is also what generateLayoutParams gives to any foreign
     * params.
     */
    private class LayoutParams(
        width: Int,
        height: Int,
        var alignment: Alignment = Alignment.Full
    ) : ViewGroup.LayoutParams(width, height) {

        enum class Alignment {
            Start,
            End,
            Full
        }
    }

    companion object {
        private const val TAG = "DualScreenLayout"
    }
}
