/*
 * Builds DeleteAttachmentWorker instances. The constructor stores a provider of AttachmentHelper,
 * and get combines the caller's context and worker parameters with a helper taken from that
 * provider.
 */
package com.brinolix.opsgenie.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.brinolix.opsgenie.util.AttachmentHelper;

import javax.inject.Provider;

public final class DeleteAttachmentWorker_Factory {
  private final Provider<AttachmentHelper> attachmentHelperProvider;

  public DeleteAttachmentWorker_Factory(Provider<AttachmentHelper> attachmentHelperProvider) {
    this.attachmentHelperProvider = attachmentHelperProvider;
  }

  /**
   * The provider is read on every call, so this factory keeps no helper of its own; each worker
   * gets whatever the provider returns at that moment.
   */
  public DeleteAttachmentWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, attachmentHelperProvider.get());
  }

  public static DeleteAttachmentWorker_Factory create(
      Provider<AttachmentHelper> attachmentHelperProvider) {
    return new DeleteAttachmentWorker_Factory(attachmentHelperProvider);
  }

  /**
   * Static route for callers that already hold a helper, skipping the provider entirely.
   */
  public static DeleteAttachmentWorker newInstance(Context context, WorkerParameters params,
      AttachmentHelper attachmentHelper) {
    return new DeleteAttachmentWorker(context, params, attachmentHelper);
  }
}
