/*
 * Feeds a ViewPager2 from the activity's mChildFragments list, so the page count and the page at
 * each position always follow that list.
 */
package com.lw.module_device.activity.kt

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 自定义表盘子页面适配器
 */
class CustomDialPagerAdapter(private val mActivity: CustomDialActivity) : FragmentStateAdapter(mActivity) {

    override fun getItemCount(): Int = mActivity.mChildFragments.size

    override fun createFragment(position: Int): Fragment = mActivity.mChildFragments[position] as Fragment

}
