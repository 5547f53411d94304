package com.brinolix.opsgenie.base.external.logging.tracking

/**Interface for having anonymous analytical tracking on UserActions on screen
 * @see OpsgenieAnalyticEvent*/
interface OpsgenieAnonymousTracker: OpsgenieGasV3EventTracker
