/*
 * Records a right's name and whether it is granted.
 */
package com.brinolix.opsgenie.domain.model

data class UserRight(val name: String, val granted: Boolean)
