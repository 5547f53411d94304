/*
 * A sealed set of four startup states; only FetchComplete carries data, the Statsig
 * InitializationDetails.
 */
package com.atlassian.mobilekit.experiments.impl.core

import com.statsig.androidsdk.InitializationDetails

internal sealed interface InitState {

    data object Uninitialized : InitState

    data object Initializing : InitState

    data class FetchComplete(
        val initializationDetails: InitializationDetails
    ) : InitState

    data object Initialized : InitState
}
