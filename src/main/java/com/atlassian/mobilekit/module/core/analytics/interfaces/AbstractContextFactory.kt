package com.atlassian.mobilekit.module.core.analytics.interfaces

import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsContainerData

/**
 * A prepared action event whose details can be set before log() sends it.
 */
abstract class AbstractContextFactory : AbstractBaseContextFactory() {
    abstract fun setTags(tags: List<String>): AbstractContextFactory

    abstract fun setAttributes(attributes: Map<String, Any>): AbstractContextFactory

    abstract fun setContainers(containersData: Map<String, AnalyticsContainerData>): AbstractContextFactory

    abstract fun setSubjectId(subjectId: String): AbstractContextFactory
}
