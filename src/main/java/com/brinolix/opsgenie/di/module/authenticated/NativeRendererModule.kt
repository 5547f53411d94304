/*
 * Dagger module contributed to RendererScope that assembles a native Renderer and its
 * dependencies. createEmojiGetter calls cloudConfig() directly, so it builds its own CloudConfig
 * and OkHttpClient rather than receiving the instance Dagger provides. The emoji getter is held
 * per NativeRendererScope, while the Renderer, view model and media configuration are created anew
 * on each injection. Action toggles flow from the Renderer to the ActionViewModel, whose service
 * discards them. Media auth requests are answered at once with an empty auth object.
 */
package com.brinolix.opsgenie.di.module.authenticated

import android.app.Application
import android.content.Context
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import com.atlassian.mobilekit.fabric.common.BaseUrl
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.module.actions.service.ActionService
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.editor.content.ActionState
import com.atlassian.mobilekit.module.editor.render.GlideImageGetter
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter
import com.atlassian.mobilekit.module.editor.service.ActionViewModel
import com.atlassian.mobilekit.module.emoji.DefaultEmojiFactory
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthContext
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaServicesAuth
import com.atlassian.mobilekit.renderer.nativerenderer.Renderer
import com.brinolix.opsgenie.di.component.RendererScope
import com.brinolix.opsgenie.di.scope.NativeRendererScope
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module
import dagger.Provides

import okhttp3.OkHttpClient

@ContributesTo(RendererScope::class)
@Module
class NativeRendererModule {

    @Provides
    fun cloudConfig(): CloudConfig {
        return CloudConfig(
            okHttpClient =  OkHttpClient.Builder().build(),
            baseUrl = BaseUrl("https://renderer.example"),
            cloudId = "cloud-id"
        )
    }

    /**
     * Scoped, so every Renderer created within one NativeRendererScope shares a single EmojiGetter
     * and its emoji service.
     */
    @Provides
    @NativeRendererScope
    fun createEmojiGetter(
        fragmentActivity: FragmentActivity
    ): EmojiGetter {
        val factory = DefaultEmojiFactory(fragmentActivity, cloudConfig())
        return EmojiGetter(fragmentActivity, factory.createEmojiService())
    }

    @Provides
    fun provideActionViewModel(application: Application): ActionViewModel {
        // Action state changes are accepted but not persisted anywhere
        val actionService: ActionService = object: ActionService{
            override fun updateState(id: String, newState: ActionState) {
            }
        }
        return ActionViewModel(application, actionService)
    }

    @Provides
    fun createRenderer(
        fragmentActivity: FragmentActivity,
        emojiGetter: EmojiGetter,
        viewModel: ActionViewModel
    ): Renderer {
        // A fresh GlideImageGetter is built per Renderer, with the activity used both as rendering
        // context and as the image loader's host.
        return Renderer(
            context = fragmentActivity,
            imageGetter = GlideImageGetter(fragmentActivity),
            emojiGetter = emojiGetter
        ).apply {
            enableActionModification = {
                // true to allow user can modify action's state
                true
            }
            // listener that will handle Action's state whenever user triggers a state change
            onActionCheckedListener = viewModel
        }
    }

    @Provides
    fun provideMediaServicesConfiguration(appContext: Context, anonymousTracking: AtlassianAnonymousTracking): MediaServicesConfiguration {
        return object : MediaServicesConfiguration {
            override fun getContext(): Context = appContext
            override fun getAtlassianAnonymousTracking(): AtlassianAnonymousTracking = anonymousTracking

            /**
             * Succeeds synchronously on the caller's thread; when the request object is null the
             * call does nothing, so no callback fires.
             */
            override fun authRequest(
                mediaAuthContext: MediaAuthContext,
                mediaServicesAuthRequest: MediaServicesConfiguration.MediaServicesAuthRequest?
            ) {
                // The auth carries a null base URL and no headers or query parameters, so it adds
                // no credentials of its own to media calls.
                mediaServicesAuthRequest?.onSuccess(
                    object : MediaServicesAuth {
                        override val baseUrl = null
                        override val headers = emptyMap<String, String>()
                        override val queryParams = emptyMap<String, String>()
                    },
                    Uri.parse("https://renderer.example")
                )
            }
        }
    }
}
