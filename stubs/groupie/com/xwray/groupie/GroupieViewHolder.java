// Stand-in for Groupie (com.xwray.groupie), which is not served: a small working replacement with the members the project calls.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** Holds the view of one item and the item bound to it. */
public class GroupieViewHolder extends RecyclerView.ViewHolder {
    private Item item;
    @Nullable
    private OnItemClickListener onItemClickListener;

    public GroupieViewHolder(@NonNull View rootView) {
        super(rootView);
        rootView.setOnClickListener(v -> {
            if (onItemClickListener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(item, v);
            }
        });
        rootView.setClickable(false);
    }

    public void bind(@NonNull Item item, @Nullable OnItemClickListener onItemClickListener) {
        this.item = item;
        this.onItemClickListener = onItemClickListener;
        if (onItemClickListener != null && item.isClickable()) {
            itemView.setClickable(true);
        }
    }

    public void unbind() {
        item = null;
        onItemClickListener = null;
    }

    public Item getItem() {
        return item;
    }

    @NonNull
    public View getRoot() {
        return itemView;
    }
}
