/*
 * Holds one section of a grouped list: its items plus an optional header, which exists only when
 * kind is non-null and then takes inner position 0. Counts and positions add one for that header,
 * and when the group is collapsed getCount shows at most collapseCount items.
 */
package com.dorsavik.ukaka.module.adapter;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class Group<K, T> {
    /**
     * group的标签
     */
    private @Nullable K kind;
    private boolean collapsed;

    private List<T> list = new ArrayList<T>();

    public void setKind(K kind) {
        this.kind = kind;
    }

    public K getKind() {
        return kind;
    }

    public void addItem(T item) {
        list.add(item);
    }

    public int getTotalCount() {
        return list.size() + (hasGroupItem() ? 1 : 0);
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public boolean hasGroupItem() {
        return kind != null;
    }

    public List<T> getList() {
        return list;
    }

    /**
     * Inner positions include the header slot: with a header, innerPos 1 reads list index 0.
     */
    public T getItem(int innerPos) {
        return list.get(innerPos - (hasGroupItem() ? 1 : 0));
    }

    public boolean isGroupItem(int innerPos) {
        return innerPos == 0 && hasGroupItem();
    }

    /**
     * With a header, 5 items and collapseCount 2, this gives 3 rows when collapsed and 6 when
     * expanded.
     */
    public int getCount(int collapseCount) {
        return (hasGroupItem() ? 1 : 0) + (isCollapsed() ? Math.min(list.size(), collapseCount) : list.size());
    }
}
