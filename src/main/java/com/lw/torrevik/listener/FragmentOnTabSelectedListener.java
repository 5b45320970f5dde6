/*
 * Shows the fragment whose list index equals the selected tab's position and hides all others in
 * one transaction, adding it to the view_pager container the first time it is selected. The list
 * is stored as passed, so its order must follow the tab order.
 */
package com.lw.torrevik.listener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.lw.torrevik.R;

import java.util.List;

/**
 * 切换Tab时显示对应的Fragment，隐藏其余Fragment
 */
public class FragmentOnTabSelectedListener implements TabLayout.OnTabSelectedListener {


    private final List<Fragment> mFragmentList;
    private final FragmentManager mFragmentManager;

    public FragmentOnTabSelectedListener(FragmentManager fragmentManager, List<Fragment> fragmentList) {
        this.mFragmentList = fragmentList;
        this.mFragmentManager = fragmentManager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Fragment targetFragment = mFragmentList.get(tab.getPosition());
        // A null slot returns before any transaction, leaving the visible fragment as it was.
        if (targetFragment == null) {
            return;
        }
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        // Fragments are added on first selection only. For example, tab 3 is added when first
        // chosen and afterwards only shown or hidden.
        if (!targetFragment.isAdded()) {
            fragmentTransaction.add(R.id.view_pager, targetFragment);
        }

        for (Fragment fragment : mFragmentList) {
            if (fragment == targetFragment) {
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.hide(fragment);
            }
        }
        fragmentTransaction.commit();

    }


    /**
     * Unselect and reselect do nothing, so the visible fragment stays until another tab is chosen.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


}
