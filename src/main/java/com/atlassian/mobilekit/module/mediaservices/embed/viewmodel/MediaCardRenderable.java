package com.atlassian.mobilekit.module.mediaservices.embed.viewmodel;

import android.content.Context;
import android.view.View;

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaData;
import com.atlassian.mobilekit.module.mediaservices.common.model.Size;

/**
 * Contract for a view that draws a card. setCardViewModel and updateCardViewModel accept any
 * MediaCardViewModel, including the upload and error models. getViewModel is typed as the narrower
 * MediaCardItemViewModel subclass.
 */
public interface MediaCardRenderable {
        /**
         * Get the visual representation this card item view.
         *
         * @return card item view model
         */
        MediaCardItemViewModel getViewModel();

        void setCardViewModel(MediaCardViewModel viewModel);

        /**
         * Get the context for the card item view.
         *
         * @return Our configured context for the card item view
         */
        Context getCardContext();


        void clear();

        void updateCardViewModel(MediaCardViewModel viewModel);

        /**
         * Returns the size of the thumbnail to be loaded for a given card view.
         *
         * @return size of the thumbnail to be loaded
         */
        Size getThumbnailSize();

        /**
         * Check whether card item view content should to be refreshed i.e. image has changed.
         *
         * @param itemId new item id to check
         * @return True if the item needs to be refreshed otherwise false
         */
        boolean shouldRefreshData(String itemId);

        void setItemId(String id);

        void setItemType(MediaData.Type type);

        void setFinishedLoading(boolean loadingFinished);

        void setImageLink(String imageLink);

    void setOnAttachStateListener(View.OnAttachStateChangeListener onAttachStateListenerListener);
}
