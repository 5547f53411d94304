/*
 * Builds an AsyncDifferConfig from an item callback, with its diffing run on the shared
 * DiffListExecutor pool instead of the builder's default.
 */
package com.brinolix.opsgenie.ui.common.widget

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil

fun <T> wrapDiffUtilItemCallback(diffCallback: DiffUtil.ItemCallback<T>): AsyncDifferConfig<T> {
    return AsyncDifferConfig.Builder(diffCallback)
        .setBackgroundThreadExecutor(DiffListExecutor.createExecutor())
        .build()
}
