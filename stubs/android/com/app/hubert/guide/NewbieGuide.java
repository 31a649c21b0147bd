// Stand-in for NewbieGuide (not served by any registry): shows the guide pages one after another in a
// dimmed layer over the activity, with a circular hole over each highlighted view and the page's
// layout on top; a tap moves to the next page and the last tap removes the layer. Unless
// alwaysShow(true), a label is shown once: it is kept in SharedPreferences.
package com.app.hubert.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {
    private static final String PREFS = "NewbieGuide";

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }

    public static class Builder {
        private final Fragment fragment;
        private final List<GuidePage> pages = new ArrayList<>();
        private String label;
        private boolean alwaysShow;

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder alwaysShow(boolean always) {
            alwaysShow = always;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        public void show() {
            Activity activity = fragment.getActivity();
            if (activity == null || pages.isEmpty()) return;
            SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            // A missing label is not checked here, unlike the library, whose show throws when
            // setLabel was not called.
            if (!alwaysShow && prefs.getBoolean(label, false)) return;
            prefs.edit().putBoolean(label, true).apply();
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(new GuideLayout(activity, pages),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private static class GuideLayout extends FrameLayout {
        private final List<GuidePage> pages;
        private int current = -1;
        private final Paint mask = new Paint();

        GuideLayout(Context context, List<GuidePage> pages) {
            super(context);
            this.pages = pages;
            setWillNotDraw(false);
            mask.setColor(0xB3000000);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pages.get(current).isEverywhereCancelable()) showPage(current + 1);
                }
            });
            showPage(0);
        }

        private void showPage(int index) {
            removeAllViews();
            if (index >= pages.size()) {
                ((ViewGroup) getParent()).removeView(this);
                return;
            }
            current = index;
            int layoutRes = pages.get(index).getLayoutRes();
            if (layoutRes != 0) LayoutInflater.from(getContext()).inflate(layoutRes, this, true);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int[] own = new int[2];
            getLocationInWindow(own);
            List<RectF> rects = new ArrayList<>();
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            for (HighLight highLight : pages.get(current).getHighLights()) {
                View view = highLight.getView();
                if (view == null) continue;
                int[] loc = new int[2];
                view.getLocationInWindow(loc);
                RectF rect = new RectF(loc[0] - own[0], loc[1] - own[1],
                        loc[0] - own[0] + view.getWidth(), loc[1] - own[1] + view.getHeight());
                rects.add(rect);
                // Every highlight is cut as a circle here, whatever shape was passed to
                // addHighLightWithOptions, while the library draws the shape it was given.
                path.addCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2,
                        Path.Direction.CW);
            }
            canvas.drawPath(path, mask);
            int i = 0;
            for (HighLight highLight : pages.get(current).getHighLights()) {
                if (highLight.getView() == null) continue;
                HighlightOptions options = highLight.getOptions();
                RectF rect = rects.get(i++);
                if (options != null && options.getOnHighlightDrewListener() != null) {
                    options.getOnHighlightDrewListener().onHighlightDrew(canvas, rect);
                }
            }
        }
    }
}
