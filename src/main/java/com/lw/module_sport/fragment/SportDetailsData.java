/*
 * Shows the summary of one recorded sport as a header plus a list of metric rows. initialize reads
 * the sport id, builds the adapter, header views and number formats, then asks the presenter for
 * details. The presenter answers through renderSportDetailsData, which fills the header, rebuilds
 * the row list, hands the model to the optional callback and posts a RefreshEvent with the sport
 * name. getSportBitmap captures the list and sends the result to the same callback. initialize
 * must run before renderSportDetailsData, because the formats, list and header TextViews it uses
 * are created there.
 */
package com.lw.module_sport.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.base.BaseRequestFragment;
import com.lw.commonsdk.contracts.SportContract;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.models.SportDetailsModel;
import com.lw.commonsdk.models.SportModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.SVPictureUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_sport.R;
import com.lw.module_sport.R2;
import com.lw.module_sport.adapter.SportDetailsAdapter;
import com.lw.module_sport.callback.ISportModelCallBack;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class SportDetailsData extends BaseRequestFragment<SportContract.Presenter> implements SportContract.View {
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    private List<SportDetailsModel> mSportDetailsModels;
    private SportDetailsAdapter mSportDetailsAdapter;
    private DividerItemDecoration mDividerItemDecoration;
    /**
     * Both formats use the US locale, grouping size 0 and FLOOR rounding, set in initialize. This
     * one keeps at most two fraction digits, so 1234.567 gives "1234.56".
     */
    private DecimalFormat mDecimalFormat;
    /**
     * Formats whole numbers only, rounding down, so 152.9 gives "152".
     */
    private DecimalFormat mDecimalFormat1;
    private TextView mDistance;
    private TextView mTime;
    private TextView mLabel;
    private ISportModelCallBack iSportModelCallBack;
    private Paint paint;

    /**
     * The id is stored under "sport_id", the key initialize reads back. A null argument throws
     * NullPointerException when it is unboxed.
     */
    public static SportDetailsData newInstance(Long sportId) {
        SportDetailsData fragment = new SportDetailsData();
        Bundle args = new Bundle();
        args.putLong("sport_id", sportId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.public_layout_recycler_view;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        final long sportId = getArguments().getLong("sport_id");
        mSportDetailsAdapter = new SportDetailsAdapter();
        // renderHeader also caches the header TextViews that renderSportDetailsData writes to, so
        // it has to run before any data arrives.
        mSportDetailsAdapter.setHeaderView(renderHeader());
        mDividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(), LinearLayoutManager.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(mRecyclerView.getContext(), R.drawable.public_shape_recycle_item_divider));
        mRecyclerView.addItemDecoration(mDividerItemDecoration);
        mRecyclerView.setAdapter(mSportDetailsAdapter);
        mSportDetailsModels = new ArrayList<>();
        mDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
        mDecimalFormat.setMaximumFractionDigits(2);
        mDecimalFormat.setGroupingSize(0);
        mDecimalFormat1 = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
        mDecimalFormat1.setMaximumFractionDigits(0);
        mDecimalFormat1.setGroupingSize(0);
        mDecimalFormat.setRoundingMode(RoundingMode.FLOOR);
        mDecimalFormat1.setRoundingMode(RoundingMode.FLOOR);
        labelValue = 0.62137f;
        // The request goes out only after the list and formats exist, because the presenter's
        // answer is rendered with them.
        mRequestPresenter.getSportDetailsData(sportId);

        // Solid white anti-aliased paint, passed to SVPictureUtil.marginPicture in getSportBitmap.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    private View renderHeader() {
        // The view is inflated with the RecyclerView as parent only for layout params and is not
        // attached (false), because the adapter adds it as a header.
        ViewGroup view = (ViewGroup) LayoutInflater.from(getActivity())
                .inflate(R.layout.sport_distance_head, mRecyclerView, false);
        mDistance = view.findViewById(R.id.tv_distance);
        mLabel = view.findViewById(R.id.tv_label);
        mTime = view.findViewById(R.id.tv_time);
        return view;
    }

    float labelValue = 0.0f;

    @Override
    public void renderSportDetailsData(SportModel sportModel) {
        // Event code 23 is posted with the sport name to any EventBus subscriber.
        EventBus.getDefault().post(new RefreshEvent(23, sportModel.getSportName()));
        if (iSportModelCallBack != null) {
            iSportModelCallBack.getSportModel(sportModel);
        }
        // The list is cleared first so that a second render call does not duplicate rows.
        mSportDetailsModels.clear();
        // True only when the stored distance label is "km". Any other value is treated as miles.
        boolean equals = StringUtils.equals("km", SharedPreferencesUtil.getInstance().getLabelDistance());
        // Going through String.valueOf keeps the decimal digits of the float as printed, so 1.1f
        // becomes 1.1 and not 1.100000023841858.
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(sportModel.getDistance()));
        double distance = bigDecimal.doubleValue();
        // With no distance, the header shows calories instead. For example, 0 distance and 152.7
        // kcal gives "152" with the label " kcal ".
        if (sportModel.getDistance() == 0.0f) {
            mDistance.setText(mDecimalFormat1.format(sportModel.getCalories()));
        } else if (equals) {
            mDistance.setText(mDecimalFormat.format(distance));
        } else {
            // Kilometres to miles: 5.0 km times 0.62137 is 3.10685, which floors to "3.1" because
            // trailing zeros are dropped.
            mDistance.setText(mDecimalFormat.format(0.62137 * distance));
        }

        mLabel.setText(sportModel.getDistance() == 0.0f ? " kcal " : " " + SharedPreferencesUtil.getInstance().getLabelDistance() + " ");
        // Pattern 5 is the start, then pattern 6 for the start and end times. The end adds
        // duration times 1000 to the start time, so a 1800 s duration adds 1,800,000 ms.
        mTime.setText(DateUtil.format(sportModel.getTime(),
                5)
                + "\t\t" +
                DateUtil.format(sportModel.getTime(),
                        6) + "-" +
                DateUtil.format(sportModel.getTime() + sportModel.getDuration() * 1000
                        , 6));
        // The duration row is always added. Rows 1 to 5 follow only when there is a distance.
        mSportDetailsModels.add(new SportDetailsModel(0
                , DateUtil.getHourMinuteSecond3(sportModel.getDuration())));
        if (sportModel.getDistance() != 0.0f) {
            mSportDetailsModels.add(new SportDetailsModel(1,
                    String.valueOf(mDecimalFormat1.format(sportModel.getCalories()))
                    , "kcal"));
            // Types 2 and 17 relabel item 2 as speed and show it truncated to an int, with no
            // steps, cadence or stride rows. Other types show pace, steps, cadence and stride.
            if (sportModel.getSportType() == 2 || sportModel.getSportType() == 17) {
                mSportDetailsAdapter.changeItemContent(2, R.mipmap.ic_details_speed, R.string.public_speed);
                mSportDetailsModels.add(new SportDetailsModel(2
                        , String.valueOf((int) sportModel.getSpeed()), equals ? "km/h" : "mi/h"));

            } else {
                mSportDetailsModels.add(new SportDetailsModel(2
                        , DateUtil.getMinuteSecond(sportModel.getAvgPace()), equals ? "/km" : "/mi"));
                mSportDetailsModels.add(new SportDetailsModel(3,
                        String.valueOf(sportModel.getSteps())));
                // If the model has no cadence, it is computed from steps and duration.
                mSportDetailsModels.add(new SportDetailsModel(4,
                        sportModel.getAvgCadence() == 0 ? getAvgStepsRate(sportModel.getSteps(),
                                sportModel.getDuration())
                                : String.valueOf(sportModel.getAvgCadence()), getString(R.string.public_avg_steps_rate_label)));
                // Stride in cm is km times 1000 divided by steps, times 100. For 5 km and 6250
                // steps that is 80 cm. In inches it is 80 times 0.394, or 31.52, shown as 31.
                double s = sportModel.getSteps() <= 0 ? 0 : (sportModel.getDistance() * 1000 / sportModel.getSteps()) * 100;
                mSportDetailsModels.add(new SportDetailsModel(5,
                        String.valueOf(equals ? (int) s : (int) (s * 0.394)), equals ? "cm" : "in"));
            }
        }
        // The row is added only when one of the two averages is non-zero. The model's own average
        // wins, and the one computed from samples is the fallback.
        if (sportModel.getAvgHeartRate() != 0 || getAvgHeartRate(sportModel.getHeartRate()) != 0) {
            mSportDetailsModels.add(new SportDetailsModel(6,
                    sportModel.getAvgHeartRate() == 0 ? getAvgHeartRate(sportModel.getHeartRate()) == 0 ? "--"
                            : String.valueOf(getAvgHeartRate(sportModel.getHeartRate()))
                            : String.valueOf(sportModel.getAvgHeartRate()), " bpm"));
        }
        mSportDetailsAdapter.setList(mSportDetailsModels);
    }


    /**
     * Integer mean, truncated: [70, 75, 78] sums to 223, and 223 / 3 gives 74. Null or empty input
     * gives 0.
     */
    private int getAvgHeartRate(List<Integer> heartRates) {
        if (heartRates == null || heartRates.size() == 0) {
            return 0;
        }
        int sum = 0;
        for (Integer heartRate : heartRates) {
            sum += heartRate;
        }
        int avg = sum / heartRates.size();
        return avg;
    }

    /**
     * Steps per minute: 3000 steps over 1500 s is 25 minutes, so 120. A zero duration returns "0"
     * instead of dividing by zero.
     */
    private String getAvgStepsRate(int steps, int duration) {
        if (duration == 0) return "0";
        else return mDecimalFormat1.format((float) steps / ((float) duration / 60));
    }

    /**
     * May be left null. Both renderSportDetailsData and getSportBitmap check for it before use.
     */
    public void setISportModelCallBack(ISportModelCallBack iSportModelCallBack) {
        this.iSportModelCallBack = iSportModelCallBack;
    }

    /**
     * The header height is read at call time, so call this after layout. The length passed to
     * cropBitmapBottom is the capture height minus that header height, and without a callback the
     * capture is discarded.
     */
    public void getSportBitmap() {
        int headHeight = mSportDetailsAdapter.getHeaderLayout().getHeight();
        Bitmap bitmap = SVPictureUtil.marginPicture(mRecyclerView, paint, 0, 0);
        if (iSportModelCallBack != null) {
            iSportModelCallBack.getSportBitmap(SVPictureUtil.cropBitmapBottom(bitmap, bitmap.getHeight() - headHeight));
        }
    }


}
