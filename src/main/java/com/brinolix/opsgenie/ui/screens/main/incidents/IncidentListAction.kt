/*
 * Parcelable list actions that each carry a display title, with SavedSearches as the sole
 * parcelized singleton.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class IncidentListAction(val title: String) : Parcelable {

    @Parcelize
    object SavedSearches : IncidentListAction("Saved searches")
}
