/*
 * Builds a bottom popup with one action button and one cancel button. The constructor inflates the
 * layout and sets the action button's text from i1 when it is given. It hands that button's clicks
 * to the caller's listener and makes cancel dismiss the popup. A touch listener on the root view
 * dismisses the popup when a release lands above the inner panel, so tapping the dimmed area
 * closes it.
 */
package com.fenroren.xiaoniu.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.fenroren.xiaoniu.R;

/**
 * 类描述:照片选择弹出框
 */
public class SelectPicPipupWindow extends PopupWindow {

    private Button btn_take_photo, btn_cancel;
    private View mMenuView;
    private String index1,index2;
    /**
     * itemsOnClick receives only the action button's clicks; a non-null i1 replaces that button's
     * label.
     */
    public SelectPicPipupWindow(Activity context, String i1 , String i2, View.OnClickListener itemsOnClick) {
        super(context);
        this.index1=i1;
        this.index2=i2;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's own layout params are not applied; the
        // popup's width and height are set explicitly afterwards.
        mMenuView = inflater.inflate(R.layout.pulish_choose_photo, null);
        btn_take_photo = (Button) mMenuView.findViewById(R.id.btn_take_photo);

        btn_cancel = (Button) mMenuView.findViewById(R.id.btn_cancel);
        if(index1!=null){
            btn_take_photo.setText(index1);
        }

        // 取消按钮
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 销毁弹出框
                dismiss();
            }
        });
        // 设置按钮监听
        btn_take_photo.setOnClickListener(itemsOnClick);

        // 设置SelectPicPopupWindow的View
        this.setContentView(mMenuView);
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        // 设置SelectPicPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getTop is the panel's offset from the root's top edge, the same frame as
                // event.getY on the root, so a smaller y is a touch on the space above the panel.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                // Only a release closes the popup. Returning true consumes every touch on the
                // root, so the down event is taken and the matching up arrives here.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

    }

}
