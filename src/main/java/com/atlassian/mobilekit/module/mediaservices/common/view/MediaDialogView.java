/*
 * A layout that inflates a fixed dialog layout exposing an icon, a title, a body and two buttons,
 * each made visible when content is added to it. Theme, ButtonTheme and TextTheme are fluent
 * holders of resource ids, where -1 means "keep the layout's own value". withTheme, and addButton1
 * or addButton2 with a theme, resolve those ids and apply them. show and hide toggle only the
 * scroll container. clear empties and hides every part so the view can be reused for another
 * message.
 */
package com.atlassian.mobilekit.module.mediaservices.common.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import com.atlassian.mobilekit.module.mediaservices.common.R;
import com.atlassian.mobilekit.module.mediaservices.common.model.Size;

public class MediaDialogView extends LinearLayout {

    /**
     * Collects the background color and the themes for buttons and texts. Fields left unset stay
     * -1 or null, and withTheme skips them.
     */
    public static class Theme {

        private int backgroundColor = -1;
        private TextTheme bodyTextTheme;
        private ButtonTheme buttonTheme;
        private TextTheme titleTextTheme;

        public Theme withBackgroundColor(@ColorRes int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Theme withButtonTheme(ButtonTheme buttonTheme) {
            this.buttonTheme = buttonTheme;
            return this;
        }

        /**
         * withTheme applies this theme to the body text view.
         */
        public Theme withBodyTheme(TextTheme defaultTextTheme) {
            this.bodyTextTheme = defaultTextTheme;
            return this;
        }

        /**
         * withTheme applies this theme to the title text view.
         */
        public Theme withTitleTheme(TextTheme bodyTextTheme) {
            this.titleTextTheme = bodyTextTheme;
            return this;
        }
    }

    /**
     * Color resource ids for a button's background tint and its text. -1 in either field leaves
     * that part unchanged.
     */
    public static class ButtonTheme {

        private int buttonColor = -1;
        private int buttonTextColor = -1;

        public ButtonTheme withButtonColor(@ColorRes int buttonColor) {
            this.buttonColor = buttonColor;
            return this;
        }

        public ButtonTheme withButtonTextColor(@ColorRes int buttonTextColor) {
            this.buttonTextColor = buttonTextColor;
            return this;
        }
    }

    public static class TextTheme {

        private int color = -1;
        /**
         * Holds a dimension resource id, not a pixel value; setTextTheme resolves it to pixels.
         */
        private int lineSpacing = -1;

        public TextTheme withColor(@ColorRes int color) {
            this.color = color;
            return this;
        }

        public TextTheme withLineSpacing(@DimenRes int lineSpacingRes) {
            this.lineSpacing = lineSpacingRes;
            return this;
        }
    }

    private NestedScrollView container;
    private ImageView icon;
    private TextView textViewTitle;
    private TextView textViewBody;
    private AppCompatButton button1;
    private AppCompatButton button2;

    public MediaDialogView(Context context) {
        super(context);
        init();
    }

    public MediaDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MediaDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MediaDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With attachToRoot true, the inflated views become children of this view and the returned
        // root is this view itself, so the lookups below search this view.
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.mediaservices_view_media_dialog, this, true);

