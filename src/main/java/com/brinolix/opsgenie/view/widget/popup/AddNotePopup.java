/*
 * A dialog with one text field for writing a note. The keyboard opens on that field, and the
 * positive button hands its text to the result listener if one is set.
 */
package com.brinolix.opsgenie.view.widget.popup;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.view.OpsGenieBaseActivity;

public class AddNotePopup extends OpsGeniePopup {
    private static final String TAG = AddNotePopup.class.getSimpleName();
    private TextView textView;
    private ResultListener resultListener;

    public AddNotePopup(OpsGenieBaseActivity activity) {
        super(activity);
        // Resizing the window when the soft keyboard opens keeps the text field visible above it.
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // textView is assigned in getCustomDialogView, so the layout must already exist when this
        // runs.
        openKeyboard(textView);
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    protected View getCustomDialogView(OpsGenieBaseActivity activity) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.add_note, null);
        textView = (TextView) layout.findViewById(R.id.add_note_text_view);
        return layout;
    }

    @NonNull
    @Override
    protected DialogParameter getDialogParameter() {
        return new DialogParameter()
                .setTitle("Add note")
                .setPositiveButtonText("ADD NOTE");
    }

    @Override
    protected void onPositiveButtonClick() {
        // The text is passed as typed, so an empty note reaches the listener as an empty string.
        if (resultListener != null) {
            resultListener.onResult(textView.getText().toString());
        }
    }

    public interface ResultListener {
        void onResult(String result);
    }
}
