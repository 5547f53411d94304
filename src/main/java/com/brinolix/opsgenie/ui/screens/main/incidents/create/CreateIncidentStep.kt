/*
 * The two steps a CreateIncidentState can be on, stored by name when parcelled.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

enum class CreateIncidentStep {
  DEFINITION,
  RESPONDERS
}
