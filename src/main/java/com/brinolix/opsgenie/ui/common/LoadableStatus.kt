/*
 * Enum of three load states: loading, success and failure.
 */
package com.brinolix.opsgenie.ui.common

enum class LoadableStatus { LOADING, SUCCESS, FAILURE }
