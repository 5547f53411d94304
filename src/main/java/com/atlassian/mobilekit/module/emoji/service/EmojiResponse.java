/*
 * Holds the parsed body of the emoji endpoints, a list of raw emoji parameters and the media
 * token, and converts the parameters into Emoji objects with their skin variants attached.
 */
package com.atlassian.mobilekit.module.emoji.service;

import com.atlassian.mobilekit.module.emoji.Emoji;

import java.util.ArrayList;
import java.util.List;

class EmojiResponse {
    private final List<EmojiParam> emojis;

    private final MediaInfo mediaApiToken;

    public EmojiResponse(List<EmojiParam> emojis, MediaInfo mediaApiToken) {
        this.emojis = emojis;
        this.mediaApiToken = mediaApiToken;
    }

    public List<Emoji> getEmojis() {
        List<Emoji> emojiList = new ArrayList<>();
        int order = 0;
        for (EmojiParam emojiParam : emojis) {
            // order is set again after getEmoji has set it, so top-level emojis are numbered 1, 2,
            // 3... by list position and the param's own order is replaced. The third entry gets
            // order 3. Skin variants keep their param order.
            Emoji.Builder builder = getEmoji(emojiParam).order(++order);
            if (emojiParam.skinVariants != null) {
                for (EmojiParam skin : emojiParam.skinVariants) {
                    builder.skinVariant(getEmoji(skin).createEmoji());
                }
            }

            emojiList.add(builder.createEmoji());
        }
        return emojiList;
    }

    /**
     * Every param, skin variants included, must carry a non-null representation, because its image
     * path and size are read directly.
     */
    private Emoji.Builder getEmoji(EmojiParam param) {
        return new Emoji.Builder()
                .id(param.id)
                .name(param.name)
                .shortName(param.shortName)
                .searchable(param.searchable)
                .category(param.category)
                .type(param.type)
                .fallback(param.fallback)
                .order(param.order)
                .imageUri(param.representation.imagePath)
                .width(param.representation.width)
                .height(param.representation.height);
    }

    public MediaInfo getMediaApiToken() {
        return mediaApiToken;
    }
}
