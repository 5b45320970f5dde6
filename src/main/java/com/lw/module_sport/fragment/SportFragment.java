/*
 * Shows a sport-record list with totals (count, distance, calories) for one chosen sport type and
 * one selected date, and lets the user open, delete or resync records. The presenter drives it:
 * initialize and every reload call getSportData, and the results come back through
 * renderSportData, renderTotalData and renderNoMore. The shared state that every request reuses is
 * curPageType (menu position, where 0 is all sports) and curTime (the selected day).
 * Pull-to-refresh asks the device to sync first. A SyncDataEvent received over EventBus later
 * closes the refresh spinner and reloads the list.
 */
package com.lw.module_sport.fragment;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lw.commonsdk.base.BaseRequestFragment;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.contracts.SportContract;
import com.lw.commonsdk.contracts.views.NetworkStatusRequestView;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.event.SyncDataEvent;
import com.lw.commonsdk.models.SportModel;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.SyncDataUtil;
import com.lw.commonsdk.weight.netwrok.StateLayout;
import com.lw.module_sport.R;
import com.lw.module_sport.R2;
import com.lw.module_sport.activities.SportDetailsActivity;
import com.lw.module_sport.adapter.SportAdapter;
import com.lw.module_sport.adapter.SportMenuListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = RouterHub.SPORT_FRAGMENT)
public class SportFragment extends BaseRequestFragment<SportContract.Presenter> implements OnItemClickListener, SportContract.View, OnRefreshListener, OnItemLongClickListener {
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_sport_title)
    TextView mTvSportTitle;
    @BindView(R2.id.select_time)
    View mSelectDate;
    @BindView(R2.id.tv_num)
    TextView mTvNum;
    @BindView(4776)
    ImageView mIvSportMenu;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R2.id.relative_layout)
    RelativeLayout mRelativeLayout;
    @BindView(R2.id.tv_distance)
    TextView mTvDistance;
    @BindView(R2.id.tv_calories)
    TextView mTvCalorie;
    @BindView(R2.id.tv_calendar)
    TextView mTvCalendar;
    @BindView(R2.id.tv_distance_label)
    TextView mTvDistanceLabel;
    private SportAdapter mSportAdapter;
    private int curPageType;
    /**
     * Passed to the presenter's calendar dialog together with mCalendar. The dialog calls back
     * through renderSportSelectTime.
     */
    private Map<String, com.haibin.calendarview.Calendar> mMap;
    private Calendar mCalendar;
    private CustomPopupWindow mCustomPopupWindow;
    private DecimalFormat mDecimalFormat;
    private List<String> sportTitles;
    /**
     * Set to 1 whenever a first page is loaded or refreshed.
     */
    private int page;
    private SharedPreferencesUtil mSharedPreferencesUtil;
    private long curTime;

    @Override
    protected int getLayoutId() {
        return R.layout.sport_fragment_sport;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected RequestContract.View createRequestView() {
        mNetworkStateLayout = (StateLayout) findViewById(R.id.network_state_layout);
        return new NetworkStatusRequestView(mNetworkStateLayout);
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        mRelativeLayout.setBackgroundColor(ColorUtils.getColor(R.color.public_light_grey));
        mSelectDate.setBackgroundColor(ColorUtils.getColor(R.color.public_light_grey));
        mIvBack.setOnClickListener(v -> getActivity().finish());
        mTvSportTitle.setText(R.string.public_all_sports);
        mIvSportMenu.setImageResource(R.mipmap.ic_linear_share);
        mTvNum.setText("0");
        // The starting date is the presenter's last sport time, not today. It seeds both mCalendar
        // and the first request below.
        curTime = mRequestPresenter.getSportLastTime();
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setEnableLoadMore(false);
        mSmartRefresh.setEnableFooterFollowWhenNoMoreData(true);
        mSmartRefresh.setEnableLoadMoreWhenContentNotFull(false);

        curPageType = 0;
        page = 0;
        mMap = new HashMap<>();
        mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(curTime);
        mTvCalendar.setText(DateUtil.format(mCalendar.getTimeInMillis(), 14));

        sportTitles = mRequestPresenter.getSportMenu();
        mSportAdapter = new SportAdapter();
        // The en-US locale keeps '.' as the decimal separator. Grouping size 0 suppresses
        // thousands separators, and FLOOR truncates instead of rounding. For example, 1234.567 is
        // shown as "1234.56".
        mDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
        mDecimalFormat.setMaximumFractionDigits(2);
        mDecimalFormat.setGroupingSize(0);
        mDecimalFormat.setRoundingMode(RoundingMode.FLOOR);

        mRecyclerView.setAdapter(mSportAdapter);

        mTvDistanceLabel.setText(String.format("%s(%s)", getString(R.string.public_total_distance),
                mSharedPreferencesUtil.getLabelDistance()));
        mSportAdapter.setOnItemClickListener(this);
        mSportAdapter.setOnItemLongClickListener(this);
        mRequestPresenter.getSportData(true, 0, curPageType, curTime);

        // The picker gets the shared mCalendar and mMap, so the dialog opens on the currently
        // selected day.
        mSelectDate.setOnClickListener(v -> mRequestPresenter.initCalendar(getActivity(), mMap, mCalendar, 2));
        mIvSportMenu.setOnClickListener(v -> initPopWindow());
    }

    /**
     * The menu list is rebuilt on every tap, highlighting curPageType. Picking position 0 shows
     * the localized "all sports" title, any other position shows its menu text, and then it
     * reloads through selectSport.
     */
    private void initPopWindow() {
        mCustomPopupWindow = CustomPopupWindow.builder()
                .contentView(CustomPopupWindow.inflateView(getActivity(), R.layout.public_menu_sport))
                .customListener(contentView -> {
                    RecyclerView recyclerView = contentView.findViewById(R.id.sport_recycler_view);
                    SportMenuListAdapter sportMenuListAdapter = new SportMenuListAdapter();
                    recyclerView.setAdapter(sportMenuListAdapter);
                    sportMenuListAdapter.setList(sportTitles);
                    sportMenuListAdapter.selectColor(curPageType);
                    sportMenuListAdapter.setOnItemClickListener((adapter, view, position) -> {
                        sportMenuListAdapter.selectColor(position);
                        if (position == 0) {
                            mTvSportTitle.setText(getString(R.string.public_all_sports));
                        } else {
                            mTvSportTitle.setText(sportMenuListAdapter.getData().get(position));
                        }
                        selectSport(position);
                        mCustomPopupWindow.dismiss();
                    });
                })
                .isOutsideTouch(true)
                .backgroundDrawable(new ColorDrawable(0))
                .isHeightWrap(true)
                .isWidthWrap(true)
                .build();
        // The horizontal offset is the negated 120dp plus 20dp, less the icon's measured width.
        // For example, with 140dp at 420px and a 72px icon, the offset is -348.
        int xOff = -(getResources().getDimensionPixelOffset(R.dimen.public_120dp) + getResources().getDimensionPixelOffset(R.dimen.public_20dp) - mIvSportMenu.getWidth());
        mCustomPopupWindow.show(mIvSportMenu, xOff, 0);
    }

    /**
     * Clears the adapter's backing list before the first-page request so rows of the old type
     * don't linger. It also resets the no-more-data flag so paging state starts over for the new
     * type or date.
     */
    private void selectSport(int sportType) {
        curPageType = sportType;
        mSportAdapter.getData().clear();
        mRequestPresenter.getSportData(true, 0, sportType, curTime);
        mSmartRefresh.setNoMoreData(false);
    }

    @Override
    public void renderSportData(List<SportModel> data, boolean clear) {
        mTvDistanceLabel.setText(String.format("%s(%s)", getString(R.string.public_total_distance), mSharedPreferencesUtil.getLabelDistance()));
        mSmartRefresh.finishLoadMore();
        if (clear) {
            mSportAdapter.setList(data);
            if (data.isEmpty()) {
                empty(getString(R.string.public_sport_no_data));
                mTvNum.setText("0");
                mTvDistance.setText("0");
                mTvCalorie.setText("0");
            } else {
                page = 1;
            }
        } else {
            for (SportModel item : data) {
                mSportAdapter.addData(item);
            }
        }
    }

    @Override
    public void onSuccess() {
        mSmartRefresh.finishRefresh(true);
    }

    @Override
    public void renderNoMore() {
        mSmartRefresh.setNoMoreData(true);
        mSmartRefresh.finishLoadMore(true);
    }

    @Override
    public void renderTotalData(int num, float distance, float kcal, int minutes) {
        mTvDistance.setText(mDecimalFormat.format(distance));
        mTvNum.setText(String.valueOf(num));
        String calorie = String.valueOf((int) kcal);
        if (kcal >= 10000) {
            if (kcal >= 100000) {
                mTvCalorie.setText(String.format("%s k", calorie.substring(0, calorie.length() - 3)));
            } else {
                mTvCalorie.setText(calorie.substring(0, calorie.length() - 3));
            }
        } else {
            mTvCalorie.setText(calorie);
        }
    }

    @Override
    public void renderSportSelectTime(long timeMillis) {
        mCalendar.setTimeInMillis(timeMillis);
        mTvCalendar.setText(DateUtil.format(mCalendar.getTimeInMillis(), 14));
        curTime = mCalendar.getTimeInMillis();
        selectSport(curPageType);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (SharedPreferencesUtil.getInstance().getConnectState() == 1) {
            page = 1;
            SdkManager.getInstance().syncDeviceData();
            SdkManager.getInstance().syncDataState();
            mRequestPresenter.getSportData(true, 0, curPageType, curTime);
        } else {
            mSmartRefresh.finishRefresh();
            ToastUtils.showLong(R.string.public_not_connect_device);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The guard returns early when the list is empty so getItem is not reached.
        if (mSportAdapter.getData().isEmpty()) {
            return;
        }
        startActivity(SportDetailsActivity.newInstance(getActivity(), mSportAdapter.getItem(position).getSportType(), mSportAdapter.getItem(position).getId()));
    }

    /**
     * Shows a confirm dialog. On OK it deletes in the presenter, removes the row, and forwards the
     * deletion to SyncDataUtil using the record's MAC, time and type. Totals are then recomputed.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        SportModel item = (SportModel) adapter.getItem(position);
        mCustomPopupWindow = CustomPopupWindow.builder()
                .contentView(CustomPopupWindow.inflateView(getActivity(), R.layout.public_hint_popup))
                .customListener(contentView -> {
                    TextView message = contentView.findViewById(R.id.tv_message);
                    message.setText(R.string.public_do_you_delete_sport_records);
                    TextView cancel = contentView.findViewById(R.id.tv_cancel);
                    cancel.setVisibility(View.VISIBLE);
                    cancel.setOnClickListener(v1 -> mCustomPopupWindow.dismiss());
                    View verticalLine = contentView.findViewById(R.id.vertical_line);
                    verticalLine.setVisibility(View.VISIBLE);
                    TextView ok = contentView.findViewById(R.id.tv_ok);
                    ok.setOnClickListener(v1 -> {
                        mRequestPresenter.deleteData(item.getId());
                        // Deleting the top row posts SyncDataEvent(1, [1]). Since useEventBus is
                        // true, this fragment's own onEvent also receives it and reloads page one.
                        if (position == 0) {
                            List<Integer> refreshCardIndex = new ArrayList<>();
                            refreshCardIndex.add(1);
                            EventBus.getDefault().post(new SyncDataEvent(1, refreshCardIndex));
                        }
                        mSportAdapter.remove(item);
                        SyncDataUtil.getInstance().deleteSport(item.getDeviceMac(), item.getTime(), item.getSportType());
                        // Re-requests when the last row is gone, so renderSportData can show the
                        // empty state and zero the totals.
                        if (mSportAdapter.getData().size() == 0) {
                            mRequestPresenter.getSportData(true, 0, curPageType, curTime);
                        }
                        mRequestPresenter.getModelTotalData(curPageType, curTime);
                        mCustomPopupWindow.dismiss();
                    });
                })
                .isHeightWrap(false)
                .isWidthWrap(false)
                .build();
        mCustomPopupWindow.show();
        return true;
    }

    @Subscribe
    public void onEvent(SyncDataEvent event) {
        LogUtils.d("刷新运动数据成功");
        Flowable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            if (event.getState() == 1) {
                mSmartRefresh.finishRefresh(true);
                for (Integer integer : event.getRefreshCard()) {
                    switch (integer) {
                        case 1:
                            page = 1;
                            mRequestPresenter.getSportData(true, 0, curPageType, curTime);
                            break;
                        default:
                            break;
                    }
                }
            } else {
                mSmartRefresh.finishRefresh(false);
            }
        }, throwable -> {
        });
    }
}
