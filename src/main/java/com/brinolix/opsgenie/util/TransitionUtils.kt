/*
 * Reports whether the local user's consolidation state is transitioning, treating any missing
 * value along the chain as false.
 */
package com.brinolix.opsgenie.util

import com.brinolix.opsgenie.authentication.LocalUserProvider

object TransitionUtils {
    fun isUserInTransitioningState(localUserProvider: LocalUserProvider): Boolean {
        return localUserProvider.get()?.userInformation?.customerInfo?.consolidationState?.isTransitioning() ?: false
    }
}
