/*
 * Shows text that, when enabled, is capped at MAX_LINES lines, with an arrow to expand and
 * collapse it. setText posts a TextExpander, which checks the line count after layout and shows or
 * hides the arrow. The arrow's click listener swaps between a show-more and a show-less listener,
 * switching the line limit and the arrow icon each time. The isEnabled flag must be set before
 * setText for the check to run.
 */
package com.brinolix.opsgenie.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.util.ErrorUtil;

public class ExpandableTextView extends RelativeLayout {

    public static final String TAG = "ExpandableTextView";

    /**
     * Collapsed line limit; text laid out on more lines than this gets the arrow.
     */
    private static final int MAX_LINES = 10;

    private TextView textView;
    private ImageView arrowView;

    /**
     * Kept apart from View's own enabled state, which setEnabled below never changes.
     */
    private boolean isEnabled = false;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs,  0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
        init();

        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.ExpandableTextView,
                defStyle, 0);

        // Index 0 is read as a px dimension, with -1 as the default meaning "not set"; only a
        // positive size overrides the layout's text size.
        float textSize = a.getDimension(0, -1);
        if(textSize > 0){
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		}
        a.recycle();
    }

    /**
     * Unlike the three-argument constructor, this one reads no styled attributes, so the text size
     * stays as the layout defines it.
     */
    @TargetApi(21)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.expandable_text_view, this, true);

        textView = (TextView) findViewById(R.id.expandable_text_view_text);
        arrowView = (ImageView) findViewById(R.id.expandable_text_view_arrow);

        textView.setLinksClickable(true);
        // LinkMovementMethod makes link spans in the text respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.isEnabled = enabled;

        if(isEnabled) {
            textView.setMaxLines(MAX_LINES);
            arrowView.setImageResource(R.drawable.ic_arrow_down);
        } else {
            textView.setMaxLines(Integer.MAX_VALUE);
            arrowView.setVisibility(View.GONE);
        }
    }

    public void setText(CharSequence text) {
        textView.setText(text);

        // The line count is only known after layout, so the check is posted to run later instead
        // of being made now; each call posts a fresh TextExpander.
        if(isEnabled)
            textView.post(new TextExpander());
    }

    public TextView getTextView() {
        return textView;
    }

    ///////////////////
    // Helper Classes
    private class TextExpander implements Runnable {

        private boolean showMoreVisible = false;

        @Override
        public void run() {
            int numberOfLines = textView.getLineCount();

            // For example, 12 lines with a limit of 10 shows the arrow, and exactly 10 lines hides
            // it.
            if (numberOfLines > MAX_LINES)
                setShowMoreVisible();
            else
                setShowMoreInvisible();
        }

        private void setShowMoreVisible() {
            showMoreVisible = true;
            arrowView.setVisibility(View.VISIBLE);

            // A new ShowMoreListener is attached each time, so the arrow starts in the collapsed,
            // show-more state.
            arrowView.setOnClickListener(new ShowMoreListener());
        }

        private void setShowMoreInvisible() {
            arrowView.setVisibility(View.GONE);
            showMoreVisible = false;
        }




        /**
         * Expands: sets the up arrow, removes the line limit and installs ShowLessListener so the
         * next tap collapses.
         */
        private class ShowMoreListener implements View.OnClickListener {

            @Override
            public void onClick(View v) {
                // The listener is only ever attached to arrowView; any other view is logged and
                // left unchanged.
                if(v instanceof ImageView) {
                    ImageView arrowView = (ImageView) v;

                    arrowView.setImageResource(R.drawable.ic_arrow_up);
                    textView.setMaxLines(Integer.MAX_VALUE);
                    v.setOnClickListener(new ShowLessListener());
                } else {
                    ErrorUtil.logException(TAG, "Show more listener was expecting ImageView but found " + v.getClass().getSimpleName());
                }
            }
        }

        /**
         * Collapses back to MAX_LINES with the down arrow and reinstalls ShowMoreListener, so taps
         * keep alternating.
         */
        private class ShowLessListener implements OnClickListener {

            @Override
            public void onClick(View v) {
                if(v instanceof ImageView) {
                    ImageView arrowView = (ImageView) v;

                    arrowView.setImageResource(R.drawable.ic_arrow_down);
                    textView.setMaxLines(MAX_LINES);
                    v.setOnClickListener(new ShowMoreListener());
                } else {
                    ErrorUtil.logException(TAG, "Show more listener was expecting ImageView but found " + v.getClass().getSimpleName());
                }
            }
        }
    }
}
