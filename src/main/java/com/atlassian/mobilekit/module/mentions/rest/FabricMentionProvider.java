/*
 * Fetches mention suggestions from the recommendations endpoint of the cloud gateway, through a
 * Retrofit service built in the constructor on the cloud config's OkHttp client. Each query builds
 * a recommendations context from the stored cloud, product, container and object ids plus an
 * optional session id. A failed call is retried up to three times. The work runs on the RxJava io
 * scheduler, and the result comes back as a Future.
 */
package com.atlassian.mobilekit.module.mentions.rest;

import com.atlassian.mobilekit.fabric.common.CloudConfig;
import com.atlassian.mobilekit.module.mentions.Mention;
import com.atlassian.mobilekit.module.mentions.MentionProvider;
import com.google.gson.Gson;

import java.util.concurrent.Future;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Single;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FabricMentionProvider implements MentionProvider {
    private static final int MAX_RETRY_COUNT = 3;
    private final String cloudId;
    private final String containerId;
    private final String objectId;
    private final String productId;
    /**
     * This is the Retrofit proxy whose recommendations call returns an RxJava Single; that return
     * type works because the Gson converter and the RxJava call adapter are added to the builder.
     */
    private FabricMentionService fabricMentionService;

    public FabricMentionProvider(CloudConfig cloudConfig, String productId, String containerId, String objectId) {
        this.cloudId = cloudConfig.getCloudId();
        this.productId = productId;

        OkHttpClient httpClient = cloudConfig.getOkHttpClient();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        // Empty container and object ids are stored as null, so the request context never carries
        // an empty string for them.
        if (containerId != null && !containerId.isEmpty()) {
            this.containerId = containerId;
        } else {
            this.containerId = null;
        }

        if (objectId != null && !objectId.isEmpty()) {
            this.objectId = objectId;
        } else {
            this.objectId = null;
        }

        this.fabricMentionService = retrofitBuilder
                .baseUrl(cloudConfig.getBaseUrl().createServiceBaseUrl("gateway"))
                .build().create(FabricMentionService.class);
    }

    private Single<MentionsResponse> getMentions(String query, String mentionSessionId) {
        return callMentions(query, mentionSessionId)
                .retryWhen(attempts -> attempts
                        .flatMap(new Func1<Throwable, Observable<?>>() {
                            // The lambda builds a new Func1 each time it runs, so each query
                            // starts counting at zero. Trace: failures one to three see retry at
                            // 0, 1 and 2 and emit a value that resubscribes. The fourth sees 3 and
                            // passes the error on, which makes four attempts in all.
                            int retry = 0;
                            @Override
                            public Observable<?> call(Throwable throwable) {
                                if (retry++ < MAX_RETRY_COUNT) {
                                    return Observable.just(null);
                                }
                                return Observable.error(throwable);
                            }
                        })
                );
    }

    private Single<MentionsResponse> callMentions(String query, String mentionSessionId) {
        FabricMentionService fabricMentionService = this.fabricMentionService;
        String productId;
        // This product id is sent as "confluence", and every other id goes through unchanged;
        // this.productId must be non-null because equals is called on it.
        if (this.productId.equals("micros-group/confluence")) {
            productId = "confluence";
        } else {
            productId = this.productId;
        }
        // "Mentions" and "context" are fixed first arguments; the session id may be null, which is
        // what queryMentions(String) passes.
        RecommendationsContext context = new RecommendationsContext("Mentions",
                "context", productId, cloudId, objectId, containerId, mentionSessionId);
        return fabricMentionService.recommendations(new RecommendationsBody(query, context));
    }

    private Single<Mention> getById(String id) {
        return Single.just(null);
    }

    @Override
    public Future<MentionsResponse> queryMentions(String query) {
        // Passes no session id. subscribeOn moves the call and its retries onto the io scheduler,
        // and toBlocking().toFuture() delivers the single result or error through the Future.
        return getMentions(query, null)
                .subscribeOn(Schedulers.io())
                .toBlocking()
                .toFuture();
    }

    @Override
    public Future<MentionsResponse> queryMentions(String query, String mentionSessionId) {
        // Overrides the interface default, so the second argument reaches the request context as
        // the session id instead of being dropped.
        return getMentions(query, mentionSessionId)
                .subscribeOn(Schedulers.io())
                .toBlocking()
                .toFuture();
    }

    @Override
    public Future<Mention> queryById(String id) {
        // Uses the same scheduling and Future wrapping as the mention queries.
        return getById(id)
                .subscribeOn(Schedulers.io())
                .toBlocking()
                .toFuture();
    }

}