        container = root.findViewById(R.id.mediaDialogContainer);
        icon = root.findViewById(R.id.mediaDialogIcon);
        textViewTitle = root.findViewById(R.id.mediaDialogTitle);
        textViewBody = root.findViewById(R.id.mediaDialogBody);
        button1 = root.findViewById(R.id.mediaDialogButton1);
        button2 = root.findViewById(R.id.mediaDialogButton2);
    }

    public MediaDialogView withTheme(Theme theme) {
        // A background id of -1 leaves the current background alone, and any other id is resolved
        // to a color before use.
        if (theme.backgroundColor != -1) {
            setBackgroundColor(getContext().getColor(theme.backgroundColor));
        }
        // Both buttons get the same ButtonTheme, and a null theme makes setButtonTheme return at
        // once.
        setButtonTheme(button1, theme.buttonTheme);
        setButtonTheme(button2, theme.buttonTheme);

        setTextTheme(textViewTitle, theme.titleTextTheme);
        setTextTheme(textViewBody, theme.bodyTextTheme);

        return this;
    }

    private void setTextTheme(TextView textView, TextTheme textTheme) {
        if (textView == null || textTheme == null)
            return;

        if (textTheme.color != -1) {
            textView.setTextColor(getContext().getColor(textTheme.color));
        }

        if (textTheme.lineSpacing != -1) {
            float spacingValue = getResources().getDimension(textTheme.lineSpacing);
            // The resolved pixels are added to each line as extra spacing with a multiplier of 1;
            // for example, a 4dp resource on a 2x screen adds 8px per line.
            textView.setLineSpacing(spacingValue, 1);
        }
    }

    private void setButtonTheme(AppCompatButton button, ButtonTheme buttonTheme) {
        if (button == null || buttonTheme == null)
            return;

        if (buttonTheme.buttonColor != -1) {
            int color = getContext().getColor(buttonTheme.buttonColor);
            Drawable bg = button.getBackground();
            // MULTIPLY tints the existing background drawable instead of replacing it, so the
            // button keeps its shape.
            bg.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }

        if (buttonTheme.buttonTextColor != -1) {
            button.setTextColor(getContext().getColor(buttonTheme.buttonTextColor));
        }
    }

    private String getString(int stringResId) {
        return getContext().getString(stringResId);
    }

    public void addIcon(int drawableResId) {
        addIcon(drawableResId, null);
    }

    public void addIcon(int drawableResId, Size size) {
        Drawable drawable = getContext().getDrawable(drawableResId);
        addIcon(drawable, size);
    }

    public void addIcon(Drawable drawable, Size size) {
        icon.setImageDrawable(drawable);
        icon.setVisibility(VISIBLE);

        // Without a size, the icon keeps the layout params it already has.
        if (size == null) {
            return;
        }

        // The cast requires the icon's params to be LinearLayout params.
        LayoutParams layoutParams = (LayoutParams) icon.getLayoutParams();
        if (layoutParams == null) {
            // New params are built only when the icon has none yet. Otherwise the existing ones
            // are resized in place, so their other settings are kept.
            layoutParams = new LayoutParams(size.getWidth(), size.getHeight());
        }
        else {
            layoutParams.width = size.getWidth();
            layoutParams.height = size.getHeight();
        }

        icon.setLayoutParams(layoutParams);
    }

    public void addTitle(int stringResId) {
        addTitle(getString(stringResId));
    }

    public void addTitle(String title) {
        textViewTitle.setText(title);
        textViewTitle.setVisibility(VISIBLE);
    }

    public void addBody(int stringResId) {
        addBody(getString(stringResId));
    }

    public void addBody(String body) {
        textViewBody.setText(body);
        textViewBody.setVisibility(VISIBLE);
    }

    public void addButton1(int stringResId, View.OnClickListener listener) {
        addButton1(stringResId, listener, null);
    }

    public void addButton1(int stringResId, View.OnClickListener listener, ButtonTheme buttonTheme) {
        addButton(button1, stringResId, listener, buttonTheme);
    }

    public void addButton2(int stringResId, View.OnClickListener listener) {
        addButton2(stringResId, listener, null);
    }

    public void addButton2(int stringResId, View.OnClickListener listener, ButtonTheme buttonTheme) {
        addButton(button2, stringResId, listener, buttonTheme);
    }

    private void addButton(AppCompatButton button, int stringResId, View.OnClickListener listener, ButtonTheme buttonTheme) {
        button.setText(stringResId);
        button.setOnClickListener(listener);
        button.setVisibility(VISIBLE);
        // Runs after the text and listener are set. A null buttonTheme leaves any colors from an
        // earlier withTheme call in place.
        setButtonTheme(button, buttonTheme);
    }

    public void show() {
        // Only the container's visibility changes; the icon, texts and buttons keep their own
        // visibility.
        container.setVisibility(VISIBLE);
    }

    public void hide() {
        container.setVisibility(GONE);
    }

    public void clear() {
        // Each part is emptied and hidden and the button listeners are dropped, so nothing from
        // the last message shows until the add methods run again. Colors already applied by a
        // theme are not reset.
        icon.setImageDrawable(null);
        icon.setVisibility(GONE);

        textViewTitle.setText(null);
        textViewTitle.setVisibility(GONE);

        textViewBody.setText(null);
        textViewBody.setVisibility(GONE);

        button1.setText(null);
        button1.setOnClickListener(null);
        button1.setVisibility(GONE);

        button2.setText(null);
        button2.setOnClickListener(null);
        button2.setVisibility(GONE);
    }
}
