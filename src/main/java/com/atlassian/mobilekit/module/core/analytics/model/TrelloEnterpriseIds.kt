package com.atlassian.mobilekit.module.core.analytics.model

/**
 * Data use policy identifier holding Trello enterprise ids.
 */
class TrelloEnterpriseIds(
        val value: List<String>
) : DataUsePolicyIdentifier()
