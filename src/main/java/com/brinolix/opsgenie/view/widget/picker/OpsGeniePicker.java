/*
 * Base class for tappable text views that hold one value and edit it through a dialog. Subclasses
 * assign pickerProvider in their init override and then call super.init. set and get delegate to
 * the provider, and a tap opens the provider's dialog only after setFragmentManager has been
 * called.
 */
package com.brinolix.opsgenie.view.widget.picker;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.View;

import com.devspark.robototextview.widget.RobotoTextView;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.util.ResourceUtil;

public abstract class OpsGeniePicker<T> extends RobotoTextView implements View.OnClickListener {

    protected PickerProvider<T> pickerProvider;
    private FragmentManager fragmentManager;

    public OpsGeniePicker(Context context) {
        super(context);
        // Each constructor ends in init, so a subclass's override runs before that subclass's own
        // field initializers.
        init(null, context, 0);
    }

    public OpsGeniePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, context, 0);
    }

    public OpsGeniePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, context, defStyle);
    }

    protected void init(AttributeSet attrs, Context context, int defStyle) {
        // The theme's selectable item background gives the text view touch feedback like a button.
        setBackgroundResource(ResourceUtil.getDrawableResourceIdFromAttr(getContext().getTheme(), R.attr.selectableItemBackground));
        setOnClickListener(this);
    }

    public void set(T t) {
        pickerProvider.set(t);
    }

    public T get() {
        return pickerProvider.get();
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until a fragment manager has been supplied.
        if (fragmentManager != null) {
            pickerProvider.openDialog(fragmentManager);
        }
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Stores the value, keeps the view's text in step with it, and shows the editing dialog.
     */
    protected interface PickerProvider<T> {
        void set(T t);

        T get();

        void openDialog(FragmentManager fragmentManager);
    }
}
