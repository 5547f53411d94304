/*
 * Wraps a TextField in a frame layout and inflates a clear button over it; the button is shown
 * only while the edit text holds characters, and tapping it empties the field. Button visibility
 * is set by a text watcher on each change, and once more when the view attaches to a window, so
 * text set before attachment is reflected. The text and error properties pass straight through to
 * the inner TextField.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import com.atlassian.mobilekit.androidextensions.DefaultTextWatcher
import com.atlassian.mobilekit.androidextensions.dpToPx
import com.atlassian.mobilekit.atlaskit.viewgroup.ContainerFrameLayout
import com.atlassian.mobilekit.module.atlaskit.R
import com.google.android.material.textfield.TextInputEditText

open class ClearableTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    textFieldStyleRes: Int = R.style.ak_textfield_color_tint
) : ContainerFrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * The inner field gets textFieldStyleRes as its style resource, not defStyleRes, so the
     * field's tint style is chosen apart from the frame's style.
     */
    private val textField: TextField = TextField(context, attrs, defStyleAttr, textFieldStyleRes)
    /**
     * 36dp are reserved as end padding on the edit text so typed text does not run under the clear
     * button.
     */
    private val clearButtonWidthOffset = context.dpToPx(36)
    val textInputEditText: TextInputEditText by lazy { textField.internalTextInputEditText }

    init {
        addView(textField, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Inflating with this as the parent attaches the clear button layout as a later child,
        // after the text field.
        LayoutInflater.from(context).inflate(R.layout.ak_clearable_text_field, this)
        val view = textInputEditText as View
        // Only the end padding is replaced; start, top and bottom padding keep their existing
        // values.
        view.setPaddingRelative(
            view.paddingStart, view.paddingTop, clearButtonWidthOffset, view.paddingBottom
        )
        textInputEditText.addTextChangedListener(
            DefaultTextWatcher(
                after = {
                    val button =
                        findViewById<ImageButton>(R.id.clearableTextFieldClearButton)
                    button.visibility =
                        if (it != null && it.isNotEmpty()) View.VISIBLE else View.GONE
                }
            )
        )
        findViewById<ImageButton>(R.id.clearableTextFieldClearButton).setOnClickListener {
            // Setting empty text fires the watcher above, which then hides the button.
            textInputEditText.setText("")
        }
    }

    var text: String
        get() = textField.text
        set(value) {
            textField.text = value
        }

    var error: CharSequence?
        get() = textField.error
        set(value) {
            textField.error = value
        }

    override fun onAttachedToWindow() {
        val button = findViewById<ImageButton>(R.id.clearableTextFieldClearButton)
        // Reads the current text through the TextField getter.
        button.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE

        super.onAttachedToWindow()
    }

    fun setErrorIcon(resId: Int) {
        textField.setErrorIconDrawable(resId)
    }
}
