/*
 * Builds the parts of the emoji picker: a repository over the cloud config, lists of fetchers, a
 * Glide-backed image loader, and a view model obtained through an activity-scoped
 * ViewModelProvider. The repository, view-model factory and loader are each created lazily once
 * per factory instance and then reused, so createEmojiSource, createFetchers and createLoader
 * share one repository. Fetcher lists prefer a bundled fetcher class, loaded by reflection, over
 * the repository's standard-emoji request. Image requests dispatch on the emoji's type through
 * visitors, and site emojis load through a URL whose auth headers come from cached media info that
 * is refreshed on expiry.
 */
package com.atlassian.mobilekit.module.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.atlassian.mobilekit.fabric.common.BaseUrl;
import com.atlassian.mobilekit.fabric.common.CloudConfig;
import com.atlassian.mobilekit.module.emoji.service.EmojiRepository;
import com.atlassian.mobilekit.module.emoji.service.FabricEmojiRepository;
import com.atlassian.mobilekit.module.emoji.service.MediaInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;

public class DefaultEmojiFactory implements EmojiFactory {

    /**
     * Process-wide flag that is cleared for good once loading or creating the bundled fetcher
     * throws, so later calls skip the reflection attempt.
     */
    private static boolean bundleIncluded = true;
    /**
     * Bundled fetcher class, resolved by name on the first successful lookup and reused to create
     * every later instance.
     */
    private static Class<? extends EmojiFetcher> bundleFetcher;

    private final FragmentActivity activity;
    private FabricEmojiRepository fabricEmojiRepository;
    private ViewModelFactory viewModelFactory;
    private EmojiLoadingBridge emojiLoadingBridge;
    private final CloudConfig cloudConfig;

    public DefaultEmojiFactory(FragmentActivity activity, CloudConfig cloudConfig) {
        this.activity = activity;
        this.cloudConfig = cloudConfig;
    }

    /**
     * @deprecated Consider supplying {@link CloudConfig} object instead
     */
    @Deprecated
    public DefaultEmojiFactory(FragmentActivity activity, OkHttpClient okHttpClient, String cloudId, String baseUrl) {
        this(activity, new CloudConfig(okHttpClient, new BaseUrl(baseUrl), cloudId));
    }

    @Override
    public EmojiView createView(View anchor, AdapterView.OnItemClickListener itemClickListener) {
        return createView(anchor, itemClickListener, createLoader());
    }

    public static EmojiView createView(View anchor, AdapterView.OnItemClickListener itemClickListener,
                                       EmojiLoadingBridge emojiLoader) {
        return new PopupEmojiView.Builder(anchor)
                .withItemClickListener(itemClickListener)
                .withAdapter(new EmojiAdapter(emojiLoader, anchor.getContext()))
                .create();
    }

    @Override
    public EmojiViewModel createEmojiSource() {
        // The factory is built once and reused. ViewModelProvider hands back the EmojiViewModel
        // already stored for the activity, so repeated calls return the same model.
        if (viewModelFactory == null) {
            EmojiRepository service = createEmojiService();
            viewModelFactory = new ViewModelFactory(activity, createFetchers(), service);
        }
        return new ViewModelProvider(activity, viewModelFactory).get(EmojiViewModel.class);
    }

    @Override
    public List<EmojiFetcher> createFetchers() {
        return createEmojiFetchers(createEmojiService());
    }

    public static List<EmojiFetcher> createEmojiFetchers(EmojiRepository service) {
        // Order matters: site emojis come first, then either the bundled set or the repository's
        // standard emojis, never both.
        List<EmojiFetcher> fetchers = new ArrayList<>();
        fetchers.add(service::requestSiteEmojis);
        EmojiFetcher bundleEmojiFetcher = createBundleEmojiFetcherIfExists();
        if (bundleEmojiFetcher != null) {
            fetchers.add(bundleEmojiFetcher);
        } else {
            fetchers.add(service::requestStandardEmojis);
        }
        return fetchers;
    }

