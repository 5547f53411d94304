package com.atlassian.mobilekit.module.atlaskit.components

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.annotation.VisibleForTesting
import com.atlassian.mobilekit.androidextensions.resolveScaledDimen
import com.atlassian.mobilekit.module.atlaskit.R
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Atlaskit's text field will displays a text field with the label hovering above the field.
 * When the field is selected the label will be smaller and change the color to blue.
 * When there is it can display information about requirements for the field    .
 */

class TextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.textFieldStyle,
    @StyleRes textFieldStyleRes: Int = R.style.ak_textfield_color_tint
) : TextInputLayout(ContextThemeWrapper(context, textFieldStyleRes), attrs, defStyleAttr) {

    /**
     * Label height added in getBaseline when the label is shown. It is scaled from 11 in
     * resolveScaledDimen's unit.
     */
    private val totalLabelHeight = context.resolveScaledDimen(11f)
    /**
     * INVALID_MAX_LENGTH (-1) turns the character counter off. Any other value turns it on with
     * that limit.
     */
    var maxLength: Int = INVALID_MAX_LENGTH
        set(value) {
            field = value
            setCounterMaxLength(value)
            isCounterEnabled = value != INVALID_MAX_LENGTH
        }
    private val internalEditText: SecureTextInputEditText
    private val footerTextView: TextView

    /**
     * True if the text field is invalid.
     */
    var isInvalid: Boolean
        get() = super.isErrorEnabled()
        set(value) {
            super.setErrorEnabled(value)
        }

    /**
     * The error to be displayed if the text field is invalid.
     */
    var invalidMessage: CharSequence?
        get() = super.getError()
        set(value) {
            super.setError(value)
        }

    /**
     * The label that represents the text field.
     * This will appear above the text box when focused or when the text field has input.
     */
    var label: CharSequence?
        get() = super.getHint()
        set(value) {
            // label and placeholder both write the same hint, so setting one replaces the other.
            // Only the last non-empty one decides whether the label is hidden.
            super.setHint(value)
            // An empty or null value leaves label visibility as it was.
            if (!TextUtils.isEmpty(value)) {
                // if a label is set, we must enable the label
                isLabelHidden = false
            }
        }


    var placeholder: CharSequence?
        get() = super.getHint()
        set(value) {
            // Same hint as label. A non-empty placeholder hides the floating label, so the hint
            // shows inside the box instead.
            super.setHint(value)
            if (!TextUtils.isEmpty(value)) {
                // if a placeholder is set, we must hide the label
                isLabelHidden = true
            }
        }

    /**
     * Hides the label, making the text field look like a regular input text field with a placeholder.
     */
    var isLabelHidden: Boolean
        get() = !super.isHintEnabled()
        set(value) {
            // Inverted on purpose: hiding the label means turning off the layout's hint.
            super.setHintEnabled(!value)
        }

    /**
     * The help text underneath the edit text.
     */
    var footerText: CharSequence?
        get() = footerTextView.text
        set(value) {
            footerTextView.text = value
            // GONE rather than INVISIBLE, so an empty footer takes no space below the field.
            if (TextUtils.isEmpty(value)) {
                footerTextView.visibility = View.GONE
            } else {
                footerTextView.visibility = View.VISIBLE
            }
        }

    var inputType: Int
        get() = internalEditText.inputType
        set(value) {
            internalEditText.inputType = value
        }

    var maxLines: Int
        get() = internalEditText.maxLines
        set(value) {
            internalEditText.maxLines = value
        }

    var text: String
        get() = internalEditText.text.toString()
        set(value) {
            internalEditText.setText(value)
        }

    fun addTextChangedListener(textWatcher: TextWatcher) {
        internalEditText.addTextChangedListener(textWatcher)
    }

    fun removeTextChangedListener(textWatcher: TextWatcher) {
        internalEditText.removeTextChangedListener(textWatcher)
    }

    @VisibleForTesting
    val internalTextInputEditText: SecureTextInputEditText
        get() = internalEditText

    init {
        // The constructor's context parameter is not themed, so it is wrapped again to give the
        // inflated layout the text field style.
        val themedContext = ContextThemeWrapper(context, textFieldStyleRes)
        LayoutInflater.from(themedContext).inflate(R.layout.ak_textfield_internal, this, true)
        internalEditText = this.findViewById(R.id.ak_text_field_internal) as SecureTextInputEditText
        footerTextView = this.findViewById(R.id.ak_text_field_internal_footer)

        // this padding will align the footer view with the edit text. Same values used as on the internal edit text.
        footerTextView.setPaddingRelative(
            internalEditText.paddingStart,
            0,
            internalEditText.paddingEnd,
            internalEditText.paddingBottom
        )

        // Without attrs, nothing is read, and the defaults above stay.
        if (attrs != null) {

            val textFieldAttrs = themedContext.theme
                ?.obtainStyledAttributes(attrs, R.styleable.TextField, defStyleAttr, 0)

            try {
                // The default -1 equals INVALID_MAX_LENGTH, so a missing maxLength leaves the
                // counter off.
                maxLength = textFieldAttrs?.getInt(R.styleable.TextField_maxLength, -1) ?: INVALID_MAX_LENGTH
                isInvalid = textFieldAttrs?.getBoolean(R.styleable.TextField_isInvalid, false) ?: false

                // A missing message or footer becomes "". An empty footer is then hidden by the
                // footerText setter.
                invalidMessage = textFieldAttrs?.getString(R.styleable.TextField_invalidMessage) ?: ""
                isLabelHidden = textFieldAttrs?.getBoolean(R.styleable.TextField_isLabelHidden, false) ?: false
                footerText = textFieldAttrs?.getString(R.styleable.TextField_footerText) ?: ""

                // -1 means the attribute is absent, so the edit text keeps its own maxLines.
                textFieldAttrs?.getInt(R.styleable.TextField_android_maxLines, -1)?.also {
                    if (it != -1) {
                        internalEditText.maxLines = it
                    }
                }

                // getText keeps any styling spans in the resource text.
                textFieldAttrs?.getText(R.styleable.TextField_android_text)?.also {
                    internalEditText.setText(it)
                }

                textFieldAttrs?.getInt(R.styleable.TextField_android_inputType, -1)?.also {
                    if (it != -1) {
                        internalEditText.inputType = it
                    }
                }

            } finally {
                // The typed array is recycled even if reading an attribute throws.
                textFieldAttrs?.recycle()
            }
        }
    }

    override fun setTypeface(typeface: Typeface?) {
        super.setTypeface(typeface)
        // Keeps the footer in the same typeface as the rest of the field.
        footerTextView.typeface = typeface
    }

    override fun getBaseline(): Int {

        // Offsetting by the label height makes baseline alignment line up with the typed text, not
        // the top of the label.
        val labelHeight = if (isHintEnabled) totalLabelHeight else 0

        return labelHeight + internalEditText.baseline
    }

    companion object {
        const val INVALID_MAX_LENGTH = -1
    }
}
