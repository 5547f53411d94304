package com.brinolix.opsgenie.ui.screens.main.alerts.addnote;

import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddNoteToAlertDialogFragment_MembersInjector implements MembersInjector<AddNoteToAlertDialogFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AddNoteToAlertDialogFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddNoteToAlertDialogFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AddNoteToAlertDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddNoteToAlertDialogFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AddNoteToAlertDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