    /**
     * Synchronized because it reads and writes the two static fields. Returns a new fetcher on
     * each call, or null when the class is absent or cannot be instantiated. Any Throwable,
     * whether a missing class or a constructor failure, disables the bundle for the rest of the
     * process.
     */
    public static synchronized EmojiFetcher createBundleEmojiFetcherIfExists() {
        try {
            if (bundleIncluded) {
                if (bundleFetcher == null) {
                    //noinspection unchecked
                    bundleFetcher = (Class<? extends EmojiFetcher>) Class.forName("com.atlassian.mobilekit.module.emoji.BundleEmojiFetcher");
                }
                return bundleFetcher.newInstance();
            }
        } catch (Throwable throwable) {
            bundleIncluded = false;
        }
        return null;
    }

    public static List<EmojiFetcher> createStandardOnlyFetchers() {
        // The bundle lookup and filtering are deferred: they run when the fetcher's fetch is
        // called, not when this list is built.
        return Collections.<EmojiFetcher>singletonList(() -> getStandardOnlyEmojis());
    }

    /**
     * Returns every bundled emoji outside the CUSTOM category, or an empty list when no bundle
     * fetcher is available.
     */
    private static List<Emoji> getStandardOnlyEmojis() {
        EmojiFetcher bundleEmojiFetcher = createBundleEmojiFetcherIfExists();
        if (bundleEmojiFetcher == null) {
            return Collections.emptyList();
        } else {
            List<Emoji> allEmojis = bundleEmojiFetcher.fetch();
            List<Emoji> result = new ArrayList<>(allEmojis.size());
            for (Emoji emoji : allEmojis) {
                if (emoji.getCategory() != Category.CUSTOM) {
                    result.add(emoji);
                }
            }
            return result;
        }
    }

    @Override
    public EmojiLoadingBridge createLoader() {
        // Cached per factory, so one visitor, and with it one cached media info, serves every
        // emoji load from this factory.
        if (emojiLoadingBridge == null) {
            emojiLoadingBridge = createEmojiLoader(createEmojiService());
        }
        return emojiLoadingBridge;
    }

    public static EmojiLoadingBridge createEmojiLoader(EmojiRepository emojiRepository) {
        return new EmojiLoadingBridge() {
            // One visitor per loader, so the media info used for request headers is fetched once
            // and then shared by all emojis this loader handles until it expires.
            GlideCacheVisitor visitor = new GlideCacheVisitor(emojiRepository);

            @Override
            public void loadEmojiInto(Emoji emoji, ImageView imageView) {
                // The type's accept picks the visitor method for this kind of emoji, and that
                // method returns a configured Glide request. The placeholder shows until the image
                // arrives.
                emoji.getType()
                        .accept(visitor, new Pair<>(emoji, imageView.getContext()))
                        .apply(RequestOptions.placeholderOf(R.drawable.ic_emoji_placeholder))
                        .into(imageView);
            }

            @Override
            public void clearEmojiFrom(ImageView imageView) {
                Glide.with(imageView.getContext()).clear(imageView);
            }
        };
    }

    public EmojiRepository createEmojiService() {
        if (fabricEmojiRepository == null) {
            fabricEmojiRepository = new FabricEmojiRepository(cloudConfig);
        }
        return fabricEmojiRepository;
    }

    private static abstract class EmojiGlideCacheVisitorBase implements Type.TypeVisitor<RequestBuilder<Drawable>, Pair<Emoji, Context>> {
        private final EmojiRepository emojiRepository;
        /**
         * Replaceable time source, so expiry checks can be driven by a fixed clock.
         */
        private Clock clock = System::currentTimeMillis;
        /**
         * Cached client id and token; null until a header value is first evaluated.
         */
        private MediaInfo mediaInfo;

        EmojiGlideCacheVisitorBase(EmojiRepository emojiRepository) {
            this.emojiRepository = emojiRepository;
        }

        /**
         * Header values are supplied lazily, so Glide evaluates each supplier when the request
         * runs, not when the URL is built. If the repository returns null media info, both headers
         * become empty strings.
         */
        Headers getHeaders() {
            return new LazyHeaders.Builder()
                    .addHeader("X-Client-Id", () -> {
                        updateMeta();
                        // Reads the field into a local once, so the null check and the read see
                        // the same value.
                        MediaInfo info = mediaInfo;
                        return info == null ? "" : info.getClientId();
                    })
                    .addHeader("Authorization", () -> {
                        updateMeta();
                        return mediaInfo == null ? "" : "Bearer " + mediaInfo.getJwt();
                    })
                    .build();
        }

