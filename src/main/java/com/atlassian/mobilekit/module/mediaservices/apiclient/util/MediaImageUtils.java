/*
 * Loads a MediaImage into an ImageView, choosing one source by priority: in-memory bytes, then a
 * remote URL, then a local Uri, then a drawable resource id. Each source has its own private
 * loadIntoView overload. The byte and Uri paths turn off disk caching, while the URL path keeps it
 * and only turns off animation. The caller hears the result through an optional LoadingListener,
 * which GlideRequestListener wraps for Glide loads. An exception thrown while starting a Glide
 * request is logged and reported as onFailed instead of propagating. clearView blanks a view and
 * cancels any Glide request tied to it.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaImage;
import com.atlassian.mobilekit.module.mediaservices.common.util.DebugUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class MediaImageUtils {

  public static void clearView(Context context, ImageView imageView) {
    // The drawable is cleared first, so the view ends up blank even when no RequestManager can be
    // obtained.
    imageView.setImageDrawable(null);
    RequestManager requestManager = glideWithOrNull(context);
    if (requestManager != null) {
      requestManager.clear(imageView);
    }
  }

  @Nullable
  private static RequestManager glideWithOrNull(Context context) {
    try {
      return Glide.with(context);
    } catch (Exception e) {
      return null;
    }
  }

  public static void loadIntoView(Context context, MediaImage mediaImage, ImageView imageView) {
    loadIntoView(context, mediaImage, imageView, null);
  }

  public static void loadIntoView(Context context, MediaImage mediaImage, ImageView imageView, MediaImageUtils.LoadingListener loadingListener) {
    // Missing arguments end the call silently, without telling the listener.
    if (context == null || mediaImage == null || imageView == null) {
      return;
    }
    // The order of checks sets priority, so an image carrying both bytes and a URL is drawn from
    // the bytes. An empty byte array or empty URL string falls through to the next source. When
    // nothing is set, only the listener hears about it, through onFailed.
    if (mediaImage.getImageData() != null && mediaImage.getImageData().length > 0) {
      loadIntoView(context, mediaImage.getImageData(), imageView, loadingListener);
    } else if (mediaImage.getRemoteUrl() != null && !mediaImage.getRemoteUrl().isEmpty()) {
      loadIntoView(context, mediaImage.getRemoteUrl(), imageView, loadingListener);
    } else if (mediaImage.getLocalUri() != null) {
      loadIntoView(context, mediaImage.getLocalUri(), imageView, loadingListener);
    } else if (mediaImage.getDrawableResource() != 0) {
      loadIntoView(context, mediaImage.getDrawableResource(), imageView, loadingListener);
    } else if (loadingListener != null) {
      loadingListener.onFailed();
    }
  }

  // Loads raw byte data into an ImageView
  private static void loadIntoView(Context context, byte[] imageData, ImageView imageView, MediaImageUtils.LoadingListener loadingListener) {
    // Disk caching is off for raw bytes, while the memory cache stays in use.
    RequestOptions requestOptions = new RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(false);
    // Only exceptions raised while building or starting the request land in this catch. Failures
    // during the asynchronous load arrive through GlideRequestListener.onLoadFailed instead.
    try {
      RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(imageData);
      requestBuilder.apply(requestOptions).listener(new MediaImageUtils.GlideRequestListener(loadingListener)).into(imageView);
    } catch (Exception e) {
      DebugUtils.printExceptionStackTrace(e);
      if (loadingListener != null) {
        loadingListener.onFailed();
      }
    }
  }

  private static void loadIntoView(Context context, @DrawableRes int drawableResource, ImageView imageView, MediaImageUtils.LoadingListener loadingListener) {
    // The drawable is set directly on the calling thread without Glide, so onSuccess fires before
    // this method returns. An unknown resource id makes getDrawable throw
    // Resources.NotFoundException, which is not caught here.
    imageView.setImageDrawable(context.getDrawable(drawableResource));
    if (loadingListener != null) {
      loadingListener.onSuccess();
    }
  }

  private static void loadIntoView(Context context, Uri uri, ImageView imageView, MediaImageUtils.LoadingListener loadingListener) {
    // As with bytes, a local Uri is never written to Glide's disk cache.
    RequestOptions requestOptions = new RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(false);
    try {
      RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(uri);
      requestBuilder.apply(requestOptions).listener(new MediaImageUtils.GlideRequestListener(loadingListener)).into(imageView);
    } catch (Exception e) {
      DebugUtils.printExceptionStackTrace(e);
      if (loadingListener != null) {
        loadingListener.onFailed();
      }
    }
  }

  private static void loadIntoView(Context context, String url, ImageView imageView, MediaImageUtils.LoadingListener loadingListener) {
    // Unlike the byte and Uri paths, a remote URL keeps Glide's default disk caching. noAnimation
    // turns off animation for this load.
    RequestOptions requestOptions = RequestOptions.noAnimation()
        .skipMemoryCache(false);
    try {
      RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
      requestBuilder.apply(requestOptions).listener(new MediaImageUtils.GlideRequestListener(loadingListener)).into(imageView);
    } catch (Exception e) {
      DebugUtils.printExceptionStackTrace(e);
      if (loadingListener != null) {
        loadingListener.onFailed();
      }
    }
  }

  /**
   * For Glide loads these callbacks come from GlideRequestListener. For drawable resources,
   * onSuccess is called directly.
   */
  public interface LoadingListener {
    void onSuccess();

    void onFailed();
  }

  /**
   * Adapts Glide's request callbacks to LoadingListener. With a null listener it does nothing.
   */
  private static class GlideRequestListener implements RequestListener<Drawable> {
    private final MediaImageUtils.LoadingListener loadingListener;

    private GlideRequestListener(@Nullable MediaImageUtils.LoadingListener loadingListener) {
      this.loadingListener = loadingListener;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
      if (this.loadingListener == null) {
        return false;
      }
      this.loadingListener.onFailed();
      // Returning false lets Glide carry on with its normal handling, so the target still gets its
      // error placeholder.
      return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
      if (this.loadingListener == null) {
        return false;
      }
      this.loadingListener.onSuccess();
      // Returning false here too lets Glide place the loaded drawable into the ImageView itself.
      return false;
    }
  }
}
