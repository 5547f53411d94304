/*
 * Reads two DevicePolicy flags and gives secure views the checks, callbacks and menu ids they
 * need. Every check starts with shouldEnforceSecurity. When neither flag is set, keys, drags and
 * menu ids pass, and callers get their own callbacks back, or null for the action mode. When
 * either flag is set, callbacks are replaced by filtering ones, cut and most Ctrl keys are
 * blocked, and drags that can leave the app are cancelled.
 */
package com.atlassian.mobilekit.module.atlaskit.components.secure.view

import android.view.ActionMode
import android.view.DragEvent
import android.view.KeyEvent
import android.view.View
import com.atlassian.mobilekit.devicepolicy.DevicePolicy
import com.atlassian.mobilekit.module.atlaskit.components.secure.DragAndDropLocalState

object SecureViewHelper {

    /**
     * Only these three ids are refused in performContextMenuAction. The menu filters use the
     * longer restrictedIds list.
     */
    private val restrictedMenuItems = arrayOf(android.R.id.copy, android.R.id.cut, android.R.id.shareText)
    private val baseIdArr = listOf(
        android.R.id.copy,
        android.R.id.cut,
        android.R.id.shareText,
        android.R.id.addToDictionary,
        android.R.id.message
    )

    // Ctrl shortcuts that stay allowed while restrictions are enforced
    private val ctrlShortcutsAllowList: ArrayList<Int> = arrayListOf(
        KeyEvent.KEYCODE_A,
        KeyEvent.KEYCODE_Z,
        KeyEvent.KEYCODE_Y,
        KeyEvent.KEYCODE_V,
        KeyEvent.KEYCODE_B,
        KeyEvent.KEYCODE_U,
        KeyEvent.KEYCODE_I,
    )

    /**
     * Six ids: the five base entries plus textAssist. These are the ids every action-mode filter
     * strips from a menu.
     */
    private val restrictedIds: List<Int> = baseIdArr + android.R.id.textAssist

    internal fun shouldEnforceSecurity(): Boolean {
        return isClipboardRestricted() || isDataExportRestricted()
    }

    /**
     * hasModifiers needs exactly the given modifier, lock keys aside. So Shift+Delete (cut) is
     * blocked while other shifted keys type as usual. Ctrl+C is blocked, but Ctrl+V is let through
     * by the allow list.
     */
    internal fun checkForKeyShortcut(event: KeyEvent): Boolean {
        return shouldEnforceSecurity() && (
            (event.hasModifiers(KeyEvent.META_SHIFT_ON) && event.keyCode == KeyEvent.KEYCODE_FORWARD_DEL) ||
                isRestrictedCtrlCommand(event)
            )
    }

    /**
     * hasModifiers is true only when Ctrl is held alone. So Ctrl+Shift+C returns false here,
     * because Shift is also held.
     */
    private fun isRestrictedCtrlCommand(event: KeyEvent): Boolean {
        return event.hasModifiers(KeyEvent.META_CTRL_ON) && !ctrlShortcutsAllowList.contains(event.keyCode)
    }

    internal fun isRestrictedMenuItem(id: Int): Boolean {
        return shouldEnforceSecurity() && restrictedMenuItems.contains(id)
    }

    /**
     * When enforced, the given callback is not wrapped but dropped.
     */
    internal fun getActionModeCallback(actionModeCallback: ActionMode.Callback?): ActionMode.Callback? {
        return if (shouldEnforceSecurity()) {
            SecureActionModeCallback()
        } else {
            actionModeCallback
        }
    }

    internal fun getTextViewActionModeCallback2(actionModeCallback2: ActionMode.Callback2?): ActionMode.Callback2? {
        return if (shouldEnforceSecurity()) {
            SecureTextViewActionModeCallback2(actionModeCallback2)
        } else {
            actionModeCallback2
        }
    }

    internal fun getWebViewActionModeCallback2(actionModeCallback2: ActionMode.Callback2?): ActionMode.Callback2? {
        return if (shouldEnforceSecurity()) {
            SecureWebViewActionModeCallback2(actionModeCallback2)
        } else {
            actionModeCallback2
        }
    }

    internal fun getActionMode(): ActionMode? {
        return if (shouldEnforceSecurity()) {
            SecureActionMode()
        } else {
            null
        }
    }

    /**
     * Only ACTION_DRAG_STARTED can cancel a drag. A drag whose local state is not a
     * DragAndDropLocalState, null included, is cancelled. A drag with such a state is cancelled
     * only if its flags contain DRAG_FLAG_GLOBAL, since that bit then makes the mask nonzero.
     */
    internal fun shouldCancelDrag(event: DragEvent?): Boolean {
        if (shouldEnforceSecurity()) {
            val localState = event?.localState
            val state = if (localState is DragAndDropLocalState) localState else null
            if (event?.action == DragEvent.ACTION_DRAG_STARTED && (state == null || state.dragAndDropFlags and View.DRAG_FLAG_GLOBAL != 0)) {
                return true
            }
        }
        return false
    }

    private fun isDataExportRestricted(): Boolean {
        return DevicePolicy.enforceDataExportRestriction
    }

    internal fun isClipboardRestricted(): Boolean {
        return DevicePolicy.enforceClipboardRestriction
    }

    internal fun getRestrictedIds(): List<Int> = restrictedIds
}
