/*
 * Turns a list of Group objects into one flat run of RecyclerView rows. After the base class's top
 * rows, each group contributes its header row, when it has one, followed by its visible items.
 * locate converts an adapter position into a group index and an inner position. Both view-type
 * lookup and binding go through it before calling the abstract convertHeader or convertChild
 * hooks. toggleGroup flips a group between collapsed and expanded and sends matching insert or
 * remove notifications, using the same counts that getItemCount sums.
 */
package com.dorsavik.ukaka.module.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

public abstract class GroupAdapter<K, T> extends RecyclerAdapter<Group<K, T>> {
    private static final int GROUP_VIEW_TYPE = 980;
    private static final int ITEM_VIEW_TYPE = 990;

    /**
     * Number of items a collapsed group keeps showing; 0 leaves only its header.
     */
    private int collapseCount = 0;

    private int groupLayoutRes;

    public GroupAdapter(Context context, int groupLayoutRes, int itemLayoutRes) {
        super(context, itemLayoutRes);
        this.groupLayoutRes = groupLayoutRes;
    }

    /**
     * 定位某个position对应的数据在list中的位置
     */
    private Pair<Integer, Integer> locate(int position) {
        int virtualPos = position - getTopCount();
        // Positions inside the top area map to group 0, inner position 0.
        if (virtualPos < 0) {
            return new Pair<>(0, 0);
        }
        int groupPosition = 0;

        // Subtracts each group's visible row count until the position falls inside one. With top
        // count 1 and group counts 3 and 4, position 5 gives virtual 4; that is past group 0, so
        // the result is group 1, inner 1.
        for (int i = 0; i < data.size(); i++) {
            int count = data.get(i).getCount(collapseCount);
            if (virtualPos < count) {
                groupPosition = i;
                break;
            }
            virtualPos -= count;
        }

        return new Pair<>(groupPosition, virtualPos);
    }

    protected abstract void convertHeader(BaseViewHolder holder, K kind, Pair<Integer,
            Integer> virtualPosition);

    protected abstract void convertChild(BaseViewHolder holder, T item, Pair<Integer,
            Integer> virtualPosition);

    @Override
    protected int getDefItemViewType(int position) {
        Pair<Integer, Integer> location = locate(position);

        Group<K, T> group = data.get(location.first);
        if (group.isGroupItem(location.second)) {
            return GROUP_VIEW_TYPE;
        } else {
            return ITEM_VIEW_TYPE;
        }
    }

    @Override
    public Group<K, T> getItem(int position) {
        return null;
    }

    @Override
    public int getItemCount() {
        int length = 0;
        for (Group<K, T> group : data) {
            // Adds each group's visible rows less one to the base count; groups showing 3 and 4
            // rows add 5.
            length += group.getCount(collapseCount) - 1;
        }

        return length + super.getItemCount();
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        switch (viewType) {
            case GROUP_VIEW_TYPE:
                holder = new BaseViewHolder(context, inflater.inflate(groupLayoutRes, parent, false));
                break;

            case ITEM_VIEW_TYPE:
                holder = new BaseViewHolder(context, inflater.inflate(itemLayoutRes, parent, false));
                break;

            default:
                throw new RuntimeException("invalid viewType");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case GROUP_VIEW_TYPE: {
                Pair<Integer, Integer> pair = locate(position);
                convertHeader(holder, data.get(pair.first).getKind(), pair);
                break;
            }

            case ITEM_VIEW_TYPE: {
                Pair<Integer, Integer> pair = locate(position);
                convertChild(holder, data.get(pair.first).getItem(pair.second), pair);
                break;
            }

            default:
                // Rows of any other view type are bound by the base class.
                super.onBindViewHolder(holder, position);
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, Group<K, T> item) {

    }

    /**
     * 使某个分项collapsed属性取反, 同时更新RecyclerView
     *
     * @param groupAndPosition <p>
     *                         <b>first</b> 分组下标<br/>
     *                         <b>second</b> 项目下标
     */
    public void toggleGroup(Pair<Integer, Integer> groupAndPosition) {
        Group<K, T> group = data.get(groupAndPosition.first);
        // When the list fits within collapseCount there is nothing to hide or reveal, so the state
        // stays unchanged.
        if (group.getList().size() <= collapseCount) {
            return;
        }


        int before = 0;
        if (group.isCollapsed()) {
            before = group.getCount(collapseCount);
        }

        group.setCollapsed(!group.isCollapsed());

        int after = 0;
        if (group.isCollapsed()) {
            after = group.getCount(collapseCount);
        }


        // Start position of this group: the top rows plus the rows of every earlier group, none of
        // which the toggle changes.
        int prefix = getTopCount();
        for (int i = 0; i < groupAndPosition.first; ++i) {
            prefix += data.get(i).getCount(collapseCount);
        }

        // Rows hidden by collapsing. With a header, 5 items and collapseCount 2, the total of 6
        // minus the collapsed count of 3 gives 3, removed or inserted right after the 3 rows that
        // stay.
        int changed = group.getTotalCount() - (group.isCollapsed() ? after : before);

        int remain = collapseCount + (group.hasGroupItem() ? 1 : 0);
        if (group.isCollapsed()) {
            notifyItemRangeRemoved(prefix + remain, changed);
        } else {
            notifyItemRangeInserted(prefix + remain, changed);
        }

        // Rows that stay visible are rebound so they can reflect the new collapsed state.
        if (remain > 0) {
            notifyItemRangeChanged(prefix, remain);
        }
    }

    /**
     * Sends no adapter notification itself.
     */
    public void setCollapseCount(int count) {
        collapseCount = count;
    }

}
