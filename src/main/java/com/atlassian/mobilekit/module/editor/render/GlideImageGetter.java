package com.atlassian.mobilekit.module.editor.render;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Html.ImageGetter that returns an AsyncDrawable at once. Glide fills it in when the load
 * finishes.
 */
public class GlideImageGetter implements Html.ImageGetter {

  private final Context context;

  public GlideImageGetter(Context context) {
    this.context = context;
  }

  @Override
  public Drawable getDrawable(String source) {
    return getDrawable(source, Glide.with(context));
  }

  /**
   * @param source the raw String such as from an HTML href or similar attribute.
   * @param manager the RequestManager to use to answer the request.
   */
  public Drawable getDrawable(String source, RequestManager manager) {
    return getDrawable(manager.load(source));
  }

  /**
   * @param source the raw object to be loaded by Glide, potentially transformed to a hypertext String for HTML parsing
   * @param builder the RequestBuilder to use to serve the request..
   */
  public <S> Drawable getDrawable(S source, RequestBuilder<Drawable> builder) {
    return getDrawable(builder.load(source));
  }

  /**
   * All public overloads end here. DiskCacheStrategy.ALL caches both the source data and the
   * decoded image. The returned drawable stays transparent until Glide delivers something.
   */
  private <S> Drawable getDrawable(RequestBuilder<Drawable> builder) {
    return builder
        .apply(
            RequestOptions
                .diskCacheStrategyOf(DiskCacheStrategy.ALL)
        )
        .into(new AsyncDrawable());
  }
}
