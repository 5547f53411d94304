/*
 * Shows a one-line banner whose trailing phrase is bold, coloured and clickable without an
 * underline; a tap runs a callback supplied by the caller. The text comes from XML attributes when
 * the view is inflated, or from setText. Both paths rebuild everything through
 * updateBannerAttributes, which inflates the layout on first use. A boolean attribute picks
 * between two theme background colours.
 */
package com.brinolix.opsgenie.ui.common.widget

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.getColorFromAttr
import com.brinolix.opsgenie.databinding.BannerTransitionAlertBinding

class TransitionBanner : LinearLayout {
    /**
     * Inflated lazily, so a banner built only in code shows nothing until setText is called.
     */
    private lateinit var binding: BannerTransitionAlertBinding
    /**
     * Must be set before updateBannerAttributes runs, either from XML or from setText.
     */
    private lateinit var mainText: String
    private lateinit var clickableText: String
    /**
     * A no-op default, so a tap before any callback is set does nothing.
     */
    private var onClick: () -> Unit = {}
    private var useFeatureDeprecationBg: Boolean = false

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // Without attributes, nothing is inflated here.
        attrs?.let { attrSet ->
            val array = context.obtainStyledAttributes(attrSet, R.styleable.TransitionBanner)
            mainText = array.getText(R.styleable.TransitionBanner_mainText).toString()
            clickableText = array.getText(R.styleable.TransitionBanner_clickableText).toString()
            useFeatureDeprecationBg = array.getBoolean(R.styleable.TransitionBanner_useFeatureDeprecationBg,false)
            // The TypedArray must not be read after it is recycled, so every value is copied out
            // first.
            array.recycle()
            updateBannerAttributes()
        }
    }

    private fun updateBannerAttributes() {

        // Inflation attaches the layout to this view, so the guard stops repeated setText calls
        // from adding another copy of it.
        if (!::binding.isInitialized) binding = BannerTransitionAlertBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        val allText = "$mainText $clickableText"


        // clickableText follows mainText and one space, so it starts after them: "Try it" plus
        // "it" gives "Try it it", start 7.
        val startTag = allText.length - clickableText.length
        val endTag = allText.length

        val ssb = SpannableString(allText)

        val boldSpan = StyleSpan(Typeface.BOLD)
        val clickableSpanColor = context.getColorFromAttr(R.attr.colorTextClickableTransitionCTABanner)
        val clickableColorSpan = ForegroundColorSpan(clickableSpanColor)
        val background = context.getColorFromAttr(if(useFeatureDeprecationBg) R.attr.colorBackgroundFeatureDeprecationBanner else R.attr.colorBackgroundTransitionCTABanner)
        // The tap goes through onClickableTextClicked, which reads onClick when it fires, so a
        // callback set later still takes effect.
        val clickableSetModeSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClickableTextClicked()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        // All three spans cover the same range, from startTag up to the end of the text.
        listOf(boldSpan, clickableColorSpan, clickableSetModeSpan)
            .forEach { span ->
                ssb.setSpan(
                    span,
                    startTag,
                    endTag,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }


        binding.textViewTransitionBannerCta.text = ssb
        // Without LinkMovementMethod, the TextView never passes taps to the ClickableSpan.
        binding.textViewTransitionBannerCta.movementMethod = LinkMovementMethod.getInstance()
        binding.llTransitionCtaBanner.setBackgroundColor(background)
    }

    /**
     * Only one callback is kept, and each call replaces the previous one.
     */
    fun setClickableTextOnClick(callback: () -> Unit) {
        onClick = callback
    }

    /**
     * Rebuilds the whole span set and background, so both strings are needed together.
     */
    fun setText(mainText: String, clickableText: String) {
        this.mainText = mainText
        this.clickableText = clickableText
        updateBannerAttributes()
    }

    private fun onClickableTextClicked() {
        onClick()
    }
}
