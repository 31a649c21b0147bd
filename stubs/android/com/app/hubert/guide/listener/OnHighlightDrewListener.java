// Stand-in for NewbieGuide (not served by any registry): lets the app draw its own outline over a
// highlighted view after the guide has cut the hole for it.
package com.app.hubert.guide.listener;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface OnHighlightDrewListener {
    void onHighlightDrew(Canvas canvas, RectF rectF);
}
