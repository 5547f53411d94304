package com.atlassian.mobilekit.module.status

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.transition.Transition
import androidx.transition.TransitionInflater
import androidx.transition.TransitionManager

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider

/**
 * Allows selection of status items
 *
 * This component manages (and can update external state):
 *  a status *text* value
 *  a *color* from the defined color set
 *
 * A status state object can be set and retrieved in order to
 * reflect the current state of the component
 */
class StatusPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = R.style.StatusPicker
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Kept for Java-style callers. It wraps the interface into stateChangedListener and replaces
     * any function set there before.
     */
    @Deprecated("provide stateChangedListener function instead")
    fun setOnStateChangedListener(listener: OnStateChangedListener?) {
        // Passing null still installs a lambda, one that does nothing.
        stateChangedListener = { newState: StatusPickerState -> listener?.onStateChanged(newState) }
    }

    /**
     * Callback notified about state changes of this component.
     */
    @Deprecated("provide stateChangedListener function instead")
    interface OnStateChangedListener {
        fun onStateChanged(newState: StatusPickerState)
    }

    var stateChangedListener: ((StatusPickerState) -> Unit)? = null

    /**
     * The user may want to submit status, e.g.
     * when hitting the DONE soft-key when editing the [EditText] value
     */
    var submitListener: (() -> Unit)? = null

    private val container: ViewGroup
    private val slideInTransition: Transition
    private val slideOutTransition: Transition
    private val colorButtonFactory: ColorButtonFactory

    var analyticsContextProvider: AnalyticsContextProvider? = null
        set(value) {
            field = value
            // The tracker is rebuilt each time a provider is set, and setting null turns analytics
            // tracking off.
            analyticsTracker = value?.let { StatusAnalyticsTracker(it) }
        }

    internal var analyticsTracker: StatusAnalyticsTracker? = null

    private var currentColor: StatusColor
    private var state: StatusPickerState
    /**
     * This is false only while a disableListener block runs. It gates fireStateChangedEvent.
     */
    private var listenerEnabled: Boolean

    init {
        container = LayoutInflater.from(context).inflate(R.layout.dialog_status, this, true) as ViewGroup
        slideInTransition = TransitionInflater.from(context).inflateTransition(R.transition.color_slide_in)
        slideOutTransition = TransitionInflater.from(context).inflateTransition(R.transition.color_slide_out)
        colorButtonFactory = ColorButtonFactory(context)
        currentColor = StatusColor.NEUTRAL
        state = StatusPickerState()
        listenerEnabled = true

        findViewById<ImageButton>(R.id.toggleColorsButton).setOnClickListener { showColorPicker() }

        // Any text change collapses the color row, including setText from applyState, so update()
        // and resetState() also hide it.
        findViewById<EditText>(R.id.statusText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                hideColorPicker()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // DONE fires the state event before submitListener, so the listener sees the final state
        // before a submit handler such as a dismiss runs. Returning true consumes DONE; other
        // actions keep their default handling.
        findViewById<EditText>(R.id.statusText).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                fireStateChangedEvent()
                submitListener?.invoke()
                true
            } else {
                false
            }
        }

        // This must run before any setCheckedColor call, which indexes the radio children created
        // here.
        populateColors()
    }

    private fun applyState(state: StatusPickerState) {
        this.state = state
        findViewById<EditText>(R.id.statusText).setText(state.text)
        setCheckedColor(state.color)
    }

    private fun readState(): StatusPickerState {
        val text = findViewById<EditText>(R.id.statusText).text?.toString() ?: ""
        // Text and color come from the UI, while localId and isNew carry over from the last
        // applied state.
        return StatusPickerState(text, currentColor, state.localId, state.isNew)
    }

    /**
     * @return the current state of the component
     */
    fun getCurrentState(): StatusPickerState {
        return readState()
    }

    private fun showColorPicker() {
        // The transition must begin before the visibility changes so that they animate.
        TransitionManager.beginDelayedTransition(container, slideInTransition)
        findViewById<ImageButton>(R.id.toggleColorsButton).visibility = View.GONE
        findViewById<HorizontalScrollView>(R.id.scrollingColorContainer).visibility = View.VISIBLE

        analyticsTracker?.trackColorPickerOpened(readState())
    }

    private fun hideColorPicker() {
        TransitionManager.beginDelayedTransition(container, slideOutTransition)
        findViewById<ImageButton>(R.id.toggleColorsButton).visibility = View.VISIBLE
        findViewById<HorizontalScrollView>(R.id.scrollingColorContainer).visibility = View.GONE
    }

    /**
     * Adds available colors from [StatusColor] to the UI.
     */
    private fun populateColors() {
        // Buttons are added in values() order, so child index equals enum position, which
        // setCheckedColor relies on.
        for (statusColor in StatusColor.values()) {
            val colorButton = colorButtonFactory.createColorButton(
                statusColor, findViewById(R.id.statusColorContainer)
            )
            colorButton.contentDescription = resources.getString(statusColor.colorName)
            colorButton.setOnClickListener {
                // Picking a color updates only local state. The listener is notified only on DONE.
                currentColor = statusColor
                hideColorPicker()
                setColorToggleColor(statusColor)
                analyticsTracker?.trackStatusColorClicked(getCurrentState())
            }

            findViewById<RadioGroup>(R.id.statusColorContainer).addView(colorButton)
        }
    }

    /**
     * Programmatically checks the appropriate [StatusColor]
     *
     * @param selectedColor
     */
    private fun setCheckedColor(selectedColor: StatusColor) {
        val index = StatusColor.values().asList().indexOf(selectedColor)
        // This cast assumes a RadioButton sits at the index matching the color's position in
        // values().
        val childAt = findViewById<RadioGroup>(R.id.statusColorContainer).getChildAt(index) as RadioButton

        childAt.isChecked = true
        // Stored so that readState reports a color set in code, not only one picked by the user.
        currentColor = selectedColor

        this.setColorToggleColor(selectedColor)
    }

    /**
     * Sets background and tint on the toggle button
     *
     */
    private fun setColorToggleColor(statusColor: StatusColor) {
        val button = findViewById<ImageButton>(R.id.toggleColorsButton)
        button.background = colorButtonFactory.createBackgroundDrawable(statusColor)
        button.imageTintList = colorButtonFactory.createButtonTintList(statusColor)
    }

    private fun fireStateChangedEvent() {
        if (listenerEnabled) {
            stateChangedListener?.invoke(readState())
        }
    }

    /**
     * Focus and keyboard are deferred, so the opened event is tracked before focus is taken.
     */
    fun showEvent() {
        focusOnText()
        analyticsTracker?.trackStatusPopupOpened(readState())
    }

    /**
     * Invoked when this picker is 'closed', either by user request or programmatically.
     * If the picker continues to exist, it may be 'reopened' later on
     * if the state is to be set or read externally, then one may capture
     * the state prior to this call.
     */
    fun hideEvent() {
        // Collapsing here means a reopened picker starts with the toggle button showing.
        hideColorPicker()
        analyticsTracker?.trackStatusPopupClosed(readState())
    }

    /**
     * Places focus in the [EditText] and shows the software keyboard
     */
    private fun focusOnText() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Runs after 100 ms. The keyboard is shown only if the text field actually took focus.
        postDelayed({
            if (findViewById<EditText>(R.id.statusText).requestFocus()) {
                imm.showSoftInput(findViewById(R.id.statusText), 0)
            }
        }, 100L)
    }

    /**
     * Update this component to reflect the current state.
     * This update does not result in the [stateChangedListener] being notified
     * of any state change.
     *
     * @param state the desired new state
     */
    fun update(state: StatusPickerState) {
        disableListener {
            applyState(state)
            // Puts the cursor at the end of the new text.
            findViewById<EditText>(R.id.statusText).setSelection(state.text.length)
        }
    }

    /**
     * Clears text, sets NEUTRAL, drops localId and sets isNew to false, without notifying the
     * listener.
     */
    fun resetState() {
        disableListener {
            applyState(StatusPickerState())
        }
    }

    /**
     * Disables the [stateChangedListener] from being notified of state change
     * events for the duration of [block] execution
     */
    private fun disableListener(block: () -> Unit) {
        // Restored unconditionally after the block, so nesting calls would re-enable the listener
        // early.
        listenerEnabled = false
        block()
        listenerEnabled = true
    }
}
