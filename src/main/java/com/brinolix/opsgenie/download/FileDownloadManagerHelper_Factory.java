/*
 * Builds FileDownloadManagerHelper objects for Dagger from three providers: a Context, the
 * platform DownloadManager and an AttachmentHelper. The get method resolves each provider and
 * hands the values to newInstance, which calls the helper's constructor, while create only wraps
 * the providers.
 */
package com.brinolix.opsgenie.download;

import android.app.DownloadManager;
import android.content.Context;

import com.brinolix.opsgenie.util.AttachmentHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileDownloadManagerHelper_Factory implements Factory<FileDownloadManagerHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<DownloadManager> dmProvider;

  private final Provider<AttachmentHelper> attachmentHelperProvider;

  public FileDownloadManagerHelper_Factory(Provider<Context> contextProvider,
      Provider<DownloadManager> dmProvider, Provider<AttachmentHelper> attachmentHelperProvider) {
    this.contextProvider = contextProvider;
    this.dmProvider = dmProvider;
    this.attachmentHelperProvider = attachmentHelperProvider;
  }

  @Override
  public FileDownloadManagerHelper get() {
    // Providers are resolved left to right (context, download manager, attachment helper) on every
    // call, so each call builds a new helper. If one provider throws, the later ones are not
    // queried and no helper is built.
    return newInstance(contextProvider.get(), dmProvider.get(), attachmentHelperProvider.get());
  }

  public static FileDownloadManagerHelper_Factory create(Provider<Context> contextProvider,
      Provider<DownloadManager> dmProvider, Provider<AttachmentHelper> attachmentHelperProvider) {
    return new FileDownloadManagerHelper_Factory(contextProvider, dmProvider, attachmentHelperProvider);
  }

  public static FileDownloadManagerHelper newInstance(Context context, DownloadManager dm,
      AttachmentHelper attachmentHelper) {
    return new FileDownloadManagerHelper(context, dm, attachmentHelper);
  }
}
