// Stand-in for NewbieGuide (not served by any registry): one view a guide page leaves uncovered, in a
// circular hole (CIRCLE is the only shape the app asks for), with its options.
package com.app.hubert.guide.model;

import android.view.View;

public class HighLight {
    public enum Shape { CIRCLE }

    private final View view;
    private final HighlightOptions options;

    HighLight(View view, HighlightOptions options) {
        this.view = view;
        this.options = options;
    }

    public View getView() {
        return view;
    }

    public HighlightOptions getOptions() {
        return options;
    }
}
