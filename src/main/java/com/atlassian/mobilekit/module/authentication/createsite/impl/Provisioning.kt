/*
 * Qualifier marking the BaseStore binding that holds sites pending creation.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl

import javax.inject.Qualifier

@Qualifier
annotation class Provisioning
