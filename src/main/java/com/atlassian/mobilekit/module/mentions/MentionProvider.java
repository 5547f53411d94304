/*
 * Looks up mention suggestions and single mentions asynchronously through Futures; two default
 * methods spare implementers context handling and mention recording.
 */
package com.atlassian.mobilekit.module.mentions;

import com.atlassian.mobilekit.module.mentions.rest.MentionsResponse;

import java.util.concurrent.Future;

public interface MentionProvider {

    Future<MentionsResponse> queryMentions(String query);

    default Future<MentionsResponse> queryMentions(String query, String contextIdentifier) {
        // The default drops the context identifier and falls back to the query-only lookup.
        return queryMentions(query);
    }

    Future<Mention> queryById(String id);

    default void recordMention(String mentionedId, String contextId) {
        //empty
    }

}
