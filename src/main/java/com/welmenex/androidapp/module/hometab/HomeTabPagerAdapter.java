/*
 * Serves a list of fragments to a ViewPager, one page per element in list order, using the
 * state-saving FragmentStatePagerAdapter.
 */
package com.welmenex.androidapp.module.hometab;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 适配器
 */
public class HomeTabPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The list is kept as passed rather than copied, so the count and items follow whatever the
     * caller later puts in it.
     */
    private final List<? extends Fragment> fragments;

    public HomeTabPagerAdapter(@NonNull FragmentManager fragmentManager,
                               @NonNull List<? extends Fragment> templates) {
        super(fragmentManager);
        this.fragments = templates;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
