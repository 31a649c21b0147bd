// Stand-in for MPAndroidChart 3.0.x (not served by any registry): the horizontal axis whose labels
// the chart draws under the bars.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition { BOTTOM }

    /**
     * The default here is BOTTOM, unlike the library, which starts at TOP and offers more
     * positions.
     */
    private XAxisPosition position = XAxisPosition.BOTTOM;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
