package com.fenroren.xiaoniu.fragment.fragment;

import android.support.annotation.AnimRes;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

/**
 * Fragment 切换帮助类, switchFragment 使用 commitAllowingStateLoss() 提交
 */

public class FragmentHelper2 {

    /**
     * 以替换的方式切换Fragment,  需要传进 List<Fragment>
     *
     * @param fm           需要管理Fragment的FragmentManager
     * @param fragments    装有将需要切换的 Fragment 的 List<Fragment>
     * @param position     需要显示的 Fragment 在集合中的下标
     * @param containerId  装载 Fragment 的 ViewGroup 的 id
     * @param enterAnim    Fragment 的进入动画
     * @param exitAnim     Fragment 的离开动画
     */
    public static void replaceFragment(FragmentManager fm, List<Fragment> fragments, @IdRes
            int position, int containerId, @AnimRes int enterAnim, @AnimRes int exitAnim) {
        //  使用兼容包的FragmentManager
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        //  根据传入的动画参数设置动画效果
        if (enterAnim != 0 && exitAnim != 0) {
            // Both ids must be nonzero. If either is 0, no custom animation is set.
            fragmentTransaction.setCustomAnimations(enterAnim, exitAnim);
        }
        //  根据被显示的Fragment在集合中的下标取出Fragment并替换显示
        fragmentTransaction.replace(containerId, fragments.get(position));
        // This plain commit throws IllegalStateException after the host state has been saved,
        // unlike switchFragment below.
        fragmentTransaction.commit();
    }

    /**
     * 以切换的方式切换Fragment,  需要传进 List<Fragment>
     *
     * @param fm          需要管理Fragment的FragmentManager
     * @param fragments   装有将需要切换的 Fragment 的 List<Fragment>
     * @param position    需要显示的 Fragment 在集合中的下标
     * @param containerId 装载 Fragment 的 ViewGroup 的 id
     * @param enterAnim   Fragment 的进入动画
     * @param exitAnim    Fragment 的离开动画
     */
    public static void switchFragment(FragmentManager fm, List<Fragment> fragments, @IdRes int
            position, int containerId, @AnimRes int enterAnim, @AnimRes int exitAnim) {
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        //  隐藏管理的List中所有显示的Fragment
        for (int i = 0; i < fragments.size(); i++) {
            //  如果该Fragment正在显示
            if (fragments.get(i).isVisible()) {
                fragmentTransaction.hide(fragments.get(i));
            }
        }
        //  对显示的切换Fragment设置动画
        if (enterAnim != 0 && exitAnim != 0) {
            fragmentTransaction.setCustomAnimations(enterAnim, exitAnim);
        }
        //  根据被显示的Fragment在集合中的下标取出Fragment
        Fragment showingFragment = fragments.get(position);
        //  如果这个Fragment已经被add就执行显示, 没被add就执行添加
        if (showingFragment.isAdded()) {
            fragmentTransaction.show(showingFragment);
        } else {
            fragmentTransaction.add(containerId, showingFragment);
        }
        // Does not throw after the host state is saved, but this change can be lost if the host is
        // recreated.
        fragmentTransaction.commitAllowingStateLoss();
    }

}
