/*
 * A vertical picker that keeps one item in the middle row, with offset blank-padded rows above and
 * below it. setItems builds the rows and darkens item 0. When a touch ends, scrollCheck checks the
 * scroll position every 50 ms until it stops moving. It then snaps to the nearest row, recolours
 * the rows and tells the listener if the choice changed.
 */
package com.fenroren.xiaoniu.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker: shows offset rows above and below the chosen item, snaps to the nearest item
 * when a scroll stops and then reports that item to the listener.
 */
public class WheelView extends ScrollView {

	/**
	 * Told about the item a scroll stops on; index counts from 0 in the list given to setItems.
	 */
	public static class OnWheelViewListener {
		public void onSelected(int selectedIndex, String item) {
		}
	}

	private LinearLayout views;
	private List<String> items = new ArrayList<>();
	private int offset = 1;
	private int itemHeight;
	/**
	 * Starts at -1 after setItems, so the first item a scroll settles on is reported, even item 0.
	 */
	private int selectedIndex = -1;
	private int lastScrollY;
	private OnWheelViewListener onWheelViewListener;

	private final Runnable scrollCheck = new Runnable() {
		@Override
		public void run() {
			int y = getScrollY();
			// A position that has moved since the last check means the scroll is still going, so
			// it is recorded and checked again in 50 ms.
			if (y != lastScrollY) {
				lastScrollY = y;
				postDelayed(this, 50);
				return;
			}
			// Scroll 0 puts item 0 in the middle row because offset blank rows sit above it, so y
			// / itemHeight is the item index. For example, with 80 px rows and y = 130 this gives
			// 1.625, which rounds to 2, and the view snaps to 160.
			int index = Math.round((float) y / itemHeight);
			smoothScrollTo(0, index * itemHeight);
			select(index);
		}
	};

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVerticalScrollBarEnabled(false);
		// Each row is 40 dp in pixels; at density 2 that is 80 px.
		itemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
		views = new LinearLayout(context);
		views.setOrientation(LinearLayout.VERTICAL);
		addView(views);
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public void setItems(List<String> list) {
		items.clear();
		items.addAll(list);
		views.removeAllViews();
		// The blank rows let the first and last items reach the middle row. offset is read here,
		// so setOffset has to be called before setItems to take effect.
		for (int i = 0; i < offset; i++) {
			views.addView(createView(""));
		}
		for (String item : items) {
			views.addView(createView(item));
		}
		for (int i = 0; i < offset; i++) {
			views.addView(createView(""));
		}
		// A new list drops the old choice and darkens item 0 without calling the listener.
		selectedIndex = -1;
		paint(0);
		requestLayout();
	}

	public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
		this.onWheelViewListener = onWheelViewListener;
	}

	private TextView createView(String text) {
		TextView tv = new TextView(getContext());
		tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
		tv.setGravity(Gravity.CENTER);
		tv.setTextSize(16);
		tv.setText(text);
		return tv;
	}

	private void paint(int index) {
		// Child i shows item i - offset, so index + offset is the middle child.
		for (int i = 0; i < views.getChildCount(); i++) {
			((TextView) views.getChildAt(i)).setTextColor(i == index + offset ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
		}
	}

	private void select(int index) {
		if (items.isEmpty()) {
			return;
		}
		index = Math.max(0, Math.min(index, items.size() - 1));
		paint(index);
		// Settling again on the same item only recolours the rows and does not notify the
		// listener.
		if (index != selectedIndex) {
			selectedIndex = index;
			if (onWheelViewListener != null) {
				onWheelViewListener.onSelected(index, items.get(index));
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height is forced to exactly 2 * offset + 1 rows, for example 240 px for offset 1
		// with 80 px rows.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
			lastScrollY = getScrollY();
			// Cancels any pending check first, so only one polling chain runs at a time.
			removeCallbacks(scrollCheck);
			postDelayed(scrollCheck, 50);
		}
		return super.onTouchEvent(ev);
	}
}
