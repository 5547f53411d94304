/*
 * Marker event with no fields; only its type tells subscribers apart.
 */
package com.brinolix.opsgenie.event

class DashboardDisplayOptionsChangedEvent
