/*
 * Shows a full-screen dialog, anchored at the bottom, that pages through a list of medals. Swipes
 * and the two arrow buttons both move the pager. The page-selected listener keeps the current
 * index, the shown name and intro, and the arrow icons and enabled states in step. Confirming
 * marks every medal as shown, saves them in one database transaction, reports them to the optional
 * callback and dismisses. The dialog cannot be cancelled, so confirming is the only built-in way
 * out.
 */
package com.lw.module_device.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.lw.commonsdk.R;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.MedalEntity;
import com.lw.commonsdk.interfaces.Callback;

import java.util.List;

public class MedalDialog extends Dialog {

    private Context mContext;
    private ViewPager mViewPager;
    private ImageView mIvLeft;
    private ImageView mIvRight;
    private TextView mTvFlag;
    private TextView mTvIntro;
    private TextView mSure;

    private Callback mCallback;

    /**
     * Mirrors the pager's selected page; arrow clicks move it first and onPageSelected then sets
     * it to the same value.
     */
    private int currentPosition = 0;
    private List<MedalEntity> medalEntities;

    /**
     * The list must hold at least one medal, since initView reads index 0 without a check.
     */
    public MedalDialog(@NonNull Context context, List<MedalEntity> medalEntities) {
        super(context);
        this.mContext = context;
        this.medalEntities =medalEntities;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.public_dialog_medal);
        // The window is styled after the content is set: bottom gravity, transparent background,
        // full width and height, a bottom animation, and no cancel.
        initWindow();
        initView();
    }

    private void initWindow() {
        Window window = getWindow();
        // setCancelable is inside this check, so without a window the dialog stays cancelable.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // Clearing the decor padding lets the match-parent size really reach the screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;//设置宽
            params.height = LinearLayout.LayoutParams.MATCH_PARENT;//设置高
            window.setWindowAnimations(R.style.public_AnimBottom);
            window.setAttributes(params);
            setCancelable(false);
        }
    }

    private void initView() {
        mViewPager = findViewById(R.id.view_pager);
        mIvLeft = findViewById(R.id.iv_left);
        mIvRight = findViewById(R.id.iv_right);
        mTvFlag = findViewById(R.id.tv_flag);
        mTvIntro = findViewById(R.id.tv_intro);
        mSure = findViewById(R.id.tv_ok);

        // The first page is shown without an onPageSelected call, so its name and intro are set
        // here directly.
        mTvFlag.setText(medalEntities.get(0).getName());
        mTvIntro.setText(medalEntities.get(0).getIntro());

        // Keeps up to three pages on each side alive, so short swipes do not reload medal images.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(new MedalObtainAdapter(medalEntities));

        // With one medal only the right icon is swapped, and neither arrow's enabled state
        // changes; the click guards below still keep taps in range.
        if(medalEntities.size() == 1){
            mIvRight.setImageResource(R.mipmap.ic_list_right);
        }


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;

                mTvFlag.setText(medalEntities.get(position).getName());
                mTvIntro.setText(medalEntities.get(position).getIntro());

                // The last page is checked before the first, so in a two-medal list page 1 takes
                // the last-page branch and page 0 the first-page branch.
                if(position == medalEntities.size() - 1){
                    mIvRight.setImageResource(R.mipmap.ic_list_right);
                    mIvLeft.setImageResource(R.mipmap.ic_date_lift);
                    mIvRight.setEnabled(false);
                    mIvLeft.setEnabled(true);
                }else if(position == 0){
                    mIvRight.setImageResource(R.mipmap.ic_date_right);
                    mIvLeft.setImageResource(R.mipmap.ic_list_left);
                    mIvRight.setEnabled(true);
                    mIvLeft.setEnabled(false);
                }else{
                    mIvRight.setImageResource(R.mipmap.ic_date_right);
                    mIvLeft.setImageResource(R.mipmap.ic_date_lift);
                    mIvRight.setEnabled(true);
                    mIvLeft.setEnabled(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bounds check keeps currentPosition inside 0 to size - 1 even if a disabled
                // state was not applied.
                if (currentPosition > 0) {
                    currentPosition--;
                    mViewPager.setCurrentItem(currentPosition,true);
                }
            }
        });

        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(currentPosition < medalEntities.size() - 1) {
                    currentPosition++;
                    mViewPager.setCurrentItem(currentPosition,true);
                }
            }
        });

        // Confirm sets show to 1 on every medal in the list, not just the page being viewed.
        mSure.setOnClickListener(v -> {
            for (MedalEntity entity : medalEntities) {
                entity.setShow(1);
            }
            // greenDAO updateInTx writes all changed medals in a single transaction before the
            // callback sees them.
            DbManager.getDaoSession().getMedalEntityDao().updateInTx(medalEntities);

            // The callback is optional; without one, confirming only saves and closes.
            if (mCallback != null) {
                mCallback.renderMedalConfirm(medalEntities);
            }
            dismiss();
        });
    }

    /**
     * Must be set before the user confirms for renderMedalConfirm to be called.
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }
}
