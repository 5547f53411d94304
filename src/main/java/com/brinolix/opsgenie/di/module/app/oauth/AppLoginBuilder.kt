package com.brinolix.opsgenie.di.module.app.oauth

import android.content.Context

import com.atlassian.mobilekit.module.authentication.MobileKitAuth

/**
 *  Interface for auth configuration.
 */
interface AppLoginBuilder {
    /**
     * Configures auth.
     */
    fun configureAuth(ctx: Context): MobileKitAuth.RequiresBuildMode
}
