/*
 * Shows the user settings screen as a one-column list and routes each tapped row to its
 * destination. initialize builds four rows (about, agreement, privacy policy, account security)
 * and hands them to the shared list adapter, with a red-dot flag on the first row. onItemClick
 * decides what a tap does by comparing the tapped row's title with localized strings, through
 * isEqual, not by its position. Destinations are local activities, web pages opened through
 * ARouter, or a confirmation popup that empties the local health-data tables.
 */
package com.lw.module_user.activity;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.commonsdk.adapter.PublicAdapter;
import com.lw.commonsdk.base.BaseActivity;
import com.lw.commonsdk.data.WebApi;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.entities.PublicEntity;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_user.R;
import com.lw.module_user.R2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = RouterHub.USER_SETTING)
public class UserSettingActivity extends BaseActivity implements OnItemClickListener {
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    /**
     * Adapter shared by the list; its items are the source of the titles that onItemClick matches
     * against.
     */
    private PublicAdapter mPublicAdapter;
    private DividerItemDecoration mDividerItemDecoration;
    private List<PublicEntity> mPublicEntities;
    /**
     * Kept as a field so the popup's button lambdas can dismiss the same instance that show()
     * displayed.
     */
    private CustomPopupWindow mCustomPopupWindow;

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_setting;
    }

    @Override
    protected void initialize(Bundle bundle) {
        // The back arrow behaves exactly like the system back key.
        mIvBack.setOnClickListener(v -> onBackPressed());
        mTvTitle.setText(R.string.public_user_setting);

        mPublicAdapter = new PublicAdapter();
        mRecyclerView.setAdapter(mPublicAdapter);
        mPublicAdapter.setOnItemClickListener(this);
        // The divider context comes from the RecyclerView itself. The default divider drawable is
        // replaced by the module's own shape.
        mDividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(mRecyclerView.getContext(), R.drawable.public_shape_recycle_item_divider));
        mRecyclerView.addItemDecoration(mDividerItemDecoration);

        mPublicEntities = new ArrayList<>();
        String[] title = {getString(R.string.public_about)
                , getString(R.string.public_agreement)
                , getString(R.string.public_privacy_policy)
                , getString(R.string.public_account_security)
        };

        // The bound of 4 must match the length of title; a larger bound would throw
        // ArrayIndexOutOfBoundsException on title[i].
        for (int i = 0; i < 4; i++) {
            // Only the title carries meaning here; every other constructor argument is zero, empty
            // or false.
            mPublicEntities.add(new PublicEntity(0, title[i], "", 0, false, 0));
        }
        // Sets the "about" row's unread marker to 0 when the stored update version equals the
        // fixed version string, and to 1 otherwise. A null stored value compares unequal and so
        // shows the marker.
        mPublicEntities.get(0).setUnreadMsg(StringUtils.equals(SharedPreferencesUtil.getInstance().getAppUpdateVersion(), "V1.2.1.58") ? 0 : 1);
        // setList runs only after all four rows and the unread flag are in place, so the list is
        // drawn once with final data.
        mPublicAdapter.setList(mPublicEntities);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Titles are compared with freshly fetched localized strings on each tap, so reordering
        // the rows does not change where they lead.
        if (isEqual(getString(R.string.public_about), position)) {
            startActivity(AboutActivity.class);
        } else if (isEqual(getString(R.string.public_agreement), position)) {
            // Opens the routed web page with two extras: the page address under "web_url" and the
            // row title under "web_title". The privacy branch below follows the same pattern.
            ARouter.getInstance().build("/app/WebActivity").withString("web_url", WebApi.AGREEMENT).withString("web_title", getString(R.string.public_agreement)).navigation();
        } else if (isEqual(getString(R.string.public_privacy_policy), position)) {
            ARouter.getInstance().build("/app/WebActivity").withString("web_url", WebApi.PRIVACY).withString("web_title", getString(R.string.public_privacy_policy)).navigation();
        } else if (isEqual(getString(R.string.public_clear_cache), position)) {
            // Each tap builds a new popup from the shared hint layout, replacing the previous
            // instance held in the field.
            mCustomPopupWindow = CustomPopupWindow.builder()
                    .contentView(CustomPopupWindow.inflateView(this, R.layout.public_hint_popup))
                    .customListener(contentView -> {
                        TextView mTvMessage = contentView.findViewById(R.id.tv_message);
                        mTvMessage.setText(R.string.public_clear_content);
                        TextView mTvCancel = contentView.findViewById(R.id.tv_cancel);
                        // The cancel button and the divider line are made visible explicitly,
                        // since this confirmation needs both buttons.
                        mTvCancel.setVisibility(View.VISIBLE);
                        // Cancel only closes the popup and leaves all stored data untouched.
                        mTvCancel.setOnClickListener(view1 -> mCustomPopupWindow.dismiss());
                        contentView.findViewById(R.id.vertical_line).setVisibility(View.VISIBLE);
                        TextView mTvOk = contentView.findViewById(R.id.tv_ok);
                        // On confirm the popup is closed first, then each listed table is emptied
                        // in turn.
                        mTvOk.setOnClickListener(view2 -> {
                            mCustomPopupWindow.dismiss();
                            // deleteAll removes every row of the table and runs synchronously on
                            // the click thread.
                            DbManager.getDaoSession().getWatchTotalEntityDao().deleteAll();
                            DbManager.getDaoSession().getStepEntityDao().deleteAll();
                            DbManager.getDaoSession().getSportEntityDao().deleteAll();
                            DbManager.getDaoSession().getSportDetailsEntityDao().deleteAll();
                            DbManager.getDaoSession().getHeartDateEntityDao().deleteAll();
                            DbManager.getDaoSession().getSleepEntityDao().deleteAll();
                            DbManager.getDaoSession().getSleepStateEntityDao().deleteAll();
                            DbManager.getDaoSession().getWeightEntityDao().deleteAll();
                            DbManager.getDaoSession().getBloodOxygenEntityDao().deleteAll();
                            DbManager.getDaoSession().getBloodPressureEntityDao().deleteAll();
                            DbManager.getDaoSession().getMenstrualEntityDao().deleteAll();
                            // Posted after all eleven deletions so that subscribers reload only
                            // once the tables are empty.
                            EventBus.getDefault().post(new RefreshEvent(8, true));
                        });
                    })
                    .isHeightWrap(false)
                    .isWidthWrap(false)
                    .build();
            mCustomPopupWindow.show();
        } else if (StringUtils.equals("Google Fit", mPublicAdapter.getItem(position).getTitle())) {
            startActivity(GoogleFitActivity.class);
        } else if (StringUtils.equals(getString(R.string.public_account_security), mPublicAdapter.getItem(position).getTitle())) {
            startActivity(UserAccountSecurityActivity.class);
        }
    }

    /**
     * Looks up the tapped item by adapter position and compares its title with type.
     * StringUtils.equals returns true when both are null and false when only one is.
     */
    private boolean isEqual(String type, int position) {
        return StringUtils.equals(mPublicAdapter.getItem(position).getTitle(), type);
    }
}
