package com.atlassian.mobilekit.module.authentication.di

/**
 * Common supertype of the auth DI components.
 */
interface ComponentBase
