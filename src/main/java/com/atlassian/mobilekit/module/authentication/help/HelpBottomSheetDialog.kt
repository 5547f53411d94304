/*
 * A bottom sheet listing help items from the auth config. onCreate injects dependencies, and
 * onCreateView builds a vertical LinearLayout in code with an optional title and one tappable row
 * per HelpItem. Row taps and dismissal are reported to analytics. The companion's showIfNeeded
 * checks the fragment tag so that a FragmentManager holds at most one sheet at a time. Pixel sizes
 * come from the system display density when the fragment object is constructed.
 */
package com.atlassian.mobilekit.module.authentication.help

import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.appcompat.R
import androidx.fragment.app.FragmentManager
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView
import com.atlassian.mobilekit.module.authentication.HelpConfig
import com.atlassian.mobilekit.module.authentication.HelpItem
import com.atlassian.mobilekit.module.authentication.TextProvider
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class HelpBottomSheetDialog : BottomSheetDialogFragment() {

    @Inject
    lateinit var authConfig: AuthConfig

    @Inject
    lateinit var authAnalytics: AuthAnalytics

    /**
     * This is lazy because authConfig is injected only in onCreate, so a plain property
     * initializer would read an uninitialized lateinit.
     */
    private val helpConfig: HelpConfig? by lazy { authConfig.helpConfig }
    /**
     * These are computed when the object is created, before any context exists. For example, 16 dp
     * at a density of 2.0 gives 32 px.
     */
    private val padding = dpToPx(DIALOG_PADDING_DP)
    private val paddingVertical = dpToPx(ROW_PADDING_VERTICAL_DP)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so authConfig and authAnalytics are set before the view is built
        // or dismissal is tracked.
        DiInjector.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            // If helpConfig is null, the sheet holds only its bottom padding.
            helpConfig?.let { config ->
                addView(newTitle(context, config.helpText))
            }
            helpConfig?.items?.forEachIndexed { index, item ->
                addView(newRow(context, item, index))
            }
            setPadding(0, 0, 0, padding)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        authAnalytics.trackPlatformEvent(GASAuthEvents.loginHelpDismissed)
    }

    private fun newTitle(context: Context, titleText: TextProvider): View =
        SecureTextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            setTextAppearance(R.style.TextAppearance_AppCompat_Title)
            text = titleText.get(context)
            setPadding(padding, padding, padding, padding)
        }

    private fun newRow(context: Context, item: HelpItem, index: Int): View =
        SecureTextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            text = item.textProvider.get(context)
            background = themeDrawable(android.R.attr.selectableItemBackground)
            setTextAppearance(R.style.TextAppearance_AppCompat_Body1)
            // This explicit size overrides the size from the Body1 text appearance set just above.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE)
            setOnClickListener {
                // The reported position is the item's zero-based index in helpConfig.items.
                authAnalytics.trackPlatformEvent(GASAuthEvents.loginHelpItemClicked, mapOf("position" to index))
                item.helpLauncher.launch(context)
            }
            setPadding(padding, paddingVertical, padding, paddingVertical)
        }

    private fun themeDrawable(@AttrRes drawableAttr: Int): Drawable? {
        // The TypedArray must be recycled, and the finally block does this even if getDrawable
        // throws.
        return requireContext().theme.obtainStyledAttributes(intArrayOf(drawableAttr)).run {
            try {
                getDrawable(0)
            } finally {
                recycle()
            }
        }
    }

    companion object {
        const val FRAGMENT_TAG = "helpBottomSheetDialog"

        private const val DIALOG_PADDING_DP = 16
        private const val ROW_PADDING_VERTICAL_DP = 20
        private const val TEXT_SIZE = 16f

        fun showIfNeeded(fragmentManager: FragmentManager) {
            // showNow commits at once, so a second call right after finds the tag and adds no
            // duplicate sheet.
            if (fragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
                HelpBottomSheetDialog().showNow(fragmentManager, FRAGMENT_TAG)
            }
        }
    }
}

/**
 * Density of the system display, so it can run before the fragment has a context.
 */
private fun dpToPx(dp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics).toInt()
