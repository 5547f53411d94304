/*
 * Maps error categories to the short names reported to analytics.
 */
package com.brinolix.opsgenie.base.external.logging.tracking.model

enum class ErrorTypeName(val analyticName: String) {
    NETWORK_4XX("4XX"),
    NETWORK_5XX("5XX"),
    NO_CONNECTION("noConnection"),
    OTHER("other")
}
