/*
 * Keeps the tab row in step with the pager: each selected page index selects the tab at the same
 * index, and kind is not used here.
 */
package pager;

import androidx.viewpager2.widget.ViewPager2;

import de.zalrerio.karteikarten.Fragment.Fragment_Config;

/**
 * Selects the tab of the page the user swiped to.
 */
public final class ConfigPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final Fragment_Config config;
    public final int kind;

    public ConfigPageChangeCallback(Fragment_Config config, int kind) {
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        // Tab and page indices must match one to one.
        config.tabLayout.selectTab(config.tabLayout.getTabAt(position));
    }
}
