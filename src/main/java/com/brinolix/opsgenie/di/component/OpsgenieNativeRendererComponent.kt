/*
 * Declares a Dagger subcomponent that fulfils both the native renderer component and the media
 * services configuration contracts. Its bindings come from NativeRendererModule plus the module
 * merged for RendererScope. The factory takes a FragmentActivity and makes it a binding that any
 * provider in those modules can inject.
 */
package com.brinolix.opsgenie.di.component

import androidx.fragment.app.FragmentActivity

import anvil.module.com.brinolix.opsgenie.di.component.OpsgenieNativeRendererComponentAnvilModule

import com.atlassian.mobilekit.renderer.nativerenderer.MediaServicesConfigurationProvider
import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererComponent
import com.brinolix.opsgenie.di.module.authenticated.NativeRendererModule
import com.brinolix.opsgenie.di.scope.NativeRendererScope
import com.squareup.anvil.annotations.MergeSubcomponent

import dagger.BindsInstance
import dagger.Subcomponent

/**
 * Bindings marked NativeRendererScope are kept once per instance of this subcomponent, so each
 * factory call gets its own set.
 */
@NativeRendererScope
@MergeSubcomponent(scope = RendererScope::class)
@Subcomponent(modules = [NativeRendererModule::class, OpsgenieNativeRendererComponentAnvilModule::class])
interface OpsgenieNativeRendererComponent :
    NativeRendererComponent, MediaServicesConfigurationProvider {

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragmentActivity: FragmentActivity): OpsgenieNativeRendererComponent
    }

}
