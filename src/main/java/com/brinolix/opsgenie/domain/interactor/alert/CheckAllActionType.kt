/*
 * Maps each bulk alert action to the string value the repository receives.
 */
package com.brinolix.opsgenie.domain.interactor.alert

enum class CheckAllActionType(val value: String) {
    AckAll("acknowledgeAll"),
    CloseAll("closeAll")
}
