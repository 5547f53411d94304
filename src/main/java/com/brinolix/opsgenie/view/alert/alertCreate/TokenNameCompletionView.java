/*
 * Specialises the token-autocomplete text field for TokenName. Each chip is an inflated token_name
 * layout showing the name. Free text that the user commits becomes a TokenName carrying only a
 * name. The keyboard Done key commits any pending text.
 */
package com.brinolix.opsgenie.view.alert.alertCreate;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.brinolix.opsgenie.R;
import com.tokenautocomplete.TokenCompleteTextView;

public class TokenNameCompletionView extends TokenCompleteTextView<TokenName> {


    public TokenNameCompletionView(Context context) {
        super(context);
    }

    public TokenNameCompletionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TokenNameCompletionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected View getViewForObject(TokenName token) {
        LayoutInflater l = (LayoutInflater) getContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated against the parent for layout parameters but not attached; the library places
        // the returned view in the chip.
        TokenTextView view = (TokenTextView) l.inflate(R.layout.token_name, (ViewGroup) getParent(), false);
        view.setText(token.getName());
        return view;
    }

    @Override
    protected TokenName defaultObject(String completionText) {
        return new TokenName(completionText);
    }

    @Override
    public boolean onEditorAction(final TextView view, final int action, final KeyEvent keyEvent) {
        // Done runs performCompletion, turning typed text into a chip, and consumes the action.
        if (action == EditorInfo.IME_ACTION_DONE) {
            performCompletion();
            return true;
        }
        return false;
    }
}
