/*
 * Filters a WebView's selection menu without asking the wrapped callback to create, prepare or
 * handle clicks. Only destroy and content-rect calls reach that callback.
 */
package com.atlassian.mobilekit.module.atlaskit.components.secure.view

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

open class SecureWebViewActionModeCallback2(private val callback: ActionMode.Callback2?) : ActionMode.Callback2() {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        // The loop repeats until none of the restricted ids is found, so entries that share an id
        // are removed too. Returning true keeps the action mode open with the items that remain.
        val idArr = SecureViewHelper.getRestrictedIds()
        while (idArr.any { menu?.findItem(it) != null }) {
            for ((_, id) in idArr.withIndex()) {
                menu.findItem(id)?.let {
                    menu.removeItem(id)
                }
            }
        }
        return true
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        callback?.onDestroyActionMode(mode)
    }

    override fun onGetContentRect(mode: ActionMode, view: View, outRect: Rect) {
        callback?.onGetContentRect(mode, view, outRect)
    }

    /**
     * Returning false tells the framework the menu was not changed on refresh.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        return false
    }
}
