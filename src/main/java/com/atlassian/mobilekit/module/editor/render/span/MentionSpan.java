/*
 * A clickable, non-editable span for a user mention that adds display text, edit detection and
 * analytics on top of the staging mention span. The constructor runs the self-mention predicate on
 * the id and passes the result, along with container access derived from the access level, to the
 * parent. A click reports to the analytics tracker first, then to the listener, and removal
 * reports a deletion. hasBeenEdited compares the span's text to the display string followed by a
 * zero-width space, so the text inserted for a mention must have exactly that form.
 */
package com.atlassian.mobilekit.module.editor.render.span;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.atlassian.mobilekit.javaextensions.Predicate;
import com.atlassian.mobilekit.module.mentions.Mention;
import com.atlassian.mobilekit.module.mentions.Mention.AccessLevel;
import com.atlassian.mobilekit.module.mentions.MentionClickListener;
import com.atlassian.mobilekit.module.mentions.MentionsAnalyticsTracker;
import com.atlassian.mobilekit.module.mentions.R;
import com.atlassian.mobilekit.module.renderer.core.SpanLifecycle;

public class MentionSpan extends com.atlassian.mobilekit.module.atlaskit.staging.span.MentionSpan implements NonEditableSpan, SpanLifecycle {
  private static final char ZERO_WIDTH_SPACE = '\u200B';

  private final Context context;
  private final String id;
  private final String mention;
  private final MentionClickListener listener;
  private final AccessLevel accessLevel;
  private final boolean isSelfMention;
  private final String userType;
  private final MentionsAnalyticsTracker analyticsTracker;

  public MentionSpan(
      Context context,
      String id,
      String mention,
      @Nullable Predicate<String> isSelfMentionPredicate,
      AccessLevel accessLevel,
      @Nullable MentionClickListener listener
  ) {
    // Short form with no user type and no analytics tracker, so clicks and removal send no
    // analytics.
    this(context, id, mention, isSelfMentionPredicate, accessLevel, null, listener, null);
  }

  public MentionSpan(
      Context context,
      String id,
      String displayName,
      @Nullable Predicate<String> isSelfMentionPredicate,
      AccessLevel accessLevel,
      @Nullable String userType,
      @Nullable MentionClickListener listener,
      @Nullable MentionsAnalyticsTracker analyticsTracker
  ) {
    super(context,
        isSelfMentionPredicate != null && isSelfMentionPredicate.apply(id),
        Mention.hasAccessToContainer(accessLevel));
    this.context = context;
    this.id = id;
    this.mention = displayName;
    // The predicate runs again because a field can't be assigned before the super call; a null
    // predicate means this is not a self mention.
    this.isSelfMention = isSelfMentionPredicate != null && isSelfMentionPredicate.apply(id);
    this.listener = listener;
    this.accessLevel = accessLevel;
    this.userType = userType;
    this.analyticsTracker = analyticsTracker;
  }

  @Override
  public void onClick(View widget) {
    if (analyticsTracker != null) {
      analyticsTracker.trackMentionClicked(id, accessLevel);
    }
    if (listener != null) {
      listener.onMentionClick(id, mention, accessLevel, widget);
    }
  }

  public String getId() {
    return id;
  }

  public String getMention() {
    return mention;
  }

  public String displayMention() {
    return getDisplayMentionString(getMention(), context);
  }

  public static String getDisplayMentionString(@Nullable String mention, Context context) {
    // A null name shows as @ followed by the localised unknown-user string; any other name is used
    // as given, with no @ added.
    return mention == null ? "@" + context.getString(R.string.mention_unknown) : mention;
  }

  public AccessLevel getAccessLevel() {
    return accessLevel;
  }

  public String getUserType() {
    return userType;
  }

  @Override
  public String toString() {
    return displayMention();
  }

  public boolean isSelfMention() {
    return isSelfMention;
  }

  @Override
  public boolean hasBeenEdited(CharSequence text) {
    // Concatenating with an empty string turns a null text into "null", so a null text does not
    // throw here.
    return !(("" + text).equals(displayMention() + ZERO_WIDTH_SPACE));
  }

  @Override
  public void onAdded() {

  }

  @Override
  public void onRemoved() {
    if (analyticsTracker != null) {
      analyticsTracker.trackMentionDeleted(id, accessLevel);
    }
  }

}
