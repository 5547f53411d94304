/*
 * Marks AccountMapperBindingModule for merging into AppScope by exposing the module class and its
 * scope as a pair of KClass values.
 */
package anvil.hint.merge.com.brinolix.opsgenie.base.internal.account

import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.base.internal.account.AccountMapperBindingModule
import kotlin.reflect.KClass

public val com_brinolix_opsgenie_base_internal_account_AccountMapperBindingModule_reference: KClass<AccountMapperBindingModule> =
    AccountMapperBindingModule::class

/**
 * A scope of AppScope makes the account mapper bindings visible app-wide.
 */
public val com_brinolix_opsgenie_base_internal_account_AccountMapperBindingModule_scope0: KClass<AppScope> = AppScope::class
