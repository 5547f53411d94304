/*
 * Fills the fileDownloadManager field of an already constructed FileDownloadManagerReceiver:
 * injectMembers fetches a FileDownloadManager from the provider and assigns it through
 * injectFileDownloadManager.
 */
package com.brinolix.opsgenie.download;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileDownloadManagerReceiver_MembersInjector implements MembersInjector<FileDownloadManagerReceiver> {
  private final Provider<FileDownloadManager> fileDownloadManagerProvider;

  public FileDownloadManagerReceiver_MembersInjector(
      Provider<FileDownloadManager> fileDownloadManagerProvider) {
    this.fileDownloadManagerProvider = fileDownloadManagerProvider;
  }

  public static MembersInjector<FileDownloadManagerReceiver> create(
      Provider<FileDownloadManager> fileDownloadManagerProvider) {
    return new FileDownloadManagerReceiver_MembersInjector(fileDownloadManagerProvider);
  }

  @Override
  public void injectMembers(FileDownloadManagerReceiver instance) {
    injectFileDownloadManager(instance, fileDownloadManagerProvider.get());
  }

  public static void injectFileDownloadManager(FileDownloadManagerReceiver instance,
      FileDownloadManager fileDownloadManager) {
    // This is a direct field write, so the field must be non-private and visible from this
    // package. The receiver has no manager from this class until injection has run.
    instance.fileDownloadManager = fileDownloadManager;
  }
}
