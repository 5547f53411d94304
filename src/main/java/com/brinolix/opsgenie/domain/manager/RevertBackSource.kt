/*
 * The argument to revertBack, telling whether a user or an automatic step asked for it.
 */
package com.brinolix.opsgenie.domain.manager

enum class RevertBackSource {
    USER,
    AUTO
}
