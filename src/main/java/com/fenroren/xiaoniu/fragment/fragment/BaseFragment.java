/*
 * Base for fragments that supply a layout id, build their views, and react once the view is first
 * laid out. onAttach keeps the Context, and onCreateView inflates the layout into rootView.
 * onViewCreated then calls initView and initListener and registers a one-shot layout listener that
 * calls onViewLaidOut. Subclasses must implement getLayoutId, initView and onViewLaidOut;
 * initListener is optional. On low memory the Glide memory cache is cleared.
 */
package com.fenroren.xiaoniu.fragment.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.bumptech.glide.Glide;

/**
 * 功能: Fragment 基类
 */

public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach; null before the fragment is attached.
     */
    protected Context context = null;
    /**
     * Assigned in onCreateView and read by the layout listener here and by subclasses such as
     * LazyFragment.
     */
    protected View rootView;

    /**
     * 获取到fragment依附的Activity
     *
     * @param context 依附Activity
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // 使用getLayoutId()的方式获取到View
        if (getLayoutId() != 0) {
            // getLayoutId is called twice in this method, so it must return the same id each time.
            rootView = inflater.inflate(getLayoutId(), null);
        } else {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    /**
     * 初始化 View 和监听器, 并在根布局完成布局后回调 onViewLaidOut()
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initListener so that listeners can be attached to views that
        // initView has already set up.
        initView(savedInstanceState);
        initListener(savedInstanceState);
        //  添加监听器, 监听onViewLaidOut
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                .OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //  回调 onViewLaidOut()
                onViewLaidOut();
                //  在onGlobalLayout()中, 当回调了onViewLaidOut()后
                //  ,就不需要一直监听了, 可以将其移除监听器
                rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }


    /**
     * 获取设置的布局
     *
     * @return a layout id
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 初始化View
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 添加监听器
     */
    protected void initListener(Bundle savedInstanceState) {
    }

    /**
     * 根布局完成布局后执行
     */
    protected abstract void onViewLaidOut();

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 不保存状态
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(getContext()).clearMemory();
    }



}
