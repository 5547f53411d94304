/*
 * Resolves an emoji's image location by emoji type. Standard and atlassian emojis point to a
 * bundled drawable in the host package through an android.resource URI when they have one.
 * Otherwise, as with site emojis, the stored image URI string is parsed.
 */
package com.atlassian.mobilekit.module.emoji;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

/**
 * Where an emoji image is loaded from: a bundled drawable when the emoji has one, otherwise its
 * image URI.
 */
class ImageUriVisitor implements Type.TypeVisitor<Uri, ImageUriVisitor.Param> {

    static class Param {
        final Context context;
        final Emoji emoji;

        Param(Context context, Emoji emoji) {
            this.context = context;
            this.emoji = emoji;
        }
    }

    @Override
    public Uri standard(Param param) {
        int drawable = param.emoji.getDrawable();
        // Android never assigns 0 as a resource id, so 0 means there is no bundled drawable.
        if (drawable == 0) {
            return site(param);
        }
        return new Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(param.context.getPackageName())
                .appendPath(String.valueOf(drawable))
                .build();
    }

    @Override
    public Uri atlassian(Param param) {
        return standard(param);
    }

    @Override
    public Uri site(Param param) {
        return Uri.parse(param.emoji.getImageUri());
    }
}
