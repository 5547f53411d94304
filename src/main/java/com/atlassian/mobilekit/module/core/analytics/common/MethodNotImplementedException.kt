package com.atlassian.mobilekit.module.core.analytics.common

/**
 * Thrown by default interface methods that an implementation does not provide.
 */
class MethodNotImplementedException(methodName: String) :
    UnsupportedOperationException("Method $methodName is not implemented")
