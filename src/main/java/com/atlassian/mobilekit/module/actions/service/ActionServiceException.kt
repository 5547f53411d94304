/*
 * Thrown when an action state update gets an unsuccessful HTTP response.
 */
package com.atlassian.mobilekit.module.actions.service

class ActionServiceException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
