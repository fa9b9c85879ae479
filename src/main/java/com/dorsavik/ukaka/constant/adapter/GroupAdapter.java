/*
 * Flattens Group sections into RecyclerView rows. Each group gives an optional title row, then all
 * its items, or only the first collapseCount items when collapsed. resolvePosition maps an adapter
 * position, after getTopCount() leading rows, to a group index and an offset inside that group.
 * View typing, binding and toggleGroup all rely on that mapping. toggleGroup flips a group's
 * collapsed flag and then notifies the inserted or removed range.
 */
package com.dorsavik.ukaka.constant.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

public abstract class GroupAdapter<K,T> extends RecyclerAdapter<Group<K, T>> {
    public static final int VIEW_TYPE_GROUP = 0x000003d4;//group
    public static final int VIEW_TYPE_CHILD = 0x000003de;//child
    //组标题的布局
    public int groupLayoutRes;

    /**
     * Shared by every group; 0 makes a collapsed group show only its title row.
     */
    public int collapseCount = 0;
    //组成员展示个数
    public void setCollapseCount(int collapseCount) {
        this.collapseCount = collapseCount;
    }

    public GroupAdapter(Context context, int groupLayoutResId, int childLayoutResId) {
        super(context, childLayoutResId);
        groupLayoutRes = groupLayoutResId;
    }

    @Override
    public void convert(BaseViewHolder helper, Group<K,T> item) {
        //do nothing
    }

    public abstract void bindGroupViewHolder(BaseViewHolder holder, K item, Pair<Integer, Integer> position);
    public abstract void bindChildViewHolder(BaseViewHolder holder, T item, Pair<Integer, Integer> position);

    //内部item(group & child)的展现类型
    @Override
    public int getDefItemViewType(int position) {
        Pair<Integer, Integer> groupIndex = resolvePosition(position);
        Group<K,T> group = mData.get(groupIndex.first);
        if (group.isGroupItem(groupIndex.second))
            return VIEW_TYPE_GROUP;
        return VIEW_TYPE_CHILD;
    }

    @Override
    public Group<K,T> getItem(int position) {
        // Returns null for every position because rows do not match groups one to one. Row data is
        // read through resolvePosition and Group.getItem.
        return null;
    }

    @Override
    public int getItemCount() {
        int count = 0;

        for (Group<K, T> group : mData) {
            // Example: groups with getCount 4 and 3 add 3 + 2 = 5 on top of super.getItemCount().
            count += group.getCount(collapseCount) - 1;
        }

        return count + super.getItemCount();
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_GROUP:
                View headerView = mLayoutInflater.inflate(groupLayoutRes, parent, false);
                return new BaseViewHolder(mContext,headerView);
            case VIEW_TYPE_CHILD:
                View itemView = mLayoutInflater.inflate(mLayoutResId, parent, false);
                return new BaseViewHolder(mContext,itemView);
            default:
                throw new RuntimeException("invalid viewType");
        }
    }

    public void toggleGroup(Pair<Integer, Integer> groupInx) {
        Group<K, T> group = mData.get(groupInx.first);
        // A group with no more items than collapseCount shows the same rows either way, so nothing
        // is notified.
        if (group.getList().size() <= collapseCount) {
            return;
        }
        // 折叠状态下的显示数量（切换前后取折叠的那一次）
        int totalCountBef;
        // totalCountBef ends as the collapsed row count: it is read before the flip when expanding
        // and after the flip when collapsing.
        if (group.isCollapsed())
            totalCountBef = group.getCount(collapseCount);
        else
            totalCountBef = 0;

        group.setCollapsed(!group.isCollapsed());

        if (group.isCollapsed())
            totalCountBef = group.getCount(collapseCount);


        int pre = getTopCount();
        for (int i = 0; i < groupInx.first; i++) {
            Group<K, T> g = mData.get(i);
            pre += g.getCount(collapseCount);
        }

        // Example: first group, title plus 5 items, collapseCount 2, topCount 1, collapsing.
        // totalCountBef is 3, tail is 6 - 3 = 3, pre is 1 and posStart is 1 + 2 + 1 = 4, so rows 4
        // to 6 are removed.
        int tail = group.getTotalCount() - totalCountBef;

        int posStart = pre + collapseCount + (group.hasGroupItem()?1:0);

        if (group.isCollapsed()) {
            notifyItemRangeRemoved(posStart, tail);
        } else {
            notifyItemRangeInserted(posStart, tail);
        }

        // Rebinds the rows that stay visible, title included, after the toggle.
        if (collapseCount + (group.hasGroupItem() ? 1 : 0)>0)
            notifyItemRangeChanged(pre, collapseCount + (group.hasGroupItem() ? 1 : 0));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_CHILD:
                Pair<Integer, Integer> groupIndex = resolvePosition(position);
                    bindChildViewHolder(holder, mData.get(groupIndex.first).getItem(groupIndex.second), groupIndex);
                break;
            case VIEW_TYPE_GROUP:
                groupIndex = resolvePosition(position);
                bindGroupViewHolder(holder, mData.get(groupIndex.first).getKind(), groupIndex);
                break;
            default:
                super.onBindViewHolder(holder,position);
        }
    }

    /**
     * get the position in the recycleview
     * @param pos
     * @return Pair<Integer, Integer>
     * first: position in mdata
     * second: position in groups
     */
    public final Pair<Integer, Integer> resolvePosition(int pos) {

        // Example: topCount 1 and group counts 4 and 3. Position 6 gives 5, which is past the
        // first group's 4, leaving 1, so the result is (1, 1). Positions past all groups keep
        // group 0 with the leftover offset.
        int targetPos = pos - getTopCount();
        // 字段存储组index和分组左右list的偏移量
        if (targetPos < 0) {
            //此为头布局 不需要进一步解析
            return new Pair<>(0, 0);
        } else {
            // 交互组下标和组下标的偏移量
            int groupIndex = 0;
            for (int i = 0; i < mData.size(); i++) {
                Group<K, T> group = mData.get(i);
                int count = group.getCount(collapseCount);
                if (targetPos < count) {
                    groupIndex = i;
                    break;
                } else {
                    targetPos -= count;
                }
            }
            return new Pair<>(groupIndex, targetPos);
        }
    }
}
