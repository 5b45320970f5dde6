/*
 * Extends the fragment-switching tab listener so it also swaps tab icons. After the base class
 * shows the chosen fragment, the selected tab gets its icon from last and every other tab its icon
 * from icons. Both arrays are indexed by tab position, so the tab order must match their order.
 */
package com.lw.torrevik.listener;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.lw.torrevik.R;

import java.util.List;

/**
 *<pre>
 *   desc  : 底部导航栏监听
 * </pre>
 */
public class BottomNavigationSelectedListener extends FragmentOnTabSelectedListener {


    private TabLayout mTabLayout;

    private boolean resetPosition;

    private int mUnselectedPosition;

    int[] mAnimations = new int[]{};
    //选中状态图标
    int[] last = new int[]{
            R.mipmap.tab_home_p
            , R.mipmap.tab_exercise_p
            , R.mipmap.tab_device_p
            , R.mipmap.tab_me_p};

    //未选中状态图标
    int[] icons = new int[]{
            R.mipmap.tab_home_d
            , R.mipmap.tab_exercise_d
            , R.mipmap.tab_device_d
            , R.mipmap.tab_me_d};

    public BottomNavigationSelectedListener(TabLayout mTabLayout, FragmentManager fragmentManager, List<Fragment> fragmentList) {
        super(fragmentManager, fragmentList);
        this.mTabLayout = mTabLayout;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Resources resources = mTabLayout.getResources();
        // The position comes from the TabLayout's current selection and indexes last, which has
        // four entries.
        int position = mTabLayout.getSelectedTabPosition();
        // The base class switches fragments before the icons change.
        super.onTabSelected(tab);

        //设置图标和文本的状态
        View customView = tab.getCustomView();
        // Each tab needs a custom view containing iv_icon for this lookup to find the image.
        ImageView iv = customView.findViewById(R.id.iv_icon);
        iv.setImageDrawable(resources.getDrawable(last[position]));

        //重置未选中Tab
        int tabCount = mTabLayout.getTabCount();
        // Resets every other tab; for example, selecting index 2 resets 0, 1 and 3.
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab itemAt = mTabLayout.getTabAt(i);
            if (itemAt != tab) {
                View customView1 = itemAt.getCustomView();
                ImageView iv1 = customView1.findViewById(R.id.iv_icon);
                iv1.setImageDrawable(resources.getDrawable(icons[i]));
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        mUnselectedPosition = tab.getPosition();

    }

}
