/*
 * Screen for building a custom watch face and sending it to the connected watch, with behaviour
 * that branches on an SDK type (1 to 6) and an LCD code string, both read from shared preferences.
 * initialize sets up a colour strip and a settings list, then initView sizes the preview, hides
 * settings rows that the SDK type does not use and draws a default background. The user's colour,
 * style, time position and cropped photo are kept in fields, and initDial copies them into
 * mDialCustomEntity for a preview push or a sync. Tapping the progress bar starts a sync. EventBus
 * ProgressEvent codes then move it on and finish it, under a 40-second timeout that restarts on
 * each progress update. On SDK type 2 with config 24 supported, the sync instead runs through
 * download, unzip, bin parsing and two image callbacks before syncDial.
 */
package com.lw.module_device.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fission.wear.sdk.v2.utils.FissionCustomDialUtil;
import com.lw.commonsdk.adapter.PublicAdapter;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.CommonContract;
import com.lw.commonsdk.contracts.DeviceContract;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.contracts.kt.CustomDialContract;
import com.lw.commonsdk.contracts.views.NetworkStatusRequestView;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.entities.DialCustomEntity;
import com.lw.commonsdk.entities.PublicEntity;
import com.lw.commonsdk.event.CustomDialEvent;
import com.lw.commonsdk.event.ProgressEvent;
import com.lw.commonsdk.glide.GlideApp;
import com.lw.commonsdk.models.CustomDialModel;
import com.lw.commonsdk.sdk.FissionSdk;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.CameraPhotoHelper;
import com.lw.commonsdk.utils.DisplayUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.weight.CustomDecoration;
import com.lw.commonsdk.weight.netwrok.StateLayout;
import com.lw.module_device.R;
import com.lw.module_device.adapter.ColorAdapter;
import com.lw.module_device.adapter.DialSettingAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;
import com.yc.pedometer.dial.PicUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe： 自定义表盘
 */
public class CustomWatchGalleryActivity extends BaseRequestActivity<DeviceContract.Presenter> implements DeviceContract.View, OnItemClickListener, CustomDialContract.View, CommonContract.View {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Shows the sync label when idle and a percentage while a sync runs.
     */
    @BindView(R.id.action_text)
    TextView mSyncText;
    @BindView(R.id.iv_action)
    ImageView mIvAction;
    @BindView(R.id.horizontal_recycler_view)
    RecyclerView mHorizontalRecyclerView;
    @BindView(R.id.iv_watch_style)
    ImageView mIvWatchStyle;
    @BindView(R.id.iv_watch_face)
    ImageView mIvWatchFace;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Works as the sync button. Its enabled flag also marks "no sync running": it is disabled in
     * showPopupWindow and re-enabled on ProgressEvent 200, 201 and 205, and onKeyDown reads it.
     */
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    /**
     * Preview container that renderCustomDialImage snapshots with ImageUtils.view2Bitmap to make
     * the preview image for the SDK model.
     */
    @BindView(R.id.rl_watch_root)
    RelativeLayout mWatchRoot;
    /**
     * Watch outline frame. initView sizes it from mWidth and mHeight, and for round LCD codes sets
     * its GradientDrawable corner radius equal to its width so it draws as a circle.
     */
    @BindView(R.id.rl_root)
    RelativeLayout mRelativeLayout;
    /**
     * Sync timeout subscription. syncOutTime replaces it, ProgressEvent 202 disposes and restarts
     * it, and dispose() cancels it.
     */
    private Disposable mDisposable;
    /**
     * One-second delay subscription that calls complete() after asyncTaskChange finishes with a
     * processed background. Each new result disposes the pending one first.
     */
    private Disposable mReadyDisposable;
    /**
     * 表盘宽
     */
    private int mWidth;
    /**
     * 表盘高
     */
    private int mHeight;
    /**
     * Index of the selected swatch in the colour strip. The click handler uses it to deselect the
     * old swatch, and initView resets it to 0 to match addColorData, which marks swatch 0
     * selected.
     */
    private int lastPosition = 0;
    private PublicAdapter mPublicAdapter;
    /**
     * 选中的表盘时间位置
     */
    private int mSelectedTime;
    /**
     * 表盘时间位置
     */
    private int mPosition;
    /**
     * A single adapter shared by the style popup and the time-position popup. addOtherSettingData
     * rebuilds its backing list before each popup opens.
     */
    private DialSettingAdapter mDialSettingAdapter;
    private CustomPopupWindow mCustomPopupWindow;
    private CustomPopupWindow mCustomTipPopupWindow;
    /**
     * Selected index inside the open popup. cratePreview seeds it from mSelectedStyle or
     * mSelectedTime so the correct row can be deselected on the first tap.
     */
    private int otherLastPosition;
    /**
     * Option rows for the current popup, rebuilt by addOtherSettingData. Each row holds a string
     * resource, its index and a selected flag.
     */
    private List<CustomDialModel> mCustomDialModels;
    /**
     * The nine colour swatches built from color_2. Positions match the colour strip adapter
     * positions.
     */
    private List<CustomDialModel> mCustomDialModelList;
    /**
     * Key in the form width_height_shape_custom_dial, built in initDial. Shape is 1 for round and
     * 2 otherwise, so a 240 by 280 square device gives "240_280_2_custom_dial". The key names the
     * cached zip and is passed to download and unzip.
     */
    private StringBuilder mStringBuilder;
    /**
     * Divider shared by the main settings list and every popup list built in cratePreview.
     */
    private CustomDecoration mDividerItemDecoration;
    /**
     * 选中的表盘风格
     */
    private int mSelectedStyle;
    private ColorAdapter mColorAdapter;
    /**
     * 表盘风格
     */
    private int mStyle;
    private CustomDialContract.Presenter mCustomDialContractPresenter;
    private CommonContract.Presenter mCommonContractPresenter;
    /**
     * Pixel size of the second image in the background list from renderCustomDialImage type 0.
     * Type 1 uses it to place the time digits, so type 0 must arrive first.
     */
    private int mCustomDialWidth;
    private int mCustomDialHeight;
    /**
     * All seven settings rows in title order. removeData indexes into this list rather than into
     * the adapter, so its indexes always mean the original rows.
     */
    private List<PublicEntity> mPublicEntities;
    /**
     * 是否是圆屏
     */
    private boolean isCircle;
    /**
     * 文字颜色是否已更改
     */
    private boolean isFontColorChange;
    /**
     * Layout for the outer frame, built from mWidth and mHeight in dp.
     */
    private LinearLayout.LayoutParams mLinearParams;
    /**
     * Reused for two views. initView builds it for the face image, and initWatchLocation replaces
     * it with the 75 by 30 dp box for the style overlay.
     */
    private RelativeLayout.LayoutParams mLayoutParams;
    /**
     * Sync timeout in milliseconds, which is 40 seconds.
     */
    private final static int OUT_TIME = 40000;
    /**
     * LCD code from preferences. In initView, "1" and "3" give a round 190 dp preview, "10" gives
     * 110 by 210 dp, and anything else gives 160 by 200 dp. For SDK type 1, selectResolution
     * parses it as an integer.
     */
    private String lcd;
    /**
     * Collects every user choice and device parameter. The SDK and presenter calls in initDial and
     * ProgressEvent 199 receive it.
     */
    private DialCustomEntity mDialCustomEntity;
    /**
     * Current background image. initView sets a default drawable per SDK type, and a finished crop
     * replaces it.
     */
    private Uri bgUri;
    /**
     * Red, green and blue components used only by SDK type 3. initView sets them to white, and
     * initColor converts the chosen swatch into them.
     */
    private int[] mColorRGB;
    /**
     * Decoded background. SDK type 5 recolours it in asyncTaskChange, and renderCustomDialImage
     * uses it for a non-default background.
     */
    private Bitmap mBgBitmap;
    private RxPermissions mRxPermissions;
    /**
     * 默认表盘背景
     */
    private boolean isDefaultBg = true;

