package com.atlassian.mobilekit.idcore.annotations

/**
 * Marks a class, field or function as part of the Trello public API.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class TrelloPublicApi
