/*
 * Supplies an EmojiGetter by taking a FragmentActivity from its provider and passing it to the
 * module's createEmojiGetter, rejecting a null result. Each get() repeats both steps.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import androidx.fragment.app.FragmentActivity;

import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NativeRendererModule_CreateEmojiGetterFactory implements Factory<EmojiGetter> {
  private final NativeRendererModule module;

  private final Provider<FragmentActivity> fragmentActivityProvider;

  public NativeRendererModule_CreateEmojiGetterFactory(NativeRendererModule module,
      Provider<FragmentActivity> fragmentActivityProvider) {
    this.module = module;
    this.fragmentActivityProvider = fragmentActivityProvider;
  }

  @Override
  public EmojiGetter get() {
    // A fresh activity is requested on every call and nothing is cached here, so any reuse of one
    // EmojiGetter has to come from how this factory is bound.
    return createEmojiGetter(module, fragmentActivityProvider.get());
  }

  public static NativeRendererModule_CreateEmojiGetterFactory create(NativeRendererModule module,
      Provider<FragmentActivity> fragmentActivityProvider) {
    return new NativeRendererModule_CreateEmojiGetterFactory(module, fragmentActivityProvider);
  }

  public static EmojiGetter createEmojiGetter(NativeRendererModule instance,
      FragmentActivity fragmentActivity) {
    // If the module returns null, checkNotNullFromProvides throws at once, so a missing getter
    // fails here rather than later in rendering.
    return Preconditions.checkNotNullFromProvides(instance.createEmojiGetter(fragmentActivity));
  }
}
