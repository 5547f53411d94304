/*
 * Declares an enum type with no constants, so it has no values.
 */
package com.brinolix.opsgenie.base.external.logging.tracking.model

enum class AnalyticContainerType {
}