        private synchronized void updateMeta() {
            // Expiry is compared in seconds, because the clock's milliseconds are divided by 1000.
            // Example: with expiresAt 1000 and the clock at 1,000,500 ms, 1000 < 1000 is false and
            // no refresh happens; at 1,001,000 ms the check is 1000 < 1001 and the info is
            // refreshed. Synchronized so concurrent header lookups do not refresh at the same
            // time.
            if (mediaInfo == null || mediaInfo.getExpiresAt() < clock.currentTimeMillis() / 1000) {
                mediaInfo = emojiRepository.refreshMediaInfo();
            }
        }

        void setClock(Clock clock) {
            this.clock = clock;
        }

        interface Clock {
            long currentTimeMillis();
        }
    }

    public static class GlideCacheVisitor extends EmojiGlideCacheVisitorBase {

        public GlideCacheVisitor(EmojiRepository emojiRepository) {
            super(emojiRepository);
        }

        /**
         * Standard images load from the emoji's context-resolved URI and bypass Glide's disk cache
         * entirely (NONE).
         */
        @Override
        public RequestBuilder<Drawable> standard(Pair<Emoji, Context> value) {
            Context context = value.second;
            return Glide.with(context)
                    .load(value.first.getImageUri(context))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE));
        }

        @Override
        public RequestBuilder<Drawable> atlassian(Pair<Emoji, Context> value) {
            return standard(value);
        }

        /**
         * Site images carry the auth headers, and the fetched source data is cached on disk
         * (DATA).
         */
        @Override
        public RequestBuilder<Drawable> site(Pair<Emoji, Context> value) {
            Context context = value.second;
            return Glide.with(context)
                    .load(new GlideUrl(value.first.getImageUri(context).toString(), getHeaders()))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA));
        }
    }

    /**
     * Variant that loads the large representation when one exists, caching the source data on disk
     * for every type.
     */
    public static class EnlargedGlideCacheVisitor extends EmojiGlideCacheVisitorBase {

        public EnlargedGlideCacheVisitor(EmojiRepository emojiRepository) {
            super(emojiRepository);
        }

        @Override
        public RequestBuilder<Drawable> standard(Pair<Emoji, Context> value) {
            String imageUri = getImageUri(value.first);
            return Glide.with(value.second)
                    .load(Uri.parse(imageUri))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA));
        }

        @Override
        public RequestBuilder<Drawable> atlassian(Pair<Emoji, Context> value) {
            return standard(value);
        }

        @Override
        public RequestBuilder<Drawable> site(Pair<Emoji, Context> value) {
            String imageUri = getImageUri(value.first);

            return Glide.with(value.second)
                    .load(new GlideUrl(imageUri, getHeaders()))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA));
        }

        /**
         * Falls back to the regular image URI when there is no large representation or its URI is
         * null.
         */
        private static final String getImageUri(Emoji emoji) {

            Emoji.Representation r = emoji.getLargeRepresentation();
            if (r != null && r.getImageUri() != null) {
                return r.getImageUri();
            }
            return emoji.getImageUri();
        }
    }

    public static class ViewModelFactory implements ViewModelProvider.Factory {
        private final FragmentActivity activity;
        private final List<EmojiFetcher> fetchers;
        private final EmojiRepository emojiService;

        public ViewModelFactory(FragmentActivity activity, List<EmojiFetcher> fetchers, EmojiRepository emojiService) {
            this.activity = activity;
            this.fetchers = fetchers;
            this.emojiService = emojiService;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Because isAssignableFrom is used, a request for EmojiViewModel or any of its
            // supertypes gets an EmojiViewModel; any other class gets null.
            if (modelClass.isAssignableFrom(EmojiViewModel.class)) {
                //noinspection unchecked
                return (T) new EmojiViewModel(activity.getApplication(), fetchers, emojiService);
            } else {
                return null;
            }
        }
    }
}
