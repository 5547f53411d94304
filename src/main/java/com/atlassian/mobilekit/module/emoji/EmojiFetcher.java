package com.atlassian.mobilekit.module.emoji;

import java.util.List;

/**
 * A source of emojis; fetch may block, so it runs off the main thread.
 */
public interface EmojiFetcher {
    List<Emoji> fetch();
}
