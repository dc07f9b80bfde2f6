package de.zalrerio.karteikarten.Fragment;

import pager.ConfigPageChangeCallback;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.y_2;
import androidx.viewpager2.widget.ViewPager2;

import app.home.handlers.ConfigWrapper;

import com.google.android.material.tabs.TabLayout;

import de.zalrerio.karteikarten.R;

import adapter.ConfigPagerAdapter;

/**
 * Settings screen that shows tabs over a ViewPager2.
 */
public class Fragment_Config extends y_2 {

    public View view;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    @Override
    public final View I(LayoutInflater inflater, ViewGroup container) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment__config_2, container, false);

        return view;
    }

    @Override
    public final void S() {
        V = true;

        Log.d("Fragment_Config", "onStart: ");

        viewPager = view.findViewById(R.id.viewpager);
        ConfigPagerAdapter adapter = new ConfigPagerAdapter(this);
        viewPager.setAdapter(adapter);

        tabLayout = view.findViewById(R.id.tablayout);
        tabLayout.addOnTabSelectedListener(new ConfigWrapper(this));
        viewPager.registerOnPageChangeCallback(new ConfigPageChangeCallback(this, 2));
    }
}
