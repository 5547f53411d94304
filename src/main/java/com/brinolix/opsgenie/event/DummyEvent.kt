package com.brinolix.opsgenie.event

/**
 *
 * empty class for sending non specific (generic) events
 */
class DummyEvent
