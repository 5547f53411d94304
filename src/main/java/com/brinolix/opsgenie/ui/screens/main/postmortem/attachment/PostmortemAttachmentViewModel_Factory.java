package com.brinolix.opsgenie.ui.screens.main.postmortem.attachment;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemAttachmentDownloadInteractor;
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemAttachmentsInteractor;
import com.brinolix.opsgenie.download.FileDownloadManager;
import com.brinolix.opsgenie.util.AttachmentHelper;
import com.brinolix.opsgenie.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostmortemAttachmentViewModel_Factory implements Factory<PostmortemAttachmentViewModel> {
  private final Provider<String> postmortemIdProvider;

  private final Provider<GetPostmortemAttachmentsInteractor> postmortemAttachmentsInteractorProvider;

  private final Provider<GetPostmortemAttachmentDownloadInteractor> attachmentsDownloadInteractorProvider;

  private final Provider<FileDownloadManager> downloadManagerProvider;

  private final Provider<AttachmentHelper> attachmentHelperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  public PostmortemAttachmentViewModel_Factory(Provider<String> postmortemIdProvider,
      Provider<GetPostmortemAttachmentsInteractor> postmortemAttachmentsInteractorProvider,
      Provider<GetPostmortemAttachmentDownloadInteractor> attachmentsDownloadInteractorProvider,
      Provider<FileDownloadManager> downloadManagerProvider,
      Provider<AttachmentHelper> attachmentHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    this.postmortemIdProvider = postmortemIdProvider;
    this.postmortemAttachmentsInteractorProvider = postmortemAttachmentsInteractorProvider;
    this.attachmentsDownloadInteractorProvider = attachmentsDownloadInteractorProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.attachmentHelperProvider = attachmentHelperProvider;
    this.resourceProvider = resourceProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.geniebarProvider = geniebarProvider;
  }

  @Override
  public PostmortemAttachmentViewModel get() {
    return newInstance(postmortemIdProvider.get(), postmortemAttachmentsInteractorProvider.get(), attachmentsDownloadInteractorProvider.get(), downloadManagerProvider.get(), attachmentHelperProvider.get(), resourceProvider.get(), devicePolicyApiProvider.get(), geniebarProvider.get());
  }

  public static PostmortemAttachmentViewModel_Factory create(Provider<String> postmortemIdProvider,
      Provider<GetPostmortemAttachmentsInteractor> postmortemAttachmentsInteractorProvider,
      Provider<GetPostmortemAttachmentDownloadInteractor> attachmentsDownloadInteractorProvider,
      Provider<FileDownloadManager> downloadManagerProvider,
      Provider<AttachmentHelper> attachmentHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    return new PostmortemAttachmentViewModel_Factory(postmortemIdProvider, postmortemAttachmentsInteractorProvider, attachmentsDownloadInteractorProvider, downloadManagerProvider, attachmentHelperProvider, resourceProvider, devicePolicyApiProvider, geniebarProvider);
  }

  public static PostmortemAttachmentViewModel newInstance(String postmortemId,
      GetPostmortemAttachmentsInteractor postmortemAttachmentsInteractor,
      GetPostmortemAttachmentDownloadInteractor attachmentsDownloadInteractor,
      FileDownloadManager downloadManager, AttachmentHelper attachmentHelper,
      ResourceProvider resourceProvider, DevicePolicyApi devicePolicyApi,
      GeniebarProvider geniebarProvider) {
    return new PostmortemAttachmentViewModel(postmortemId, postmortemAttachmentsInteractor, attachmentsDownloadInteractor, downloadManager, attachmentHelper, resourceProvider, devicePolicyApi, geniebarProvider);
  }
}
