/*
 * Adapts a list of ListItem to a RecyclerView. Each item's layout id doubles as its view type, so
 * onCreateViewHolder inflates that layout directly and onBindViewHolder lets the item fill its own
 * row. setItems swaps the whole list and redraws every row. The fast scroller's popup text is the
 * section name of the item at that position.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

import listing.ListItem;

/**
 * Shows ListItems, each in its own row layout; the fast scroller shows each row's section.
 */
public final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements FastScrollRecyclerView.SectionedAdapter {

    /** Told of taps on a row: the row view, its position and the id of the tapped view. */
    public interface ItemClickListener {
        void onItemClick(View view, int position, int viewId, ListItem item, ItemAdapter adapter);

        boolean onItemLongClick(View view, int position, int viewId, ListItem item, ItemAdapter adapter);
    }

    /**
     * Starts empty, so getItemCount is 0 before the first setItems. setItems stores the caller's
     * list itself, not a copy.
     */
    private List<ListItem> items = new ArrayList<>();

    public void setItems(List<ListItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Items that share a layout share a view type, so rows are recycled only between items
        // with the same layout.
        return items.get(position).getLayoutId();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int layoutId) {
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract. The row is
        // inflated with attachToRoot false because RecyclerView attaches it itself.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        items.get(position).bind(holder.itemView, position);
    }

    @NonNull
    @Override
    public String getSectionName(int position) {
        return items.get(position).getSectionName();
    }
}
