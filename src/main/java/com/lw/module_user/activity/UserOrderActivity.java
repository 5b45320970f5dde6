/*
 * Shows the user's orders in four tabs (to be paid, completed, cancelled, abnormal), each backed
 * by its own OrderFragment inside a NoScrollViewPager. initialize reads the tab to open from the
 * intent and registers a listener that restyles tab titles when the selection changes. It then
 * fills the pager adapter with title and fragment pairs by matching index. Last, it replaces the
 * tabs TabLayout created on its own with custom-view tabs, so that the requested tab starts
 * selected.
 */
package com.lw.module_user.activity;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.lw.commonsdk.adapter.SimpleFragmentPagerAdapter;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.OrderContract;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.dialog.DialogRequestStatusView;
import com.lw.commonsdk.weight.NoScrollViewPager;
import com.lw.module_user.R;
import com.lw.module_user.R2;
import com.lw.module_user.fragment.OrderFragment;

import java.util.Arrays;
import java.util.List;

/**
 * 我的订单页
 */
@Route(path = RouterHub.USER_ORDER)
public class UserOrderActivity extends BaseRequestActivity<OrderContract.Presenter> implements OrderContract.View {
    
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_action)
    TextView mTvAction;
    @BindView(R2.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R2.id.view_pager)
    NoScrollViewPager mViewPager;
    
    /**
     * viewPager缓存的fragment集合
     */
    private List<Fragment> mFragmentList;
    
    /**
     * tab对应的数据适配器
     */
    private SimpleFragmentPagerAdapter mAdapter;
    
    /**
     * tab标签选中与未选中时的文字大小
     */
    private float tabSelectTextSize = 20f, tabUnSelectTextSize = 18f;
    
    /**
     * tab标签选中与未选中时的字体
     */
    private Typeface typefaceSelect, typefaceUnSelect;
    
    /**
     * 指定加载的记录类型
     */
    private int orderType;
    
    @Override
    protected RequestContract.View createRequestView() {
        return new DialogRequestStatusView(this, "");
    }
    
    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_order;
    }
    
    @Override
    protected void initialize(Bundle savedInstanceState) {
        String[] titles = {
                getString(R.string.public_to_be_paid),
                getString(R.string.public_completed),
                getString(R.string.public_cancelled),
                getString(R.string.public_abnormal)
        };
        // Index of the tab to open first. A missing extra gives 0, the to-be-paid tab. Valid
        // values are 0 to 3, one per entry in titles.
        orderType = getIntent().getIntExtra("ext_order_type", 0);
        
        mIvBack.setOnClickListener(v -> onBackPressed());
        mTvTitle.setText(R.string.public_my_order);
        
        // Any index outside 0..titles.length-1, such as -1 or 4, closes the page, since no tab can
        // be preselected for it.
        if (orderType < 0 || orderType > titles.length - 1) {
            finish();
        }
        
        typefaceSelect = ResourcesCompat.getFont(this, R.font.ali_medium);
        typefaceUnSelect = ResourcesCompat.getFont(this, R.font.ali_regular);
        // Registered before the custom tabs are added below, so selecting the start tab while
        // adding it already applies the selected style. Only tabs that have a custom view are
        // restyled, and the text sizes are in sp.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView tv = customView.findViewById(R.id.tv_tab_title);
                    tv.setTextSize(tabSelectTextSize);
                    tv.setTypeface(typefaceSelect);
                    tv.setTextColor(ResourcesCompat.getColor(getResources(),
                            R.color.public_text_black, null));
                }
            }
            
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView tv = customView.findViewById(R.id.tv_tab_title);
                    tv.setTextSize(tabUnSelectTextSize);
                    tv.setTypeface(typefaceUnSelect);
                    tv.setTextColor(ResourcesCompat.getColor(getResources(), R.color.public_text_gray, null));
                }
            }
            
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            
            }
        });
        
        // Positions must line up with titles. The arguments 1, 3, 2, 4 are the status codes the
        // order detail page treats as unpaid, completed, cancelled and abnormal, in the same order
        // as the tab titles.
        mFragmentList = Arrays.asList(
                OrderFragment.newInstance(1),
                OrderFragment.newInstance(3),
                OrderFragment.newInstance(2),
                OrderFragment.newInstance(4)
        );
        
        //数据适配器
        mAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        
        // Pairs titles[i] with mFragmentList.get(i), so both lists must have the same length and
        // order.
        for (int i = 0; i < titles.length; i++) {
            mAdapter.addTab(titles[i], mFragmentList.get(i));
        }
        
        //设置ViewPage离屏缓存
        mViewPager.setAdapter(mAdapter);
        // With four pages the limit is 4, so every page stays created when switching tabs. The
        // adapter behavior still resumes only the visible page.
        mViewPager.setOffscreenPageLimit(mAdapter.getCount());
        
        // Links tabs and pager, so that selecting a tab moves the pager. It also creates plain
        // text tabs from the adapter titles, which are removed right below.
        mTabLayout.setupWithViewPager(mViewPager);
        
        //添加默认选中的tab
        mTabLayout.removeAllTabs();
        for (int i = 0; i < titles.length; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.user_tab_custom_view, null);
            TextView tvTabTile = view.findViewById(R.id.tv_tab_title);
            tvTabTile.setText(titles[i]);
            // The second argument selects only the tab whose index equals orderType, and through
            // the pager link that page is shown. With orderType 2, the cancelled tab and its
            // fragment open first.
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(view), (i == orderType));
        }
    }
}
