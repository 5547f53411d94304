/*
 * Exposes two top-level class references that pair FeatureFlagModule with AppScope, in a package
 * laid out as an Anvil merge hint.
 */
package anvil.hint.merge.com.brinolix.opsgenie.featureflag

import com.brinolix.opsgenie.di.scopes.AppScope
import com.brinolix.opsgenie.featureflag.FeatureFlagModule

val `com_brinolix_opsgenie_featureflag_FeatureFlagModule_reference` = FeatureFlagModule::class

val `com_brinolix_opsgenie_featureflag_FeatureFlagModule_scope` = AppScope::class
