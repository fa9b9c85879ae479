/*
 * Holds one section: an optional title (kind), then its items, with a collapsed flag that caps how
 * many items count as rows.
 */
package com.dorsavik.ukaka.constant.adapter;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class Group<K,T> {
    public List<T> items = new ArrayList<>();
    public boolean collapsed;
    @Nullable
    public K kind;//组标题

    /**
     * Example: a title and 5 items, collapsed with collapseCount 3, gives 1 + 3 = 4 rows.
     */
    public int getCount(int collaspeCount) {
        return (kind == null ? 0 : 1) + (isCollapsed()
                ? Math.min(items.size(), collaspeCount)
                : items.size());
    }

    public void addItem(T item) {
        items.add(item);
    }

    public T getItem(int index) {
        // index counts the title row, so with a title set, index 1 reads items.get(0).
        return items.get(index - (hasGroupItem() ? 1 : 0));
    }

    public K getKind() {
        return kind;
    }

    public List<T> getList() {
        return items;
    }

    public int getTotalCount() {
        return items.size() + (hasGroupItem() ? 1 : 0);
    }

    public boolean hasGroupItem() {
        return kind != null;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public boolean isGroupItem(int position) {
        return position == 0 && hasGroupItem();
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public void setKind(K kind) {
        this.kind = kind;
    }

    public void setList(List<T> list) {
        items = list;
    }
}
