/*
 * A WebView that applies the SecureViewHelper restrictions at each path by which text can leave
 * it. Action modes get a filtering callback. Key events and the input connection drop blocked
 * shortcuts, and the input connection also refuses restricted context-menu actions. Drags that
 * meet the cancel rule are cancelled before normal handling.
 */
package com.atlassian.mobilekit.module.atlaskit.components.secure.view

import android.content.Context
import android.util.AttributeSet
import android.view.ActionMode
import android.view.DragEvent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.webkit.WebView

open class SecureWebView : WebView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes)

    override fun startActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        // Every overload wraps the callback, so no entry point opens an unfiltered selection menu.
        // Without enforcement the caller's own callback, of either kind, is passed on unchanged.
        return super.startActionMode(SecureViewHelper.getWebViewActionModeCallback2(callback as? ActionMode.Callback2) ?: callback, type)
    }

    /**
     * With enforcement on, a plain Callback that fails the cast is still replaced by a wrapper
     * holding null, so the filtered menu is used. With it off, the helper returns null and the
     * elvis restores the original callback.
     */
    override fun startActionMode(callback: ActionMode.Callback?): ActionMode? {
        return super.startActionMode(SecureViewHelper.getWebViewActionModeCallback2(callback as? ActionMode.Callback2) ?: callback)
    }

    override fun startActionModeForChild(originalView: View?, callback: ActionMode.Callback?): ActionMode? {
        return super.startActionModeForChild(originalView, SecureViewHelper.getWebViewActionModeCallback2(callback as? ActionMode.Callback2) ?: callback)
    }

    override fun startActionModeForChild(originalView: View?, callback: ActionMode.Callback?, type: Int): ActionMode? {
        return super.startActionModeForChild(originalView, SecureViewHelper.getWebViewActionModeCallback2(callback as? ActionMode.Callback2) ?: callback, type)
    }

    /**
     * A connection is wrapped only when WebView returns one. The wrapper lets actions and key
     * events sent by an input method be checked before they reach the page.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo?): InputConnection? {
        return super.onCreateInputConnection(outAttrs)
            ?.let {
                CustomInputConnection(it, true)
            }
    }

    private class CustomInputConnection(target: InputConnection?, mutable: Boolean) :
        InputConnectionWrapper(target, mutable) {
        override fun performContextMenuAction(id: Int): Boolean {
            // Returning false reports the action as not performed. The policy is read on every
            // call, so a change in the flags takes effect on the next action.
            if (SecureViewHelper.isRestrictedMenuItem(id)) return false
            return super.performContextMenuAction(id)
        }

        override fun sendKeyEvent(event: KeyEvent?): Boolean {
            if (event != null && SecureViewHelper.checkForKeyShortcut(event)) {
                return false
            }
            return super.sendKeyEvent(event)
        }
    }

    /**
     * Key events dispatched to the view are checked here, and those an input method sends are
     * checked in CustomInputConnection. Returning false reports the event as not handled.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event != null && SecureViewHelper.checkForKeyShortcut(event)) {
            return false
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * The event still goes to super after cancelling, and the value super returns is what the
     * framework receives.
     */
    override fun onDragEvent(event: DragEvent?): Boolean {
        if (SecureViewHelper.shouldCancelDrag(event)) {
            cancelDragAndDrop()
        }
        return super.onDragEvent(event)
    }
}
