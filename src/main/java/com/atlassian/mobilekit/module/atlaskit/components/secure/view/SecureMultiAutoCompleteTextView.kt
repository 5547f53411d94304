package com.atlassian.mobilekit.module.atlaskit.components.secure.view

import android.content.Context
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.ActionMode
import android.view.DragEvent
import android.view.KeyEvent
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView

open class SecureMultiAutoCompleteTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.autoCompleteTextViewStyle
) : AppCompatMultiAutoCompleteTextView(context, attrs, defStyleAttr) {

    /**
     * Set on attach and on each apply or reset, only from a non-secure method.
     */
    private var initialTransformationMethod: TransformationMethod? = null

    override fun startActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        // Re-checks enforcement at each action mode start, which covers changes after attach.
        applyOrResetSecureTransformation()
        // A callback that is not a Callback2 becomes null here.
        return super.startActionMode(SecureViewHelper.getTextViewActionModeCallback2(callback as? ActionMode.Callback2), type)
    }

    override fun startActionMode(callback: ActionMode.Callback?): ActionMode? {
        applyOrResetSecureTransformation()
        return super.startActionMode(SecureViewHelper.getTextViewActionModeCallback2(callback as? ActionMode.Callback2))
    }

    override fun setCustomSelectionActionModeCallback(actionModeCallback: ActionMode.Callback?) {
        applyOrResetSecureTransformation()
        // The helper's callback replaces the caller's own.
        super.setCustomSelectionActionModeCallback(SecureViewHelper.getActionModeCallback(actionModeCallback))
    }

    /**
     * Suggestions are disabled if clipboard sharing is restricted.
     */
    override fun isSuggestionsEnabled(): Boolean {
        return !SecureViewHelper.isClipboardRestricted()
    }

    /**
     * Key shortcuts rejected by [SecureViewHelper] are not handled.
     */
    override fun onKeyShortcut(keyCode: Int, event: KeyEvent): Boolean {
        // A true result from checkForKeyShortcut makes the shortcut unhandled and bypasses super.
        if (SecureViewHelper.checkForKeyShortcut(event)) return false
        return super.onKeyShortcut(keyCode, event)
    }

    /**
     * Restricted context menu item actions are not performed.
     */
    override fun onTextContextMenuItem(id: Int): Boolean {
        if (SecureViewHelper.isRestrictedMenuItem(id)) return false
        return super.onTextContextMenuItem(id)
    }

    /**
     * Long clicks are disabled if clipboard sharing is restricted.
     */
    override fun isLongClickable(): Boolean {
        return !SecureViewHelper.isClipboardRestricted() && super.isLongClickable()
    }

    /**
     * Aborts the drag-and-drop session when the drag should be cancelled.
     */
    override fun onDragEvent(event: DragEvent?): Boolean {
        // Cancelling does not consume the event; super still decides the return value.
        if (SecureViewHelper.shouldCancelDrag(event)) cancelDragAndDrop()
        return super.onDragEvent(event)
    }

    /**
     * Remembers the original transformation method before applying the secure one.
     */
    override fun onAttachedToWindow() {
        // Runs before super so attachment sees the final transformation.
        applyOrResetSecureTransformation()
        super.onAttachedToWindow()
    }

    /**
     * Adds or removes the secure transformation method to / from the view.
     * When using own transformation methods,
     * it may be more appropriate to use the [SecureTransformationMethod] as a wrapper.
     */
    private fun applyOrResetSecureTransformation() {
        if (transformationMethod !is SecureTransformationMethod) {
            initialTransformationMethod = transformationMethod
        }
        val tm = if (SecureViewHelper.shouldEnforceSecurity()) {
            // An existing wrapper is reused rather than wrapped again.
            if (transformationMethod is SecureTransformationMethod) { transformationMethod } else {
                SecureTransformationMethod(transformationMethod)
            }
        } else initialTransformationMethod

        // The setter is skipped when nothing changed.
        if (tm != transformationMethod) transformationMethod = tm
    }
}
