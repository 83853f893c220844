// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.BaseQuickAdapter): a
// RecyclerView adapter over a list, one layout per row, with load-more and an item animation.
package com.chad.library.adapter.base;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int SLIDEIN_LEFT = 0x00000004;

    private final int layoutResId;
    private List<T> data = new ArrayList<>();
    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnable;
    private boolean loading;
    private boolean loadMoreEnded;
    private int animationType;
    private int lastAnimatedPosition = -1;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return (K) new BaseViewHolder(view);
    }

    /**
     * Binding the last row asks the load-more listener for the next page, once per page.
     */
    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, data.get(position));
        if (position == data.size() - 1) {
            autoLoadMore();
        }
    }

    @Override
    public int getItemCount() {
        // Only data rows are counted. No load-more footer row is added here, whereas the library
        // adds one while load-more is enabled and there is data.
        return data.size();
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        if (animationType == SLIDEIN_LEFT && holder.getLayoutPosition() > lastAnimatedPosition) {
            View view = holder.itemView;
            ObjectAnimator.ofFloat(view, "translationX", -view.getRootView().getWidth(), 0).setDuration(300).start();
            lastAnimatedPosition = holder.getLayoutPosition();
        }
    }

    public List<T> getData() {
        return data;
    }

    /**
     * null when position is outside the data.
     */
    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /**
     * Keeps the list itself (not a copy) and makes load-more possible again.
     */
    public void setNewData(List<T> newData) {
        data = newData == null ? new ArrayList<T>() : newData;
        loading = false;
        loadMoreEnded = false;
        lastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public void addData(T item) {
        data.add(item);
        notifyItemInserted(data.size() - 1);
    }

    public void addData(Collection<? extends T> items) {
        data.addAll(items);
        notifyItemRangeInserted(data.size() - items.size(), items.size());
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        loadMoreListener = listener;
        loadMoreEnable = true;
        loading = false;
        loadMoreEnded = false;
    }

    public void setEnableLoadMore(boolean enable) {
        loadMoreEnable = enable;
    }

    /**
     * The requested page has arrived; the next last-row bind may ask again.
     */
    public void loadMoreComplete() {
        loading = false;
    }

    /**
     * The requested page failed; the next last-row bind asks again.
     */
    public void loadMoreFail() {
        loading = false;
    }

    /**
     * No more pages: nothing is asked until setNewData.
     */
    public void loadMoreEnd(boolean gone) {
        // gone is ignored here, as there is no footer row; in the library, true hides the end view
        // and false shows a no-more-data row.
        loading = false;
        loadMoreEnded = true;
    }

    /**
     * SLIDEIN_LEFT slides each row in from the left the first time it is shown.
     */
    public void openLoadAnimation(int animationType) {
        this.animationType = animationType;
    }

    private void autoLoadMore() {
        if (loadMoreListener == null || !loadMoreEnable || loading || loadMoreEnded) {
            return;
        }
        loading = true;
        final RequestLoadMoreListener listener = loadMoreListener;
        // Posted, as the listener may change the data while the RecyclerView is laying out.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLoadMoreRequested();
            }
        });
    }
}
