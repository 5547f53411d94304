/*
 * Styles editor widgets: a chip's colour shows how a flag was evaluated, and a text input layout's
 * edit text is exposed as non-null.
 */
package com.atlassian.mobilekit.module.featureflags.editor.ui.extensions

import android.widget.EditText
import com.atlassian.mobilekit.module.featureflags.EvaluationReason
import com.atlassian.mobilekit.module.featureflags.R
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputLayout

internal fun Chip.setChipBackgroundColorFrom(reason: EvaluationReason) {
    // Override is yellow, Error is red, and every other reason is grey.
    when (reason) {
        is EvaluationReason.Override -> setChipBackgroundColorResource(R.color.fx3_material_200_yellow)
        is EvaluationReason.Error -> setChipBackgroundColorResource(R.color.fx3_material_200_red)
        else -> setChipBackgroundColorResource(R.color.fx3_material_200_grey)
    }
}

/**
 * Throws if the layout holds no EditText.
 */
internal val TextInputLayout.inputField: EditText
    get() = editText!!
