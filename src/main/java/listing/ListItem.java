package listing;

import android.view.View;

import java.util.Locale;

import adapters.ItemAdapter;

/**
 * One row of an ItemAdapter: its layout, how it fills the row, and whom it tells of taps.
 */
public abstract class ListItem {
    public final ItemAdapter adapter;
    public final ItemAdapter.ItemClickListener listener;

    protected ListItem(ItemAdapter adapter, ItemAdapter.ItemClickListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    public abstract int getLayoutId();

    /** The text the row is sorted and found by. */
    public abstract String getLabel();

    protected abstract void bindView(View row);

    public final void bind(View row, int position) {
        bindView(row);
        row.setOnClickListener(v -> listener.onItemClick(v, position, v.getId(), this, adapter));
        row.setOnLongClickListener(v -> listener.onItemLongClick(v, position, v.getId(), this, adapter));
    }

    /** The first letter of the label, shown by the fast scroller. */
    public String getSectionName() {
        String label = getLabel();
        return label == null || label.isEmpty() ? "" : label.substring(0, 1).toUpperCase(Locale.getDefault());
    }
}
