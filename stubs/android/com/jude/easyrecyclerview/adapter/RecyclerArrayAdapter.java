// Stand-in for EasyRecyclerView (not served by any registry): a list adapter over a List<T> that
// adds a footer for paging. With setMore the footer shows the "more" layout and binding it (the
// list reached its end) calls onLoadMore once; the next addAll shows it again, an empty addAll
// means no more pages and shows the setNoMore layout (if any) instead.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static final int TYPE_FOOTER = -0x4fff;

    private static final int MORE = 0, LOADING = 1, NO_MORE = 2;

    private final List<T> objects = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int moreLayout;
    private int noMoreLayout;
    private OnLoadMoreListener moreListener;
    private OnItemClickListener itemClickListener;
    private int state = MORE;

    public RecyclerArrayAdapter(Context context) {
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public void setMore(int layoutRes, OnLoadMoreListener listener) {
        moreLayout = layoutRes;
        moreListener = listener;
        state = MORE;
        notifyDataSetChanged();
    }

    public void setNoMore(int layoutRes) {
        noMoreLayout = layoutRes;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Appends a page; an empty (or null) page means there are no more pages. */
    public void addAll(Collection<? extends T> items) {
        boolean empty = items == null || items.isEmpty();
        if (!empty) {
            objects.addAll(items);
        }
        state = empty ? NO_MORE : MORE;
        notifyDataSetChanged();
    }

    public void clear() {
        objects.clear();
        state = MORE;
        notifyDataSetChanged();
    }

    public void remove(int position) {
        objects.remove(position);
        // Redraws every row with no removal animation; EasyRecyclerView itself notifies only the
        // removed row.
        notifyDataSetChanged();
    }

    public void remove(T object) {
        objects.remove(object);
        notifyDataSetChanged();
    }

    /** Asks for no more pages until the next non-empty addAll. */
    public void stopMore() {
        state = NO_MORE;
        notifyDataSetChanged();
    }

    public List<T> getAllData() {
        return new ArrayList<>(objects);
    }

    /** Number of data rows (the footer is not counted). */
    public int getCount() {
        return objects.size();
    }

    private int footerLayout() {
        if (objects.isEmpty()) {
            return 0;
        }
        if (moreListener != null && state != NO_MORE) {
            return moreLayout;
        }
        return noMoreLayout;
    }

    @Override
    public int getItemCount() {
        return objects.size() + (footerLayout() != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position >= objects.size() ? TYPE_FOOTER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            FrameLayout box = new FrameLayout(parent.getContext());
            box.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(box) {
            };
        }
        return OnCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseViewHolder) {
            BaseViewHolder<T> row = (BaseViewHolder<T>) holder;
            row.ownerAdapter = this;
            if (itemClickListener != null) {
                row.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int p = holder.getAdapterPosition();
                        if (p != RecyclerView.NO_POSITION && itemClickListener != null) {
                            itemClickListener.onItemClick(p);
                        }
                    }
                });
            }
            row.setData(objects.get(position));
            return;
        }
        bindFooter((ViewGroup) holder.itemView);
    }

    private void bindFooter(ViewGroup box) {
        int layout = footerLayout();
        Object shown = box.getTag();
        if (!(shown instanceof Integer) || (Integer) shown != layout) {
            box.removeAllViews();
            if (layout != 0) {
                LayoutInflater.from(box.getContext()).inflate(layout, box, true);
            }
            box.setTag(layout);
        }
        if (moreListener != null && state == MORE && !objects.isEmpty()) {
            // The end of the list is on screen: ask for the next page, once, after this layout pass.
            state = LOADING;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (moreListener != null) {
                        moreListener.onLoadMore();
                    }
                }
            });
        }
    }
}
