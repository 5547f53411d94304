/*
 * AppCompat text view with the same clipboard guards as the secure input field. Every action-mode
 * callback goes through SecureViewHelper, restricted menu items and key shortcuts return false,
 * long-clicks depend on clipboard restriction, and drags are cancelled when
 * SecureViewHelper.shouldCancelDrag accepts the event. applyOrResetSecureTransformation runs
 * before each action mode, custom selection callback and attach, and toggles a
 * SecureTransformationMethod wrapper over the saved original.
 */
package com.atlassian.mobilekit.module.atlaskit.components.secure.view

import android.content.Context
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.ActionMode
import android.view.DragEvent
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatTextView

open class SecureTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * The transformation method set before any secure wrapper, restored when enforcement stops. It
     * is captured on attach and on each apply or reset.
     */
    private var initialTransformationMethod: TransformationMethod? = null

    /**
     * A callback that is not a Callback2 reaches SecureViewHelper as null. The transformation is
     * brought up to date before the mode begins.
     */
    override fun startActionMode(callback: ActionMode.Callback?): ActionMode? {
        applyOrResetSecureTransformation()
        return super.startActionMode(
            SecureViewHelper.getTextViewActionModeCallback2(callback as? ActionMode.Callback2),
        )
    }

    override fun startActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        applyOrResetSecureTransformation()
        return super.startActionMode(
            SecureViewHelper.getTextViewActionModeCallback2(callback as? ActionMode.Callback2),
            type,
        )
    }

    override fun setCustomSelectionActionModeCallback(actionModeCallback: ActionMode.Callback?) {
        applyOrResetSecureTransformation()
        super.setCustomSelectionActionModeCallback(SecureViewHelper.getActionModeCallback(actionModeCallback))
    }

    /**
     * Unlike the input field, this decision depends on the event passed to SecureViewHelper. The
     * event still goes to super after cancelling.
     */
    override fun onDragEvent(event: DragEvent?): Boolean {
        if (SecureViewHelper.shouldCancelDrag(event)) {
            cancelDragAndDrop()
        }
        return super.onDragEvent(event)
    }

    override fun isLongClickable(): Boolean {
        return !SecureViewHelper.isClipboardRestricted() && super.isLongClickable()
    }

    override fun onKeyShortcut(keyCode: Int, event: KeyEvent): Boolean {
        if (SecureViewHelper.checkForKeyShortcut(event)) return false
        return super.onKeyShortcut(keyCode, event)
    }

    /**
     * Returning false leaves a restricted menu item unperformed, because the base handler is
     * skipped.
     */
    override fun onTextContextMenuItem(id: Int): Boolean {
        if (SecureViewHelper.isRestrictedMenuItem(id)) return false
        return super.onTextContextMenuItem(id)
    }

    override fun onAttachedToWindow() {
        applyOrResetSecureTransformation()
        super.onAttachedToWindow()
    }

    private fun applyOrResetSecureTransformation() {
        // Saving only non-wrapper methods keeps initialTransformationMethod pointing at the method
        // to restore.
        if (this.transformationMethod !is SecureTransformationMethod) {
            initialTransformationMethod = this.transformationMethod
        }
        val transformationMethod: TransformationMethod? =
            if (SecureViewHelper.shouldEnforceSecurity()) {
                // Reusing an existing wrapper prevents repeated calls from nesting one
                // SecureTransformationMethod inside another.
                if (this.transformationMethod is SecureTransformationMethod) {
                    this.transformationMethod
                } else {
                    SecureTransformationMethod(this.transformationMethod)
                }
            } else {
                this.initialTransformationMethod
            }
        // Example: enforcement turns off while a wrapper is set. The saved original differs from
        // the wrapper, so the original is assigned back.
        if (transformationMethod != this.transformationMethod) {
            this.transformationMethod = transformationMethod
        }
    }
}
