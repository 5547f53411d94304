package com.atlassian.mobilekit.module.emoji.service;

import com.atlassian.mobilekit.module.emoji.Emoji;

import java.util.List;
import java.util.concurrent.Future;

/**
 * Emoji lists and single emojis from the emoji service, plus the media token for site emoji
 * images. The blocking methods must run off the main thread.
 */
public interface EmojiRepository {
    List<Emoji> requestStandardEmojis();

    List<Emoji> requestSiteEmojis();

    MediaInfo refreshMediaInfo();

    Emoji requestByIdOrShortName(String idOrShortName);

    Future<Emoji> fetchEmojiByIdOrShortName(String idOrShortName);
}
