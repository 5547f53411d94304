/*
 * Declares a Dagger module with no bindings, contributed through Anvil to the component that
 * merges RendererScope.
 */
package anvil.module.com.brinolix.opsgenie.di.component

import com.brinolix.opsgenie.di.component.RendererScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(RendererScope::class)
@Module
object OpsgenieNativeRendererComponentAnvilModule
