// Stand-in for MPAndroidChart 3.0.x (not served by any registry): the chart's description; only its
// on/off switch is used here.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
