/*
 * Builds a Renderer from a FragmentActivity, an EmojiGetter and an ActionViewModel, each pulled
 * from its own provider and handed to the module's createRenderer. The result is null-checked
 * before it is returned. The static createRenderer lets code that already holds all three objects
 * skip the providers.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import androidx.fragment.app.FragmentActivity;

import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter;
import com.atlassian.mobilekit.module.editor.service.ActionViewModel;
import com.atlassian.mobilekit.renderer.nativerenderer.Renderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NativeRendererModule_CreateRendererFactory implements Factory<Renderer> {
  private final NativeRendererModule module;

  private final Provider<FragmentActivity> fragmentActivityProvider;

  private final Provider<EmojiGetter> emojiGetterProvider;

  private final Provider<ActionViewModel> viewModelProvider;

  public NativeRendererModule_CreateRendererFactory(NativeRendererModule module,
      Provider<FragmentActivity> fragmentActivityProvider,
      Provider<EmojiGetter> emojiGetterProvider, Provider<ActionViewModel> viewModelProvider) {
    this.module = module;
    this.fragmentActivityProvider = fragmentActivityProvider;
    this.emojiGetterProvider = emojiGetterProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public Renderer get() {
    // Java evaluates these arguments left to right, so the activity is obtained before the emoji
    // getter, and the view model last. Every get() repeats all three lookups.
    return createRenderer(module, fragmentActivityProvider.get(), emojiGetterProvider.get(), viewModelProvider.get());
  }

  public static NativeRendererModule_CreateRendererFactory create(NativeRendererModule module,
      Provider<FragmentActivity> fragmentActivityProvider,
      Provider<EmojiGetter> emojiGetterProvider, Provider<ActionViewModel> viewModelProvider) {
    return new NativeRendererModule_CreateRendererFactory(module, fragmentActivityProvider, emojiGetterProvider, viewModelProvider);
  }

  public static Renderer createRenderer(NativeRendererModule instance,
      FragmentActivity fragmentActivity, EmojiGetter emojiGetter,
      ActionViewModel viewModel) {
    // A null from the module method ends in an exception here instead of a null Renderer reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.createRenderer(fragmentActivity, emojiGetter, viewModel));
  }
}
