/*
 * Tab listener that moves the wrapped config fragment's view pager to the selected tab's index, so
 * tab 2 shows page 2. Unselect and reselect events are ignored.
 */
package app.home.handlers;

import com.google.android.material.tabs.TabLayout;

import de.zalrerio.karteikarten.Fragment.Fragment_Config;

/**
 * Holds a Fragment_Config so it can be passed wherever a TabLayout.OnTabSelectedListener is expected.
 */
public final class ConfigWrapper implements TabLayout.OnTabSelectedListener {
    public final Fragment_Config config;

    public ConfigWrapper(Fragment_Config config) {
        this.config = config;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        config.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
