/*
 * Lists the two duration choices a GeniebarMessage can carry; durationInSeconds turns each into a
 * Long.
 */
package com.brinolix.opsgenie.base.internal.ui.geniebar

enum class GeniebarMessageDuration {
    SHORT, LONG;
}
