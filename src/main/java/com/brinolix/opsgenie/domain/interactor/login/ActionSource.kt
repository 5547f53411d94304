/*
 * Names where an action started: the application or a remote notification.
 */
package com.brinolix.opsgenie.domain.interactor.login

enum class ActionSource {
    APPLICATION,
    REMOTE_NOTIFICATION
}
