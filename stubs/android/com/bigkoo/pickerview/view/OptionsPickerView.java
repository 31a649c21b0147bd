// Stand-in for Android-PickerView (not served by any registry): a bottom dialog with one to three
// linked lists ("wheels") of options under a cancel / title / confirm bar. Choosing a row in a wheel
// refills the wheels after it; confirm closes the dialog and reports the chosen indexes.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {

    private final OptionsPickerBuilder options;
    private List<?> items1 = Collections.emptyList();
    private List<? extends List<?>> items2;
    private List<? extends List<? extends List<?>>> items3;
    private final int[] selected = new int[3];
    private final ListView[] wheels = new ListView[3];
    private Dialog dialog;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.options = builder;
    }

    public void setPicker(List<? extends T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<? extends T> options1Items, List<? extends List<?>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<? extends T> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        selected[0] = selected[1] = selected[2] = 0;
        dialog = null;
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        refreshWheels(-1);
        dialog.show();
    }

    private List<?> level(int level) {
        if (level == 0) {
            return items1;
        }
        if (level == 1 && items2 != null && selected[0] < items2.size()) {
            return items2.get(selected[0]);
        }
        if (level == 2 && items3 != null && selected[0] < items3.size()
                && selected[1] < items3.get(selected[0]).size()) {
            return items3.get(selected[0]).get(selected[1]);
        }
        return Collections.emptyList();
    }

    private int levels() {
        return items3 != null ? 3 : items2 != null ? 2 : 1;
    }

    private static String text(Object item) {
        return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
    }

    private Dialog createDialog() {
        final Context context = options.context;
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColor);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (15 * density);
        TextView cancel = barText(context, "取消", options.cancelColor, pad);
        TextView title = barText(context, options.titleText, options.titleColor, pad);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText(context, "确定", options.submitColor, pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        root.addView(bar);
        View line = new View(context);
        line.setBackgroundColor(options.dividerColor);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < levels(); i++) {
            final int level = i;
            ListView wheel = new ListView(context);
            wheel.setDivider(new ColorDrawable(options.dividerColor));
            wheel.setDividerHeight(1);
            wheel.setAdapter(new WheelAdapter(level));
            wheel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selected[level] = position;
                    for (int j = level + 1; j < 3; j++) {
                        selected[j] = 0;
                    }
                    refreshWheels(level);
                    // This fires when a row is tapped, while the library's wheels report each
                    // change once a scroll comes to rest.
                    if (options.changeListener != null) {
                        options.changeListener.onOptionsSelectChanged(selected[0], selected[1], selected[2]);
                    }
                }
            });
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            String label = options.labels[i];
            if (label != null && label.length() > 0) {
                TextView labelView = new TextView(context);
                labelView.setText(label);
                labelView.setTextColor(options.textColorCenter);
                labelView.setGravity(Gravity.CENTER_VERTICAL);
                row.addView(labelView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (220 * density)));

        final Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(root);
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
                if (options.selectListener != null) {
                    // The view argument is always null here, where the library passes the clicked
                    // confirm button.
                    options.selectListener.onOptionsSelect(selected[0], selected[1], selected[2], null);
                }
            }
        });
        return d;
    }

    private static TextView barText(Context context, String text, int color, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** Redraws the wheels and scrolls those after wheel {@code from} to their chosen row. */
    private void refreshWheels(int from) {
        for (int i = 0; i < levels(); i++) {
            ((BaseAdapter) wheels[i].getAdapter()).notifyDataSetChanged();
            if (i > from) {
                wheels[i].setSelection(Math.max(0, selected[i] - 2));
            }
        }
    }

    private class WheelAdapter extends BaseAdapter {
        private final int level;

        WheelAdapter(int level) {
            this.level = level;
        }

        @Override
        public int getCount() {
            return level(level).size();
        }

        @Override
        public Object getItem(int position) {
            return level(level).get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            int pad = (int) (10 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(pad / 2, pad, pad / 2, pad);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize);
            view.setText(text(getItem(position)));
            boolean chosen = position == selected[level];
            view.setTextColor(chosen ? options.textColorCenter : Color.GRAY);
            view.setBackgroundColor(chosen ? Color.parseColor("#EEEEEE") : Color.TRANSPARENT);
            return view;
        }
    }
}
