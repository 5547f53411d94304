/*
 * Closed set of integrity results, including Safe, Unknown and Compromised.
 */
package com.atlassian.mobilekit.deviceintegrity

sealed class IntegrityVerdict
