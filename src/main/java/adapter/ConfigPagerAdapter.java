/*
 * Supplies the pages of a ViewPager2 hosted by a fragment: page 0 is settings, 1 theme and 2
 * premium, and each one is created anew whenever the pager asks for it.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.home.handlers.PremiumFragment;
import app.home.handlers.SettingsFragment;
import app.home.handlers.ThemeFragment;

/**
 * The three pages of the settings screen: settings, theme and premium.
 */
public final class ConfigPagerAdapter extends FragmentStateAdapter {

    public ConfigPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 1:
                return new ThemeFragment();
            case 2:
                return new PremiumFragment();
            // Position 0, and any position other than 1 or 2, gets the settings page.
            default:
                return new SettingsFragment();
        }
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
