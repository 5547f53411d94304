/*
 * Hardens a search view when security is enforced at construction. It adds the visible-password
 * variation and installs itself as the key listener of the inner query field. Every action mode
 * request, whether started by this view or by a child, is served by SecureViewHelper's mode when
 * that mode is non-null; otherwise the request falls back to the normal one. Long clicks also
 * depend on the clipboard restriction, and flagged drags are aborted.
 */
package com.atlassian.mobilekit.module.atlaskit.components.secure.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.ActionMode
import android.view.DragEvent
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.R
import androidx.appcompat.widget.SearchView

open class SecureSearchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.searchViewStyle
) : SearchView(context, attrs, defStyleAttr), View.OnKeyListener {

    init {
        if (SecureViewHelper.shouldEnforceSecurity()) {
            // The key listener goes on the inner query field, found by the appcompat
            // search_src_text id, because key events reach that field rather than this container.
            inputType = inputType or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            (findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text))
                .setOnKeyListener(this)
        }
    }

    /**
     * Uses the action mode provided by [SecureViewHelper] when there is one.
     */
    override fun startActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        // A non-null helper mode is returned as is. The caller's callback is then never attached
        // and super is not called.
        return SecureViewHelper.getActionMode() ?:
                super.startActionMode(callback, type)
    }

    override fun startActionMode(callback: ActionMode.Callback?): ActionMode? {
        return SecureViewHelper.getActionMode() ?:
                super.startActionMode(callback)
    }

    /**
     * The child variants catch action modes that descendants such as the query field request
     * through their parent chain.
     */
    override fun startActionModeForChild(originalView: View?, callback: ActionMode.Callback?): ActionMode? {
        return SecureViewHelper.getActionMode() ?:
                super.startActionModeForChild(originalView, callback)
    }

    override fun startActionModeForChild(
        originalView: View?,
        callback: ActionMode.Callback?,
        type: Int
    ): ActionMode? {
        return SecureViewHelper.getActionMode() ?:
                super.startActionModeForChild(originalView, callback, type)
    }

    /**
     * Long clicks are disabled if clipboard sharing is restricted.
     */
    override fun isLongClickable(): Boolean {
        // When the clipboard is restricted, this short-circuits to false and super is not
        // consulted.
        return !SecureViewHelper.isClipboardRestricted() && super.isLongClickable()
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // True consumes the key in the query field. A null event gives false and normal handling.
        return event?.run { SecureViewHelper.checkForKeyShortcut(this) } ?: false
    }

    /**
     * Aborts the drag-and-drop session when the drag should be cancelled.
     */
    override fun onDragEvent(event: DragEvent?): Boolean {
        // The event still goes to super after cancelling, and super's result is returned.
        if (SecureViewHelper.shouldCancelDrag(event)) cancelDragAndDrop()
        return super.onDragEvent(event)
    }
}
