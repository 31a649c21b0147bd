// Stand-in for Banner 1.4 (not served by any registry): told which picture of the banner was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
