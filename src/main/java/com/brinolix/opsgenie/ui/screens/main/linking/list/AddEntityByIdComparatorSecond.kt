/*
 * Sorts JiraEntity values by id in descending order, largest id first.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.list

import com.brinolix.opsgenie.domain.model.JiraEntity
import kotlin.comparisons.compareValues

private class AddEntityByIdComparatorSecond<T> : Comparator<T> {
    /**
     * The swapped arguments make the order descending, and a non-JiraEntity argument throws
     * ClassCastException.
     */
    override fun compare(a: T, b: T): Int =
        compareValues((b as JiraEntity).id, (a as JiraEntity).id)
}
