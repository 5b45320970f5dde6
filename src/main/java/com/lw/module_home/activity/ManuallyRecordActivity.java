/*
 * Lists manual measurement records for one data type and lets the user open one and delete it.
 * initialize reads data_type, date_type and manually_start_time from the intent. It loads the list
 * through the presenter that matches the type: the home presenter for 1 and 2, the temperature
 * presenter for 18, and the stress or blood-pressure presenter for 14 and 3. Tapping a record
 * starts ManuallyRecordDetailActivity with request code 14. A RESULT_OK reply deletes the
 * remembered record through the matching presenter, posts refresh and sync events, notifies
 * SyncDataUtil and removes the row, and its section title too when the section empties.
 */
package com.lw.module_home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.HomeContract;
import com.lw.commonsdk.contracts.TemperatureContract;
import com.lw.commonsdk.contracts.kt.BloodPressureContract;
import com.lw.commonsdk.contracts.kt.StressContract;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.event.SyncDataEvent;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.MainCardEntityDao;
import com.lw.commonsdk.models.ManuallyRecordModel;
import com.lw.commonsdk.utils.SyncDataUtil;
import com.lw.module_home.R;
import com.lw.module_home.adapter.ManuallyRecordAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 手动测量记录页
 */
public class ManuallyRecordActivity extends BaseRequestActivity<HomeContract.Presenter> implements HomeContract.View, TemperatureContract.View,
        OnItemClickListener {
    /**
     * Time of the last accepted item click. It starts at 0, so the first click always passes the
     * one-second guard.
     */
    private long inSaveActTime;

    @BindView(4803)
    ImageView mBack;
    /**
     * Selects the load, delete and card-index branches throughout the activity.
     */
    private int dataType;
    private int dateType;
    private long startTime;
    @BindView(5553)
    TextView mTitle;
    @BindView(4800)
    ImageView mAction;
    @BindView(5143)
    RecyclerView mRecyclerView;

    private ManuallyRecordAdapter manuallyAdapter;
    private TemperatureContract.Presenter mTemperaturePresenter;
    private BloodPressureContract.Presenter mBloodPressurePresenter;
    private StressContract.Presenter mStressPresenter;
    private MainCardEntityDao mMainCardEntityDao;
    /**
     * Record and adapter position saved on click and used by onActivityResult. Nothing resets
     * them, so a later click overwrites them.
     */
    private ManuallyRecordModel currentItem;
    private int currentPosition;

    @Override
    protected int getLayoutID() {
        return R.layout.home_activity_heart_manually_record;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mTemperaturePresenter = new TemperatureContract.Presenter();
        // Only the temperature presenter is bound to this view. Its results arrive through
        // renderTemperatureManuallyRecordList, while the stress and blood-pressure presenters
        // return lists directly.
        mTemperaturePresenter.setModelAndView(this);
        mBloodPressurePresenter = new BloodPressureContract.Presenter();
        mStressPresenter = new StressContract.Presenter();
        mMainCardEntityDao = DbManager.getDaoSession().getMainCardEntityDao();

        dataType = getIntent().getIntExtra("data_type", 0);
        dateType = getIntent().getIntExtra("date_type", 0);
        startTime = getIntent().getLongExtra("manually_start_time", 0);
        mTitle.setText(getString(R.string.public_manual_measurement));

        mBack.setOnClickListener(v -> onBackPressed());

        manuallyAdapter = new ManuallyRecordAdapter(dataType);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(manuallyAdapter);
        manuallyAdapter.setOnItemClickListener(this);

        // Types 1, 2 and 18 fill the list later through the render callbacks, while 14 and 3 fill
        // it synchronously here. Any other type leaves the list empty.
        if (dataType == 1) {
            mRequestPresenter.getHeartManuallyList(startTime, dateType);
        } else if (dataType == 2) {
            mRequestPresenter.getSpoManuallyList(startTime, dateType);
        } else if (dataType == 18) {
            mTemperaturePresenter.getTemperatureManuallyData(startTime, dateType);
        } else if (dataType == 14) {
            manuallyAdapter.setList(mStressPresenter.getManuallyRecord(startTime, dateType));
        } else if (dataType == 3) {
            manuallyAdapter.setList(mBloodPressurePresenter.getManuallyRecord(startTime, dateType));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Ignores clicks less than 1000 ms after the previous accepted one. For example, a second
        // tap 400 ms later returns before the timestamp is refreshed.
        if (System.currentTimeMillis() - inSaveActTime < 1000) {
            return;
        }
        inSaveActTime = System.currentTimeMillis();
        ManuallyRecordModel manuallyRecordModel = (ManuallyRecordModel) adapter.getData().get(position);
        // Title rows and rows whose type is 2 cannot be opened and are not remembered for
        // deletion.
        if (manuallyRecordModel.isTitle() || manuallyRecordModel.getType() == 2)
            return;
        currentItem = manuallyRecordModel;
        currentPosition = position;
        Intent intent = new Intent(this, ManuallyRecordDetailActivity.class);
        intent.putExtra("data_type", dataType);
        intent.putExtra("manually_time", manuallyRecordModel.getTime());
        intent.putExtra("data_number", manuallyRecordModel.getContent());
        // onActivityResult only acts on a RESULT_OK reply to this request code 14.
        startActivityForResult(intent, 14);
    }

    @Override
    public void renderManuallyRecordList(List<ManuallyRecordModel> manuallyRecordModels) {
        manuallyAdapter.setList(manuallyRecordModels);
    }

    @Override
    public void renderTemperatureManuallyRecordList(List<ManuallyRecordModel> manuallyRecordModels) {
        manuallyAdapter.setList(manuallyRecordModels);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A deletion happens only if a record was remembered by onItemClick. Otherwise currentItem
        // is null and nothing changes.
        if (resultCode == RESULT_OK) {
            if (requestCode == 14) {
                if (currentItem != null) {
                    if (dataType == 18) {
                        mTemperaturePresenter.delManuallyData(currentItem.getId());
                    } else if (dataType == 14) {
                        mStressPresenter.deleteStress(currentItem.getId());
                        mRequestPresenter.getMainStressData(mMainCardEntityDao);
                    } else if (dataType == 3) {
                        mBloodPressurePresenter.deleteBloodPressure(currentItem.getId());
                        mRequestPresenter.getMainBpData(mMainCardEntityDao);
                    } else {
                        mRequestPresenter.delManuallyData(dataType, currentItem.getId());
                    }
                    List<Integer> refreshCardIndex = new ArrayList<>();
                    int index;
                    // The card index is 20 for type 1, 21 for 2, 26 for 14 and 27 for 3. Type 18
                    // and any other type fall through to 24. The same index goes into the
                    // RefreshEvent and into the one-element list carried by SyncDataEvent.
                    if (dataType == 1) {
                        index = 20;
                    } else if (dataType == 2) {
                        index = 21;
                    } else if (dataType == 14) {
                        index = 26;
                    } else if (dataType == 3) {
                        index = 27;
                    } else {
                        index = 24;
                    }
                    EventBus.getDefault().post(new RefreshEvent(index, true));
                    refreshCardIndex.add(index);
                    EventBus.getDefault().post(new SyncDataEvent(1, refreshCardIndex));
                    // Reads the id from the adapter row before any row is removed, so the position
                    // still points at the deleted record.
                    SyncDataUtil.getInstance().deleteManuallyData(dataType, manuallyAdapter.getData().get(currentPosition).getId());
                    // The deleted row is last. If the row above is a title, that section is now
                    // empty, so both rows go. The higher index is removed first so currentPosition
                    // - 1 still addresses the title.
                    if (currentPosition == manuallyAdapter.getData().size() - 1) {
                        if (manuallyAdapter.getData().get(currentPosition - 1).isTitle()) {
                            manuallyAdapter.removeAt(currentPosition);
                            manuallyAdapter.removeAt(currentPosition - 1);
                        } else {
                            manuallyAdapter.removeAt(currentPosition);
                        }
                    } else {
                        // Otherwise a record between two titles is the only one in its section.
                        // For example, in [Title A, r1, Title B, r2], deleting r1 at position 1
                        // removes 1 then 0, leaving [Title B, r2].
                        if (manuallyAdapter.getData().size() > 2
                                && manuallyAdapter.getData().get(currentPosition - 1).isTitle()
                                && manuallyAdapter.getData().get(currentPosition + 1).isTitle()) {
                            manuallyAdapter.removeAt(currentPosition);
                            manuallyAdapter.removeAt(currentPosition - 1);
                        } else {
                            manuallyAdapter.removeAt(currentPosition);
                        }
                    }
                    // When the last record and its title are gone, one placeholder model is added
                    // so the list is not left empty.
                    if (manuallyAdapter.getData().size() == 0) {
                        manuallyAdapter.addData(new ManuallyRecordModel(0, 2, true, 0, ""));
                    }
                }
            }
        }
    }
}
