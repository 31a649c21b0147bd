// Stand-in for MPAndroidChart 3.0.x (not served by any registry): the on/off switch shared by the
// chart's parts (axes, legend, description).
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
