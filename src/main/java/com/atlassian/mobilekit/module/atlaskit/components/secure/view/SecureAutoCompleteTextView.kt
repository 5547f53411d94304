package com.atlassian.mobilekit.module.atlaskit.components.secure.view

import android.content.Context
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.ActionMode
import android.view.DragEvent
import android.view.KeyEvent
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/**
 * An [AppCompatAutoCompleteTextView] that restricts clipboard actions, suggestions and
 * drag and drop as required by the device policy.
 */
open class SecureAutoCompleteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.autoCompleteTextViewStyle
) : AppCompatAutoCompleteTextView(context, attrs, defStyleAttr) {

    /**
     * Captured on attach and on each apply or reset when it is not already a
     * [SecureTransformationMethod].
     */
    private var initialTransformationMethod: TransformationMethod? = null

    override fun startActionMode(callback: ActionMode.Callback?): ActionMode? {
        // The transformation is re-evaluated each time an action mode starts, so policy changes
        // made after attach are picked up.
        applyOrResetSecureTransformation()
        // A callback that is not a Callback2 reaches the helper as null.
        return super.startActionMode(
            SecureViewHelper.getTextViewActionModeCallback2(callback as? ActionMode.Callback2)
        )
    }

    override fun startActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        applyOrResetSecureTransformation()
        return super.startActionMode(
            SecureViewHelper.getTextViewActionModeCallback2(callback as? ActionMode.Callback2), type
        )
    }

    override fun setCustomSelectionActionModeCallback(actionModeCallback: ActionMode.Callback?) {
        applyOrResetSecureTransformation()
        super.setCustomSelectionActionModeCallback(SecureViewHelper.getActionModeCallback(actionModeCallback))
    }

    override fun isSuggestionsEnabled(): Boolean = !SecureViewHelper.isClipboardRestricted()

    override fun onKeyShortcut(keyCode: Int, event: KeyEvent): Boolean =
        if (SecureViewHelper.checkForKeyShortcut(event)) {
            // Returning false reports the shortcut as unhandled and skips the default copy, cut or
            // paste handling.
            false
        } else {
            super.onKeyShortcut(keyCode, event)
        }

    override fun onTextContextMenuItem(id: Int): Boolean =
        if (SecureViewHelper.isRestrictedMenuItem(id)) {
            false
        } else {
            super.onTextContextMenuItem(id)
        }

    /**
     * While the clipboard is restricted, long press never opens the selection menu.
     */
    override fun isLongClickable(): Boolean = !SecureViewHelper.isClipboardRestricted() && super.isLongClickable()

    override fun onDragEvent(event: DragEvent?): Boolean {
        if (SecureViewHelper.shouldCancelDrag(event)) {
            // The event still goes to super after the drag is cancelled.
            cancelDragAndDrop()
        }
        return super.onDragEvent(event)
    }

    override fun onAttachedToWindow() {
        // The method is applied before super so the view is attached with it already in place.
        applyOrResetSecureTransformation()
        super.onAttachedToWindow()
    }

    /**
     * Wraps the current transformation method in a [SecureTransformationMethod] while security
     * is enforced, otherwise restores the last transformation method set before any wrapper.
     */
    private fun applyOrResetSecureTransformation() {
        // The current method is only recorded when it is not already a wrapper, so the wrapper is
        // never restored.
        if (transformationMethod !is SecureTransformationMethod) {
            initialTransformationMethod = transformationMethod
        }
        val newMethod = when (SecureViewHelper.shouldEnforceSecurity()) {
            true -> if (transformationMethod is SecureTransformationMethod) {
                transformationMethod
            } else {
                SecureTransformationMethod(transformationMethod)
            }

            else -> initialTransformationMethod
        }
        // Assigning only on change avoids making TextView re-run its transformation on unchanged
        // text.
        if (newMethod != transformationMethod) {
            transformationMethod = newMethod
        }
    }
}
