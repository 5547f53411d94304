/*
 * Composable entry point that gets the presenter from the Dagger component built for the given
 * Android context.
 */
@file:JvmName("DevSettingsPresenterImplKt")

package com.atlassian.mobilekit.module.authentication.devsettings

import android.content.Context
import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.module.authentication.di.AuthDaggerWrapper

/**
 * Each call goes through AuthDaggerWrapper.getComponent(context) and returns its
 * devSettingsPresenterFactory.
 */
@Composable
fun DevSettingsPresenter(context: Context): DevSettingsPresenter =
    AuthDaggerWrapper.getComponent(context).devSettingsPresenterFactory
