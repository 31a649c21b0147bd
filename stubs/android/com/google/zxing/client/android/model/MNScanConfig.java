// Stand-in for MNZxingCode (not served by any registry): the scanner's settings, kept as given (there
// is no camera screen here to apply them to).
package com.google.zxing.client.android.model;

public class MNScanConfig {
    private boolean showVibrate;
    private boolean showBeep;
    private String scanHintText;
    private String scanColor;

    public static class Builder {
        private final MNScanConfig config = new MNScanConfig();

        public Builder isShowVibrate(boolean show) {
            config.showVibrate = show;
            return this;
        }

        public Builder isShowBeep(boolean show) {
            config.showBeep = show;
            return this;
        }

        public Builder setScanHintText(String text) {
            config.scanHintText = text;
            return this;
        }

        public Builder setScanColor(String color) {
            config.scanColor = color;
            return this;
        }

        public MNScanConfig builder() {
            return config;
        }
    }
}
