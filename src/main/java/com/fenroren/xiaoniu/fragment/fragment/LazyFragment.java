/*
 * Calls loadData at most once per instance, and only after the fragment is both visible to the
 * user and has its view created; whichever of the two happens second triggers the load.
 */
package com.fenroren.xiaoniu.fragment.fragment;

import android.os.Bundle;
import android.view.View;

/**
 * 功能: 使用ViewPager配合的懒加载fragment
 * 使用时需要覆写  loadData()  方法去加载数据在这个方法中进行绑定数据源等操作
 */

public abstract class LazyFragment extends BaseFragment {

    //  标志当前fragment的View是否已经创建
    protected boolean isViewCreated;
    //  标志数据是否已经加载, 只加载一次
    protected boolean isDataLoaded;
    //  View尚未创建时标记为待加载
    protected boolean isLoadPending;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //  如果对用户可见
        if (isVisibleToUser) {
            if (!isDataLoaded) {
                //  还没构建好UI就 pending
                if (isViewCreated) {
                    init();
                } else {
                    // For example, a visible hint that arrives before onCreateView sets this flag,
                    // and onViewCreated later clears it and loads.
                    isLoadPending = true;
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs the base initView and initListener first, so loadData sees initialized views.
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        if (isLoadPending && !isDataLoaded) {
            isLoadPending = false;
            init();
        }
    }

    private void init() {
        loadData(rootView);
        isDataLoaded = true;
    }

    /**
     * fragment加载完毕的回调
     *
     * @param rootView 当前缓存的 View , 可以在当前方法中直接使用这个特性
     */
    protected abstract void loadData(View rootView);

}
