package com.atlassian.mobilekit.module.actions

import com.atlassian.mobilekit.module.editor.service.ActionParam

/**
 * Told each time an action span's checked state is set.
 */
interface OnActionCheckedListener {
    fun onActionChecked(param: ActionParam, checked: Boolean)
}
