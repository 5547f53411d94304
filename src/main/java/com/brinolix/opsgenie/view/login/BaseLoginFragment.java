/*
 * Provides a shared login screen fragment that inflates one layout with a text field, a submit
 * button, a logo and a progress bar. The button and one editor action both pass the field's text
 * to the subclass's handleSubmit. The host activity must implement LoginFragmentListener, because
 * the context is cast to it on attach. playAnimation slides the logo from a previous screen
 * position and fades in the field and button. BaseLoginListener disables the button and shows the
 * progress bar during a request, then calls navigate on success.
 */
package com.brinolix.opsgenie.view.login;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.error.OpsGenieRequestError;
import com.brinolix.opsgenie.view.OpsGenieBaseFragment;

public abstract class BaseLoginFragment extends OpsGenieBaseFragment implements ILoginFragment
{
    /**
     * Duration of the logo slide; the fade uses its own 1000 ms.
     */
    public static final int DURATION_MILLIS = 750;
    /**
     * The hash code is appended so that several instances of the same fragment class can be told
     * apart in logs.
     */
    protected final String TAG = getClass().getSimpleName() + hashCode();
    /**
     * Prefill for the field; subclasses set it before onCreateView runs.
     */
    protected String text;

    protected LoginFragmentListener fragmentListener;
    protected Button submitButton;
    protected TextView textView;
    protected RelativeLayout opsgenieLogo;
    protected ProgressBar progressBar;

    @Override
    public void onAttachToContext(Context context)
    {
        super.onAttachToContext(context);
        // Throws ClassCastException if the host does not implement LoginFragmentListener.
        fragmentListener = (LoginFragmentListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Log.i(TAG, "onCreateView");

        View view = inflater.inflate(R.layout.login_screen, container, false);
        submitButton = (Button) view.findViewById(R.id.login_submit);
        textView = (TextView) view.findViewById(R.id.login_text);
        opsgenieLogo = (RelativeLayout) view.findViewById(R.id.opsgenie_logo);
        progressBar = (ProgressBar) view.findViewById(R.id.login_progress_bar);

        // Prefills the field only when text is not the empty string.
        if (!"".equals(text)) {
            textView.setText(text);
        }

        submitButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                handleSubmit(textView.getText().toString());
            }
        });
        textView.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // Only one editor action id triggers a submit. Returning false leaves the event
                // unconsumed, so default editor handling still runs.
                if (actionId == 6) handleSubmit(textView.getText().toString());
                return false;
            }
        });

        // Asks the host to focus the field and show the soft keyboard as soon as the view is
        // built.
        fragmentListener.openKeyboard(textView);

        return view;
    }

    @Override
    public void onDestroy()
    {
        Log.i(TAG, "onDestroy");
        // The null check covers destruction when onCreateView never ran.
        if (submitButton != null) {
            submitButton.setOnClickListener(null);
        }
        super.onDestroy();
    }

    @Override
    public String getUsername()
    {
        return "";
    }

    @Override
    public String getPassword()
    {
        return "";
    }

    @Override
    public void postDelayed(Runnable r, long delay) {
        // Uses the button's view to post the runnable, so it needs onCreateView to have run first.
        submitButton.postDelayed(r, delay);
    }

    @Override
    public void playAnimation(final int oldLogoPosition)
    {
        // Posted so the code runs after layout, when getLocationInWindow reports real positions.
        // Example: an old logo y of 900 and a current logo y of 300 give a fromYDelta of 600, so
        // the logo slides up 600 px into place.
        textView.post(new Runnable()
        {
            @Override
            public void run()
            {
                int[] location = new int[2];
                opsgenieLogo.getLocationInWindow(location);
                long animationStartTime = AnimationUtils.currentAnimationTimeMillis();
                TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, getStartPosition(oldLogoPosition) - location[1], 0);
                translateAnimation.setInterpolator(new DecelerateInterpolator());
                translateAnimation.setDuration(DURATION_MILLIS);
                // The logo starts moving 500 ms from now and lasts 750 ms. The field and button
                // fade in from 1000 ms for 1000 ms.
                translateAnimation.setStartTime(animationStartTime + 500L);
                opsgenieLogo.setAnimation(translateAnimation);

                AlphaAnimation fadeTextAnimation = new AlphaAnimation(0, 1);
                fadeTextAnimation.setInterpolator(new DecelerateInterpolator());
                fadeTextAnimation.setDuration(1000L);
                fadeTextAnimation.setStartTime(animationStartTime + 1000L);
                textView.setAnimation(fadeTextAnimation);

                // The button reuses the same animation object as the field, so the two fade
                // together.
                submitButton.setAnimation(fadeTextAnimation);
            }
        });
    }

    /**
     * A positive old position is used as given. Zero or a negative value falls back to the field's
     * own window y, so the logo then starts level with the field.
     */
    public int getStartPosition(int oldLogoPosition)
    {
        int startPosition;

        if (oldLogoPosition > 0) {
            startPosition = oldLogoPosition;
        } else {
            int[] location = new int[2];
            textView.getLocationInWindow(location);
            startPosition = location[1];
        }
        return startPosition;
    }

    protected abstract void handleSubmit(String text);

    /**
     * Around each request, the button is disabled, the progress bar is shown and the label is
     * saved and blanked; afterwards all three are restored. beforeRemoteDataLoad must run first,
     * because it is the one that saves the label.
     */
    protected abstract class BaseLoginListener<T, K> extends OpsGenieBaseFragment.NonRefreshableListener<T, K>
    {
        CharSequence text;

        @Override
        public void doOnSuccess(T requestedWith, K response) {
            navigate(requestedWith, response);
        }
        @Override
        public void doOnRequestError(OpsGenieRequestError error) {}

        @Override
        public void beforeRemoteDataLoad()
        {
            submitButton.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
            text = submitButton.getText();
            submitButton.setText("");
        }

        @Override
        public void afterRemoteDataLoad()
        {
            submitButton.setEnabled(true);
            progressBar.setVisibility(View.GONE);
            submitButton.setText(text);
        }

        protected abstract void navigate(T requestedWith, K response);
    }

}
