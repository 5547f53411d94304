package com.atlassian.mobilekit.module.atlaskit.components.secure.view

import android.content.Context
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.ActionMode
import android.view.DragEvent
import android.view.KeyEvent
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatEditText

open class SecureEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Captured on attach and on each apply or reset when it is not already a
     * SecureTransformationMethod, and restored once security is not enforced. It is null until
     * first captured.
     */
    private var initialTransformationMethod: TransformationMethod? = null

    override fun startActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        // The transformation is re-evaluated on every action mode start, so a change in
        // shouldEnforceSecurity since attach takes effect here.
        applyOrResetSecureTransformation()
        // A callback that is not a Callback2 reaches the helper as null.
        return super.startActionMode(SecureViewHelper.getTextViewActionModeCallback2(callback as? ActionMode.Callback2), type)
    }

    override fun startActionMode(callback: ActionMode.Callback?): ActionMode? {
        applyOrResetSecureTransformation()
        return super.startActionMode(SecureViewHelper.getTextViewActionModeCallback2(callback as? ActionMode.Callback2))
    }

    override fun setCustomSelectionActionModeCallback(actionModeCallback: ActionMode.Callback?) {
        applyOrResetSecureTransformation()
        // The view keeps the callback returned by the helper, not the one passed in.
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
        // When checkForKeyShortcut returns true, the shortcut is reported as unhandled and the
        // default handling is skipped.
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
        // The event still goes to super after cancelling, so the return value follows the default
        // handling.
        if (SecureViewHelper.shouldCancelDrag(event)) cancelDragAndDrop()
        return super.onDragEvent(event)
    }

    /**
     * Remembers the original transformation method before applying the secure one.
     */
    override fun onAttachedToWindow() {
        // Applied before super so the view attaches with its final transformation.
        applyOrResetSecureTransformation()
        super.onAttachedToWindow()
    }

    /**
     * Adds or removes the secure transformation method to / from the view.
     * When using own transformation methods,
     * it may be more appropriate to use the [SecureTransformationMethod] as a wrapper.
     */
    private fun applyOrResetSecureTransformation() {
        var tm: TransformationMethod? = null
        if (transformationMethod !is SecureTransformationMethod) {
            initialTransformationMethod = transformationMethod
        }
        if (SecureViewHelper.shouldEnforceSecurity()) {
            // Reusing an existing wrapper keeps repeated calls from nesting wrappers.
            tm = if (transformationMethod is SecureTransformationMethod) {
                transformationMethod
            } else {
                SecureTransformationMethod(transformationMethod)
            }
        } else {
            tm = initialTransformationMethod
        }
        // The setter runs only when the value actually changes.
        if (tm != transformationMethod) transformationMethod = tm
    }
}
