/*
 * Fetches emojis and media access details from the emoji service for one cloud site. The
 * constructor builds a Retrofit client with Gson parsing and the future call adapter. Most methods
 * then run blocking calls and turn failures into empty lists or null. fetchEmojiByIdOrShortName
 * instead returns a future, which fails when the call fails or the body is missing. Lookups by id
 * or short name keep only the first emoji of the response.
 */
package com.atlassian.mobilekit.module.emoji.service;

import com.atlassian.mobilekit.fabric.common.BaseUrl;
import com.atlassian.mobilekit.fabric.common.CloudConfig;
import com.atlassian.mobilekit.module.emoji.Emoji;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FabricEmojiRepository implements EmojiRepository {
    private final OkHttpClient okHttpClient;
    private final String cloudId;
    private final EmojiService service;

    /**
     * The future adapter factory is what lets EmojiService declare SimpleCompletableFuture return
     * types; the base URL is derived from the cloud config for the emoji service.
     */
    public FabricEmojiRepository(CloudConfig cloudConfig) {
        okHttpClient = cloudConfig.getOkHttpClient();
        cloudId = cloudConfig.getCloudId();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(cloudConfig.getBaseUrl().createServiceBaseUrl("emoji"))
                .client(okHttpClient)
                .addCallAdapterFactory(FutureCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
        service = retrofit.create(EmojiService.class);
    }

    /** @deprecated Please use the {@link #FabricEmojiRepository(CloudConfig)} constructor instead */
    @Deprecated
    public FabricEmojiRepository(OkHttpClient okHttpClient, String baseUrl, String cloudId) {
        // Delegates to the CloudConfig constructor by wrapping the string in a BaseUrl.
        this(new CloudConfig(okHttpClient, new BaseUrl(baseUrl), cloudId));
    }

    /** @deprecated Please use the {@link #FabricEmojiRepository(CloudConfig)} constructor instead */
    @Deprecated
    public FabricEmojiRepository(OkHttpClient okHttpClient, BaseUrl baseUrl, String clientId) {
        this(new CloudConfig(okHttpClient, baseUrl, clientId));
    }

    @Override
    public List<Emoji> requestStandardEmojis() {
        // Both list requests ask for the same fixed XXXHDPI scale, so the returned images are the
        // same size on every device density.
        return requestEmojisOrEmpty(service.standardEmojis("XXXHDPI", "IMAGE"));
    }

    @Override
    public List<Emoji> requestSiteEmojis() {
        return requestEmojisOrEmpty(service.siteEmojis(cloudId, "XXXHDPI"));
    }

    @Override
    public MediaInfo refreshMediaInfo() {
        // Blocking call. The result is null on an IOException, and also when Retrofit gives no
        // body, for example on an unsuccessful status.
        try {
            Response<MediaInfo> response = service.refreshMediaInfo(cloudId).execute();
            return response.body();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Emoji requestByIdOrShortName(String idOrShortName) {
        // Catches every Exception, not only IOException, so a failure while converting the body
        // also ends in null; an empty emoji list gives null too.
        try {
            Response<EmojiResponse> response = service.queryByIdOrShortname(cloudId, idOrShortName).execute();
            EmojiResponse body = response.body();
            if (body != null) {
                List<Emoji> emojis = body.getEmojis();
                return emojis.size() > 0 ? emojis.get(0) : null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Future<Emoji> fetchEmojiByIdOrShortName(String idOrShortName) {
        // SimpleCompletableFuture.map calls get() at once, so this waits for the enqueued call
        // before returning an already-settled future. A null body throws inside the mapping
        // function, and map turns that into a failed future.
        return service.fetchByIdOrShortname(cloudId, idOrShortName)
                .map(body -> {
                    if (body == null) throw new IllegalStateException("Invalid response");
                    List<Emoji> emojis = body.getEmojis();
                    return emojis.size() > 0 ? emojis.get(0) : null;
                });
    }


    EmojiService getService() {
        return service;
    }

    OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * Blocking call that returns an empty list on an IOException or a missing body. Runtime
     * exceptions from getEmojis are not caught here and reach the caller.
     */
    private List<Emoji> requestEmojisOrEmpty(Call<EmojiResponse> call) {
        try {
            Response<EmojiResponse> response = call.execute();
            EmojiResponse body = response.body();
            if (body != null) {
                return body.getEmojis();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }
}
