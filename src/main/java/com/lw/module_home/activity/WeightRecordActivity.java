/*
 * Shows one day's weight records and lets the user change a record's value through a picker or
 * delete it. The date comes from the intent. The HomeContract presenter loads and deletes records,
 * while a separate UserContract presenter opens the picker for a tapped row. Edit mode is held
 * only in the text of mTvEdit: while it shows the edit label, taps open the picker; while it shows
 * the cancel label, taps ask for deletion. currentPosition, set on each tap, tells renderWeight
 * which row to update in the adapter and in the database.
 */
package com.lw.module_home.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.commonsdk.adapter.PublicAdapter;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.HomeContract;
import com.lw.commonsdk.contracts.UserContract;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.entities.PublicEntity;
import com.lw.commonsdk.event.SelectTimeEvent;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.WeightEntity;
import com.lw.commonsdk.gen.WeightEntityDao;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.module_home.R;
import com.lw.module_home.R2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WeightRecordActivity extends BaseRequestActivity<HomeContract.Presenter> implements HomeContract.View, UserContract.View, OnItemClickListener {

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_edit)
    TextView mTvEdit;

    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.tv_date)
    TextView mTvDate;
    /**
     * Rows are PublicEntity items: getNotes holds the weight text and getDataId is matched against
     * the stored WeightEntity Id.
     */
    private PublicAdapter mAdapter;
    /**
     * Selected day from the intent extra select_date. It is used to load records, to build the
     * date label and in the event posted after a delete.
     */
    private long date;
    /**
     * Second presenter, separate from mRequestPresenter, that opens the weight picker; it is
     * created here rather than supplied by the base class.
     */
    private UserContract.Presenter mPresenter;
    private WeightEntityDao mWeightEntityDao;
    /**
     * Kept so a tap cannot open a second delete prompt while one is showing, and so the prompt's
     * buttons can dismiss it.
     */
    private CustomPopupWindow mCustomPopupWindow;

    /**
     * Picker start indexes: the position of the whole-number part in mWeightList1 and of the
     * tenths digit in mWeightList2. If the parsed weight has no match, they keep the value from
     * the previous tap.
     */
    private int mWeightCurrent1;
    private int mWeightCurrent2;
    /**
     * Picker columns, cleared and rebuilt on every tap: whole weights, and the decimal digits .0
     * to .9.
     */
    private List<String> mWeightList1;
    private List<String> mWeightList2;

    /**
     * Row last tapped; renderWeight writes the picked value back to this row.
     */
    private int currentPosition;

    @Override
    protected int getLayoutID() {
        return R.layout.home_weight_record;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mWeightList1 = new ArrayList<>();
        mWeightList2 = new ArrayList<>();

        mPresenter = new UserContract.Presenter();
        mWeightEntityDao = DbManager.getDaoSession().getWeightEntityDao();
        // Links the presenter back to this activity so it can call the view methods.
        mPresenter.mView = this;
        ((View) mTvTitle.getParent()).setBackgroundColor(getResources().getColor(R.color.public_white));
        // 0 is used when no date was passed.
        date = getIntent().getLongExtra("select_date", 0L);
        mTvTitle.setText(getString(R.string.public_weight));
        mTvEdit.setText(getString(R.string.public_edit));
        mTvEdit.setTextColor(getResources().getColor(R.color.public_text_weak_black));
        mTvDate.setText(DateUtil.isToday(date)
                ? getString(R.string.public_weight_record_today)
                : DateUtil.format(date, 2));

        mAdapter = new PublicAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        // Inflated against the RecyclerView without attaching, so it gets matching layout params;
        // the adapter shows it only while the list is empty.
        View view = LayoutInflater.from(this).inflate(R.layout.public_state_layout_empty, mRecyclerView, false);
        TextView tvSubTitle = view.findViewById(R.id.tv_empty_subtitle);
        tvSubTitle.setText(getString(R.string.public_weight_no_data));
        mAdapter.setEmptyView(view);
        // The list is filled by renderWeightData, which replaces all rows at once.
        mRequestPresenter.getWeightRecordData(date);

        mTvEdit.setOnClickListener(v -> {
            //编辑、取消
            String editText = mTvEdit.getText().toString();
            // While the edit label shows, the list is in normal mode. This switches to delete
            // mode, changes the label to cancel and hides every row's switch icon; otherwise it
            // goes back to normal mode.
            if (StringUtils.equals(editText, getString(R.string.public_edit))) {
                mTvEdit.setText(getString(R.string.public_cancel));
                changeListIcon(true);
            } else {
                mTvEdit.setText(getString(R.string.public_edit));
                changeListIcon(false);
            }
            mAdapter.notifyDataSetChanged();
        });

        mIvBack.setOnClickListener(v -> onBackPressed());
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Saved before either branch so renderWeight knows which row the picker was opened for.
        currentPosition = position;
        // Any label other than edit means delete mode.
        if (!StringUtils.equals(mTvEdit.getText().toString(), getString(R.string.public_edit))) {
            //删除弹框
            if (mCustomPopupWindow != null) {
                // Ignores taps while a delete prompt is already open.
                if (mCustomPopupWindow.isShowing()) {
                    return;
                }
            }
            PublicEntity item = (PublicEntity) mAdapter.getItem(position);

            mCustomPopupWindow = CustomPopupWindow.builder()
                    .contentView(CustomPopupWindow.inflateView(this, R.layout.public_hint_popup))
                    .customListener(contentView -> {
                        TextView mContent = contentView.findViewById(R.id.tv_message);
                        mContent.setText(R.string.public_delete_weight);
                        TextView mCancel = contentView.findViewById(R.id.tv_cancel);
                        mCancel.setVisibility(View.VISIBLE);
                        mCancel.setOnClickListener(cancel -> mCustomPopupWindow.dismiss());
                        mCancel.setTextColor(getResources().getColor(R.color.public_text_weak_black));
                        contentView.findViewById(R.id.vertical_line).setVisibility(View.VISIBLE);
                        TextView mOk = contentView.findViewById(R.id.tv_ok);
                        mOk.setTextColor(getResources().getColor(R.color.public_text_weak_black));
                        mOk.setOnClickListener(ok -> {
                            mCustomPopupWindow.dismiss();
                            // The row object is handed to the presenter for deletion and then
                            // removed from the adapter at the position captured when the prompt
                            // opened.
                            mRequestPresenter.deleteWeightData((PublicEntity) adapter.getItem(position));
                            adapter.removeAt(position);
                            //数据为空了就隐藏TextView
                            if (adapter.getData().size() == 0) {
                                mTvDate.setVisibility(View.GONE);
                            }
                            // Posts the date as a SelectTimeEvent so EventBus subscribers learn
                            // that this day's records changed.
                            EventBus.getDefault().post(new SelectTimeEvent(date));
                        });

                    })
                    .isHeightWrap(false)
                    .isWidthWrap(false)
                    .build();
            mCustomPopupWindow.show();
        } else {
            //选择体重
            String weight = ((PublicEntity) mAdapter.getData().get(position)).getNotes();
            // Notes are read as whole number, dot, one digit and a two-character unit. For
            // "65.3kg" (length 6), this gives "65"; the unit check reads "kg" and the digit check
            // reads "3".
            String weightNumber = weight.substring(0, weight.length() - 4);
            mWeightList1.clear();
            mWeightList2.clear();
            //判断当前体重值为 斤or公斤
            if (StringUtils.equals("kg", weight.substring(weight.length() - 2))) {// 公斤
                //规则[30-250]
                for (int i = 30; i < 251; i++) {
                    mWeightList1.add(String.valueOf(i));
                    // The match index is the value minus the range start; for example, 65 kg gives
                    // index 35.
                    if (StringUtils.equals(String.valueOf(i), weightNumber)) {
                        //获取对应的下标
                        mWeightCurrent1 = i - 30;
                    }
                }
            } else {
                //斤[60-500]
                for (int i = 60; i < 501; i++) {
                    mWeightList1.add(String.valueOf(i));
                    if (StringUtils.equals(String.valueOf(i), weightNumber)) {
                        mWeightCurrent1 = i - 60;
                    }
                }
            }

            for (int i = 0; i < 10; i++) {
                mWeightList2.add("." + i);
                // The character just before the unit is the tenths digit, and its value equals its
                // index in mWeightList2.
                if (StringUtils.equals(String.valueOf(i), weight.substring(weight.length() - 3, weight.length() - 2))) {
                    mWeightCurrent2 = i;
                }
            }
            // Opens the picker for this row's record id and time with both columns and their start
            // indexes.
            mPresenter.selectWeight(this, ((PublicEntity) mAdapter.getData().get(position)).getDataId(), ((PublicEntity) mAdapter.getData().get(position)).getDataTime(), false, mWeightList1, mWeightList2, mWeightCurrent1, mWeightCurrent2);
        }
    }

    /**
     * Sets isSwitch on every row to INVISIBLE in delete mode or VISIBLE otherwise, then redraws
     * the list.
     */
    private void changeListIcon(boolean delete) {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            ((PublicEntity) mAdapter.getData().get(i)).setIsSwitch(delete ? View.INVISIBLE : View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void renderWeightData(@NonNull List<PublicEntity> entities) {
        // Replaces the whole list with the given records.
        mAdapter.setList(entities);
    }

    @Override
    public void renderWeight(String weight) {
        // Relies on currentPosition from the last tap; the row's notes take the picked text
        // unchanged.
        PublicEntity publicEntity = (PublicEntity) mAdapter.getData().get(currentPosition);
        publicEntity.setNotes(weight);
        mAdapter.setData(currentPosition, publicEntity);

        WeightEntityDao mWeightEntityDao = DbManager.getDaoSession().getWeightEntityDao();
        // Looks up the stored record whose Id equals the row's dataId. unique() gives null when
        // there is none, so only an existing record is updated.
        WeightEntity entity = mWeightEntityDao.queryBuilder().where(WeightEntityDao.Properties.Id.eq(publicEntity.getDataId())).unique();
        if (entity != null) {
            entity.setWeight(weight);
            mWeightEntityDao.update(entity);
        }

    }
}
