/*
 * A button whose background drawable, state list animator, text colour and background tint all
 * come from two settings: a type and an appearance. Both are read from XML attributes in init and
 * can be changed later. Each setter stores its value and then recomputes the colours from the
 * current pair.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.ViewCompat
import com.atlassian.mobilekit.androidextensions.obtainStyledAttributes
import com.atlassian.mobilekit.module.atlaskit.R
import com.atlassian.mobilekit.module.atlaskit.components.Button.ButtonType.FLAT
import com.atlassian.mobilekit.module.atlaskit.components.Button.ButtonType.RAISED

class Button @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.akButtonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * The initializer does not run the setter. The assignment in init is what first applies a
     * background and animator.
     */
    var buttonType: ButtonType = RAISED
        set(value) {
            field = value
            when (field) {
                RAISED -> setBackgroundResource(R.drawable.ak_bg_raised_button)
                FLAT -> setBackgroundResource(R.drawable.ak_bg_flat_button)
            }
            @Suppress("DEPRECATION")
            stateListAnimator = when (buttonType) {
                RAISED -> AnimatorInflater
                        .loadStateListAnimator(context, R.animator.ak_button_state_list_anim_material)
                FLAT -> null
            }
            // This runs after the background swap so the colours follow the new type. For example,
            // PRIMARY moving to FLAT changes its text colour from N0 to B400 and removes the tint.
            updateButtonForAppearance()
        }

    var appearance: Appearance = Appearance.STANDARD
        set(value) {
            field = value
            updateButtonForAppearance()
        }

    init {
        obtainStyledAttributes(attrs, R.styleable.Button, defStyleAttr) {
            // Appearance is set before the type. Its setter colours the button for the default
            // RAISED type, and the type setter below then recolours it. The ordinal default
            // matches xmlValue because the entries are declared with values from 0 upward.
            appearance = Appearance.fromXmlAttr(it.getInt(R.styleable.Button_buttonAppearance, Appearance.STANDARD.ordinal))
            buttonType = ButtonType.fromXmlAttr(it.getInt(R.styleable.Button_buttonType, RAISED.ordinal))
        }
    }

    private fun updateButtonForAppearance() {
        setTextColor(resources.getColor(appearance.getTextColor(buttonType), context.theme))
        ViewCompat.setBackgroundTintList(this, when (buttonType) {
            // Only raised buttons are tinted, using the appearance's background colour. Flat
            // buttons get a null tint.
            RAISED -> context.getColorStateList(appearance.backgroundColor)
            FLAT -> null
        })
    }

    enum class ButtonType(val xmlValue: Int) {
        RAISED(0),
        FLAT(1);

        companion object {
            fun fromXmlAttr(xmlValue: Int) = values().find { it.xmlValue == xmlValue } ?: RAISED
        }
    }

    enum class Appearance(val xmlValue: Int, val backgroundColor: Int, private val textColor: Int, private val flatTextColor: Int) {
        STANDARD(0, R.color.N30, R.color.N500, R.color.N500),
        PRIMARY(1, R.color.B400, R.color.N0, R.color.B400),
        ACCENT(2, R.color.T300, R.color.N0, R.color.T300),
        WARNING(3, R.color.Y200, R.color.N800, R.color.Y300),
        DESTRUCTIVE(4, R.color.R300, R.color.N0, R.color.R300),
        WHITE(5, R.color.N0, R.color.N800, R.color.N0),
        SUBTLE(6, R.color.N600, R.color.N0, R.color.N0);

        fun getTextColor(buttonType: ButtonType) = when (buttonType) {
            RAISED -> textColor
            FLAT -> flatTextColor
        }

        companion object {
            /**
             * Any unmatched value, such as 7, yields STANDARD. ButtonType likewise falls back to
             * RAISED.
             */
            fun fromXmlAttr(xmlValue: Int) = values().find { it.xmlValue == xmlValue } ?: STANDARD
        }
    }
}
