/*
 * Shows a configuration screen made of a tab bar and a ViewPager2. onCreateView only inflates the
 * layout and keeps its root in view, which onStart then needs. On every start, onStart sets a new
 * ConfigPagerAdapter on the pager and connects the tab bar and the pager to listener objects that
 * are given this fragment.
 */
package de.zalrerio.karteikarten.Fragment;

import pager.ConfigPageChangeCallback;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.home.handlers.ConfigWrapper;

import com.google.android.material.tabs.TabLayout;

import de.zalrerio.karteikarten.R;

import adapter.ConfigPagerAdapter;

public class Fragment_Config extends Fragment {

    public View view;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    /**
     * Kept so that the next onStart can unregister it before registering a replacement.
     */
    public ConfigPageChangeCallback pageChangeCallback;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment__config_2, container, false);

        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();

        Log.d("Fragment_Config", "onStart: ");

        viewPager = view.findViewById(R.id.viewpager);
        // Each start sets a new adapter instance rather than reusing the one from the previous
        // start.
        ConfigPagerAdapter adapter = new ConfigPagerAdapter(this);
        viewPager.setAdapter(adapter);

        tabLayout = view.findViewById(R.id.tablayout);
        // The listener and callback of an earlier start are replaced, not added to.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(new ConfigWrapper(this));
        // On the first start nothing is registered yet, so the field is null and unregistering is
        // skipped.
        if (pageChangeCallback != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        pageChangeCallback = new ConfigPageChangeCallback(this, 2);
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
    }
}
