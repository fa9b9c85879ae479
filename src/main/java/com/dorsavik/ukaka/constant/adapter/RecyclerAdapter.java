package com.dorsavik.ukaka.constant.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dorsavik.ukaka.R;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 适用于任何普通数据请求
 * 更好用的RecyclerView的adapter,支持头布于加载中,以及空视图
 * The recyclerview adapter,which support the top view ,foot view,empty view
 * Loading more have some stuff to do
 */
public
abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Adapter positions run: top view if set, then data rows, then one loading or end row, then
     * the foot view if set. In EMPTY or ERROR state only the top view and one status row are
     * shown.
     */
    public Context mContext;
    public LayoutInflater mLayoutInflater;
    public List<T> mData;

    /**
     * 正常状态
     */
    public static final int NORMAL = 999;
    /**
     * These values are view types, and EMPTY and ERROR also serve as mState values.
     * getDefItemViewType in a subclass must not return 1001 to 1005, or onBindViewHolder will
     * treat the row as one of these special rows.
     */
    private final int EMPTY = 1001;
    private final int ERROR = 1002;
    private final int LoadingMore = 1003;
    private final int TopViewType = 1004;
    private final int FootViewType = 1005;



    public int mLayoutResId;
    public int mEmptyRes;//空数据默认显示的内容
    public int mErrorRes;//请求错误
    /**
     * Holds NORMAL, EMPTY or ERROR. Any value other than NORMAL is returned directly as the view
     * type of the row after the top view.
     */
    private int mState = NORMAL;
    //是否正在刷新
    private boolean mRefreshing;
    private boolean HORIZONTAL;
    /**
     * 是否有下一页
     */
    private boolean hasMore = false;
    //是否显示没有更多了
    private boolean mShowEndHint = false;
    //加载结束的条件
    //    /** loading no more end condition　if show the end hint*/
    private boolean mEndHintCondition = false;

    //    /** current page */
    private int page = 1;
    //    /** the size of page */
    private int mPageSize = 20;
    //    /** the adapter is multi-choice mode ? */
    public boolean isMultiChoiceMode;
    //最大选择数量
    private int mMaxSelectCount = Integer.MAX_VALUE;
    //    /** the can selected item */
    private List<T> mSelectItem = new ArrayList<>();


    //    /** whether can single canceled selected,  when mode in single choice*/
    public boolean canSingleCancel;
    //可滑动的加载view的实现
    private LoadingView mLoadingView;
    private OnLoadMoreListener mRequestLoadMoreListener;
    /**
     * 当前列表所选择的postion 的集合
     */
    public Set<Integer> mChecked;

    private Handler mHandler = new Handler();
    private Runnable mRunnable = new Runnable() {
        @Override public void run() {
            notifyItemChanged(getItemCount() - 1);
        }
    };
    /**
     * Resolved once in the constructor. It stays null when T has no public setSelected(boolean);
     * selection then only updates mSelectItem.
     */
    private Method mSelectMethod;
    private View mFootView;
    private View mTopView;
    private View mEmptyView;
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * @param data A new list is created out of this one to avoid mutable list
     */
    public RecyclerAdapter(Context context, int layoutResId, List<T> data) {
        // Copies the list, so later add and remove calls do not touch the caller's list.
        // setNewDataSafety adopts the caller's list instead.
        mData = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        // With 0 the field stays 0, so onCreateItemViewHolder cannot inflate rows unless a
        // subclass sets mLayoutResId or overrides that method.
        if (layoutResId != 0) {
            mLayoutResId = layoutResId;
        }
        //默认空布局显示的图片
        mEmptyRes = R.layout.empty_default;
        //错误显示图片
        mErrorRes = R.layout.empty_default;
        //加载布局
        mLoadingView = new LoadingView();

        //处理数据为空的情况
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Only a full notifyDataSetChanged reaches this. Item-level notifications leave mState
            // as it is, which is why add, remove and onLoadSuccess use a full notify when the list
            // empties or stops being empty.
            @Override
            public void onChanged() {
                super.onChanged();
                // ERROR stays in place through an empty refresh, so the error row remains until
                // data arrives. Any data resets the state to NORMAL.
                if (mData.isEmpty()) {
                    mState = mState == ERROR ? ERROR : EMPTY;
                } else {
                    mState = NORMAL;
                }
            }
        });
        mChecked = new HashSet<Integer>();
        //该类的泛型
        Type genericSuperType = getClass().getGenericSuperclass();
        try {
            // Works only when the runtime class's direct superclass is parameterized with a
            // concrete class. Otherwise the cast throws, the exception is swallowed, and
            // mSelectMethod stays null.
            Class<T> c = (Class<T>) ((ParameterizedType) genericSuperType).getActualTypeArguments()[0];
            mSelectMethod = c.getMethod("setSelected", boolean.class);
        } catch (Exception e) {
            //认为T没有这样一个方法
        }
    }

    public RecyclerAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null);
    }

    public RecyclerAdapter(Context context, List<T> data) {
        this(context, 0, data);
    }

    public RecyclerAdapter(Context context) {
        this(context, null);
    }


    /**
     * 显示空数据的时候的数据做处理，因为有时候空数据显示需要自己去控制显示什么数据
     * show empty result when rewrite this method,than u can me the expert of empty data
     */
    public void convertEmpty(BaseViewHolder holder) {

    }

    /**
     * @param helper A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    public abstract void convert(BaseViewHolder helper, T item);



    ///////////////////////////////////////////////////////////////////////////

    private BaseViewHolder getLoadingView(final ViewGroup parent) {
        // The loading row view is inflated once and shared by every LoadingMore holder. That
        // sharing is why onCreateViewHolder detaches it from any previous parent.
        if (mLoadingView.getView() == null) {
            View view = mLayoutInflater.inflate(R.layout.load_more, parent, false);
            mLoadingView.setContent((ViewGroup) view, mRequestLoadMoreListener);
        }
        return new BaseViewHolder(mContext, mLoadingView.getView());
    }

    /**
     * 是否需要显示没有更多了
     */
    public boolean showEndHint() {
        // The end hint needs both the setShowEndHint opt-in and the condition computed in
        // onLoadSuccess.
        return mShowEndHint && mEndHintCondition;
    }

    private void onLoadMore(RecyclerView.ViewHolder holder) {
        if (hasMore) {
            mLoadingView.onLoadMore();
        } else {
            if (showEndHint()) {
                mLoadingView.showEndHint();
            }
        }
    }

    /**
     * 设置item是否在StaggeredGridLayoutManager单独占一行
     *
     * @param holder BaseViewHolder
     */
    private void setViewFullSpan(BaseViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) lp;
            params.setFullSpan(true);
        }
    }

    public void add(int postion, T item) {
        mData.add(postion, item);
        //如果原来数据为空的话
        if (mData.size() == 1) {
            notifyDataSetChanged();
        } else {
            // The data index is shifted by the top view to get the adapter position.
            notifyItemInserted(getTopCount() + postion);
        }
    }

    public void addNotifyAll(T item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    /**
     * Sends no notification, so mState and the visible rows stay unchanged until the caller
     * notifies.
     */
    public void clear() {
        mSelectItem.clear();
        mData.clear();
    }


    /**
     * @param position index
     * @return item in position,maybe null in some case
     */
    public T getItem(int position) {
        // Takes an adapter position. Returns null for the top view and for any row past the data,
        // such as the loading row or the foot view.
        if (mTopView != null) position--;
        if (position < 0) {
            return null;
        }
        return position >= mData.size() ? null : mData.get(position);
    }

    @Override
    public int getItemCount() {
        if (mState == EMPTY || mState == ERROR) return getTopCount() + 1;
        // Example: top view, 20 items, hasMore and a foot view gives 1 + 20 + 1 + 1 = 23 rows.
        return mData.size() + getEndCount() + getTopCount() + getFootCount();
    }

    //列表尾部状态（标识到底没有啦）
    public int getEndCount() {
        // The end row is present while more pages are expected, or when the end hint is shown and
        // there is data.
        return hasMore || (showEndHint() && !getData().isEmpty()) ? 1 : 0;
    }

    public int getTopCount() {
        return mTopView == null ? 0 : 1;
    }

    public int getFootCount() {
        return mFootView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        //top
        if (mTopView != null && position == 0) return TopViewType;
        // empty,error,loading more
        if (mState != NORMAL) return mState;
        // This is the position just after the last data row. With a top view and 20 items, count
        // is 21.
        int count = getTopCount() + mData.size();
        if ((hasMore || showEndHint()) && position == count) return LoadingMore;
        if (mFootView != null && position == getItemCount() - 1) return FootViewType;
        return getDefItemViewType(position);
    }


    /**
     * The default is 0 from super. Subclasses with several row layouts override this and must stay
     * clear of 999 to 1005.
     */
    public int getDefItemViewType(int position) {  // 当 item 有多种布局时，子 RecyclerAdapter 重写此方法

        return super.getItemViewType(position);
    }

    /**
     * @return the first selected item, or null if nothing is selected
     */
    public T getSelectItem() {
        if (mSelectItem.isEmpty()) {
            return null;
        } else {
            return mSelectItem.get(0);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager set before the adapter is attached gets this lookup. Top, foot,
        // empty, error and loading rows span the full width; all other rows take one span.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    return (type == TopViewType || type == FootViewType || type == EMPTY
                            || type == ERROR || type == LoadingMore)
                            ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    public void onLoadError() {
        // With no data, the whole list switches to the error row. Otherwise the data is kept and
        // only the loading row reports the failure.
        if (mData.isEmpty()) {
            mState = ERROR;
            notifyDataSetChanged();
        } else {
            if (mLoadingView.getView() == null) return;
            mLoadingView.onLoadFinish(false);
        }
    }

    /**
     * for some data source not use pager
     * Normally, you don`t call this method , you should call {@link #onLoadSuccess(List, boolean)}
     * you can use {@link #getLoadingView()} to customize your loading view
     */
    public void onLoadSuccess(List<T> list) {
        // A full page is taken to mean another page exists. With a page size of 20, 20 items means
        // more and 19 means none. A null list means no more.
        onLoadSuccess(list, list != null && list.size() >= mPageSize);
    }

    /**
     * Replaces the shared loading view holder, so later loading rows stop reusing the old view.
     */
    public void recycle() {
        mLoadingView = null;
        mLoadingView = new LoadingView();
    }

    /**
     * 移除数据
     */
    public void remove(int position) {
        //过滤上面的数据
        int index = position - getTopCount();
        // Positions that fall on the top view are ignored.
        if (index < 0) return;
        mData.remove(index);
        // When the list becomes empty, the full notify lets the observer switch mState to EMPTY.
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        } else {
            // Uses the adapter position, which includes the top view offset.
            notifyItemRemoved(position);
        }

    }

    /**
     * 以item的形式移除选中item
     */
    public void removeItem(T t) {
        // A missing item yields getTopCount() - 1, so this check skips items that are not in the
        // list.
        int position = getItemIndex(t);
        if(position > getTopCount() - 1){
            remove(position);
        }
    }

    public void setNewData(List<T> data) {
        // Copies into the existing list, unlike setNewDataSafety.
        List<T> tmp = data == null ? new ArrayList<T>() : data;
        mData.clear();
        mData.addAll(tmp);
        mSelectItem.clear();
        // With a load-more listener, the loading row shows again until onLoadSuccess reports
        // otherwise.
        if (mRequestLoadMoreListener != null) hasMore = true;
        notifyDataSetChanged();

    }

    /**
     * Safe setting up new data, avoiding mutableList in some situation
     *
     * @param data Can be null
     */
    public void setNewDataSafety(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        mSelectItem.clear();
        if (mRequestLoadMoreListener != null) hasMore = true;
        notifyDataSetChanged();
    }

    /**
     * set the selected item
     *
     * @param item the selectedd item , multi-choice mode : count is less than the max select count,single choice ： only the lastest item can be selected
     */
    public void setSelectItem(T item) {
        if (item == null) return;
        boolean valid = true;
        // Selecting an already selected item removes it, but only when canSingleCancel is set.
        if (mSelectItem.contains(item) && canSingleCancel) {
            invokeItem(item, false);
            mSelectItem.remove(item);
            valid = false;
        }
        if (valid) {
            if (isMultiChoiceMode) {
                // Once the limit is reached, further selections are ignored without any signal.
                if (mSelectItem.size() >= mMaxSelectCount || mSelectItem.contains(item)) return;
            } else {
                // The old item must be told it is deselected before the list is cleared, because
                // invokeSelectItem reads the first entry of mSelectItem.
                invokeSelectItem(false);
                mSelectItem.clear();
            }
            mSelectItem.add(item);
            invokeItem(item, true);
        }

    }

    public void setSelectItem(int position) {
        setSelectItem(getItem(position));
    }

    public void unSelectItem(T item) {
        invokeItem(item, false);
        mSelectItem.remove(item);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        switch (holder.getItemViewType()) {
            case EMPTY:
                setViewFullSpan(holder);
                convertEmpty(holder);
                break;
            case FootViewType:
            case TopViewType:
            case ERROR:
                setViewFullSpan(holder);
                break;
            case LoadingMore:
                setViewFullSpan(holder);
                onLoadMore(holder);
                break;
            default:
                // getItem returns null for positions outside the data, in which case the row is
                // left unbound.
                T t = getItem(holder.getLayoutPosition());//adapter 刷新以后防止越界
                if (t != null) convert(holder, t);
                break;
        }

    }

    /**
     * Called when RecyclerView needs a new {@link BaseViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new BaseViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new BaseViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(BaseViewHolder, int)}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     *               an adapter position.
     * @param viewType The view type of the new View.
     *
     * @return A new BaseViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder(BaseViewHolder, int)
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        BaseViewHolder holder = null;
        if (viewType == TopViewType) {
            holder = new BaseViewHolder(mContext, mTopView);
            // Top and foot holders wrap a single view instance and are not recycled, so that view
            // is never held by two holders.
            holder.setIsRecyclable(false);
        } else if (viewType == FootViewType) {
            holder = new BaseViewHolder(mContext, mFootView);
            holder.setIsRecyclable(false);
        } else if (mState == NORMAL) {
            if (viewType == LoadingMore) {
                holder = getLoadingView(parent);
            } else {
                holder = onCreateItemViewHolder(parent, viewType);
            }
        } else if (mState == EMPTY) {
            if (mEmptyView != null) {
                holder = new BaseViewHolder(mContext, mEmptyView);
            } else {
                holder = new BaseViewHolder(mContext, mLayoutInflater.inflate(mEmptyRes, parent,
                        false));
            }

            holder.setIsRecyclable(false);
        } else if (mState == ERROR) {
            holder = new BaseViewHolder(mContext, mLayoutInflater.inflate(mErrorRes, parent, false));
            holder.setIsRecyclable(false);
        }
        // Shared views (top, foot, empty, loading) may still sit in an earlier parent.
        // RecyclerView throws IllegalStateException when it adds a child that already has a
        // parent.
        if (holder.itemView.getParent() != null) {
            ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
        }
        return holder;
    }

    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(mContext, mLayoutInflater.inflate(mLayoutResId, parent, false));
    }

    /**
     * when data request success,this method is called to show the new data
     *
     * @param list the data from request
     * @param more has more data
     */
    public void onLoadSuccess(List<T> list, boolean more) {
        List<T> data = list == null ? new ArrayList<T>() : list;
        boolean refresh = isRefreshing();
        // On refresh the old data is dropped first, so the notification logic below treats this as
        // a first page.
        if (refresh) mData.clear();
        int preDataSize = mData.size();
        boolean preHasMore = hasMore;
        int preSize = mData.size();
        mData.addAll(data);
        hasMore = more;
        if (mShowEndHint) {
            // No end hint appears on a first page that still has more. It appears after any later
            // page, or when the first page is also the last.
            mEndHintCondition = preSize != 0 || (!more);
        }
        //防止错误的动画
        if (preSize == 0) {
            // Nothing was shown before, so a full notify avoids wrong insert animations and lets
            // the observer update mState.
            notifyDataSetChanged();
        } else {
            if (data.isEmpty() && preHasMore) {
                if (showEndHint())
                    notifyItemChanged(getTopCount() + preDataSize);
                else
                    notifyItemRemoved(getTopCount() + preDataSize);
            } else if (!data.isEmpty()) {
                // start is where the old loading row sat. Example: top view, 20 old items, 20 new
                // items, more pages: remove at 21, then insert 21 rows at 21.
                int start = getTopCount() + preDataSize;
                if (preHasMore) {
                    notifyItemRemoved(start);
                }
                int insertSize = data.size();
                if (more || showEndHint()) {
                    insertSize++;
                }
                notifyItemRangeInserted(start, insertSize);
            }
        }
        if (mLoadingView.getView() != null)
            mLoadingView.onLoadFinish(true, showEndHint() && !hasMore);
        int oldPage = getPage();
        // A refresh resets the page to 1; otherwise the page advances by one.
        setPage(!refresh ? ++oldPage : 1);
    }

    public LoadingView getLoadingView() {
        return mLoadingView;
    }

    private void invokeItem(T item, boolean select) {
        if (item != null && mSelectMethod != null) {
            try {
                // Reflection failures are printed and not rethrown.
                mSelectMethod.invoke(item, select);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @param t the item
     * @return postion in whole adapter,contains all the view type
     */
    public int getItemIndex(T t) {
        // A missing item gives getTopCount() - 1, that is -1 when there is no top view.
        return getData().indexOf(t) + getTopCount();
    }

    public void add(T item) {
        mData.add(item);
        //如果原来数据为空的话
        if (mData.size() == 1) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(getTopCount() + mData.size() - 1);
        }
    }

    /**
     * 以集合的形式添加一组数据
     * @param data 数据源
     */
    public void addData(List<T> data) {
        // Sends no notification; the caller must notify.
        mData.addAll(data);
    }

    public void addOnly(T item) {
        mData.add(item);
    }

    /**
     * select the item directly,not convert to position
     */
    public void forceSelectIdenticalItem(T t) {
        // An item that is not found falls back to index 0.
        int index = Math.max(0, getData().indexOf(t));
        setSelectItem(index + getTopCount());
    }

    public List<T> getData() {
        return mData;
    }

    public int getDataSize() {
        return mData.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * @param position in adapter
     * @return the id of item , it is the identification of item
     */
    public String getItemOwnId(int position) {
        return position + "";
    }

    public int getNextPage() {
        return !isRefreshing() ? getPage() + 1 : 1;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public List<T> getSelectItems() {
        return mSelectItem;
    }

    public int getSelectPosition() {
        return getItemIndex(getSelectItem());
    }

    /**
     * 是否还有下一页
     */
    public boolean hasMore() {
        return hasMore;
    }

    public boolean hasRequestData() {
        // True once a load came back empty or any data exists. An ERROR state with no data counts
        // as false.
        return mState == EMPTY || !mData.isEmpty();
    }

    public boolean isNormalState(){
        return mState == NORMAL;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isRefresh() {
        return mRefreshing;
    }

    public boolean getRefresh() {
        return mRefreshing;
    }

    /**
     * select the item which is the item
     */
    public void selectIdenticalItem(T t) {
        setSelectItem(getItemIndex(t));
    }

    /**
     * whether can single canceled selected,  when mode in single choice.mul choiceMode,
     * the default value is false
     */
    public void setCanSingleCancel(boolean canSingleCancel) {
        this.canSingleCancel = canSingleCancel;
    }

    public void setEmptyResource(int emptyRes) {
        this.mEmptyRes = emptyRes;
    }

    public void setEmptyView(View view){
        mEmptyView = view;
    }

    public void setFootView(View view){
        mFootView = view;
    }

    public void setHasMore(boolean more) {
        this.hasMore = more;
    }

    /**
     * set the selected item max count
     */
    public RecyclerAdapter<T> setMaxSelectCount(int maxSelectCount) {
        // The value is not validated; 0 or a negative number blocks every selection in
        // multi-choice mode.
        this.mMaxSelectCount = maxSelectCount;
        return this;
    }


    /**
     * Set up the mode is multi-choice or not , the default value is false
     */
    public RecyclerAdapter<T> setMultiChoiceMode(boolean multiChoiceMode) {
        isMultiChoiceMode = multiChoiceMode;
        return this;
    }

    /**
     * set loading listener
     */
    public void setOnLoadMoreListener(OnLoadMoreListener requestLoadMoreListener) {
        this.mRequestLoadMoreListener = requestLoadMoreListener;
    }

    public void setOrientation(boolean horizontal) {
        HORIZONTAL = horizontal;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.mPageSize = pageSize;
    }

    public void setRefresh(boolean refreshing) {
        mRefreshing = refreshing;
    }

    public void setShowEndHint(boolean show) {
        this.mShowEndHint = show;
    }

    public void setTopView(View view){
        mTopView = view;
    }

    public View getTopView() {
        return mTopView;
    }

    private void invokeSelectItem(boolean selected) {
        invokeItem(getSelectItem(), selected);
    }

}
