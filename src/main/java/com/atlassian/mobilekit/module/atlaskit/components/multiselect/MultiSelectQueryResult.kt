/*
 * Holds the outcome of a multiselect query as either a flat item list or a list of groups; the
 * private constructor means only the two factories create one.
 */
package com.atlassian.mobilekit.module.atlaskit.components.multiselect

class MultiSelectQueryResult private constructor(internal val resultType: ResultType) {

    sealed class ResultType {
        class Items(val items: List<MultiSelectItem>) : ResultType()
        class Groups(val groups: List<MultiSelectGroup>) : ResultType()
    }

    companion object {
        fun items(items: List<MultiSelectItem>): MultiSelectQueryResult = MultiSelectQueryResult(ResultType.Items(items))
        fun groups(groups: List<MultiSelectGroup>): MultiSelectQueryResult = MultiSelectQueryResult(ResultType.Groups(groups))
    }
}
