/*
 * Compound button for the dashboard: the constructor reads the DashboardButton styleable
 * attributes, inflates one of three layouts into itself and binds its icon, main text, secondary
 * text and progress bar. The two drawables read from the attributes let setMuted and setUnmuted
 * swap the icon along with the labels. enableProgressBar and disableProgressBar switch between the
 * content and a spinner, which the dashboard's mute listeners toggle around each request.
 */
package com.brinolix.opsgenie.view.dashboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinolix.opsgenie.OpsGenieApplication;
import com.brinolix.opsgenie.R;

public class DashboardButton extends RelativeLayout {

    private static final String TAG = "DashboardCard";

    private final TextView secondaryText;
    private final TextView mainText;
    private final ImageView imageView;
    private final RelativeLayout views;
    private final ProgressBar progressBar;
    private final Drawable primaryDrawable;
    private final Drawable secondaryDrawable;

    public DashboardButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray arguments = context.obtainStyledAttributes(
                attrs,
                R.styleable.DashboardButton);

        // styleable indices: 0 primary drawable, 1 secondary drawable, 2 text, 3 mute flag
        boolean isMute = arguments.getBoolean(3, false);

        primaryDrawable = arguments.getDrawable(0);

        secondaryDrawable = arguments.getDrawable(1);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A mute button on a short or square screen gets its own compact layout and other buttons
        // there the plain compact one; on every other screen all buttons use the regular layout
        // whatever the mute flag says.
        if (OpsGenieApplication.isSmallScreenHeightDevice() || OpsGenieApplication.isSquareScreenDevice()) {
            if (isMute) {
                inflater.inflate(R.layout.dashboard_button_square_mute, this, true);
            }else {
                inflater.inflate(R.layout.dashboard_button_square, this, true);
            }
        } else {
            inflater.inflate(R.layout.dashboard_button, this, true);
        }

        secondaryText = (TextView) findViewById(R.id.dashboard_button_secondary_text);
        mainText = (TextView) findViewById(R.id.dashboard_button_main_text);
        imageView = (ImageView) findViewById(R.id.dashboard_button_icon);
        views = (RelativeLayout) findViewById(R.id.dashboard_button_views);
        progressBar = (ProgressBar) findViewById(R.id.dashboard_button_progress_bar);

        mainText.setText(arguments.getText(2));
        imageView.setImageDrawable(primaryDrawable);


        // Mute buttons shrink the second line by density: 13sp at xhigh, 11 at high, 10 at medium
        // and low, and 14 at any other density such as xxhigh. Other buttons, and mute buttons in
        // the layout editor, show "All" instead.
        if (isMute && !isInEditMode()) {
            int size = 14;
            switch (OpsGenieApplication.getScreenDensity()) {
                case DisplayMetrics.DENSITY_XHIGH:
                    size = 13;
                    break;
                case DisplayMetrics.DENSITY_HIGH:
                    size = 11;
                    break;
                case DisplayMetrics.DENSITY_MEDIUM:
                    size = 10;
                    break;
                case DisplayMetrics.DENSITY_LOW:
                    size = 10;
                    break;
            }
            setSecondLineTextSize(size);

        }else {
            setSecondLineText("All");
        }
        // Recycled only after the last attribute read, getText(2), has been made.
        arguments.recycle();
    }

    private void setSecondLineText(String text) {
        secondaryText.setText(text);
    }

    /**
     * TextView.setTextSize with one argument takes sp units; the bottom padding is given in
     * pixels.
     */
    private void setSecondLineTextSize(int sizeInSp) {
        secondaryText.setTextSize(sizeInSp);
        secondaryText.setPadding(0, 0, 0, 6);
    }

    /**
     * With null attributes the mute flag lookup falls back to its false default, so this builds a
     * non-mute button.
     */
    public DashboardButton(Context context) {
        this(context, null);
    }

    public void enableProgressBar() {
        // INVISIBLE rather than GONE keeps the content's space, so the button does not change size
        // while the spinner shows.
        views.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    public void disableProgressBar() {
        views.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Muted state uses the secondary icon and Unmute labels; setUnmuted restores the primary icon
     * set by the constructor.
     */
    public void setMuted() {
        mainText.setText("Unmute");
        imageView.setImageDrawable(secondaryDrawable);
        setSecondLineText("Notifications");
    }

    public void setUnmuted() {
        mainText.setText("Mute");
        imageView.setImageDrawable(primaryDrawable);
        setSecondLineText("for 5 minutes");
    }
}
