/*
 * Sealed root for data use policy identifiers; its subclasses must be declared in this package and
 * module.
 */
package com.atlassian.mobilekit.module.core.analytics.model

public sealed class DataUsePolicyIdentifier
