/*
 * Sealed base type that declares no members of its own.
 */
package com.atlassian.mobilekit.module.authentication.joinablesites

sealed class JoinableSiteListSelection
