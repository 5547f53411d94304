/*
 * Joins the event tracker contract and OpsgenieEMAUTracking into one type for callers.
 */
package com.brinolix.opsgenie.base.external.logging.tracking

interface OpsgenieUserTracker: OpsgenieGasV3EventTracker, OpsgenieEMAUTracking
