package com.atlassian.mobilekit.module.atlaskit.components.secure.view

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

/**
 * Wraps a text view's selection callback and strips the restricted menu entries after the wrapped
 * callback fills the menu. With no wrapped callback every hook returns false or does nothing.
 */
open class SecureTextViewActionModeCallback2(private val callback: ActionMode.Callback2?) : ActionMode.Callback2() {
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return callback?.onActionItemClicked(mode, item) ?: false
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Returning false when the wrapped callback is null cancels the action mode.
        val result = callback?.onCreateActionMode(mode, menu) ?: false
        // Items the wrapped callback adds here are filtered afterwards.
        removeRestrictedItems(menu)
        return result
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        // The wrapped callback may add items again on each refresh, so they are filtered here too.
        val result = callback?.onPrepareActionMode(mode, menu) ?: false
        removeRestrictedItems(menu)
        return result
    }

    private fun removeRestrictedItems(menu: Menu) {
        val idArr = SecureViewHelper.getRestrictedIds()
        // Loops until no restricted id is left, since removeItem drops one entry per call and a
        // menu can hold several items with the same id.
        while (idArr.any { menu?.findItem(it) != null }) {
            for ((_, id) in idArr.withIndex()) {
                menu.findItem(id)?.let {
                    menu.removeItem(id)
                }
            }
        }
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        callback?.onDestroyActionMode(mode)
    }

    override fun onGetContentRect(mode: ActionMode, view: View, outRect: Rect) {
        callback?.onGetContentRect(mode, view, outRect)
    }
}
