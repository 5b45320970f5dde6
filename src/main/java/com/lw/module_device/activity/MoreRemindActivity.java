/*
 * Lists apps with one notification switch each and saves every toggle to the NotificationEntity
 * table, keyed by package name. The presenter loads the app list using the DAO and returns it
 * through renderNotificationData. The switch listener is set before that load, and on each toggle
 * it updates the list model and then either updates the existing row or saves a new one.
 */
package com.lw.module_device.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.NotificationEntity;
import com.lw.commonsdk.gen.NotificationEntityDao;
import com.lw.commonsdk.weight.SwitchButton;
import com.lw.module_device.R;
import com.lw.module_device.R2;
import com.lw.module_device.adapter.NotificationAdapter;
import com.lw.module_device.contract.NotificationRemindContract;
import com.lw.module_device.model.NotificationModel;

import java.util.List;

public class MoreRemindActivity extends BaseRequestActivity<NotificationRemindContract.Presenter> implements NotificationRemindContract.View {

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;

    private NotificationAdapter mNotificationAdapter;
    private NotificationEntityDao mNotificationEntityDao;

    @Override
    protected int getTitleLayoutRes() {
        return R.layout.public_layout_title;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.public_layout_recycler_view;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mNotificationAdapter = new NotificationAdapter();
        mIvBack.setOnClickListener(v -> onBackPressed());
        mTvTitle.setText(R.string.public_more_reminders);
        mRecyclerView.setAdapter(mNotificationAdapter);
        mNotificationEntityDao = DbManager.getDaoSession().getNotificationEntityDao();
        mNotificationAdapter.setOnSwitchCheckedChangeListener((position, view) -> {

                // A position outside the current list is ignored, so getItem is never called out
                // of range.
                if (position<0||position>= mNotificationAdapter.getData().size()){
                    return;
                }
                    NotificationModel item = mNotificationAdapter.getItem(position);
                NotificationEntity mEntity = new NotificationEntity();
                mEntity.setAppName(item.getName());
                mEntity.setPageName(item.getPageName());
                mEntity.setOpen(((SwitchButton) view).isChecked());
                // The list model keeps the new state alongside what is written to the database.
                item.setOpen(((SwitchButton) view).isChecked());

                NotificationEntity entity = null;
                try {
                    // unique() throws when more than one row has this package name. Those rows
                    // are then deleted, entity stays null and one new row is saved below.
                    entity = mNotificationEntityDao.queryBuilder().where(NotificationEntityDao.Properties.PageName.eq(item.getPageName())).build().unique();
                } catch (Exception e) {
                    mNotificationEntityDao.deleteInTx(mNotificationEntityDao.queryBuilder().where(NotificationEntityDao.Properties.PageName.eq(item.getPageName())).list());
                }

                // With no stored row, or after duplicates were removed, a fresh entity holding app
                // name, package and state is saved; otherwise only the open flag of the single
                // existing row changes.
                if (entity == null) {
                    mNotificationEntityDao.save(mEntity);
                } else {
                    entity.setOpen(((SwitchButton) view).isChecked());
                    mNotificationEntityDao.save(entity);
                }
        });
        // The list is loaded only after the listener is in place, and the presenter receives the
        // same DAO the listener writes to.
        mRequestPresenter.getInstallApp(this, mNotificationEntityDao);
    }

    @Override
    public void renderNotificationData(List<NotificationModel> notificationModels) {
        mNotificationAdapter.setList(notificationModels);
    }
}
