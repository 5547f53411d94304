package com.atlassian.mobilekit.module.atlaskit.components.secure.view

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/**
 * Selection callback used while restrictions are enforced: the restricted entries (copy, cut,
 * share, ...) are removed from the menu, everything else is left to the system.
 */
open class SecureActionModeCallback : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        SecureViewHelper.getRestrictedIds().forEach { id ->
            while (menu.findItem(id) != null) menu.removeItem(id)
        }
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode) {}
}