    /**
     * 表盘颜色
     */
    private final int[] color_2 = {R.color.public_custom_dial_1, R.color.public_custom_dial_2, R.color.public_custom_dial_3, R.color.public_custom_dial_4, R.color.public_custom_dial_5, R.color.public_custom_dial_6, R.color.public_custom_dial_7, R.color.public_custom_dial_8, R.color.public_custom_dial_9};
    /**
     * 标题名称
     */
    private final int[] title = {R.string.public_text_color_replacement, R.string.public_text_style, R.string.public_background_picture, R.string.public_time_location, R.string.public_more_content, R.string.public_time_below, R.string.public_restore_default_settings};

    /**
     * 表盘风格字符
     */
    private final int[] textStyle = {R.string.public_style_a, R.string.public_style_b, R.string.public_style_c, R.string.public_style_d, R.string.public_style_e, R.string.public_style_f};

    /**
     * 表盘时间位置
     */
    private final int[] timeLocation = {R.string.public_top, R.string.public_bottom, R.string.public_left, R.string.public_right};

    /**
     * SDK type cached from preferences in initialize. It chooses the branch in almost every method
     * below.
     */
    private int mSdkType;

    public static Intent newIntent(Context context) {
        return new Intent(context, CustomWatchGalleryActivity.class);
    }

