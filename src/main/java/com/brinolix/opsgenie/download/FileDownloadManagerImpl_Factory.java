/*
 * Lets Dagger build a FileDownloadManagerImpl from a single FileDownloadManagerHelper provider:
 * get resolves the provider and passes the helper to newInstance, which calls the constructor.
 */
package com.brinolix.opsgenie.download;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileDownloadManagerImpl_Factory implements Factory<FileDownloadManagerImpl> {
  private final Provider<FileDownloadManagerHelper> fileDownloadManagerHelperProvider;

  public FileDownloadManagerImpl_Factory(
      Provider<FileDownloadManagerHelper> fileDownloadManagerHelperProvider) {
    this.fileDownloadManagerHelperProvider = fileDownloadManagerHelperProvider;
  }

  @Override
  public FileDownloadManagerImpl get() {
    // The helper is fetched on each get, so whether two impls share one helper depends on how the
    // supplied provider is scoped, not on this class.
    return newInstance(fileDownloadManagerHelperProvider.get());
  }

  public static FileDownloadManagerImpl_Factory create(
      Provider<FileDownloadManagerHelper> fileDownloadManagerHelperProvider) {
    return new FileDownloadManagerImpl_Factory(fileDownloadManagerHelperProvider);
  }

  public static FileDownloadManagerImpl newInstance(
      FileDownloadManagerHelper fileDownloadManagerHelper) {
    return new FileDownloadManagerImpl(fileDownloadManagerHelper);
  }
}
