package com.brinolix.opsgenie.base.internal.ui.geniebar

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * The app-wide registry. Each owner gets one provider, which is dropped when the owner is
 * destroyed. A provider only holds its owner weakly, so a view model keeping it does not leak the
 * screen; once the owner is gone, messages go to a no-op geniebar.
 */
internal object GeniebarProviderRegistryImpl : GeniebarProviderRegistry {

    private val providers = WeakHashMap<LifecycleOwner, GeniebarProvider>()

    override fun initialize(application: Application) = Unit

    override fun <T> registerGeniebarProvider(lifecycleGeniebarOwner: T): GeniebarProvider
            where T : LifecycleOwner, T : GeniebarOwner {
        providers[lifecycleGeniebarOwner]?.let { return it }
        val ownerReference = WeakReference<GeniebarOwner>(lifecycleGeniebarOwner)
        val lifecycleReference = WeakReference(lifecycleGeniebarOwner.lifecycle)
        val provider = object : GeniebarProvider {
            override val geniebar: Geniebar
                get() {
                    val alive = lifecycleReference.get()?.currentState?.isAtLeast(Lifecycle.State.CREATED) == true
                    return ownerReference.get()?.takeIf { alive }?.geniebar ?: Geniebar.noop()
                }
        }
        providers[lifecycleGeniebarOwner] = provider
        lifecycleGeniebarOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                providers.remove(owner)
            }
        })
        return provider
    }
}
