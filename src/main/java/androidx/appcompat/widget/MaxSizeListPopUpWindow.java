/*
 * Shows a list popup whose height wraps its content until the adapter holds at least maxItems
 * entries, and is then fixed at maxHeight. The public constructors funnel into a private one that
 * receives a theme-wrapped context and sets the popup's behaviour and size defaults. It then reads
 * maxItems from styled attributes, with an integer resource as fallback, and derives maxHeight
 * from it. setAdapter keeps the adapter so that show() can count its items right before
 * displaying.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ListAdapter;

import com.atlassian.mobilekit.module.atlaskit.R;

public class MaxSizeListPopUpWindow extends ListPopupWindow {

    private final Context context;
    private final int maxHeight;
    private final int maxItems;
    private ListAdapter adapter;

    public MaxSizeListPopUpWindow(Context context) {
        this(context, null);
    }

    public MaxSizeListPopUpWindow(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.listPopupWindowStyle);
    }

    public MaxSizeListPopUpWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, R.style.AtlasKit_PopupLight);
    }

    public MaxSizeListPopUpWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Wraps the caller's context in the theme referenced by lightPopupTheme before the
        // superclass is built, so the popup and the attribute reads below both see that theme.
        this(wrapToTheme(context, R.attr.lightPopupTheme), attrs, defStyleAttr, defStyleRes, true);
    }

    // Receives the already themed context so the popup and this class share the same instance.
    private MaxSizeListPopUpWindow(Context themedContext, AttributeSet attrs, int defStyleAttr, int defStyleRes,
            boolean themed) {
        super(themedContext, attrs, defStyleAttr, defStyleRes);
        this.context = themedContext;

        setPromptPosition(POSITION_PROMPT_ABOVE);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setWidth(WRAP_CONTENT);
        setHeight(WRAP_CONTENT);
        // Non-modal, so the popup does not capture all touch and key input while it is shown.
        setModal(false);

        setDropDownGravity(Gravity.START);

        setListItemExpandMax(1);

        TypedArray typedArray = this.context.getTheme().obtainStyledAttributes(attrs, R.styleable.MaxSizeListPopUpWindow, R.attr.listPopupWindowStyle, R.style.AtlasKit_PopupLight);

        maxItems = typedArray.getInteger(R.styleable.MaxSizeListPopUpWindow_maxItems, this.context.getResources().getInteger(R.integer.popup_max_mentions));
        // Has to run after maxItems is set, since getMaxHeight multiplies by it; the int cast
        // drops fractional pixels, e.g. 48.5px items times 5 gives 242.5, stored as 242.
        maxHeight = (int) getMaxHeight(this.context);

        typedArray.recycle();
    }


    public Context getContext() {
        return context;
    }

    private float getMaxHeight(Context context) {
        final TypedValue heightValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.listPreferredItemHeight, heightValue, true);

        // A dimension item height scales with maxItems; any other type falls back to the fixed
        // popup_display_height resource, which ignores maxItems.
        return heightValue.type == TypedValue.TYPE_DIMENSION
                ? heightValue.getDimension(context.getResources().getDisplayMetrics()) * maxItems
                : context.getResources().getDimensionPixelSize(R.dimen.popup_display_height);
    }

    @Override
    public void show() {
        // Height is chosen fresh on each show: with maxItems 5, an adapter of 5 or more items gets
        // maxHeight, while 4 items or a null adapter wraps content.
        if (adapter != null && adapter.getCount() >= maxItems) {
            setHeight(maxHeight);
        } else {
            setHeight(WRAP_CONTENT);
        }
        super.show();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Kept so show() can read the item count; the superclass still receives the same adapter.
        this.adapter = adapter;
        super.setAdapter(adapter);
    }

    private static Context wrapToTheme(Context context, int themeResId) {
        final TypedValue wrapperValue = new TypedValue();
        context.getTheme().resolveAttribute(themeResId, wrapperValue, true);
        // Only a resolved theme reference is wrapped; if the attribute is missing or of another
        // type, the original context is returned unchanged.
        if (wrapperValue.type == TypedValue.TYPE_REFERENCE) {
            context = new ContextThemeWrapper(context, wrapperValue.data);
        }
        return context;
    }
}
