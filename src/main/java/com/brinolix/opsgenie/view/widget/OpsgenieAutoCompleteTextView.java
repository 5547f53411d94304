/*
 * An autocomplete field that suggests items of a generic type by name or identifier and records
 * which suggestions the user picked. Suggestions flow from allItems through ItemFilter into
 * ItemAdapter. Clicks add to selectedItems, and validateSelectedItems drops picks whose name and
 * identifier no longer appear in the typed text. While any pick remains, filtering returns
 * nothing, so suggestions show only until something is chosen. The display formatter decides the
 * row text shown in the dropdown.
 */
package com.brinolix.opsgenie.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.devspark.robototextview.widget.RobotoAutoCompleteTextView;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.beans.IAutoCompleteItem;
import com.brinolix.opsgenie.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class OpsgenieAutoCompleteTextView<T extends IAutoCompleteItem> extends RobotoAutoCompleteTextView {
    private static final String TAG = "OpsgenieAutoCompleteTextView";

    /**
     * Items the user has picked; shared by the click listener, the validation step and
     * publishResults, which keeps them out of the suggestions.
     */
    private final List<T> selectedItems = new ArrayList<T>();
    /**
     * Source list for suggestions and for the lookup methods; nothing in this class adds to it, so
     * items reach it through the live list that getAllItems returns.
     */
    private final List<T> allItems = new ArrayList<T>();

    private ItemDisplayFormatter itemDisplayFormatter = getDefaultDisplay();
    private final Filter filter = new ItemFilter();
    /**
     * Read by ItemFilter.performFiltering, which Filter runs on a worker thread, and written on
     * the UI thread in performFiltering below, hence volatile.
     */
    private volatile boolean noSelectedItems = true;

    public OpsgenieAutoCompleteTextView(Context context) {
        this(context, null);
    }

    public OpsgenieAutoCompleteTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.autoCompleteTextViewStyle);
    }

    private final OpsgenieAutoCompleteTextView<T>.ItemAdapter itemAdapter;

    public OpsgenieAutoCompleteTextView(final Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        itemAdapter = new ItemAdapter(context);

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setAdapter(itemAdapter);
        setHint(ResourceUtil.getString(R.string.autocomplete_hint));
        // Suggestions start after one typed character.
        setThreshold(1);

        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The text written into the field for this pick comes from
                // ItemFilter.convertResultToString, which is the item's name.
                selectedItems.add(itemAdapter.getItem(position));
            }
        });
    }

    /**
     * Removes stale picks before returning; the caller gets the live field, not a copy.
     */
    public List<T> getSelectedItems() {
        validateSelectedItems();
        return selectedItems;
    }

    @Override
    public Filter getFilter(){
        return filter;
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        // Pruning first means that deleting a picked name from the text turns suggestions back on
        // for this filter pass.
        validateSelectedItems();
        noSelectedItems = selectedItems.isEmpty();
        super.performFiltering(text, keyCode);
    }

    private void validateSelectedItems() {
        // Matching is a case-insensitive substring test, and empty text keeps every pick instead
        // of clearing them. For example, with the text "ann, bob", a pick named Ann stays and a
        // pick named Carl is removed.
        String text = getText().toString().toLowerCase();
        List<T> toBeRemoved = new ArrayList<T>();
        if (!text.isEmpty()) {
            for (T selectedItem : selectedItems) {
                if (!(text.contains(selectedItem.getName().toLowerCase()) || text.contains(selectedItem.getIdentifier().toLowerCase()))) {
                    toBeRemoved.add(selectedItem);
                }
            }
        }
        selectedItems.removeAll(toBeRemoved);
    }

    /**
     * Returns the first item in allItems whose identifier equals the argument exactly,
     * case-sensitive, or null when none matches.
     */
    public T getItemWithEmail(String email){
        for(T item: allItems){
            if (item.getIdentifier().equals(email)){
                return item;
            }
        }
        return null;
    }

    /**
     * The same linear search as getItemWithEmail but on the name; returns null when nothing
     * matches.
     */
    public T getItemWithFullName(String fullName){
        for(T item: allItems){
            if (item.getName().equals(fullName)){
                return item;
            }
        }
        return null;
    }

    public List<T> getAllItems() {
        return allItems;
    }

    public ItemDisplayFormatter getItemDisplayFormatter() {
        return itemDisplayFormatter;
    }

    public void setItemDisplayFormatter(ItemDisplayFormatter itemDisplayFormatter) {
        this.itemDisplayFormatter = itemDisplayFormatter;
    }

    public ItemDisplayFormatter getDefaultDisplay() {
        return new ItemDisplayFormatter() {
            @Override
            public String getItemDisplay(IAutoCompleteItem item) {
                return String.format("%s", item.getName());
            }
        };
    }

    /**
     * Replaces all picks with this one and replaces the field text with its name, so the next
     * validation keeps it.
     */
    public void setSelectedItem(T selectedItem) {
        selectedItems.clear();
        selectedItems.add(selectedItem);
        replaceText(selectedItem.getName());
    }

    private class ItemAdapter extends ArrayAdapter<T> {
        private final LayoutInflater inflater;

        public ItemAdapter(Context context) {
            super(context, android.R.layout.simple_list_item_1);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public Filter getFilter() {
            // Routes the AutoCompleteTextView's filtering to ItemFilter instead of the built-in
            // ArrayAdapter filter.
            return OpsgenieAutoCompleteTextView.this.filter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The text color is set only when a row is first inflated; recycled rows already carry
            // it.
            if (convertView == null) {
                convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
                ((TextView) convertView).setTextColor(ResourceUtil.getColor(android.R.color.tertiary_text_light));
            }
            T item = getItem(position);
            ((TextView) convertView).setText(getItemDisplayFormatter().getItemDisplay(item));
            return convertView;
        }

        public void addAll(List<T> items) {
            for (T item : items) {
                add(item);
            }
        }

    }

    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraintSequence) {
            FilterResults filterResults = new FilterResults();
            List<T> filtered = new ArrayList<T>();

            // Null or empty input, or any remaining pick, gives an empty result.
            if (constraintSequence != null && constraintSequence.length() != 0 && noSelectedItems) {

                String constraint = constraintSequence.toString().toLowerCase();
                List<T> items = getAllItems();
                for (T item : items) {
                    if (item.getName().toLowerCase().contains(constraint) ||
                            item.getIdentifier().toLowerCase().contains(constraint)) {
                        filtered.add(item);
                    }
                }
            }
            filterResults.values = filtered;
            filterResults.count = filtered.size();
            return filterResults;
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return ((IAutoCompleteItem) resultValue).getName();
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread; the adapter is cleared even when nothing matched, and picked
            // items are removed from the results before they reach it.
            List<T> items = (List<T>) results.values;
            itemAdapter.clear();
            if (results.count > 0) {
                items.removeAll(selectedItems);
                itemAdapter.addAll(items);
            }
        }
    }

    public interface ItemDisplayFormatter {

        String getItemDisplay(IAutoCompleteItem item);

    }
}
