/*
 * Draws a button whose background, press animator, tint, text color and corner radius follow three
 * enum settings read from XML, and which can replace its label with a circular progress spinner.
 * Setting buttonType, buttonAppearance, buttonState, cornerRadius or enabled each ends in
 * updateButtonForAppearance. That method retints the background, sets the text color and
 * clickability, creates or disposes the spinner drawable, and then writes the corner radius into
 * the background. The spinner's bounds come from the view's size and background padding. So it is
 * rebuilt when the size changes, created on attach while in PROGRESS, and disposed on detach or on
 * a return to NORMAL.
 */
package com.brinolix.opsgenie.ui.common.widget

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.obtainStyledAttributes
import com.brinolix.opsgenie.testing.OpenForTesting

@OpenForTesting
class AtlassianButton
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.atButtonStyle
) : AppCompatButton(context, attrs, defStyleAttr), Drawable.Callback, ProgressButton {

    // 2dp converted to pixels
    override val spinningBarWidth: Float by lazy {
        // Computed on first use; for example, a display density of 3 gives 6 pixels.
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2f,
            context.resources.displayMetrics
        )
    }

    // Non-null only after PROGRESS has created it; the NORMAL branch and onDetachedFromWindow
    // dispose it and set it back to null.
    var progressAnimatedDrawable: CircularProgressAnimatedDrawable? = null

    // region AtlassianButton Enums
    enum class ButtonType(val xmlValue: Int) {
        RAISED(0),
        RAISED_WITHOUT_INSET(1),
        FLAT(2),
        FLAT_WITHOUT_INSET(3);

        companion object {
            /**
             * Unknown values fall back to RAISED; for example, an XML value of 7 gives RAISED.
             */
            fun fromXmlAttr(xmlValue: Int) = values().find { it.xmlValue == xmlValue } ?: RAISED
        }
    }

    enum class ButtonAppearance(
        val xmlValue: Int,
        val backgroundColor: Int,
        val disabledBackgroundColor: Int,
        private val textColor: Int,
        private val disabledTextColor: Int,
        private val flatTextColor: Int,
        private val disabledFlatTextColor: Int
    ) {
        STANDARD(
            0,
            R.color.color_background_standard_button,
            R.color.color_background_standard_button_disabled,
            R.color.color_text_standard_button,
            R.color.color_text_standard_button_disabled,
            R.color.color_text_standard_flat_button,
            R.color.color_text_standard_flat_button_disabled
        ),

        PRIMARY(
            1,
            R.color.color_background_primary_button,
            R.color.color_background_primary_button_disabled,
            R.color.color_text_primary_button,
            R.color.color_text_primary_button_disabled,
            R.color.color_text_primary_flat_button,
            R.color.color_text_primary_flat_button_disabled
        ),

        WHITE(
            2,
            R.color.color_background_white_button,
            R.color.color_background_white_button_disabled,
            R.color.color_text_white_button,
            R.color.color_text_white_button_disabled,
            R.color.color_text_white_flat_button,
            R.color.color_text_white_flat_button_disabled
        );

        /**
         * Returns a color resource id, not a resolved color, so callers pass the result through
         * ContextCompat.getColor.
         */
        fun getTextColor(buttonType: ButtonType, enabled: Boolean) = when (buttonType) {
            ButtonType.RAISED, ButtonType.RAISED_WITHOUT_INSET -> {
                if (enabled) textColor
                else disabledTextColor
            }

            ButtonType.FLAT, ButtonType.FLAT_WITHOUT_INSET -> {
                if (enabled) flatTextColor
                else disabledFlatTextColor
            }
        }

        fun getBackgroundColor(enabled: Boolean) =
            if (enabled) backgroundColor else disabledBackgroundColor

        companion object {
            fun fromXmlAttr(xmlValue: Int) =
                values().find { it.xmlValue == xmlValue } ?: STANDARD

        }
    }

    enum class ButtonState(val xmlValue: Int) {
        NORMAL(0),
        PROGRESS(1);

        companion object {
            fun fromXmlAttr(xmlValue: Int) =
                values().find { it.xmlValue == xmlValue } ?: NORMAL
        }
    }
    // endregion

    var buttonType: ButtonType = ButtonType.RAISED
        set(value) {
            field = value
            when (value) {
                ButtonType.RAISED -> {
                    setBackgroundResource(R.drawable.bg_at_raised_button)
                }

                ButtonType.RAISED_WITHOUT_INSET -> {
                    setBackgroundResource(R.drawable.bg_at_raised_button_without_inset)
                }

                ButtonType.FLAT -> {
                    setBackgroundResource(R.drawable.bg_at_flat_button)
                }

                ButtonType.FLAT_WITHOUT_INSET -> {
                    setBackgroundResource(R.drawable.bg_at_flat_button_without_inset)
                }
            }
            // Only RAISED gets the press animator; every other type, including
            // RAISED_WITHOUT_INSET, clears it to null.
            stateListAnimator = when (field) {
                ButtonType.RAISED -> {
                    AnimatorInflater.loadStateListAnimator(
                        context,
                        R.animator.ak_button_state_list_anim_material
                    )
                }

                else -> null
            }
            // setBackgroundResource has just replaced the drawable, so the tint and corner radius
            // must be applied again to the new background.
            updateButtonForAppearance()
        }

    var buttonAppearance: ButtonAppearance = ButtonAppearance.STANDARD
        set(value) {
            field = value
            updateButtonForAppearance()
        }

    var buttonState: ButtonState = ButtonState.NORMAL
        set(value) {
            field = value
            updateButtonForAppearance()
        }

    var cornerRadius: Float = resources.getDimension(R.dimen.at_btn_default_corner_radius)
        set(radius) {
            field = radius
            updateButtonForAppearance()
        }

    // When attrs is null the block is skipped, and the fields keep their initial values without
    // any setter running. Each assignment inside goes through its setter, so
    // updateButtonForAppearance runs once per attribute.
    init {
        // Indices into R.styleable.AtlassianButton
        attrs?.obtainStyledAttributes(
            context, R.styleable.AtlassianButton, defStyleAttr
        ) {
            // The defaults pass ordinal, which equals xmlValue for every constant in these enums.
            buttonType = ButtonType.fromXmlAttr(
                it.getInt(
                    3,
                    ButtonType.RAISED.ordinal
                )
            )

            buttonAppearance = ButtonAppearance.fromXmlAttr(
                it.getInt(
                    0,
                    ButtonAppearance.STANDARD.ordinal
                )
            )

            buttonState = ButtonState.fromXmlAttr(
                it.getInt(
                    2,
                    ButtonState.NORMAL.ordinal
                )
            )

            // Assigned last, so the radius lands on the background that buttonType installed
            // first.
            cornerRadius =
                it.getDimension(
                    1,
                    resources.getDimension(R.dimen.at_btn_default_corner_radius)
                )
        }
    }

    override val buttonWidth: Int
        get() = width

    override val buttonHeight: Int
        get() = height

    override val buttonBackground: Drawable?
        get() = background

    // Uses the same color resource as the label text in NORMAL, so the spinner takes on the text's
    // color.
    override val spinningBarColor: Int
        get() = ContextCompat.getColor(context, buttonAppearance.getTextColor(buttonType, isEnabled))


    // Enabled and disabled states use different color resources, so the tint and text color are
    // recomputed on every change.
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateButtonForAppearance()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // In PROGRESS the text is transparent, so the spinner is the only visible content over the
        // background.
        if (buttonState == ButtonState.PROGRESS) {
            progressAnimatedDrawable?.drawProgress(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldwidth: Int, oldHeight: Int) {
        super.onSizeChanged(w, h, oldwidth, oldHeight)
        // The drawable's bounds are fixed from width and height when it is created, so it is
        // replaced after a resize.
        if (buttonState == ButtonState.PROGRESS && progressAnimatedDrawable !== null) {
            progressAnimatedDrawable?.dispose()
            progressAnimatedDrawable = createProgressDrawable()
        }
    }

    private fun updateButtonForAppearance() {
        // Raised types are tinted with the appearance's background color for the current enabled
        // state; flat types have their tint cleared.
        ViewCompat.setBackgroundTintList(this, when (buttonType) {
            ButtonType.RAISED, ButtonType.RAISED_WITHOUT_INSET -> ContextCompat.getColorStateList(
                context,
                buttonAppearance.getBackgroundColor(isEnabled))
            ButtonType.FLAT, ButtonType.FLAT_WITHOUT_INSET -> null
        })

        when (buttonState) {
            ButtonState.NORMAL -> {
                progressAnimatedDrawable?.dispose()
                progressAnimatedDrawable = null
                isClickable = true
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        buttonAppearance.getTextColor(buttonType, isEnabled)
                    )
                )
            }

            ButtonState.PROGRESS -> {
                // Reuses an existing spinner, so repeated updates while in PROGRESS do not rebuild
                // it.
                if (progressAnimatedDrawable == null) {
                    progressAnimatedDrawable = createProgressDrawable()
                }
                // Clicks are disabled while the spinner shows; the NORMAL branch turns them back
                // on.
                isClickable = false
                setTextColor(Color.TRANSPARENT)
            }
        }.exhaustive

        // Runs after every update, so any background swapped in by the buttonType setter gets the
        // current radius.
        updateButtonCornerRadius()
    }

    private fun updateButtonCornerRadius() {
        // Expects the background to be a ripple whose layer 0 is an inset that wraps a gradient
        // shape. Each cast is a safe call, so a background with another structure gets no radius
        // change.
        val rippleDrawable = buttonBackground as? RippleDrawable
        val insetDrawable = rippleDrawable?.getDrawable(0) as? InsetDrawable
        (insetDrawable?.drawable as? GradientDrawable)?.cornerRadius = cornerRadius
        // Writes the inset layer back into the ripple, and the next line reassigns the background
        // so the view uses the updated drawable.
        rippleDrawable?.setDrawable(0, insetDrawable)
        ViewCompat.setBackground(this, rippleDrawable)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The drawable was disposed on detach, so a view re-attached while in PROGRESS needs a new
        // one.
        if (buttonState == ButtonState.PROGRESS && progressAnimatedDrawable == null) {
            progressAnimatedDrawable = createProgressDrawable()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The drawable is released whenever the view leaves the window, whatever its state.
        progressAnimatedDrawable?.dispose()
        progressAnimatedDrawable = null
    }
}
