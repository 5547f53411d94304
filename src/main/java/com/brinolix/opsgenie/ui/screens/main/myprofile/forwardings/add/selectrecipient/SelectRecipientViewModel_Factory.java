/*
 * Builds SelectRecipientViewModel instances from the initial SelectRecipientState, the
 * SelectRecipientArguments, a recipients auto-complete interactor and a GeniebarProvider. create
 * stores the four providers. get resolves them and hands the values to newInstance, which calls
 * the constructor directly and can also be used when the values are already at hand.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.config.GetRecipientsAutoCompleteInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectRecipientViewModel_Factory implements Factory<SelectRecipientViewModel> {
  private final Provider<SelectRecipientState> selectRecipientStateProvider;

  /**
   * Requested separately from the state provider, so the view model receives the arguments
   * directly even though the state factory in this package derives SelectRecipientState from
   * arguments.
   */
  private final Provider<SelectRecipientArguments> selectRecipientArgumentsProvider;

  private final Provider<GetRecipientsAutoCompleteInteractor> getRecipientsAutoCompleteInteractorProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  public SelectRecipientViewModel_Factory(Provider<SelectRecipientState> selectRecipientStateProvider,
      Provider<SelectRecipientArguments> selectRecipientArgumentsProvider,
      Provider<GetRecipientsAutoCompleteInteractor> getRecipientsAutoCompleteInteractorProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    this.selectRecipientStateProvider = selectRecipientStateProvider;
    this.selectRecipientArgumentsProvider = selectRecipientArgumentsProvider;
    this.getRecipientsAutoCompleteInteractorProvider = getRecipientsAutoCompleteInteractorProvider;
    this.geniebarProvider = geniebarProvider;
  }

  /**
   * Resolves state, arguments, interactor and geniebar in that order on every call. If one
   * provider throws, the later ones are not asked and no view model is built.
   */
  @Override
  public SelectRecipientViewModel get() {
    return newInstance(selectRecipientStateProvider.get(), selectRecipientArgumentsProvider.get(), getRecipientsAutoCompleteInteractorProvider.get(), geniebarProvider.get());
  }

  public static SelectRecipientViewModel_Factory create(
      Provider<SelectRecipientState> selectRecipientStateProvider,
      Provider<SelectRecipientArguments> selectRecipientArgumentsProvider,
      Provider<GetRecipientsAutoCompleteInteractor> getRecipientsAutoCompleteInteractorProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    return new SelectRecipientViewModel_Factory(selectRecipientStateProvider, selectRecipientArgumentsProvider, getRecipientsAutoCompleteInteractorProvider, geniebarProvider);
  }

  public static SelectRecipientViewModel newInstance(SelectRecipientState selectRecipientState,
      SelectRecipientArguments selectRecipientArguments,
      GetRecipientsAutoCompleteInteractor getRecipientsAutoCompleteInteractor,
      GeniebarProvider geniebarProvider) {
    return new SelectRecipientViewModel(selectRecipientState, selectRecipientArguments, getRecipientsAutoCompleteInteractor, geniebarProvider);
  }
}