    /**
     * Returns true so the two onEvent subscribers receive ProgressEvent and CustomDialEvent.
     */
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
    protected int getTitleLayoutRes() {
        return R.layout.public_layout_title;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.device_activity_custom_watch_gallery;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // mSdkType is assigned only below, so this check reads preferences directly. SDK type 5
        // calls loading() before anything else.
        if (SharedPreferencesUtil.getInstance().getSdkType() == 5) {
            loading();
        }
        mIvBack.setOnClickListener(v -> onBackPressed());
        // Swallows the back key when the sync text has focus. showPopupWindow makes that view
        // focusable in touch mode once a sync starts.
        mSyncText.setOnKeyListener((v, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        mTvTitle.setText(R.string.public_dial_management);
        mSyncText.setText(R.string.public_sync_dial);
        mProgressBar.setOnClickListener(v -> {
            //同步表盘
            showPopupWindow();
        });
        mSdkType = SharedPreferencesUtil.getInstance().getSdkType();
        mRxPermissions = new RxPermissions(this);
        mColorAdapter = new ColorAdapter();
        mCustomDialModelList = new ArrayList<>();
        mCustomDialModels = new ArrayList<>();
        mHorizontalRecyclerView.setAdapter(mColorAdapter);
        mStringBuilder = new StringBuilder();
        mCustomDialContractPresenter = new CustomDialContract.Presenter();
        mCustomDialContractPresenter.mView = this;
        mCommonContractPresenter = new CommonContract.Presenter();
        mCommonContractPresenter.mView = this;
        // Moves the selection only when a different swatch is tapped, by marking the new one and
        // clearing the old one. The colour is applied even when the same swatch is tapped again.
        mColorAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (lastPosition != position) {
                notifyDataSetChanged(true, position, true);
                notifyDataSetChanged(true, lastPosition, false);
                lastPosition = position;
            }
            initColor(getResources().getColor(mCustomDialModelList.get(position).getColor()));
        });

        // Gives the first swatch a 20 dp left inset and every swatch a 12 dp right gap.
        mHorizontalRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.left = DisplayUtil.dip2px(20);
                }
                outRect.right = DisplayUtil.dip2px(12);
            }
        });
        mDividerItemDecoration = new CustomDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL, false, 1);
        mDividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(mRecyclerView.getContext(), R.drawable.public_shape_recycle_item_divider)));
        mPublicAdapter = new PublicAdapter();
        mPublicEntities = new ArrayList<>();
        mRecyclerView.setAdapter(mPublicAdapter);
        mRecyclerView.addItemDecoration(mDividerItemDecoration);
        // Must run before initView, because removeData in initView takes entities from
        // mPublicEntities by index.
        addOtherData();
        mPublicAdapter.setOnItemClickListener(this);
        mDialCustomEntity = new DialCustomEntity();
        //用来展示 表盘时间位置
        mDialSettingAdapter = new DialSettingAdapter();
        lcd = SharedPreferencesUtil.getInstance().getDialLcd();
        initView(mSdkType, lcd);
    }

    @SuppressLint("CheckResult")
    private void initView(int sdkType, String lcd) {
        // Default background for most SDK types. Types 3, 4 and 5 replace it in the switch below.
        bgUri = TorreVikUtil.getUriFromDrawableResId(this, R.mipmap.pic_default_dial_bg);
        // Also applies swatch 0 through initColor, so SDK types 2, 3 and 5 act on a colour before
        // the size and the switch below are set.
        addColorData();
        lastPosition = 0;
        mSelectedStyle = 0;
        mSelectedTime = 0;
        mStyle = 0;
        // Puts the style overlay at the top (mPosition 1). It runs before mLayoutParams is
        // reassigned to the face image's parameters a few lines down.
        initWatchLocation(1);
        // For round codes, a 190 dp square with a 190 dp corner radius draws as a circle.
        if (StringUtils.equals("1", lcd) || StringUtils.equals("3", lcd)) {
            mWidth = 190;
            mHeight = 190;
            isCircle = true;
            GradientDrawable mGroupDrawable = (GradientDrawable) mRelativeLayout.getBackground();
            mGroupDrawable.setSize(DisplayUtil.dip2px(mWidth), DisplayUtil.dip2px(mWidth));
            mGroupDrawable.setCornerRadius(DisplayUtil.dip2px(mWidth));
        } else if (StringUtils.equals("10", lcd)) {
            mWidth = 110;
            mHeight = 210;
            isCircle = false;
        } else {
            mWidth = 160;
            mHeight = 200;
            isCircle = false;
        }
        // The frame gets the full size and the face image is 10 dp smaller in each dimension.
        // Because the face is centred, this leaves a 5 dp rim on every side.
        mLinearParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(mWidth), DisplayUtil.dip2px(mHeight));
        mLinearParams.gravity = Gravity.CENTER_HORIZONTAL;
        mLinearParams.topMargin = DisplayUtil.dip2px(20);
        mRelativeLayout.setLayoutParams(mLinearParams);
        mLayoutParams = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(mWidth - 10), DisplayUtil.dip2px(mHeight - 10));
        mLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mIvWatchFace.setLayoutParams(mLayoutParams);

        // removeData takes the row indexes listed at the title array. For example, SDK type 1
        // hides colour, more content and time below, leaving style, background, time location and
        // restore.
        switch (sdkType) {
            case 1:
                mHorizontalRecyclerView.setVisibility(View.GONE);
                initWatchStyle(1);
                removeData(0, 4, 5);
                break;
            case 2:
                initWatchStyle(1);
                removeData(1, 4, 5);
                break;
            case 3:
                bgUri = TorreVikUtil.getUriFromDrawableResId(this, R.mipmap.pic_custom_454_454);
                mIvWatchStyle.setVisibility(View.GONE);
                removeData(1, 3, 4, 5);
                mColorRGB = new int[]{255, 255, 255};
                initDial(false);
                break;
            case 4:
                GlideApp.with(this).load(R.mipmap.dial_style6).into(mIvWatchStyle);
                mHorizontalRecyclerView.setVisibility(View.GONE);
                bgUri = TorreVikUtil.getUriFromDrawableResId(this, R.mipmap.pic_custom_240_240);
                removeData(0, 1, 3, 4, 5);
                break;
            // Returns early, so resetDial does not run for SDK type 5. isFontColorChange and
            // isDefaultBg keep their values and initBg is not called from here.
            case 5:
                bgUri = TorreVikUtil.getUriFromDrawableResId(this, R.mipmap.pic_custom_200_320);
                mIvWatchStyle.setVisibility(View.GONE);
                removeData(1, 3, 4, 5);
                initDial(false);
                return;
            case 6:
                removeData(1, 2);
                initDial(false);
                break;
            default:
                break;
        }
        resetDial();
    }

    /**
     * 重置表盘
     */
    private void resetDial() {
        isFontColorChange = false;
        isDefaultBg = true;
        initBg();
    }

    /**
     * SDK type 3 pushes its layout with initDial(false) instead of drawing locally. Type 5 decodes
     * bgUri and recolours it on a background thread; if decoding throws, mBgBitmap keeps its
     * previous value. Every other type loads bgUri straight into the preview.
     */
    private void initBg() {
        switch (mSdkType) {
            case 3:
                initDial(false);
                break;
            case 5:
                try {
                    mBgBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), bgUri);
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtils.d("设置背景异常：" + e);
                }
                //文字变色
                asyncTaskChange task = new asyncTaskChange();
                task.execute();
                break;
            default:
                setImage(isCircle, bgUri);
                break;
        }
    }


    /**
     * newColor is the resolved ARGB colour of a swatch. SDK type 2 tints the style overlay and
     * stores the colour, type 3 converts it to RGB and pushes the layout, type 5 stores it and
     * recolours the text, and other types ignore it.
     */
    private void initColor(int newColor) {
        switch (mSdkType) {
            case 2:
                mIvWatchStyle.setColorFilter(newColor);
                mDialCustomEntity.setColor(newColor);
                break;
            case 3:
                mColorRGB = TorreVikUtil.toHexEncoding(newColor);
                initDial(false);
                break;
            case 5:
                //文字变色
                mDialCustomEntity.setColor(newColor);
                isFontColorChange = true;
                asyncTaskChange task = new asyncTaskChange();
                task.execute();
                break;
            default:
                break;
        }
    }

    /**
     * 获取到表盘文件地址后下载
     *
     * @param pathUrl  文件地址
     * @param pathName 文件名
     */
    @SuppressLint("CheckResult")
    @Override
    public void renderCustomDialPathUrl(String pathUrl, String pathName) {
        // Uses download type 8 and the key last built by initDial. Finishing the download leads to
        // renderCustomFiles.
        mCommonContractPresenter.downloadFile(pathUrl, pathName, 8, new ArrayList<>(), mStringBuilder.toString());
    }

    /**
     * 解压完成之后
     *
     * @param fileList 文件列表
     */
    @Override
    public void renderCustomFiles(List<File> fileList) {
        // Runs after unzip. It asks for the bin path and then both image groups. Type 0
        // (background) must reach renderCustomDialImage before type 1, because the digit placement
        // uses the size that type 0 stores.
        mCustomDialContractPresenter.getCustomDialBinPath();
        mCustomDialContractPresenter.getCustomDialIconImage(0, -1);
        mCustomDialContractPresenter.getCustomDialIconImage(1, -1);
    }

    @Override
    public void renderCustomBinPath(String path) {
        // Reads the bin file fully into memory, parses it, and stores the result on the
        // presenter's model, which syncDial later sends.
        mCustomDialContractPresenter.getMCustomDialModel().setCustomDialBinInfo(FissionCustomDialUtil.analyzeCustomDialBinInfo(FileIOUtils.readFile2BytesByStream(path)));
    }

    /**
     * 显示表盘上的按钮
     *
     * @param list
     */
    @Override
    public void renderCustomDialButton(List<CustomDialModel> list, int type) {

    }

    /**
     * Type 0 supplies the background images and type 1 the time-digit images. Both write into the
     * presenter's CustomDialModel, and type 1 ends by calling syncDial.
     */
    @Override
    public void renderCustomDialImage(List<CustomDialModel> list, int type) {
        switch (type) {
            case 0:
                LogUtils.d("设置背景：" + list.size());
                //获取背景的大小
                if (list.size() > 1) {
                    Bitmap bitmap = BitmapFactory.decodeFile(String.valueOf(list.get(1).getImagePath()));
                    mCustomDialWidth = bitmap.getWidth();
                    mCustomDialHeight = bitmap.getHeight();
                    mCustomDialContractPresenter.getMCustomDialModel().setPreviewImage(ImageUtils.view2Bitmap(mWatchRoot));
                }
                //默认背景
                if (isDefaultBg) {
                    for (CustomDialModel entity : list) {
                        if (entity.getImageIndex() == 1) {
                            mCustomDialContractPresenter.getMCustomDialModel()
                                    .setBackgroundImage(BitmapFactory.decodeFile(String.valueOf(entity.getImagePath())));
                        }
                    }
                } else {
                    try {
                        mBgBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), bgUri);
                        mCustomDialContractPresenter.getMCustomDialModel()
                                .setBackgroundImage(mBgBitmap);
                    } catch (IOException e) {
                        LogUtils.d("文件转Bitmap 异常:" + e);
                    }
                }
                break;
            case 1:
                LogUtils.d("表盘数字时间：" + list.size());
                // Only entries with image index 0 (digital time) are placed, and syncDial runs
                // once for each such entry.
                for (CustomDialModel entity : list) {
                    //0 数字表盘
                    if (entity.getImageIndex() == 0) {
                        int x;
                        int y;
                        Bitmap bitmap = BitmapFactory.decodeFile(String.valueOf(entity.getImagePath()));
                        // Scale is background pixels per device pixel. With a 480-wide background
                        // on a 240-wide device, scale is 2. Top placement of a 100-wide digit
                        // image then gives x = (240 - 50) / 2 = 95, using integer halves before
                        // the float division.
                        float scale = (float) mCustomDialWidth / FissionSdk.getInstance().getDeviceWidth();
                        // The time positions 1 to 4 come from mPosition through initDial, matching
                        // initWatchLocation's types.
                        switch (mDialCustomEntity.getTimePosition()) {
                            case 1:
                                //顶部
                                x = (int) ((mCustomDialWidth / 2 - bitmap.getWidth() / 2) / scale);
                                y = ConvertUtils.dp2px(10);
                                break;
                            case 2:
                                //底部
                                x = (int) ((mCustomDialWidth / 2 - bitmap.getWidth() / 2) / scale);
                                y = (int) ((mCustomDialHeight - bitmap.getHeight() - ConvertUtils.dp2px(10)) / scale);
                                break;
                            case 3:
                                //左侧
                                x = ConvertUtils.dp2px(10);
                                y = (int) ((mCustomDialHeight / 2 - bitmap.getHeight() / 2) / scale);
                                break;
                            case 4:
                                //右侧
                                x = (int) ((mCustomDialWidth - bitmap.getWidth() - ConvertUtils.dp2px(10)) / scale);
                                y = (int) ((mCustomDialHeight / 2 - bitmap.getHeight() / 2) / scale);
                                break;
                            default:
                                //顶部
                                x = (int) ((mCustomDialWidth / 2 - bitmap.getWidth() / 2) / scale);
                                y = ConvertUtils.dp2px(10);
                                break;
                        }
                        LogUtils.d("x：" + x + "\n" + "y：" + y + "\n" + "bitmap.getWidth()/2：" + bitmap.getWidth() / 2 + "\n" + "mCustomDialWidth：" + mCustomDialWidth);
                        // On round screens x is shifted right by 20. The 10 dp margins converted
                        // with dp2px are not divided by scale.
                        mCustomDialContractPresenter.getMCustomDialModel().setDatetimeNumberX(isCircle ? x + 20 : x);
                        mCustomDialContractPresenter.getMCustomDialModel().setDatetimeNumberY(y);
                        mCustomDialContractPresenter.getMCustomDialModel().setNumberDialIndex(0);
                        mCustomDialContractPresenter.getMCustomDialModel().setFunctionModels(new ArrayList<>());
                        mCustomDialContractPresenter.getMCustomDialModel().setDialStyleColor(mDialCustomEntity.getColor());
                        mCustomDialContractPresenter.getMCustomDialModel().setDatetimeType(1);
                        mCustomDialContractPresenter.syncDial(this);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void renderCustomDialColor(List<CustomDialModel> list) {

    }

    /**
     * Builds the seven rows in title order. The first constructor argument is the row index,
     * except that row 0 gets -1. The second text line starts as the default choice: style A for
     * row 1, top for row 3, pedometer for row 4 and pulse for row 5.
     */
    private void addOtherData() {
        mPublicEntities.clear();
        String text;
        for (int i = 0; i < 7; i++) {
            int url = i;
            text = "";
            switch (i) {
                case 0:
                    url = -1;
                    break;
                case 1:
                    text = getString(R.string.public_style_a);
                    break;
                case 3:
                    text = getString(R.string.public_top);
                    break;
                case 4:
                    text = getString(R.string.public_pedometer);
                    break;
                case 5:
                    text = getString(R.string.public_pulse);
                default:
                    break;
            }
            mPublicEntities.add(new PublicEntity(url, 0, getString(title[i]), text, 0, false, 0));
        }
        mPublicAdapter.setList(mPublicEntities);
    }


    /**
     * Rebuilds the nine swatches with swatch 0 selected, then applies that colour.
     */
    private void addColorData() {
        mCustomDialModelList.clear();
        for (int i = 0; i < 9; i++) {
            boolean isSelect = false;
            if (i == 0) {
                isSelect = true;
            }
            mCustomDialModelList.add(new CustomDialModel(color_2[i], isSelect));
        }
        mColorAdapter.setList(mCustomDialModelList);
        initColor(getResources().getColor(mCustomDialModelList.get(0).getColor()));
    }

    /**
     * Removes rows by entity rather than by adapter position. removeData(1, 3) therefore removes
     * style and time location even though the adapter shifts after the first removal. Indexes must
     * be 0 to 6.
     */
    private void removeData(int... position) {
        for (int s : position) {
            mPublicAdapter.remove(mPublicEntities.get(s));
        }
    }


    /**
     * 刷新指定item样式
     *
     * @param position item位置
     * @param isSelect 是否选中
     */
    private void notifyDataSetChanged(boolean isColor, int position, boolean isSelect) {
        if (isColor) {
            CustomDialModel customDialModel = mCustomDialModelList.get(position);
            customDialModel.setSelect(isSelect);
            mColorAdapter.setData(position, customDialModel);
        } else {
            CustomDialModel customDialModel = mCustomDialModels.get(position);
            customDialModel.setSelect(isSelect);
            mDialSettingAdapter.setData(position, customDialModel);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 7) {
            File file = CameraPhotoHelper.getThumbUri(this);
            Uri uri = UriUtils.file2Uri(file);
            selectResolution(mSdkType, uri);
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            selectResolution(mSdkType, data.getData());
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            isDefaultBg = false;
            //裁剪完成 使用裁剪后的图片作为背景
            bgUri = UCrop.getOutput(data);
            initBg();
            LogUtils.d("clx", "_-------" + bgUri);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            LogUtils.e("clx", "------裁剪错误" + data);
        }
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgressEvent progressEvent) {
        switch (progressEvent.getCode()) {
            case 199://自定义表盘区域
                mDialCustomEntity.setSync(false);
                mRequestPresenter.startCreateDial(this, mDialCustomEntity);
                break;
            // Stops both timers, unlocks the UI and shows 100%. It deletes the code cache
            // directory, clears keep-screen-on and, for SDK types 1 and 3, reconnects to the saved
            // Bluetooth address.
            case 200://表盘合成成功
                dispose();
                mProgressBar.setEnabled(true);
                mIvBack.setEnabled(true);
                mProgressBar.setProgress(100);
                mSyncText.setText(R.string.public_sync_dial);
                FileUtils.delete(getCodeCacheDir());
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                ToastUtils.showLong(R.string.public_sync_dial_success);
                if (mSdkType == 1 || mSdkType == 3) {
                    SdkManager.getInstance().connectDevice(SharedPreferencesUtil.getInstance().getBluetoothAddress(), false);
                }
                break;
            case 201://表盘合成失败
            case 205://表盘zip 下载失败
                dispose();
                mSyncText.setText(R.string.public_sync_dial);
                mProgressBar.setEnabled(true);
                mIvBack.setEnabled(true);
                mProgressBar.setProgress(100);
                if (mSdkType == 1 || mSdkType == 3) {
                    SdkManager.getInstance().connectDevice(SharedPreferencesUtil.getInstance().getBluetoothAddress(), false);
                }
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // For 201 the content is a string resource shown as a toast, and 0 falls back to
                // the Bluetooth message. The timeout posts 201 with the failure text. For 205 the
                // content is shown in a tip popup.
                if (progressEvent.getCode() == 201) {
                    ToastUtils.showLong(progressEvent.getContent() == 0 ? R.string.public_bluetooth_abnormal : progressEvent.getContent());
                } else {
                    showTipWindow(StringUtils.getString(progressEvent.getContent()));
                }
                break;
            // Every progress update disposes and restarts the 40-second timer, so the timeout
            // measures silence between updates rather than the total sync time.
            case 202:
                //同步进度 重新计算超时
                dispose();
                syncOutTime();
                mSyncText.setText(StringUtils.getString(R.string.public_synchronous, progressEvent.getContent()));
                mProgressBar.setProgress(progressEvent.getContent());
                break;
            case 203:
                //表盘重置
                resetDial();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomDialEvent customDialEvent) {
        setImage(isCircle, customDialEvent.getBitmap());
    }

    /**
     * 设置 表盘框架样式
     *
     * @param type 样式
     */
    private void initWatchStyle(int type) {
        switch (type) {
            case 1:
                mStyle = 0;
                GlideApp.with(this).load(R.mipmap.dial_style1).into(mIvWatchStyle);
                break;
            case 2:
                mStyle = 1;
                GlideApp.with(this).load(R.mipmap.dial_style2).into(mIvWatchStyle);
                break;
            case 3:
                mStyle = 2;
                GlideApp.with(this).load(R.mipmap.dial_style3).into(mIvWatchStyle);
                break;
            case 4:
                mStyle = 3;
                GlideApp.with(this).load(R.mipmap.dial_style4).into(mIvWatchStyle);
                break;
            case 5:
                mStyle = 4;
                GlideApp.with(this).load(R.mipmap.dial_style5).into(mIvWatchStyle);
                break;
            default:
                break;
        }
    }

    /**
     * 设置表盘时间风格
     *
     * @param type 时间位置
     */
    private void initWatchLocation(int type) {
        mPosition = type;
        mLayoutParams = new RelativeLayout.LayoutParams(ConvertUtils.dp2px(75), ConvertUtils.dp2px(30));
        switch (type) {
            case 1:
                //中上
                mLayoutParams.topMargin = ConvertUtils.dp2px(15);
                mLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                break;
            case 2:
                //中下
                mLayoutParams.bottomMargin = ConvertUtils.dp2px(15);
                mLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                mLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.iv_watch_face);
                break;
            case 3:
                //左侧
                mLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                break;
            case 4:
                //右侧
                mLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                mLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.iv_watch_face);
                break;
            default:
                break;
        }
        mIvWatchStyle.setLayoutParams(mLayoutParams);
    }


    /**
     * path may be any model Glide accepts; this class passes Uris and Bitmaps. Round screens use
     * round() and square screens use miniThumb(10).
     */
    private void setImage(boolean isCircle, Object path) {
        if (isCircle) {
            //圆屏
            GlideApp.with(this).load(path).round().into(mIvWatchFace);
        } else {
            //方屏
            GlideApp.with(this).load(path).miniThumb(10).into(mIvWatchFace);
        }
    }

    /**
     * 同步超时（40秒）
     */
    private void syncOutTime() {
        // After 40 seconds it advances the SDK task queue and posts the same 201 failure event the
        // device path uses. Errors are ignored. It does not dispose an earlier timer itself; the
        // 202 branch calls dispose() before calling it.
        mDisposable =
                Flowable.timer(OUT_TIME, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            SdkManager.getInstance().taskNext();
                            EventBus.getDefault().post(new ProgressEvent(1, 201, com.lw.commonsdk.R.string.public_sync_dial_fail));
                        }, throwable -> {
                        });
    }


    /**
     * Cancels the sync timeout and the pending complete() delay. Either may still be null.
     */
    private void dispose() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (mReadyDisposable != null) {
            mReadyDisposable.dispose();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !mProgressBar.isEnabled()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 选中的分辨率
     *
     * @param sdkType 设备
     * @param uri     图片Uri
     */
    private void selectResolution(int sdkType, Uri uri) {
        LogUtils.d("clx", "uri：" + uri + "\nlcd：" + lcd);
        int width;
        int height;
        switch (sdkType) {
            case 1:
                switch (Integer.parseInt(lcd)) {
                    case 0:
                    case 1:
                        width = 240;
                        height = 240;
                        break;
                    case 2:
                        width = 320;
                        height = 320;
                        break;
                    case 3:
                        width = 720;
                        height = 720;
                        break;
                    case 4:
                        width = 320;
                        height = 385;
                        break;
                    case 5:
                        width = 320;
                        height = 360;
                        break;
                    case 6:
                        width = 240;
                        height = 284;
                        break;
                    case 7:
                        width = 720;
                        height = 1080;
                        break;
                    case 8:
                        width = 348;
                        height = 442;
                        break;
                    case 9:
                        width = 280;
                        height = 240;
                        break;
                    case 10:
                        width = 200;
                        height = 320;
                        break;
                    case 11:
                        width = 368;
                        height = 448;
                        break;
                    case 12:
                        width = 320;
                        height = 390;
                        break;
                    case 13:
                        width = 172;
                        height = 320;
                        break;
                    case 14:
                        width = 454;
                        height = 454;
                        break;
                    case 15:
                        width = 128;
                        height = 220;
                        break;
                    case 21:
                        width = 240;
                        height = 286;
                        break;
                    case 22:
                        width = 466;
                        height = 466;
                        break;
                    case 23:
                        width = 240;
                        height = 296;
                        break;
                    case 24:
                        width = 410;
                        height = 502;
                        break;
                    case 25:
                        width = 416;
                        height = 416;
                        break;
                    case 26:
                        width = 240;
                        height = 288;
                        break;
                    default:
                        width = 720;
                        height = 1080;
                        break;
                }
                break;
            case 2:
                width = FissionSdk.getInstance().getDeviceWidth();
                height = FissionSdk.getInstance().getDeviceHeight();
                break;
            case 3:
                width = 454;
                height = 454;
                break;
            case 5:
            case 4:
                width = 200;
                height = 320;
                break;
            case 6:
                width = 390;
                height = 390;
                break;
            default:
                width = 300;
                height = 300;
                break;
        }
        CameraPhotoHelper.cropImage(this, uri, width, height, isCircle);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        FileUtils.delete(getCodeCacheDir());
        dispose();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        switch (mPublicAdapter.getItem(position).getId()) {
            case 1:
                addOtherSettingData(1);
                cratePreview(1, mCustomDialModels, getString(R.string.public_text_style), position);
                break;
            case 2:
                mRequestPresenter.selectorAvatar(this, mRxPermissions);
                break;
            case 3:
                addOtherSettingData(3);
                cratePreview(3, mCustomDialModels, getString(R.string.public_time_location), position);
                break;
            case 6:
                // Restore goes ahead only when isFastClick(1000) returns true. It then resets the
                // overlay and time position, rebuilds all seven rows and re-runs initView.
                if (!TorreVikUtil.isFastClick(1000)) {
                    return;
                }
                initWatchStyle(1);
                initWatchLocation(1);
                addOtherData();
                initView(mSdkType, lcd);
                break;
            default:
                break;
        }
    }

    /**
     * Shows a bottom popup listing mCustomDialModels through the shared adapter. A tap applies the
     * style or position to the preview at once; Keep only writes the chosen label into the row at
     * the position captured when the popup opened. The cancel button is hidden.
     */
    private void cratePreview(int type, List<CustomDialModel> list, String title, int position) {
        int layout = R.layout.device_custom_dial;
        switch (type) {
            case 1:
                otherLastPosition = mSelectedStyle;
                break;
            case 3:
                otherLastPosition = mSelectedTime;
                break;
            default:
                break;
        }
        mCustomPopupWindow = CustomPopupWindow.builder()
                .contentView(CustomPopupWindow.inflateView(this, layout))
                .customListener(contentView -> {
                    TextView tvTitle = contentView.findViewById(R.id.tv_title);
                    tvTitle.setText(title);
                    RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
                    recyclerView.setAdapter(mDialSettingAdapter);
                    // The shared divider is added to each newly inflated popup list.
                    recyclerView.addItemDecoration(mDividerItemDecoration);
                    mDialSettingAdapter.setList(list);
                    LinearLayout linearLayout = (LinearLayout) contentView.findViewById(R.id.ll_root);
                    GradientDrawable mGroupDrawable = (GradientDrawable) linearLayout.getBackground();
                    mGroupDrawable.setCornerRadius(DisplayUtil.dip2px(20));
                    mDialSettingAdapter.setOnItemClickListener((adapter, view, position1) -> {
                        if (otherLastPosition != position1) {
                            notifyDataSetChanged(false, position1, true);
                            notifyDataSetChanged(false, otherLastPosition, false);
                            otherLastPosition = position1;
                        }
                        switch (type) {
                            case 1:
                                mSelectedStyle = position1;
                                initWatchStyle(position1 + 1);
                                break;
                            case 3:
                                mSelectedTime = position1;
                                initWatchLocation(position1 + 1);
                                break;
                            default:
                                break;
                        }
                    });
                    Button btnCancel = contentView.findViewById(R.id.btn_cancel);
                    btnCancel.setVisibility(View.GONE);
                    Button btnKeep = contentView.findViewById(R.id.btn_keep);
                    btnKeep.setOnClickListener(v -> {
                        PublicEntity entity = mPublicAdapter.getItem(position);
                        switch (type) {
                            case 1:
                                entity.setNotes(getString(textStyle[mSelectedStyle]));
                                break;
                            case 3:
                                entity.setNotes(getString(timeLocation[mSelectedTime]));
                                break;
                            default:
                                break;
                        }
                        mPublicAdapter.setData(position, entity);
                        mCustomPopupWindow.dismiss();
                    });
                }).isHeightWrap(false).isWidthWrap(false).backgroundDrawable(new ColorDrawable(0x50000000)).build();
        mCustomPopupWindow.showBottom();
    }

    /**
     * 开始同步表盘
     */
    @SuppressLint("CheckResult")
    private void showPopupWindow() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mProgressBar.setEnabled(false);
        mIvBack.setEnabled(false);
        mProgressBar.setProgress(0);
        mSyncText.setText(StringUtils.getString(R.string.public_synchronous, 0));
        mSyncText.setFocusableInTouchMode(true);
        initDial(true);
        //同步 40 秒超时
        syncOutTime();
    }

    /**
     * 初始化表盘参数
     */
    private void initDial(boolean isSync) {
        switch (mSdkType) {
            case 1:
                break;
            case 2:
                mDialCustomEntity.setWidth(FissionSdk.getInstance().getDeviceWidth());
                mDialCustomEntity.setHeight(FissionSdk.getInstance().getDeviceHeight());
                mDialCustomEntity.setThumWidth(FissionSdk.getInstance().getDeviceThumWidth());
                mDialCustomEntity.setThumHeight(FissionSdk.getInstance().getDeviceThumHeight());
                mDialCustomEntity.setLbShape(FissionSdk.getInstance().getShape());
                try {
                    mDialCustomEntity.setBgBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), bgUri));
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtils.d("转换bitmap 异常：" + e);
                }
                break;
            // There is no break here, so SDK type 3 continues into the type 5 steps: style 5 and
            // the PicUtils dial type and path status.
            case 3:
                mDialCustomEntity.setColorR(mColorRGB[0]);
                mDialCustomEntity.setColorG(mColorRGB[1]);
                mDialCustomEntity.setColorB(mColorRGB[2]);
                mDialCustomEntity.setData(TorreVikUtil.getAssetBytes(this, TorreVikUtil.ASSETS_CUSTOM_DIAL_DIR + "/custom_zh.bin"));
            case 5:
                mStyle = 5;
                PicUtils.getInstance().setDialType("1");
                PicUtils.getInstance().setPathStatus(1);
                break;
            case 4:
                mStyle = 5;
                break;
            case 6:
                mStyle = 5;
                try {
                    mDialCustomEntity.setWidth(390);
                    mDialCustomEntity.setHeight(390);
                    mDialCustomEntity.setThumWidth(240);
                    mDialCustomEntity.setThumHeight(240);
                    mDialCustomEntity.setTextBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), TorreVikUtil.getUriFromDrawableResId(this, R.mipmap.zh_custom_dial)));
                    mDialCustomEntity.setBgBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), bgUri));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            default:
                mStyle = 5;
                break;
        }

        mDialCustomEntity.setLcd(lcd);
        mDialCustomEntity.setTimePosition(mPosition);
        mDialCustomEntity.setStyle(mStyle);
        mDialCustomEntity.setBackgroundUri(bgUri);
        mDialCustomEntity.setVersion(SharedPreferencesUtil.getInstance().getDialVersion());
        // For every SDK type except 2, the colour here is always the third swatch, which replaces
        // any colour stored earlier by initColor.
        if (SharedPreferencesUtil.getInstance().getSdkType() != 2) {
            mDialCustomEntity.setColor(getResources().getColor(color_2[2]));
        }
        LogUtils.d("自定义表盘参数：" + mDialCustomEntity.toString());
        if (isSync) {
            //同步
            mDialCustomEntity.setSync(true);
            if (mSdkType == 2) {
                // Config 24 uses the downloadable template. The sync needs hardware info,
                // otherwise it stops with a toast and the UI stays locked until the timeout posts
                // its failure. A zip cached under the key is unzipped; otherwise its URL is
                // requested, which leads to renderCustomDialPathUrl.
                if (SdkManager.getInstance().isSupportConfig(24)) {
                    if (FissionSdk.getInstance().getHardWareInfo() == null) {
                        ToastUtils.showLong(R.string.public_device_disconnected);
                        return;
                    }
                    mStringBuilder.delete(0, mStringBuilder.length());
                    mStringBuilder.append(FissionSdk.getInstance().getDeviceWidth()).append("_").append(FissionSdk.getInstance().getDeviceHeight()).append("_").append(isCircle ? 1 : 2).append("_").append("custom_dial");
                    File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), mStringBuilder + ".zip");
                    if (file.exists()) {
                        LogUtils.d("自定义表盘文件 已存在");
                        mCommonContractPresenter.unzipCustomDialFile(this, file, mStringBuilder.toString());
                    } else {
                        LogUtils.d("自定义表盘文件 不存在：" + mStringBuilder.toString());
                        mCustomDialContractPresenter.getCustomDialPath(mStringBuilder.toString());
                    }
                } else {
                    SdkManager.getInstance().startCreateDial(this, null, mDialCustomEntity);
                }
            } else {
                mRequestPresenter.startCreateDial(this, mDialCustomEntity);
            }
        } else {
            SdkManager.getInstance().sendDialLayout(mDialCustomEntity);
        }
    }


    /**
     * 添加表盘设置选项
     */
    private void addOtherSettingData(int type) {
        mCustomDialModels.clear();
        switch (type) {
            case 1:
                for (int i = 0; i < 5; i++) {
                    boolean isSelect = false;
                    if (i == mSelectedStyle) {
                        isSelect = true;
                    }
                    mCustomDialModels.add(new CustomDialModel(textStyle[i], i, isSelect));
                }
                break;
            case 3:
                int size;
                if (mSdkType == 6) {
                    size = 2;
                } else {
                    size = 4;
                }
                for (int i = 0; i < size; i++) {
                    boolean isSelect = false;
                    if (i == mSelectedTime) {
                        isSelect = true;
                    }
                    mCustomDialModels.add(new CustomDialModel(timeLocation[i], i, isSelect));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示 提示框
     *
     * @param content 显示文字
     */
    private void showTipWindow(String content) {
        if (mCustomTipPopupWindow != null && mCustomTipPopupWindow.isShowing()) {
            mCustomTipPopupWindow.dismiss();
        }
        mCustomTipPopupWindow = CustomPopupWindow.builder()
                .contentView(CustomPopupWindow.inflateView(this, R.layout.public_hint_popup))
                .customListener(contentView -> {
                    TextView tvOk = contentView.findViewById(R.id.tv_ok);
                    TextView tvContent = contentView.findViewById(R.id.tv_message);
                    tvContent.setText(content);
                    tvOk.setOnClickListener(v1 -> mCustomTipPopupWindow.dismiss());
                }).isOutsideTouch(true).isHeightWrap(false).isWidthWrap(false).build();
        mCustomTipPopupWindow.show();
    }

    /**
     * Recolours mBgBitmap off the main thread using the stored colour and the text-colour flag,
     * then shows the result and stores it on mDialCustomEntity. If mBgBitmap is null, the result
     * is null and complete() is not scheduled.
     */
    private class asyncTaskChange extends AsyncTask<Void, Void, Bitmap> {
        /**
         * 字库数据
         */
        byte[] data = new byte[0];
        /**
         * Set when a background was processed, so complete() is scheduled after the result.
         */
        boolean scheduleReady;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            Bitmap newDialBitmap = null;
            long startTime = System.currentTimeMillis();
            if (mBgBitmap != null) {
                newDialBitmap = PicUtils.getInstance().changeDialBackgroundAndColor(
                        mContext, mBgBitmap, isFontColorChange, mDialCustomEntity.getColor());
                long processTime = System.currentTimeMillis() - startTime;
                scheduleReady = true;
                LogUtils.d(" 耗时" + processTime + " 豪秒");
            }
            return newDialBitmap;
        }


        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // Stores the empty byte array as the entity's data before the bitmap is set.
            mDialCustomEntity.setData(data);
            mDialCustomEntity.setTextBitmap(bitmap);
            setImage(isCircle, bitmap);
            // Disposes a pending delay before starting a new one, so with several tasks in quick
            // succession only the last result triggers complete(), one second after it arrives.
            if (scheduleReady) {
                if (mReadyDisposable != null) {
                    mReadyDisposable.dispose();
                }
                mReadyDisposable = Flowable.timer(1000, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> complete(), throwable -> {
                        });
            }
        }
    }


}
