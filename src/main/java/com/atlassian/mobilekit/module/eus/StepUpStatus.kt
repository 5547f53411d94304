/*
 * Closed set of step-up results, cancelled or completed, each carrying the local id of the account
 * it concerns.
 */
package com.atlassian.mobilekit.module.eus

public sealed class StepUpStatus(public open val accountLocalId: String) {

    public data class StepUpCancelled(
        override val accountLocalId: String
    ) : StepUpStatus(accountLocalId)

    public data class StepUpCompleted(
        override val accountLocalId: String
    ) : StepUpStatus(accountLocalId)
}
