/*
 * Sealed base type for the layout modes DualScreenLayout chooses between, such as DualScreen.
 */
package com.atlassian.mobilekit.module.authentication.fragment

sealed class Config
