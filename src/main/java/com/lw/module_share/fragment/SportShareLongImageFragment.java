/*
 * Shows a long share poster. On initialize it decodes three images whose file paths arrive as
 * extras on the host activity's intent and places them in the poster. It wires the save and share
 * buttons to a ShareManagerUtils that is handed mShareContent, then fills the text and avatar from
 * the intent's sport model and stored preferences. The share helper is created first because the
 * click lambdas capture it, and onDestroy asks it to delete its share file. Scrolling the content
 * downward hides mLinearLayout.
 */
package com.lw.module_share.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.base.BaseFragment;
import com.lw.commonsdk.glide.GlideApp;
import com.lw.commonsdk.models.SportModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.ShareManagerUtils;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_share.R;
import com.lw.module_share.R2;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * 长图模板
 */
public class SportShareLongImageFragment extends BaseFragment {

    @BindView(R2.id.share_iv)
    ImageView mIvShare;
    @BindView(R2.id.iv_sport_data)
    ImageView iv_sport_data;
    @BindView(R2.id.iv_sport_chart)
    ImageView iv_sport_chart;
    @BindView(R2.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R2.id.local_save_iv)
    ImageView mIvSavePath;
    @BindView(R2.id.fb_share_iv)
    ImageView mIvShare1;
    @BindView(R2.id.twitter_share_iv)
    ImageView mIvShare2;
    @BindView(R2.id.ins_share_iv)
    ImageView mIvShare3;
    @BindView(R2.id.rlyt_share_content)
    RelativeLayout mShareContent;
    @BindView(R2.id.linearLayout)
    LinearLayout mLinearLayout;
    @BindView(R2.id.tv_sport_type)
    TextView mTvSportType;
    @BindView(R2.id.tv_distance)
    TextView mTvDistance;
    @BindView(R2.id.tv_label)
    TextView mTvLabel;
    @BindView(R2.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R2.id.tv_time)
    TextView mTvTime;
    @BindView(R2.id.iv_avatars)
    ImageView mIvAvatars;
    @BindView(R2.id.iv_stem)
    ImageView mIvStem;

    private SportModel mSportModel;
    private DecimalFormat mDecimalFormat;
    /**
     * Decoded poster images; each can be null when its file cannot be decoded, which leaves its
     * view empty.
     */
    private Bitmap trackBitmap;
    private Bitmap sportBitmap;
    private Bitmap chartBitmap;
    private ShareManagerUtils mShareManagerUtils;

    public SportShareLongImageFragment() {
        // Required empty public constructor
    }

    public static SportShareLongImageFragment newInstance() {
        SportShareLongImageFragment fragment = new SportShareLongImageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sport_share_long_image;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mShareManagerUtils = new ShareManagerUtils(false, 0);
        trackBitmap = BitmapFactory.decodeFile(getActivity().getIntent().getStringExtra("trackBitmap"));
        sportBitmap = BitmapFactory.decodeFile(getActivity().getIntent().getStringExtra("dataBitmap"));
        chartBitmap= BitmapFactory.decodeFile(getActivity().getIntent().getStringExtra("chartBitmap"));
        mIvShare.setImageBitmap(trackBitmap);
        iv_sport_data.setImageBitmap(sportBitmap);
        iv_sport_chart.setImageBitmap(chartBitmap);
        // Hides mLinearLayout on the first downward scroll step. Nothing here shows it again, so
        // it stays gone for this view.
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > oldScrollY) {
                mLinearLayout.setVisibility(View.GONE);
            }
        });

        // Both comparisons are between two different string literals, so as written this flag is
        // false. The three alternative icons are therefore loaded, and the clicks pass share codes
        // 4, 5 and 6 instead of 1, 2 and 3.
        boolean isGoogleChannel = StringUtils.equals("google", "yingyongbao") || (StringUtils.equals("huawei", "yingyongbao") && !DateUtil.isChinese());
        if (!isGoogleChannel) {
            GlideApp.with(this)
                    .load(R.mipmap.ic_share_wechat)
                    .original()
                    .into(mIvShare1);
            GlideApp.with(this)
                    .load(R.mipmap.ic_share_qq)
                    .original()
                    .into(mIvShare2);
            GlideApp.with(this)
                    .load(R.mipmap.ic_share_sina)
                    .original()
                    .into(mIvShare3);
        }
        // Each action is given mShareContent, the whole poster container, not a single image view.
        mIvSavePath.setOnClickListener(v -> mShareManagerUtils.saveImageToPhotoAlbum(mShareContent));
        mIvShare1.setOnClickListener(v -> mShareManagerUtils.shareImage(isGoogleChannel ? 1 : 4, mShareContent));
        mIvShare2.setOnClickListener(v -> mShareManagerUtils.shareImage(isGoogleChannel ? 2 : 5, mShareContent));
        mIvShare3.setOnClickListener(v -> mShareManagerUtils.shareImage(isGoogleChannel ? 3 : 6, mShareContent));
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // Installs a VM policy with no detections enabled, replacing the process-wide policy that
        // was active before.
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
        initData();

    }

    private void initData() {
        // 获取传来的数据
        mDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
        mDecimalFormat.setMaximumFractionDigits(2);
        mDecimalFormat.setGroupingSize(0);
        mDecimalFormat.setRoundingMode(RoundingMode.FLOOR);

        mSportModel = (SportModel) getActivity().getIntent().getSerializableExtra("sportModel");
        if (mSportModel != null) {
            // Types 1 and 15, 2 and 17, and 3 and 31 each share one label; any other type leaves
            // the layout's default text.
            switch (mSportModel.getSportType()) {
                case 1:
                case 15:
                    mTvSportType.setText(StringUtils.getString(R.string.app_name) + "." + getString(R.string.public_outdoor_run));
                    break;
                case 2:
                case 17:
                    mTvSportType.setText(StringUtils.getString(R.string.app_name) + "." + getString(R.string.public_outdoor_cycle));
                    break;
                case 3:
                case 31:
                    mTvSportType.setText(StringUtils.getString(R.string.app_name) + "." + getString(R.string.public_walk));
                    break;
            }
            // 距离单位不是公里时换算成英里
            mTvDistance.setText(mDecimalFormat.format(StringUtils.equals("km", SharedPreferencesUtil.getInstance().getLabelDistance()) ? mSportModel.getDistance() : mSportModel.getDistance() * 0.62137));
            mTvTime.setText(DateUtil.format(mSportModel.getTime(), 10));

        }
        // The label, avatar and greeting are set even when no sport model was passed.
        mTvLabel.setText(SharedPreferencesUtil.getInstance().getLabelDistance());
        GlideApp.with(this)
                .load(SharedPreferencesUtil.getInstance().getUserAvatars())
                .avatar()
                .into(mIvAvatars);
        mTvUserName.setText("Hi," + SharedPreferencesUtil.getInstance().getUserName());
        if (mSportModel != null) {
            // Source 10 selects the phone icon; every other source gets the watch icon.
            mIvStem.setImageResource(mSportModel.getSource() == 10 ? R.mipmap.ic_record_phone : R.mipmap.ic_record_watch);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initialize has created the helper.
        if (mShareManagerUtils != null) mShareManagerUtils.deleteShareFile();
    }
}
