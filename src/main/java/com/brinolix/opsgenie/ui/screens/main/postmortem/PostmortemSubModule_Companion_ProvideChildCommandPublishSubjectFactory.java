/*
 * Supplies the PublishSubject of PostmortemViewModel.ChildCommand to Dagger by delegating to
 * PostmortemSubModule.Companion.provideChildCommandPublishSubject. The factory holds no state, so
 * create always returns one shared instance.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

public final class PostmortemSubModule_Companion_ProvideChildCommandPublishSubjectFactory implements Factory<PublishSubject<PostmortemViewModel.ChildCommand>> {
  @Override
  public PublishSubject<PostmortemViewModel.ChildCommand> get() {
    return provideChildCommandPublishSubject();
  }

  public static PostmortemSubModule_Companion_ProvideChildCommandPublishSubjectFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PublishSubject<PostmortemViewModel.ChildCommand> provideChildCommandPublishSubject(
      ) {
    // If the module method returns null, Dagger's not-null check throws here, at provision time,
    // instead of letting null reach the view model.
    return Preconditions.checkNotNullFromProvides(PostmortemSubModule.Companion.provideChildCommandPublishSubject());
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays building the shared factory until create is first called, because
     * the JVM initializes a class lazily.
     */
    private static final PostmortemSubModule_Companion_ProvideChildCommandPublishSubjectFactory INSTANCE = new PostmortemSubModule_Companion_ProvideChildCommandPublishSubjectFactory();
  }
}
