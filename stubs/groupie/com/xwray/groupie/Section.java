// Stand-in for Groupie (com.xwray.groupie), which is not served: a small working replacement with the members the project calls.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A group of child groups, with an optional header before them and footer after them. */
public class Section implements Group, GroupDataObserver {
    private final List<Group> children = new ArrayList<>();
    private final List<GroupDataObserver> observers = new ArrayList<>();
    @Nullable
    private Group header;
    @Nullable
    private Group footer;

    public Section() {
    }

    public Section(@Nullable Group header) {
        this(header, new ArrayList<Group>());
    }

    public Section(@Nullable Group header, @NonNull Collection<? extends Group> children) {
        this.header = header;
        if (header != null) {
            header.registerGroupDataObserver(this);
        }
        addAll(children);
    }

    private List<Group> parts() {
        List<Group> parts = new ArrayList<>();
        if (header != null) {
            parts.add(header);
        }
        parts.addAll(children);
        if (footer != null) {
            parts.add(footer);
        }
        return parts;
    }

    /**
     * In this stub, every change to the children, header or footer tells observers that the whole
     * section changed. Groupie sends insert or remove notices for the affected range instead.
     */
    public void add(@NonNull Group group) {
        group.registerGroupDataObserver(this);
        children.add(group);
        notifyChanged();
    }

    public void addAll(@NonNull Collection<? extends Group> groups) {
        for (Group group : groups) {
            group.registerGroupDataObserver(this);
            children.add(group);
        }
        notifyChanged();
    }

    public void remove(@NonNull Group group) {
        group.unregisterGroupDataObserver(this);
        children.remove(group);
        notifyChanged();
    }

    public void clear() {
        for (Group group : children) {
            group.unregisterGroupDataObserver(this);
        }
        children.clear();
        notifyChanged();
    }

    /** Replaces the children with the given groups. */
    public void update(@NonNull Collection<? extends Group> groups) {
        for (Group group : children) {
            group.unregisterGroupDataObserver(this);
        }
        children.clear();
        addAll(groups);
    }

    public void setHeader(@NonNull Group group) {
        if (header != null) {
            header.unregisterGroupDataObserver(this);
        }
        header = group;
        group.registerGroupDataObserver(this);
        notifyChanged();
    }

    public void removeHeader() {
        if (header != null) {
            header.unregisterGroupDataObserver(this);
            header = null;
            notifyChanged();
        }
    }

    public void setFooter(@NonNull Group group) {
        if (footer != null) {
            footer.unregisterGroupDataObserver(this);
        }
        footer = group;
        group.registerGroupDataObserver(this);
        notifyChanged();
    }

    public void removeFooter() {
        if (footer != null) {
            footer.unregisterGroupDataObserver(this);
            footer = null;
            notifyChanged();
        }
    }

    @NonNull
    public List<Group> getGroups() {
        return new ArrayList<>(children);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : parts()) {
            count += group.getItemCount();
        }
        return count;
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        int previous = 0;
        for (Group group : parts()) {
            int size = group.getItemCount();
            if (position < previous + size) {
                return group.getItem(position - previous);
            }
            previous += size;
        }
        throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + getItemCount() + " items");
    }

    @Override
    public int getPosition(@NonNull Item item) {
        int previous = 0;
        for (Group group : parts()) {
            int position = group.getPosition(item);
            if (position >= 0) {
                return previous + position;
            }
            previous += group.getItemCount();
        }
        return -1;
    }

    @Override
    public void registerGroupDataObserver(@NonNull GroupDataObserver groupDataObserver) {
        observers.add(groupDataObserver);
    }

    @Override
    public void unregisterGroupDataObserver(@NonNull GroupDataObserver groupDataObserver) {
        observers.remove(groupDataObserver);
    }

    @Override
    public void onChanged(@NonNull Group group) {
        notifyChanged();
    }

    protected void notifyChanged() {
        for (GroupDataObserver observer : new ArrayList<>(observers)) {
            observer.onChanged(this);
        }
    }
}
