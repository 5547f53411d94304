/*
 * Loads emojis from a list of fetchers and combines them with the frequently used emoji names into
 * an EmojiProvider exposed as LiveData. Fetcher results and single refreshed emojis are appended
 * to emojiLiveData on the main thread. providerLiveData observes that list and FrequentLiveData,
 * and rebuilds a BaseEmojiProvider on a single-thread executor whenever either changes. Loading
 * starts on the first getLiveData call, and getGroupsLiveData maps each provider into per-category
 * groups.
 */
package com.atlassian.mobilekit.module.emoji;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.atlassian.mobilekit.module.emoji.service.EmojiRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public class EmojiViewModel extends AndroidViewModel implements EmojiSource {

    private final List<EmojiFetcher> emojiFetchers;
    private final EmojiPreferences emojiPreferences;
    private final EmojiRepository emojiRepository;

    private final MutableLiveData<List<Emoji>> emojiLiveData = new MutableLiveData<>();
    /**
     * Rebuilt from both emojiLiveData and frequentLiveData. Its value is posted from the executor
     * thread, so several quick changes may reach observers as only the last provider.
     */
    private final MediatorLiveData<EmojiProvider> providerLiveData = new MediatorLiveData<>();
    // a LiveData cached version of EmojiPreferences.getFrequentlyUsedEmojis()
    private final FrequentLiveData frequentLiveData;
    /**
     * A single thread, so provider builds and refresh lookups run one at a time in submission
     * order; a refresh blocked on its fetch delays the next provider build.
     */
    private final Executor executor = TaskExecutors.newSingleThreadExecutor();
    private boolean emojiTaskExecuted = false;

    private LiveData<List<Group>> dataSource;


    EmojiViewModel(Application application, List<EmojiFetcher> fetchers, EmojiRepository repository, EmojiPreferences emojiPreferences) {
        super(application);
        emojiFetchers = fetchers;
        emojiRepository = repository;
        this.emojiPreferences = emojiPreferences;
        frequentLiveData = new FrequentLiveData(emojiPreferences);

        // The frequent list is read when the executor task runs, not at the moment the emoji list
        // changed.
        providerLiveData.addSource(emojiLiveData, (list) ->
            executor.execute(() -> postEmojiProvider(list, frequentLiveData.getValue())));

        providerLiveData.addSource(frequentLiveData, frequentList -> {
            // An empty frequent list, or an emoji list that is not loaded yet, triggers no
            // rebuild; the emoji-list source covers the second case once fetchers deliver.
            if (frequentList != null && !frequentList.isEmpty() && emojiLiveData.getValue() != null) {
                executor.execute(() -> postEmojiProvider(emojiLiveData.getValue(), frequentList));
            }
        });
    }

    public EmojiViewModel(Application application, List<EmojiFetcher> fetchers, EmojiRepository repository) {
        this(application, fetchers, repository, DefaultEmojiPreferences.getSharedInstance(application));
    }

    private void postEmojiProvider(List<Emoji> emojis, List<String> frequent) {
        providerLiveData.postValue(new BaseEmojiProvider(emojis, frequent));
    }

    FrequentLiveData getFrequentLiveData() {
        return frequentLiveData;
    }

    public void postEmojiList(List<Emoji> emojis) {
        emojiLiveData.postValue(emojis);
    }

    @VisibleForTesting
    public static List<Group> toGroups(EmojiProvider emojiProvider) {
        if (emojiProvider == null) {
            return Collections.emptyList();
        }
        List<Group> groups = new ArrayList<>();
        for (Category category : Category.values()) {
            List<Emoji> categoryEmoji = emojiProvider.queryByCategory(category);
            if (!categoryEmoji.isEmpty()) {
                groups.add(new Group(category, categoryEmoji));
            }
        }
        return groups;
    }

    @Override
    public List<Group> getData() {
        // Returns the current mapped value, which is null until a provider has been posted and the
        // mapped LiveData has been observed.
        return getGroupsLiveData().getValue();
    }

    @NonNull
    public LiveData<List<Group>> getGroupsLiveData() {
        if (dataSource == null) {
            // Cached so every caller gets the same mapped LiveData; calling getLiveData here also
            // starts loading.
            dataSource = Transformations.map(getLiveData(), EmojiViewModel::toGroups);
        }
        return dataSource;
    }

    @NonNull
    public LiveData<EmojiProvider> getLiveData() {
        if (!emojiTaskExecuted) {
            emojiTaskExecuted = true;
            // Seeds the frequent list synchronously with setValue, so the first call must happen
            // on the main thread.
            frequentLiveData.setValue(emojiPreferences.getFrequentlyUsedEmojis());
            loadEmojiTask();
        }
        return providerLiveData;
    }

    private void loadEmojiTask() {
        // Fetchers run one after another on their own thread in list order, so a slow fetcher
        // delays those after it.
        TaskExecutors.newSingleThreadExecutor().execute(() -> {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            for (EmojiFetcher fetcher : emojiFetchers) {
                List<Emoji> fetched = fetcher.fetch();
                // Each fetcher's results are appended on the main thread to a copy of the latest
                // list, so results appear progressively and emojis added by a refresh are kept.
                mainHandler.post(() -> {
                    List<Emoji> current = emojiLiveData.getValue();
                    List<Emoji> allEmojis = current == null ? new ArrayList<>() : new ArrayList<>(current);
                    allEmojis.addAll(fetched);
                    emojiLiveData.setValue(allEmojis);
                });
            }
        });
    }

    /**
     * Null or empty input is ignored. Otherwise the name, passed through cutColons, is looked up
     * on the executor and added to the emoji list if found.
     */
    public void refreshEmojiByIdOrShortName(String idOrShortName) {
        if (TextUtils.isEmpty(idOrShortName)) {
            return;
        }
        final String withoutColons = BaseEmojiProvider.cutColons(idOrShortName);
        executor.execute(() ->
                refreshEmojiMetadata(withoutColons, emojiLiveData, emojiRepository));
    }

    @WorkerThread
    private static void refreshEmojiMetadata(String idOrShortName, MutableLiveData<List<Emoji>> data, EmojiRepository repository)  {
        final Emoji newEmoji;
        try {
            newEmoji = repository.fetchEmojiByIdOrShortName(idOrShortName).get();
            if (newEmoji == null) {
                return;
            }
        } catch (InterruptedException | ExecutionException ie) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            List<Emoji> currentEmojiList = data.getValue();
            if (currentEmojiList == null) {
                return;
            }
            List<Emoji> newEmojiList = new ArrayList<>(currentEmojiList);
            // An emoji whose short name matches one already in the list is not added again;
            // TextUtils.equals also treats two null names as equal.
            for (Emoji emoji : newEmojiList) {
                if (TextUtils.equals(emoji.getShortName(), newEmoji.getShortName())) {
                    return;
                }
            }
            // Sets a new list instead of changing the one observers already hold.
            newEmojiList.add(newEmoji);
            data.setValue(newEmojiList);
        });
    }

    /**
     * Holds the frequently used emoji names and re-reads the full list from preferences on each
     * frequency change, but only while it has active observers.
     */
    static class FrequentLiveData extends MutableLiveData<List<String>> {

        private final EmojiPreferences emojiPreferences;

        /**
         * Created once, so the instance removed in onInactive is the same one that was subscribed.
         */
        private final EmojiPreferences.Subscriber subscriber;

        private FrequentLiveData(EmojiPreferences emojiPreferences) {
            this.emojiPreferences = emojiPreferences;
            this.subscriber = frequencyChange -> setValue(emojiPreferences.getFrequentlyUsedEmojis());
        }

        @Override
        protected void onActive() {
            super.onActive();
            emojiPreferences.subscribeOnFrequencyTracking(subscriber);
        }

        @Override
        protected void onInactive() {
            super.onInactive();
            emojiPreferences.unsubscribeFromFrequencyTracking(subscriber);
        }
    }

}
