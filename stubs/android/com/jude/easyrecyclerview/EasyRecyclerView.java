// Stand-in for EasyRecyclerView (not served by any registry): a FrameLayout holding a
// SwipeRefreshLayout around a RecyclerView. Pull-to-refresh calls the refresh listener; any change
// of the adapter's data ends the refresh spinner and the "loading" progress.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class EasyRecyclerView extends FrameLayout {

    private final RecyclerView recycler;
    private final SwipeRefreshLayout swipe;
    private ProgressBar progress;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            dataChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            dataChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            dataChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            dataChanged();
        }
    };

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recycler = new RecyclerView(context);
        recycler.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        swipe = new SwipeRefreshLayout(context) {
            @Override
            public void onMeasure(int widthSpec, int heightSpec) {
                // Inside a scrolling parent the height is open: take the list's own height.
                if (MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
                    recycler.measure(widthSpec, heightSpec);
                    heightSpec = MeasureSpec.makeMeasureSpec(recycler.getMeasuredHeight(), MeasureSpec.EXACTLY);
                }
                super.onMeasure(widthSpec, heightSpec);
            }
        };
        swipe.setEnabled(false);
        swipe.addView(recycler);
        addView(swipe, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recycler.setLayoutManager(manager);
        spanFooter();
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recycler.getLayoutManager();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = recycler.getAdapter();
        if (old != adapter) {
            if (old != null) {
                old.unregisterAdapterDataObserver(observer);
            }
            if (adapter != null) {
                adapter.registerAdapterDataObserver(observer);
            }
            recycler.setAdapter(adapter);
        }
        spanFooter();
    }

    public RecyclerView.Adapter getAdapter() {
        return recycler.getAdapter();
    }

    /** Sets the adapter and shows a progress spinner until its data first changes. */
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        setAdapter(adapter);
        if (progress == null) {
            progress = new ProgressBar(getContext());
            addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        progress.setVisibility(VISIBLE);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipe.setEnabled(true);
        swipe.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        swipe.setRefreshing(refreshing);
    }

    public void setRefreshingColorResources(int... colorRes) {
        swipe.setColorSchemeResources(colorRes);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recycler.addItemDecoration(decoration);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        super.setNestedScrollingEnabled(enabled);
        if (recycler != null) {
            recycler.setNestedScrollingEnabled(enabled);
        }
    }

    private void dataChanged() {
        swipe.setRefreshing(false);
        if (progress != null) {
            progress.setVisibility(GONE);
        }
    }

    /** In a grid the paging footer takes the whole row. */
    private void spanFooter() {
        final RecyclerView.Adapter adapter = recycler.getAdapter();
        RecyclerView.LayoutManager manager = recycler.getLayoutManager();
        if (adapter instanceof RecyclerArrayAdapter && manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position >= ((RecyclerArrayAdapter) adapter).getCount() ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
