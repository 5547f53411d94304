/*
 * Declares members-injection entry points for four initializer classes that the graph does not
 * construct itself. AppComponent extends this interface, so calling inject fills their @Inject
 * fields.
 */
package com.brinolix.opsgenie.di.component

import com.brinolix.opsgenie.initializer.AtlassianIdentityInitializer
import com.brinolix.opsgenie.initializer.DeleteAttachmentWorkerInitializer
import com.brinolix.opsgenie.initializer.DevicePolicyEnforcedEmailObserverInitializer
import com.brinolix.opsgenie.initializer.OAuthTokenUpdateWorkerInitializer

interface InitializerInjects {
    fun inject(deleteAttachmentWorkerInitializer: DeleteAttachmentWorkerInitializer)
    fun inject(oauthTokenUpdateWorkerInitializer: OAuthTokenUpdateWorkerInitializer)
    fun inject(atlassianIdentityInitializer: AtlassianIdentityInitializer)
    fun inject(devicePolicyEnforcedEmailObserverInitializer: DevicePolicyEnforcedEmailObserverInitializer)
}
