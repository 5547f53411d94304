/*
 * Receives taps on a flag row and on its evaluation-reason control.
 */
package com.atlassian.mobilekit.module.featureflags.editor.ui

import com.atlassian.mobilekit.module.featureflags.editor.FeatureFlagData

internal interface ItemClickListener {
    fun onItemClicked(data: FeatureFlagData<*>)

    fun onEvaluationReasonClicked(data: FeatureFlagData<*>)
}
