/*
 * Builds the medal pages for a ViewPager in code. Each page is a square LinearLayout, 70% of the
 * screen width, centring an image of the dimension public_160dp that Glide loads from the medal's
 * picture URL. Tapping an image passes that medal to the optional callback.
 */
package com.lw.module_device.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.lw.commonsdk.gen.MedalEntity;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.module_device.R;

import java.util.List;

public class MedalObtainAdapter extends PagerAdapter {

    /**
     * Optional; while it is null, image taps do nothing.
     */
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private List<MedalEntity> mList;

    public MedalObtainAdapter(List<MedalEntity> mList) {
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the pager shows no pages.
        return  mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        LinearLayout linearLayout = new LinearLayout(container.getContext());

        int screenWidth = container.getContext().getResources().getDisplayMetrics().widthPixels;
        // The page is a square 70% of screen width, e.g. 1080 px gives 756 x 756.
        int parentWidth = (int) (screenWidth * 0.7);
        ViewGroup.LayoutParams parentPrams = new ViewGroup.LayoutParams(parentWidth, parentWidth);
        linearLayout.setLayoutParams(parentPrams);
        linearLayout.setGravity(Gravity.CENTER);

        ImageView imageView = new ImageView(container.getContext());
        // The image keeps a fixed size from the dimension resource and is centred in the larger
        // page by the layout's gravity.
        int childWidth = container.getContext().getResources().getDimensionPixelOffset(R.dimen.public_160dp);
        ViewGroup.LayoutParams childPrams = new ViewGroup.LayoutParams(childWidth, childWidth);
        imageView.setLayoutParams(childPrams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The Glide load is tied to the container's context rather than the page view.
        Glide.with(container.getContext()).load(mList.get(position).getPicUrl()).into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // position is captured when the page is built, so each tap reports the medal
                    // at that index in mList.
                    callback.renderMedalClick(mList.get(position));
                }
            }
        });

        linearLayout.addView(imageView);

        container.addView(linearLayout);

        return linearLayout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes exactly the layout added in instantiateItem for that page.
        container.removeView((LinearLayout) object);
    }
}
