// Stand-in for Groupie (com.xwray.groupie), which is not served: a small working replacement with the members the project calls.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A RecyclerView adapter over a list of groups; each item inflates its own layout and binds it. */
public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> implements GroupDataObserver {
    private final List<Group> groups = new ArrayList<>();
    private List<Item> shown = new ArrayList<>();
    @Nullable
    private OnItemClickListener onItemClickListener;
    private Item lastItemForViewTypeLookup;

    public void setOnItemClickListener(@Nullable OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private static List<Item> flatten(Collection<? extends Group> groups) {
        List<Item> items = new ArrayList<>();
        for (Group group : groups) {
            for (int i = 0; i < group.getItemCount(); i++) {
                items.add(group.getItem(i));
            }
        }
        return items;
    }

    private void setGroups(Collection<? extends Group> newGroups) {
        for (Group group : groups) {
            group.unregisterGroupDataObserver(this);
        }
        groups.clear();
        groups.addAll(newGroups);
        for (Group group : groups) {
            group.registerGroupDataObserver(this);
        }
    }

    /** Replaces the groups and tells the RecyclerView what changed, item by item. */
    public void update(@NonNull Collection<? extends Group> newGroups) {
        final List<Item> oldItems = shown;
        final List<Item> newItems = flatten(newGroups);
        setGroups(newGroups);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return newItems.get(newItemPosition).isSameAs(oldItems.get(oldItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return newItems.get(newItemPosition).hasSameContentAs(oldItems.get(oldItemPosition));
            }
        });
        shown = newItems;
        result.dispatchUpdatesTo(this);
    }

    /** As update; the listener is called once the new groups are shown. */
    public void updateAsync(@NonNull List<? extends Group> newGroups, @Nullable OnAsyncUpdateListener onAsyncUpdateListener) {
        // Runs synchronously on the calling thread in this stub: the diff is computed and applied,
        // and the listener is called, before this method returns. Groupie instead computes the
        // diff in the background and calls the listener later.
        update(newGroups);
        if (onAsyncUpdateListener != null) {
            onAsyncUpdateListener.onUpdateComplete();
        }
    }

    public void updateAsync(@NonNull List<? extends Group> newGroups) {
        updateAsync(newGroups, null);
    }

    public void add(@NonNull Group group) {
        List<Group> all = new ArrayList<>(groups);
        all.add(group);
        setGroups(all);
        refresh();
    }

    public void addAll(@NonNull Collection<? extends Group> newGroups) {
        List<Group> all = new ArrayList<>(groups);
        all.addAll(newGroups);
        setGroups(all);
        refresh();
    }

    public void remove(@NonNull Group group) {
        List<Group> all = new ArrayList<>(groups);
        all.remove(group);
        setGroups(all);
        refresh();
    }

    public void clear() {
        setGroups(new ArrayList<Group>());
        refresh();
    }

    /**
     * Every add, remove, clear and group change ends here in this stub, which rebuilds the shown
     * list and tells the RecyclerView that everything changed. Groupie instead sends ranged
     * insert, remove or change notices.
     */
    private void refresh() {
        shown = flatten(groups);
        notifyDataSetChanged();
    }

    @Override
    public void onChanged(@NonNull Group group) {
        refresh();
    }

    public int getGroupCount() {
        return groups.size();
    }

    @NonNull
    public Group getGroupAtAdapterPosition(int position) {
        int previous = 0;
        for (Group group : groups) {
            if (position < previous + group.getItemCount()) {
                return group;
            }
            previous += group.getItemCount();
        }
        throw new IndexOutOfBoundsException("Requested position " + position + " in group adapter but there are only " + previous + " items");
    }

    @NonNull
    public Item getItem(int position) {
        return shown.get(position);
    }

    @NonNull
    public Item getItem(@NonNull VH holder) {
        return holder.getItem();
    }

    public int getAdapterPosition(@NonNull Item item) {
        // Matches by equals in this stub, so an equal but distinct item can give its position.
        // Groupie asks each group instead, and an item matches only itself.
        return shown.indexOf(item);
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        lastItemForViewTypeLookup = getItem(position);
        return lastItemForViewTypeLookup.getViewType();
    }

    private Item getItemForViewType(int layoutResId) {
        if (lastItemForViewTypeLookup != null && lastItemForViewTypeLookup.getViewType() == layoutResId) {
            return lastItemForViewTypeLookup;
        }
        for (Item item : shown) {
            if (item.getViewType() == layoutResId) {
                return item;
            }
        }
        throw new IllegalStateException("Could not find model for view type: " + layoutResId);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Item<VH> item = getItemForViewType(viewType);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(item.getLayout(), parent, false);
        return item.createViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // only the payload variant binds
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        Item<VH> item = getItem(position);
        item.bind(holder, position, payloads, onItemClickListener);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(@NonNull VH holder) {
        Item<VH> item = holder.getItem();
        if (item != null) {
            item.unbind(holder);
        }
    }
}
