/*
 * Keeps titles and fragments in two parallel lists that only addTab grows, always together, so any
 * page index is valid in both. FragmentStatePagerAdapter reads them by page position through
 * getItem and getPageTitle.
 */
package com.lw.commonsdk.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of fragments added one by one with their tab titles; page order is the order of addTab.
 */
public class SimpleFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private final List<String> mTitles = new ArrayList<>();
    private final List<Fragment> mFragments = new ArrayList<>();

    public SimpleFragmentPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void addTab(String title, Fragment fragment) {
        mTitles.add(title);
        mFragments.add(fragment);
        // This tells an attached ViewPager about the new count. The class offers no way to remove
        // a tab.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
