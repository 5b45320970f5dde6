/*
 * Runs the custom watch-face editor: it finds or downloads a resource archive named after the
 * device size and shape, builds four editing tabs once that archive is ready, and lets the tabs
 * place, recolor and remove stickers on a preview canvas. A tap on the bottom progress bar syncs,
 * starts payment or reports an abnormal order, depending on the isPaid value that renderDialDetail
 * stores. Payment creates a new order or resumes an existing one, opens a WeChat or Google Play
 * client, and then reacts to EventBus results that refresh the purchase state. syncDial turns
 * sticker positions from view pixels into device pixels, captures background and preview bitmaps
 * and passes the model to the request presenter, after which ProgressEvents report progress,
 * success or failure under a 40-second timeout.
 */
package com.lw.module_device.activity.kt
import com.lw.commonsdk.core.RouterHub
import com.alibaba.android.arouter.facade.annotation.Route

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.fission.wear.sdk.v2.utils.FissionCustomDialUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lw.commonsdk.base.BaseRequestActivity
import com.lw.commonsdk.contracts.CommonContract
import com.lw.commonsdk.contracts.DialContract
import com.lw.commonsdk.contracts.OrderContract
import com.lw.commonsdk.contracts.RequestContract
import com.lw.commonsdk.contracts.kt.CustomDialContract
import com.lw.commonsdk.contracts.kt.PayContract
import com.lw.commonsdk.dialog.CustomPopupWindow
import com.lw.commonsdk.dialog.DialogRequestStatusView
import com.lw.commonsdk.event.PayResultEvent
import com.lw.commonsdk.event.ProgressEvent
import com.lw.commonsdk.event.RefreshEvent
import com.lw.commonsdk.gen.WatchFaceEntity
import com.lw.commonsdk.glide.GlideApp
import com.lw.commonsdk.interfaces.Callback
import com.lw.commonsdk.models.DialGoodsModel
import com.lw.commonsdk.models.OrderCreateResultModel
import com.lw.commonsdk.models.OrderDetailsModel
import com.lw.commonsdk.sdk.FissionSdk
import com.lw.commonsdk.utils.CameraPhotoHelper
import com.lw.commonsdk.utils.TorreVikUtil
import com.lw.commonsdk.utils.OrderRecordManagerUtil
import com.lw.commonsdk.utils.PayManagerUtil
import com.lw.commonsdk.weight.stickerview.Sticker
import com.lw.commonsdk.weight.stickerview.StickerManager
import com.lw.module_device.R
import com.lw.module_device.databinding.DeviceActivityCustomDialBinding
import com.lw.module_device.fragment.kt.CustomDialBackgroundFragment
import com.lw.module_device.fragment.kt.CustomDialColorFragment
import com.lw.module_device.fragment.kt.CustomDialComponentsFragment
import com.lw.module_device.fragment.kt.CustomDialTypeFragment
import com.yalantis.ucrop.UCrop

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.io.File
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

import kotlin.properties.Delegates

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as the view for five presenters: the request presenter inherited from BaseRequestActivity
 * and four more built in initialize, each bound by setting its mView to this activity.
 */
@Route(path = RouterHub.DEVICE_CUSTOM_DIAL)
class CustomDialActivity :
    BaseRequestActivity<CustomDialContract.Presenter>(),
    CustomDialContract.View, CommonContract.View, DialContract.View, OrderContract.View, PayContract.View, Callback {
    private lateinit var mBinding: DeviceActivityCustomDialBinding
    /**
     * The selected tab title uses boldFont at 16sp and the others use normalFont at 14sp;
     * createTabView and the tab listener both apply this pairing, so change the two together.
     */
    private lateinit var boldFont: Typeface
    private lateinit var normalFont: Typeface
    /**
     * Four tab labels. renderCustomFiles adds exactly four fragments and looks up titles[position]
     * for each page, so this array and the fragment list must stay the same length.
     */
    private lateinit var titles: Array<String>
    private lateinit var mPayManagerUtil: PayManagerUtil
    private lateinit var mCustomPopupWindow: CustomPopupWindow
    /**
     * Set only in renderDialDetail. The progress-bar click checks isInitialized, but onResume, the
     * pay callbacks and the event handlers read it directly and assume the dial detail has already
     * arrived.
     */
    private lateinit var mWatchFaceEntity: WatchFaceEntity
    /**
     * Null at start, set by onPaySuccess when the coid matches, and set to an empty string once
     * RefreshEvent 36 starts confirming the order; onResume and that handler both act only while
     * it is non-empty.
     */
    private var mPurchaseToken: String? = null
    /**
     * Delegates.notNull makes any read throw until onCustomDialBgPath assigns it, so the crop
     * requests in onActivityResult depend on a background having been applied first.
     */
    private var width: Int by Delegates.notNull()
    private var height: Int by Delegates.notNull()

    // 目前表盘成分占用数量
    private var mCurrentComponentsNum = 6
    /**
     * The same list instance goes to the model in initialize and in syncDial; syncDial clears and
     * refills it from the component stickers each time it runs.
     */
    private lateinit var mFunctionModels: MutableList<FissionCustomDialUtil.CustomDialFunctionModel>
    /**
     * The base request view shows this downloading status dialog while mRequestPresenter requests
     * run.
     */
    override fun createRequestView(): RequestContract.View {
        return DialogRequestStatusView(
            this, StringUtils.getString(R.string.public_downloading)
        )
    }

    override fun getLayoutID(): Int {
        return R.layout.device_activity_custom_dial
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Coming back from an external purchase flow with a non-empty token on a foreign build shows
     * the pay-success dialog with state 0 and the current orderNo. Because mPurchaseToken is only
     * set after mWatchFaceEntity was read in onPaySuccess, the entity is initialized by then.
     */
    override fun onResume() {
        super.onResume()
        mPurchaseToken?.let {
            if (TorreVikUtil.isForeign() && !StringUtils.isEmpty(it)) {
                mPayManagerUtil.showPaySuccessDialog(this, 0, mWatchFaceEntity.orderNo)
            }
        }
    }

    /**
     * Each presenter below is created in initialize and bound through mView before it issues any
     * request.
     */
    private lateinit var mPresenter: CommonContract.Presenter
    private lateinit var mOrderPresenter: OrderContract.Presenter
    private lateinit var mDialPresenter: DialContract.Presenter
    /**
     * Pattern "0.00"; showPayPreviewDialog sets HALF_EVEN rounding on it before every use.
     */
    private lateinit var mDecimalFormat: DecimalFormat
    private lateinit var mPayPresenter: PayContract.Presenter
    /**
     * Holds the base name of the resource archive, for example "240_280_2_custom_dial". The .zip
     * file, the unpacked folder read in syncDial, and the download and unzip calls all derive
     * their names from it.
     */
    private lateinit var mPath: StringBuilder

    /**
     * Order matters here: isRound must be read before mPath is built, because the third field of
     * the name is 1 for round and 2 otherwise. The function-model list must be handed to the model
     * before any sync. The dial detail request starts early so mWatchFaceEntity can be ready when
     * the user taps.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        mBinding = DeviceActivityCustomDialBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        titles = arrayOf(
            getString(R.string.public_bg),
            getString(R.string.public_dial),
            getString(R.string.public_components),
            getString(R.string.public_colour)
        )
        // getFont can return null, and the !! turns a missing font resource into an immediate
        // crash here rather than a later lateinit error.
        normalFont = ResourcesCompat.getFont(this, R.font.ali_regular)!!
        boldFont = ResourcesCompat.getFont(this, R.font.ali_medium)!!
        mFunctionModels = ArrayList()
        // If the SDK lookup throws, isRound keeps its default of false and the whole screen,
        // including the archive name, treats the watch as non-round.
        try {
            isRound = FissionSdk.getInstance().hardWareInfo.dialShape == 1
        } catch (e: Exception) {
            LogUtils.d("获取手表形状异常")
        }
        mRequestPresenter.mCustomDialModel.setFunctionModels(mFunctionModels)

        mDecimalFormat = DecimalFormat("0.00")
        mPayManagerUtil = PayManagerUtil()

        mPresenter = CommonContract.Presenter()
        mPresenter.mView = this
        mDialPresenter = DialContract.Presenter()
        mDialPresenter.mView = this

        mOrderPresenter = OrderContract.Presenter()
        mOrderPresenter.mView = this
        mPayPresenter = PayContract.Presenter()
        mPayPresenter.mView = this

        // 获取自定义表盘详情
        mDialPresenter.getDialDetail(intent.getLongExtra("dial_id", 0))

        // PayManagerUtil calls renderPayWay with the method the user picked. The method checks
        // that the required app is present, closes the pay dialogs, and creates an order whose
        // result arrives in renderOrderCreateResult.
        mPayManagerUtil.setCallback(object : Callback {
            override fun renderPayWay(
                payId: Int
            ) {
                // payId 2 needs the package com.tencent.mm. Without it all dialogs close and a
                // toast asks the user to install it, and no order is created.
                if (payId == 2 && !TorreVikUtil.isApkInstalled(this@CustomDialActivity, "com.tencent.mm")) {
                    mPayManagerUtil.closeAllDialog()
                    ToastUtils.showLong(R.string.public_please_install_or_update_wechat_and_try_again)
                    return
                }
                // payId 4 needs the com.android.vending package installed; otherwise the flow
                // stops the same way with a Google Play message.
                if (payId == 4 && !AppUtils.isAppInstalled("com.android.vending")) {
                    mPayManagerUtil.closeAllDialog()
                    ToastUtils.showLong(R.string.public_please_install_or_update_google_play_and_try_again)
                    return
                }
                mPayManagerUtil.closeAllDialog()

                val dialGoodsModel = DialGoodsModel()
                dialGoodsModel.goodsId = mWatchFaceEntity.id
                dialGoodsModel.goodsType = 1
                dialGoodsModel.goodsName = mWatchFaceEntity.goodsName
                // payId 4 takes the USD amounts from the entity; every other id takes the CNY
                // fields.
                dialGoodsModel.originalTotalPrice =
                    if (payId == 4) mWatchFaceEntity.originAmountUsd else mWatchFaceEntity.amountCny
                dialGoodsModel.discount = mWatchFaceEntity.discount
                dialGoodsModel.payPrice =
                    if (payId == 4) mWatchFaceEntity.amountUsd else mWatchFaceEntity.amountCny
                // The second argument is 2 for payId 4 and 1 otherwise, and the third is the
                // matching original amount, so currency and price always come from the same
                // branch.
                mOrderPresenter.createOrder(
                    payId,
                    if (payId == 4) 2 else 1,
                    if (payId == 4) mWatchFaceEntity.originAmountUsd else mWatchFaceEntity.originAmountCny,
                    dialGoodsModel
                )
            }
        })

        // Example: deviceWidth 240, deviceHeight 280 and a non-round watch give
        // "240_280_2_custom_dial", and the archive looked up below is "240_280_2_custom_dial.zip"
        // in the app's external Downloads directory.
        mPath = java.lang.StringBuilder()
        mPath.append(FissionSdk.getInstance().deviceWidth)
        mPath.append("_")
        mPath.append(FissionSdk.getInstance().deviceHeight)
        mPath.append("_")
        mPath.append(if (isRound) 1 else 2)
        mPath.append("_")
        mPath.append("custom_dial")
        val customDialFile = File(
            getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
            "$mPath.zip"
        )
        // A cached archive is unzipped at once. Otherwise its URL is requested,
        // renderCustomDialPathUrl downloads it, and the tabs are built later in renderCustomFiles.
        if (customDialFile.exists()) {
            LogUtils.d(
                "自定义表盘文件 已存在，名称为：" + customDialFile.name + " \n地址为：" + customDialFile.absolutePath
            )
            mPresenter.unzipCustomDialFile(this, customDialFile, mPath.toString())
        } else
        {
            LogUtils.d(
                "自定义表盘文件 不存在，通过后台下载:$mPath"
            )
            mRequestPresenter.getCustomDialPath(mPath.toString())
        }
        mBinding.included.tvTitle.text = StringUtils.getString(R.string.public_custom_dial)
        // The StickerManager singleton is emptied before leaving so stickers do not carry over
        // into the next visit; onKeyDown does the same for the hardware back key.
        mBinding.included.ivBack.setOnClickListener {
            StickerManager.getInstance().removeAllSticker()
            onBackPressed()
        }

        mBinding.included.ivAction.setImageResource(R.mipmap.ic_device_factory)
        // Opens the restore-defaults confirmation built in showPopupWindow.
        mBinding.included.ivAction.setOnClickListener { showPopupWindow() }



        // 占用的成分数
        mBinding.tvSpaceOccupied.text =
            StringUtils.getString(R.string.public_space_occupied, mCurrentComponentsNum, 16)
        // Records the height of tvSpaceNum after its first layout so showDrawer can slide it up by
        // exactly that amount. The listener removes itself, so the height is measured only once.
        mBinding.tvSpaceNum.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mHeight = mBinding.tvSpaceNum.height
                mBinding.tvSpaceNum.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        /**
         * 底部同步表盘
         */
        mBinding.progressBar.setOnClickListener {
            // Taps before renderDialDetail has stored the entity do nothing. This also means the
            // auto-pay click fired from renderDialDetail always finds the entity set.
            if (::mWatchFaceEntity.isInitialized) {
                // isPaid 2 is the owned state and goes straight to syncing; 3 shows a tip with a
                // link to the order; every other value goes into the purchase path.
                when (mWatchFaceEntity.isPaid) {
                    2 -> {
                        syncDial()
                    }

                    3 -> {
                        val tip = StringUtils.getString(R.string.public_there_is_an_abnormal_order_for_this_watch_face)
                        showTipWindow(tip)
                    }

                    else -> {
                        // An existing order number is looked up first, and renderOrderDetail
                        // decides whether to resume that order or show a fresh pay preview;
                        // without one the preview opens directly.
                        if (!StringUtils.isEmpty(mWatchFaceEntity.orderNo)) {
                            mOrderPresenter.getOrderDetail(mWatchFaceEntity.orderNo)
                        } else {
                            showPayPreviewDialog()
                        }
                    }
                }
            }
        }

        // Each page change resizes the pager to fit the newly selected fragment's content.
        mBinding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateViewPagerHeight(position)
            }
        })

        // Keeps the 16sp bold / 14sp normal styling in step with the selection. The initial state
        // comes from createTabView, because index 0 is styled as selected there.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val textView = tab.customView?.findViewById<TextView>(R.id.tv_title)
                textView?.textSize = 16f
                textView?.setTypeface(boldFont)


                tab.customView?.findViewById<View>(R.id.tv_title)?.isSelected = true
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val textView = tab.customView?.findViewById<TextView>(R.id.tv_title)
                textView?.textSize = 14f
                textView?.setTypeface(normalFont)
                tab.customView?.findViewById<View>(R.id.tv_title)?.isSelected = false

            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

    }

    /**
     * Locks the screen and back button during the sync, then reads every sticker on the canvas.
     * View coordinates are divided by scale to get device coordinates. The time, step, battery and
     * Bluetooth stickers are removed briefly so two bitmaps can be captured, and afterwards they
     * are put back. The model is filled and mRequestPresenter.syncDial starts the transfer, whose
     * progress comes back through ProgressEvent.
     */
    private fun syncDial() {
        // The keep-screen-on flag and the disabled controls are cleared only in the ProgressEvent
        // 200, 201 and 205 branches.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mBinding.progressBar.isEnabled = false
        mBinding.included.ivBack.isEnabled = false
        mBinding.progressBar.progress = 0
        mBinding.tvSyncDial.text = StringUtils.getString(R.string.public_synchronous, 0)
        mBinding.tvSyncDial.isFocusableInTouchMode = true
        // Starts the 40-second watchdog before any work, so a sync that never reports progress
        // still ends.
        syncOutTime()

        // Clearing first stops component models from an earlier sync from being sent again.
        mFunctionModels.clear()

        // Maps view pixels to device pixels. Example: a 480 px wide canvas on a 240 px device
        // gives scale 2, so a view x of 100 becomes device x 50.
        val scale = mBinding.stickerLayout.width / FissionSdk.getInstance().deviceWidth.toFloat()
        var timeSticker: Sticker? = null
        var stepSticker: Sticker? = null
        var batterySticker: Sticker? = null
        var btSticker: Sticker? = null
        var bleSticker: Sticker? = null
        // Only the last sticker of each of types 1, 2, 4, 5 and 6 is kept. Types 7 to 12 each
        // become a function model, and type 3 has no branch here.
        for (sticker in mBinding.stickerLayout.allSticker) {
            when (sticker.type) {
                1 -> {
                    timeSticker = sticker
                }

                2 -> {
                    stepSticker = sticker
                }

                4 -> {
                    batterySticker = sticker
                }

                5 -> {
                    bleSticker = sticker
                }

                6 -> {
                    btSticker = sticker
                }

                7, 8, 9, 10, 11, 12 -> {
                    addComponentsStyle(sticker, scale)
                }
            }
        }
        if (timeSticker != null) {
            // The x value is scaled down a further 0.75 and shifted 20 on round watches. Example:
            // dstPoints[0] 100 at scale 2 gives 37 (37.5 truncated), or 57 on a round watch.
            var x = (timeSticker.dstPoints[0] / scale * 0.75).toInt()
            var y = (timeSticker.dstPoints[1] / scale).toInt()
            if (isRound) {
                x += 20
            }
            mRequestPresenter.mCustomDialModel.datetimeNumberX = x
            mRequestPresenter.mCustomDialModel.datetimeNumberY = y
            // The digits bitmap is resized to device size, so a 200×80 view bitmap at scale 2 is
            // sent as 100×40.
            mRequestPresenter.mCustomDialModel.numberStyleImage = ImageUtils.scale(
                timeSticker.bitmap,
                (timeSticker.bitmap.width / scale).toInt(),
                (timeSticker.bitmap.height / scale).toInt()
            )
            // Removing the time sticker now keeps the digits out of both captured bitmaps, since
            // they go separately as numberStyleImage.
            mBinding.stickerLayout.removeSticker(timeSticker)
        }


        mRequestPresenter.mCustomDialModel.setFunctionModels(mFunctionModels)
        // Component labels are hidden for both captures and shown again near the end of this
        // method.
        if (mRequestPresenter.mCustomDialModel.getFunctionModels().size > 0) {
            mBinding.stickerLayout.hideAllLabel()
        }

        // The first capture still holds the step, battery and Bluetooth stickers and the component
        // stickers. It becomes previewImage whenever any of the step, battery or Bluetooth
        // stickers exists.
        val bitmap = ImageUtils.view2Bitmap(mBinding.stickerLayout)

        if (stepSticker != null) {
            mBinding.stickerLayout.removeSticker(stepSticker)
        }
        if (batterySticker != null) {
            var x = (batterySticker.dstPoints[0] / scale).toInt()
            var y = (batterySticker.dstPoints[1] / scale).toInt()
            if (isRound) {
                // On round watches x is recomputed from dstPoints[8]. For indexes 0, 2 and others,
                // half the battery symbol width from customDialBinInfo is subtracted; example
                // 240/2 − 30/2 = 105. Index 1 adds 15 and takes y as 0.82 × dstPoints[5]/scale.
                // customDialBinInfo must already be set by renderCustomBinPath.
                when (mRequestPresenter.mCustomDialModel.batteryIndex) {
                    0, 2 -> {
                        x =
                            ((batterySticker.dstPoints[8] / scale) - mRequestPresenter.mCustomDialModel.customDialBinInfo.batterySymbol.width / 2).toInt()
                    }

                    1 -> {
                        x = (batterySticker.dstPoints[8] / scale + 15).toInt()
                        y = (batterySticker.dstPoints[5] / scale * 0.82f).toInt()
                    }

                    else -> {
                        x =
                            ((batterySticker.dstPoints[8] / scale) - mRequestPresenter.mCustomDialModel.customDialBinInfo.batterySymbol.width / 2).toInt()
                    }
                }
            }
            mRequestPresenter.mCustomDialModel.batteryX = x
            mRequestPresenter.mCustomDialModel.batteryY = y
            mBinding.stickerLayout.removeSticker(batterySticker)
        }

        // The Bluetooth stickers, type 5 stored as ble and type 6 stored as bt, only have their
        // origin converted to device pixels before removal.
        if (bleSticker != null) {
            val x = (bleSticker.dstPoints[0] / scale).toInt()
            val y = (bleSticker.dstPoints[1] / scale).toInt()
            mRequestPresenter.mCustomDialModel.bleX = x
            mRequestPresenter.mCustomDialModel.bleY = y
            mBinding.stickerLayout.removeSticker(bleSticker)
        }

        if (btSticker != null) {
            val x = (btSticker.dstPoints[0] / scale).toInt()
            val y = (btSticker.dstPoints[1] / scale).toInt()
            mRequestPresenter.mCustomDialModel.btX = x
            mRequestPresenter.mCustomDialModel.btY = y
            mBinding.stickerLayout.removeSticker(btSticker)
        }
        // The second capture has none of the time, step, battery or Bluetooth stickers, and it is
        // sent as the background after any battery cover is drawn onto it.
        var newBitmap = ImageUtils.view2Bitmap(mBinding.stickerLayout)
        // Re-adding restores the canvas for further editing. The previewImage assignments run in
        // order, so the later ones win and the time-only case keeps newBitmap.
        if (timeSticker != null) {
            mBinding.stickerLayout.addSticker(timeSticker)
            mRequestPresenter.mCustomDialModel.previewImage = newBitmap
        }
        if (stepSticker != null) {
            mBinding.stickerLayout.addSticker(stepSticker)
            mRequestPresenter.mCustomDialModel.previewImage = bitmap
        }
        if (batterySticker != null) {
            mBinding.stickerLayout.addSticker(batterySticker)
            mRequestPresenter.mCustomDialModel.previewImage = bitmap

            // No .zip suffix here: the battery cover image is read from BatteryLevel_2.png inside
            // a folder named by mPath, the same name given to unzipCustomDialFile and
            // downloadFile.
            val customDialFile = File(
                getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                "$mPath"
            )
            // Battery styles 2 and 3 need a cover image drawn onto the background; every other
            // index leaves newBitmap as captured. Cover positions are in view pixels because
            // newBitmap is a capture of the view.
            when (mRequestPresenter.mCustomDialModel.batteryIndex) {
                2 -> {
                    if (isRound) {
                        val coverBitmap =
                            ImageUtils.bytes2Bitmap(FileIOUtils.readFile2BytesByStream("$customDialFile/BatteryLevel_2.png"))
                        // batteryX is in device pixels, so multiplying by scale puts the
                        // round-watch cover back into view coordinates; for example 105 at scale 2
                        // becomes 210.
                        newBitmap = ImageUtils.addImageWatermark(
                            newBitmap,
                            coverBitmap,
                            (mRequestPresenter.mCustomDialModel.batteryX * scale).toInt(),
                            batterySticker.dstPoints[1].toInt(),
                            255
                        )
                    } else {
                        val coverBitmap =
                            ImageUtils.bytes2Bitmap(FileIOUtils.readFile2BytesByStream("$customDialFile/BatteryLevel_2.png"))
                        newBitmap = ImageUtils.addImageWatermark(
                            newBitmap,
                            coverBitmap,
                            batterySticker.dstPoints[0].toInt(),
                            batterySticker.dstPoints[1].toInt(),
                            255
                        )
                    }

                }

                3 -> {
                    if (isRound) {
                        // For round style 3 the device y moves down 30, while the cover is drawn
                        // at view offsets −10 and +70 from the sticker origin.
                        mRequestPresenter.mCustomDialModel.batteryY =
                            mRequestPresenter.mCustomDialModel.batteryY + 30
                        val coverBitmap =
                            ImageUtils.bytes2Bitmap(FileIOUtils.readFile2BytesByStream("$customDialFile/BatteryLevel_2.png"))
                        newBitmap = ImageUtils.addImageWatermark(
                            newBitmap,
                            coverBitmap,
                            batterySticker.dstPoints[0].toInt() - 10,
                            batterySticker.dstPoints[1].toInt() + 70,
                            255
                        )
                    } else {
                        val coverBitmap =
                            ImageUtils.bytes2Bitmap(FileIOUtils.readFile2BytesByStream("$customDialFile/BatteryLevel_2.png"))
                        // On non-round style 3 the cover ends where the sticker starts, because
                        // its own width is subtracted from the x value.
                        newBitmap = ImageUtils.addImageWatermark(
                            newBitmap,
                            coverBitmap,
                            batterySticker.dstPoints[0].toInt() - coverBitmap.width,
                            batterySticker.dstPoints[1].toInt(),
                            255
                        )
                    }

                }

                else -> {}
            }
        }
        if (bleSticker != null) {
            mBinding.stickerLayout.addSticker(bleSticker)
            mRequestPresenter.mCustomDialModel.previewImage = bitmap
        }
        if (btSticker != null) {
            mBinding.stickerLayout.addSticker(btSticker)
            mRequestPresenter.mCustomDialModel.previewImage = bitmap
        }

        // Function models exist exactly when labels were hidden above, so this check restores them
        // in the same cases.
        if (mRequestPresenter.mCustomDialModel.getFunctionModels().size > 0) {
            mBinding.stickerLayout.showAllLabel()
        }
        mRequestPresenter.mCustomDialModel.backgroundImage = newBitmap
        // Every model field filled above has to be set before this call, which sends the dial to
        // the watch.
        mRequestPresenter.syncDial(this)
    }

    /**
     * 更新 ViewPager2 的高度为当前显示 Fragment 的高度
     */
    private fun updateViewPagerHeight(position: Int) {
        // 获取当前的 Fragment
        val currentFragment = supportFragmentManager.findFragmentByTag("f$position")
        // FragmentStateAdapter tags its fragments "f" followed by the item id, and the default id
        // is the position. A page that is not created yet has no view, and the pager keeps its
        // current height.
        val rootView = currentFragment?.view
        rootView?.run {
            // Measuring with UNSPECIFIED in both directions gives the fragment's full content
            // height, regardless of the pager's current size.
            this.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            val height = this.measuredHeight
            val layoutParams = mBinding.viewPager2.layoutParams
            // The pager is made 150dp taller than the content; for example, 600 px of content at
            // density 3 becomes 1050 px.
            layoutParams.height = height + ConvertUtils.dp2px(150f)
            mBinding.viewPager2.layoutParams = layoutParams
        }
    }

    /**
     * Inflates the custom tab view. Index 0 starts selected in style (bold, 16sp) because the
     * listener's onTabSelected may not fire for the first tab that is selected on its own.
     */
    private fun createTabView(
        title: String,
        index: Int
    ): View {
        val inflater = LayoutInflater.from(this)
        val customView: View =
            inflater.inflate(com.lw.module_device.R.layout.public_tab_text, null)
        val textView = customView.findViewById<TextView>(R.id.tv_title)
        textView?.text = title
        textView?.isSelected = false
        if (index == 0) {
            textView?.textSize = 16f
            textView?.setTypeface(boldFont)
        } else {
            textView?.textSize = 14f
            textView?.setTypeface(normalFont)
        }

        return customView
    }

    /**
     * The log call on the next line runs for every result, including cancellations.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.e("clx", "------裁剪错误$data")
        // A crop error is only logged, and the rest of the method is skipped.
        if (resultCode == UCrop.RESULT_ERROR) {
            LogUtils.e("clx", "------裁剪错误", data?.let { UCrop.getError(it) })
            return
        }
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Request 2 crops the Uri returned in data, and request 7 crops the file from
                // CameraPhotoHelper.getThumbUri. Both crop to the canvas width and height and pass
                // isRound.
                2 -> {
                    val uri = data!!.data
                    CameraPhotoHelper.cropImage(this, uri!!, width, height, isRound)
                }

                7 -> {
                    val file = CameraPhotoHelper.getThumbUri(this)
                    val uri = UriUtils.file2Uri(file)
                    CameraPhotoHelper.cropImage(this, uri, width, height, isRound)
                }

                UCrop.REQUEST_CROP -> {
                    // 裁剪成功 获取到的结果
                    val resultUri = UCrop.getOutput(data!!)
                    // Applies the cropped file as the background first. The background fragment is
                    // then told, and it is cast from index 0 because renderCustomFiles always adds
                    // it first.
                    onCustomDialBgPath(resultUri!!.path!!)
                    val fragment = mChildFragments[0] as CustomDialBackgroundFragment
                    fragment.customBackground()
                }

            }
        }
    }

    /**
     * Stores the entity that every payment and sync path reads. The bottom label says sync for
     * owned dials (isPaid 2) and buy for all others.
     */
    override fun renderDialDetail(watchFaceEntity: WatchFaceEntity) {
        mWatchFaceEntity = watchFaceEntity
        if (watchFaceEntity.isPaid == 2) {
            mBinding.tvSyncDial.text = StringUtils.getString(R.string.public_sync_dial)
        } else {
            mBinding.tvSyncDial.text = StringUtils.getString(R.string.public_buy)
        }
        LogUtils.d("watchFaceEntity:$watchFaceEntity")
        // With ext_pay_auto set, the progress-bar click runs at once, opening the pay or sync flow
        // without a tap.
        if (intent.getBooleanExtra("ext_pay_auto", false)) {
            mBinding.progressBar.performClick()
        }
    }

    /**
     * A null result does nothing. Channel 2 opens the WeChat entry screen and starts the payment
     * one second later; channel 4 starts an in-app purchase client.
     */
    override fun renderOrderCreateResult(orderCreateResultModel: OrderCreateResultModel?) {
        if (orderCreateResultModel != null) {
            // The new order number is stored on the entity before anything else, because the
            // navigation extras, onResume and the confirm step in onEvent all read
            // mWatchFaceEntity.orderNo.
            mWatchFaceEntity.orderNo = orderCreateResultModel.orderNo
            val payChannel = orderCreateResultModel.payChannel
            if (payChannel != null && payChannel == 2) {
                val paymentParameter = orderCreateResultModel.extData
                if (paymentParameter != null) {
                    ARouter.getInstance().build("/app/WXPayEntryActivity")
                        .withLong("dial_id", mWatchFaceEntity.id)
                        .withString("ext_order_no", mWatchFaceEntity.orderNo)
                        .withInt("ext_order_price", mWatchFaceEntity.realPrice)
                        .navigation()
                    // The pay call waits 1000 ms, so it runs after the WXPayEntryActivity route
                    // has been launched.
                    Handler().postDelayed({
                        mPayPresenter.weChatPay(
                            paymentParameter.partnerid,
                            paymentParameter.prepayid,
                            paymentParameter.noncestr,
                            paymentParameter.timestamp,
                            paymentParameter.sign
                        )
                    }, 1000)
                } else {
                    LogUtils.d("返回支付参数异常")
                }
            } else if (payChannel == 4) {
                // The product id is the entity's coid as a string, and onPaySuccess later matches
                // on that same coid.
                mPayPresenter.createClient(
                    this,
                    "inapp",
                    mWatchFaceEntity.coid.toString(),
                    mWatchFaceEntity.orderNo,
                    mWatchFaceEntity.realPrice,
                    intent.getLongExtra("dial_id", 0)
                )
            }
        }

    }

    /**
     * Downloads the archive using mPath as its name, with 8 and an empty progress list as the
     * remaining arguments.
     */
    override fun renderCustomDialPathUrl(pathUrl: String, pathName: String) {
        val fileProgressList: List<Int> = ArrayList()
        mPresenter.downloadFile(
            pathUrl,
            pathName,
            8,
            fileProgressList,
            mPath.toString()
        )
    }

    /**
     * Recreated on every renderCustomFiles call, and the fixed order of background, type,
     * components, color is what onActivityResult depends on.
     */
    internal val mChildFragments = ArrayList<Fragment>()
    /**
     * createFragment returns the stored instances instead of new ones, so a fragment in this list
     * is the same object the pager shows.
     */
    private val mFragmentAdapter: FragmentStateAdapter by lazy {
        object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = mChildFragments.size

            override fun createFragment(position: Int): Fragment = mChildFragments[position]
        }
    }
    /**
     * Runs once the archive is ready, and again from restore defaults with an empty list. It
     * rebuilds the four fragments, asks for the .bin path, and reconnects the tabs to the pager.
     */
    override fun renderCustomFiles(files: List<File>?) {

        mChildFragments.clear()
        mBinding.tabLayout.removeAllTabs()
        // The .bin path answer arrives in renderCustomBinPath, which fills customDialBinInfo;
        // syncDial's round-battery position depends on it.
        mRequestPresenter.getCustomDialBinPath()
        mChildFragments.add(CustomDialBackgroundFragment())
        mChildFragments.add(CustomDialTypeFragment())
        mChildFragments.add(CustomDialComponentsFragment())
        mChildFragments.add(CustomDialColorFragment())
        mBinding.viewPager2.adapter = mFragmentAdapter
        mBinding.viewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // With the limit equal to the page count all four fragments stay alive, so
        // updateViewPagerHeight can find each one's view.
        mBinding.viewPager2.offscreenPageLimit = mChildFragments.size
        for (i in 0 until titles.size) {
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab())
        }
        // 关联 TabLayout 和 ViewPager2
        val tabLayoutMediator = TabLayoutMediator(
            mBinding.tabLayout,
            mBinding.viewPager2
        ) { tab, position -> tab.customView = createTabView(titles[position], position) }
        // attach() fills the tab layout from the adapter's item count and calls the lambda once
        // per position to install a custom tab view.
        tabLayoutMediator.attach()

    }

    /**
     * Reads the whole .bin file into memory and stores the parsed info on the shared model.
     */
    override fun renderCustomBinPath(binPath: String) {
        mRequestPresenter.mCustomDialModel.customDialBinInfo = FissionCustomDialUtil.analyzeCustomDialBinInfo(
            FileIOUtils.readFile2BytesByStream(binPath)
        )
    }

    /**
     * Holds the sticker most recently built or found by onCustomDialIconPath or onCustomDialColor;
     * onCustomDialColor recolors whatever this holds.
     */
    private lateinit var mSticker: Sticker
    /**
     * Only datetime types 1 and 3 are recolored. Any existing type-1 sticker becomes mSticker and
     * takes the new bitmap first; mSticker must already be initialized if no type-1 sticker is on
     * the canvas. The color is remembered in mTimeColor so a later time-sticker change can reapply
     * it.
     */
    override fun onCustomDialColor(color: Int, bitmap: Bitmap?) {
        mTimeColor = color
        when (mRequestPresenter.mCustomDialModel.datetimeType) {
            1, 3 -> {
                var sticker = Sticker(
                    this,
                    mRequestPresenter.mCustomDialModel.backgroundImage,
                    0.7f
                )
                // When several type-1 stickers exist, the last one found is the one recolored and
                // re-added.
                for (sticker1 in mBinding.stickerLayout.allSticker) {
                    if (sticker1.type == 1) {
                        sticker = sticker1
                        mSticker = sticker1
                        if (bitmap != null) {
                            sticker1.setStickerBitmap(bitmap)
                        }
                    }
                }
                // The recolored bitmap is applied to mSticker, so passing a null bitmap recolors
                // the sticker's current image.
                val newBitmap = TorreVikUtil.changeBitmapColor(mSticker.bitmap, color)
                mSticker.setStickerBitmap(newBitmap)
                // Removing and then re-adding the sticker refreshes the canvas. When nothing
                // matched, the removed sticker is the placeholder built above, and mSticker is
                // simply added.
                mBinding.stickerLayout.removeSticker(sticker)
                mBinding.stickerLayout.addSticker(mSticker)
            }

            else -> {

            }
        }

    }

    /**
     * Decodes the file at path and stores it as the model background. The canvas keeps its
     * laid-out size, falling back to the bitmap's size while the layout still reports 0. The grey
     * frame behind it is 10dp larger in each direction.
     */
    override fun onCustomDialBgPath(path: Any) {
        val bitmap =
            ImageUtils.bytes2Bitmap(FileIOUtils.readFile2BytesByStream(path.toString()))
        width = if (mBinding.stickerLayout.width != 0) mBinding.stickerLayout.width else bitmap.width
        height =
            if (mBinding.stickerLayout.height != 0) mBinding.stickerLayout.height else bitmap.height
        mRequestPresenter.mCustomDialModel.backgroundImage = bitmap
        // Round watches pass the canvas width to customDial and others pass 20, together with
        // isRound. The target cast works because the sticker layout is an ImageView.
        GlideApp.with(this).load(path)
            .customDial(if (isRound) width else 20, isRound)
            .into(mBinding.stickerLayout as ImageView)
        if (isRound) {
            val params: ViewGroup.LayoutParams = mBinding.stickerLayout.layoutParams
            params.width = width
            params.height = height
            mBinding.stickerLayout.layoutParams = params

            mBinding.viewBg.setBackgroundResource(R.drawable.public_shape_round_gray_100)
            val paramsViewBg = mBinding.viewBg.layoutParams
            // The frame sits 10dp outside the canvas; a 480 px canvas at density 3 gets a 510 px
            // frame.
            paramsViewBg.width = width + ConvertUtils.dp2px(10f)
            paramsViewBg.height = height + ConvertUtils.dp2px(10f)
            mBinding.viewBg.layoutParams = paramsViewBg
        } else {
            val params: ViewGroup.LayoutParams = mBinding.stickerLayout.layoutParams
            params.width = width
            params.height = height
            mBinding.stickerLayout.layoutParams = params

            mBinding.viewBg.setBackgroundResource(R.drawable.public_shape_round_gray_15)
            val paramsViewBg = mBinding.viewBg.layoutParams
            paramsViewBg.width = width + ConvertUtils.dp2px(10f)
            paramsViewBg.height = height + ConvertUtils.dp2px(10f)
            mBinding.viewBg.layoutParams = paramsViewBg
        }
        LogUtils.d("背景图片 width：$width\nheight：$height\n控件宽度：${mBinding.stickerLayout.width}\n控件高度：${mBinding.stickerLayout.height}\n背景高度：${mBinding.viewBg.height}")
    }

    /**
     * With remove set, the last sticker of that type is removed, and if none exists the freshly
     * built sticker, never added, is what gets passed to removeSticker. Otherwise a sticker is
     * placed at a default spot for its type, or an existing sticker of that type just gets the new
     * bitmap.
     */
    override fun onCustomDialIconPath(bitmap: Bitmap, type: Int, remove: Boolean) {
        if (remove) {
            mSticker = Sticker(this, bitmap, 0f)
            val allStickers: List<Sticker> =
                mBinding.stickerLayout.allSticker
            for (sticker in allStickers) {
                if (sticker.type == type) {
                    mSticker = sticker
                }
            }
            mBinding.stickerLayout.removeSticker(mSticker)
        } else {
            // Types 2, 3 and 4 keep their bitmap at full scale, and every other type is drawn at
            // 0.7.
            val scale: Float = when (type) {
                2, 3, 4 -> {
                    1f
                }

                else -> {
                    0.7f
                }
            }
            var sticker = Sticker(this, bitmap, scale)
            val width = mBinding.stickerLayout.width
            val height = mBinding.stickerLayout.height
            val bWidth = bitmap.width
            val bHeight = bitmap.height
            when (type) {

                1 -> {
                    // The time sticker is centred on the background image, not on the canvas, at
                    // 20% of its height, so backgroundImage must already be set.
                    val offsetX = mRequestPresenter.mCustomDialModel.backgroundImage.width / 2f - bWidth / 2
                    val offsetY = mRequestPresenter.mCustomDialModel.backgroundImage.height * 0.2f
                    mSticker = Sticker(
                        this,
                        bitmap,
                        "",
                        offsetX,
                        offsetY,
                        scale
                    )
                }

                4 -> {
                    // 电量
                    val offsetX =
                        if (isRound) width / 2f - bWidth / 2f else (width - bWidth - 20f)
                    val offsetY = if (isRound) height * 0.65f else (height * 0.1f)
                    mSticker = Sticker(
                        this,
                        bitmap, "", offsetX, offsetY, scale
                    )
                }

                5 -> {
                    // 蓝牙
                    val offsetX =
                        if (isRound) (width / 2f - (bWidth + bWidth / 4f)) else width * 0.1f
                    val offsetY = if (isRound) height * 0.15f else (height * 0.1f)
                    mSticker = Sticker(
                        this,
                        bitmap, "", offsetX, offsetY, scale
                    )
                }

                6 -> {
                    // 蓝牙
                    val offsetX =
                        if (isRound) (width / 2f + bWidth / 4f) else (width * 0.1f + bWidth + 10f)
                    val offsetY = if (isRound) height * 0.15f else (height * 0.1f)
                    mSticker = Sticker(
                        this,
                        bitmap, "", offsetX, offsetY, scale
                    )
                }

                7 -> {
                    // Components 7 to 12 form two rows at 15% in from the left, the centre and the
                    // right, with fixed sample text passed to Sticker. The bWidth / 2 in these
                    // offsets is integer division, so an odd width such as 61 gives 30.
                    val offsetX = width * 0.15f
                    val offsetY = if (isRound) height * 0.45f else (height * 0.55f)
                    mSticker = Sticker(
                        this,
                        bitmap,
                        "12345",
                        offsetX,
                        offsetY,
                        scale
                    )
                }

                8 -> {
                    val offsetX =
                        if (isRound) width - width * 0.15f - bWidth else width * 0.5f - bWidth / 2
                    val offsetY = if (isRound) height * 0.45f else (height * 0.55f)
                    mSticker = Sticker(
                        this,
                        bitmap,
                        "123",
                        offsetX,
                        offsetY,
                        scale
                    )
                }

                9 -> {
                    val offsetX =
                        if (isRound) width * 0.5f - bWidth / 2 else width - width * 0.15f - bWidth
                    val offsetY = if (isRound) height * 0.1f else (height * 0.55f)
                    mSticker = Sticker(
                        this,
                        bitmap,
                        "4.02",
                        offsetX,
                        offsetY,
                        scale
                    )
                }

                10 -> {
                    val offsetX = width * 0.15f
                    val offsetY = if (isRound) height * 0.65f else (height * 0.75f)
                    mSticker = Sticker(
                        this,
                        bitmap,
                        "88",
                        offsetX,
                        offsetY,
                        scale
                    )
                }

                11 -> {
                    val offsetX = width * 0.5f - bWidth / 2
                    val offsetY = if (isRound) height * 0.45f else (height * 0.75f)
                    mSticker = Sticker(
                        this,
                        bitmap,
                        "98%",
                        offsetX,
                        offsetY,
                        scale
                    )
                }


                12 -> {
                    val offsetX = width - width * 0.15f - bWidth
                    val offsetY = if (isRound) height * 0.65f else (height * 0.75f)
                    mSticker = Sticker(
                        this,
                        bitmap,
                        "23",
                        offsetX,
                        offsetY,
                        scale
                    )
                }

                else -> {
                    mSticker =
                        Sticker(this, bitmap, scale)
                }
            }
            // Types 2 and 3 become fixed in place; every other type can be dragged.
            mSticker.type = type
            mSticker.setMove(type != 3 && type != 2)
            // A time sticker goes through onCustomDialColor, which needs mSticker set on the lines
            // above so a first-time time sticker is added with mTimeColor applied.
            if (type == 1) {
                onCustomDialColor(mTimeColor, bitmap)
            } else {
                // If the type already exists, its sticker keeps its position and only takes the
                // new bitmap, and the freshly positioned sticker is discarded.
                for (sticker1 in mBinding.stickerLayout.allSticker) {
                    if (sticker1.type == type) {
                        sticker = sticker1
                        sticker1.setStickerBitmap(bitmap)
                        mSticker = sticker
                    }
                }
                // When no sticker of the type existed, the sticker removed here is the unplaced
                // one built with just the scale, and the positioned mSticker is added.
                mBinding.stickerLayout.removeSticker(sticker)
                mBinding.stickerLayout.addSticker(mSticker)
            }
        }
    }


    /**
     * The default time color, restored by the reset in showPopupWindow.
     */
    private var mTimeColor = ColorUtils.getColor(R.color.public_custom_dial_1)
    /**
     * Replaced by every syncOutTime call, so dispose() always cancels the most recent timer.
     */
    private lateinit var mDisposable: Disposable

    /**
     * Resumes an order only when platformType is 1, orderStatus is 1 and orderValidPerid is
     * positive, using that order's channel. Any other combination opens a new pay preview.
     */
    override fun renderOrderDetail(orderDetailsModel: OrderDetailsModel) {
        if (orderDetailsModel.platformType != null && orderDetailsModel.platformType == 1) {
            if (orderDetailsModel.orderStatus != null && orderDetailsModel.orderStatus == 1 && orderDetailsModel.orderValidPerid > 0) {
                val payChannel = orderDetailsModel.payChannel
                if (payChannel != null && payChannel == 2) {
                    // Checks the same apps as renderPayWay, because a resumed order bypasses that
                    // callback.
                    if (!TorreVikUtil.isApkInstalled(this, "com.tencent.mm")) {
                        mPayManagerUtil.closeAllDialog()
                        ToastUtils.showLong(R.string.public_please_install_or_update_wechat_and_try_again)
                        return
                    }
                    val paymentParameter = orderDetailsModel.extData
                    // With channel 2 and no extData nothing happens, and no dialog or toast
                    // appears.
                    if (paymentParameter != null) {
                        ARouter.getInstance().build("/app/WXPayEntryActivity")
                            .withLong("dial_id", mWatchFaceEntity.id)
                            .withString("ext_order_no", mWatchFaceEntity.orderNo)
                            .withInt("ext_order_price", mWatchFaceEntity.realPrice)
                            .navigation()
                        Handler().postDelayed(
                            {
                                mPayPresenter.weChatPay(
                                    paymentParameter.partnerid,
                                    paymentParameter.prepayid,
                                    paymentParameter.noncestr,
                                    paymentParameter.timestamp,
                                    paymentParameter.sign
                                )
                            },
                            1000
                        )
                    }
                } else if (payChannel == 4) {
                    if (!AppUtils.isAppInstalled("com.android.vending")) {
                        mPayManagerUtil.closeAllDialog()
                        ToastUtils.showLong(R.string.public_please_install_or_update_google_play_and_try_again)
                        return
                    }
                    mPayPresenter.createClient(
                        this,
                        "inapp",
                        mWatchFaceEntity.coid.toString(),
                        mWatchFaceEntity.orderNo,
                        mWatchFaceEntity.realPrice,
                        intent.getLongExtra("dial_id", 0)
                    )
                }
            } else {
                showPayPreviewDialog()
            }
        } else {
            showPayPreviewDialog()
        }
    }

    override fun onPaySuccess(coId: String, purchaseToken: String?) {
        // Results for another product are ignored. A matching result with a null token throws at
        // the !! below.
        if (!StringUtils.equals(mWatchFaceEntity.coid, coId)) return
        mPurchaseToken = purchaseToken!!
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshEvent) {
        // Type 36 with a stored token triggers order confirmation on foreign builds. The dial
        // detail is fetched again so isPaid and the button label follow the server state.
        if (event.type == 36) {
            if (TorreVikUtil.isForeign()) {
                val purchaseToken = mPurchaseToken
                if (!StringUtils.isEmpty(purchaseToken)) {
                    OrderRecordManagerUtil.getInstance()
                        .confirmOrder(mWatchFaceEntity.orderNo, object : Callback {
                            override fun renderOrderPayState(orderPayState: Int) {
                                LogUtils.d("orderPayState:$orderPayState")
                                // 刷新表盘状态
                                mDialPresenter.getDialDetail(intent.getLongExtra("dial_id", 0))
                                // Pay state 1 shows dialog state 2; any other pay state shows
                                // state 1.
                                if (orderPayState == 1) {
                                    mPayManagerUtil.showPaySuccessDialog(
                                        this@CustomDialActivity,
                                        2,
                                        mWatchFaceEntity.orderNo
                                    )
                                } else {
                                    mPayManagerUtil.showPaySuccessDialog(
                                        this@CustomDialActivity,
                                        1,
                                        mWatchFaceEntity.orderNo
                                    )
                                }
                            }
                        })
                    // Cleared right after confirmation is requested, not when it answers, so
                    // onResume and later refresh events do not confirm or show the dialog a second
                    // time.
                    mPurchaseToken = ""
                }
            }
        }
    }

    /**
     * Cancelling only closes the dialogs, and the order and token stay as they were.
     */
    override fun onPayCancel() {
        mPayManagerUtil.closeAllDialog()
    }

    override fun onPayFail() {
        mPayManagerUtil.closeAllDialog()
        ToastUtils.showLong(R.string.public_please_install_or_update_google_play_and_try_again)
    }

    /**
     * Lets the tab fragments read and change the shared dial model held by mRequestPresenter.
     */
    fun getCustomModel(): FissionCustomDialUtil.CustomDialModel {
        return mRequestPresenter.mCustomDialModel
    }

    /**
     * Height of tvSpaceNum from its first layout; it stays 0 until then, so a drawer shown earlier
     * does not move.
     */
    private var mHeight = 0
    /**
     * num 0 changes nothing and shows no animation. Types 0 and 1 both add num to the count, so
     * its sign sets the direction; for example 6 + (−2) shows 4 of the fixed capacity 16. Any
     * other type leaves the count as it is and turns the badge red.
     */
    fun setSpaceNum(type: Int, num: Int) {
        if (num == 0)
            return
        when(type) {
            // 增加
            0 -> {
                mCurrentComponentsNum += num
                mBinding.tvSpaceOccupied.text =
                    StringUtils.getString(R.string.public_space_occupied, mCurrentComponentsNum, 16)
                mBinding.tvSpaceNum.setTextColor(ColorUtils.getColor(R.color.public_green))
            }
            // 减少
            1 -> {
                mCurrentComponentsNum += num
                mBinding.tvSpaceOccupied.text =
                    StringUtils.getString(R.string.public_space_occupied, mCurrentComponentsNum, 16)
                mBinding.tvSpaceNum.setTextColor(ColorUtils.getColor(R.color.public_green))
            }
            else -> {
                mBinding.tvSpaceNum.setTextColor(ColorUtils.getColor(R.color.public_red))
            }
        }
        // The animated badge shows num even when the count was not changed.
        showDrawer(num)
    }


    /**
     * Slides the badge up by its own height over 500 ms, showing "+3" for positive values and "-2"
     * for negative ones. When it ends, hideDrawer is called and the badge is hidden.
     */
    private fun showDrawer(num: Int) {
        val animate = mBinding.tvSpaceNum.animate()
            .translationY(-mHeight.toFloat())
            .setInterpolator(AccelerateInterpolator())
            .setDuration(500)
        animate.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                mBinding.tvSpaceNum.visibility = View.VISIBLE
                mBinding.tvSpaceNum.text = if (num > 0) "+$num" else num.toString()
            }

            override fun onAnimationEnd(animation: Animator) {
                hideDrawer()
                mBinding.tvSpaceNum.visibility = View.GONE
            }
        })
        animate.start()
    }


    /**
     * Moves the badge back to its resting position with a 500 ms decelerating animation, ready for
     * the next showDrawer.
     */
    private fun hideDrawer() {
        val animate = mBinding.tvSpaceNum.animate()
            .translationY(0f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(500)
        animate.start()
    }

    /**
     * Turns one component sticker into a function model in device pixels and appends it to
     * mFunctionModels, which syncDial passes to the model.
     */
    private fun addComponentsStyle(sticker: Sticker, scale: Float) {
        val customDialFunctionModel = FissionCustomDialUtil().CustomDialFunctionModel()
        // Sticker types 8 to 12 map to the SDK function codes below, and anything else, type 7 in
        // practice, maps to 127.
        customDialFunctionModel.type =
            when (sticker.type) {
                8 -> {
                    128
                }

                9 -> {
                    129
                }

                10 -> {
                    11
                }

                11 -> {
                    10
                }

                12 -> {
                    36
                }

                else -> 127
            }

        // The +20 is added in view pixels before scaling. Example: dstPoints[8] 300 and
        // dstPoints[7] 400 at scale 2 give x 150 and y 210.
        customDialFunctionModel.functionNumberX = (sticker.dstPoints[8] / scale).toInt()
        customDialFunctionModel.functionNumberY =
            ((sticker.dstPoints[7] + 20) / scale).toInt()
        mFunctionModels.add(customDialFunctionModel)
    }


    /**
     * Builds the restore-defaults confirmation, and the OK button clears the whole editing state.
     */
    private fun showPopupWindow() {
        mCustomPopupWindow =
            CustomPopupWindow.builder().contentView(
                CustomPopupWindow.inflateView(this, R.layout.public_hint_popup)
            ).customListener { contentView ->
                val tvMsg = contentView.findViewById<TextView>(R.id.tv_message)
                val tvCancel = contentView.findViewById<TextView>(R.id.tv_cancel)
                val tvOk = contentView.findViewById<TextView>(R.id.tv_ok)
                val vertical = contentView.findViewById<View>(R.id.vertical_line)
                tvMsg.text = StringUtils.getString(R.string.public_restore_default_settings)
                vertical.visibility = View.VISIBLE
                tvCancel.visibility = View.VISIBLE
                tvCancel.setOnClickListener {
                    mCustomPopupWindow.dismiss()
                }
                tvOk.setOnClickListener {
                    // Resets the stickers, time color, component count, function models and the
                    // Bluetooth and battery flags. The tabs are then rebuilt so every fragment
                    // starts over.
                    mBinding.stickerLayout.removeAllSticker()
                    mTimeColor = ColorUtils.getColor(R.color.public_custom_dial_1)
                    mCurrentComponentsNum = 6
                    // 占用的成分数
                    mBinding.tvSpaceOccupied.text =
                        StringUtils.getString(R.string.public_space_occupied, mCurrentComponentsNum, 16)
                    // A fresh list goes to the model here, so mFunctionModels is attached to it
                    // again only at the next syncDial.
                    mRequestPresenter.mCustomDialModel.setFunctionModels(ArrayList())
                    mRequestPresenter.mCustomDialModel.isShowBt = false
                    mRequestPresenter.mCustomDialModel.isShowBle = false
                    mRequestPresenter.mCustomDialModel.isShowBattery = false
                    renderCustomFiles(ArrayList<File>())
                    mCustomPopupWindow.dismiss()
                }
            }.isHeightWrap(false).isWidthWrap(false).build()
        mCustomPopupWindow.isOutsideTouchable = false
        mCustomPopupWindow.show()
    }

    /**
     * Set in initialize from the SDK dial shape, where 1 means round. It affects the archive name,
     * sticker placement, cropping and coordinate offsets.
     */
    private var isRound = false

    private lateinit var mCustomTipPopupWindow: CustomPopupWindow


    /**
     * 显示提示窗口
     */
    private fun showTipWindow(content: String) {
        // Any tip already on screen is dismissed before the field is replaced, so only one tip
        // shows at a time.
        if (::mCustomTipPopupWindow.isInitialized && mCustomTipPopupWindow.isShowing) {
            mCustomTipPopupWindow.dismiss()
        }
        mCustomTipPopupWindow =
            CustomPopupWindow.builder().contentView(
                CustomPopupWindow.inflateView(this, R.layout.public_hint_popup)
            ).customListener { contentView ->
                val tvOk = contentView.findViewById<TextView>(R.id.tv_ok)
                val tvContent = contentView.findViewById<TextView>(R.id.tv_message)
                tvContent.text = content
                contentView.findViewById<View>(R.id.vertical_line).visibility = View.VISIBLE
                val checkOrder = contentView.findViewById<TextView>(R.id.tv_cancel)
                checkOrder.setText(R.string.public_check)
                checkOrder.visibility = View.VISIBLE
                // The cancel button is relabelled as a check action that opens the order detail
                // screen for the stored order number.
                checkOrder.setOnClickListener {
                    mCustomTipPopupWindow.dismiss()
                    ARouter.getInstance().build("/user/UserOrderDetail")
                        .withString("ext_order_no", mWatchFaceEntity.orderNo)
                        .navigation()
                }
                tvOk.setOnClickListener {
                    mCustomTipPopupWindow.dismiss()
                }
            }
                .isOutsideTouch(true)
                .isHeightWrap(false)
                .isWidthWrap(false)
                .build()
        mCustomTipPopupWindow.show()
    }

    /**
     * 购买支付预览
     */
    private fun showPayPreviewDialog() {
        // Amounts are stored in the smallest currency unit. Example: 1999 / 100f becomes
        // 19.989999771118164 as a double and is formatted as "19.99", while 250 gives "2.50".
        mDecimalFormat.roundingMode = RoundingMode.HALF_EVEN
        val price = mDecimalFormat.format(
            ((if (TorreVikUtil.isForeign()) mWatchFaceEntity.amountUsd else mWatchFaceEntity.amountCny) / 100f).toDouble()
        )
        val type = if (SPUtils.getInstance().getInt("login_type") != -1) {
            SPUtils.getInstance().getInt("login_type")
        } else 0
        // Foreign builds show the USD amount with "US$", and all others the CNY amount with "¥".
        mPayManagerUtil.showPayDialog(
            this,
            price,
            if (TorreVikUtil.isForeign()) "US$" else "¥",
            0
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(payResultEvent: PayResultEvent) {
        if (payResultEvent.payType == 2) {
            // Only results for this screen's dial_id are handled, and a null dialId is dropped.
            if (payResultEvent.dialId == null || payResultEvent.dialId != intent.getLongExtra(
                    "dial_id", 0
                )
            ) {
                return
            }
            mPayManagerUtil.showPaySuccessDialog(
                this,
                if (payResultEvent.isPaySuccess) 2 else 1,
                ""
            )
            // isPaid 2 is the value the progress-bar click treats as owned, so the next tap starts
            // a sync.
            mWatchFaceEntity.isPaid = 2
            mBinding.tvSyncDial.text = StringUtils.getString(R.string.public_sync_dial)
        }
    }

    /**
     * Codes 200, 201 and 205 end the sync and unlock the controls, and 202 reports progress. Each
     * handled code first cancels the pending timeout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(progressEvent: ProgressEvent) {
        val code = progressEvent.code
        when (code) {
            200 -> {
                dispose()
                mBinding.progressBar.isEnabled = true
                mBinding.included.ivBack.isEnabled = true
                mBinding.progressBar.progress = 100
                mBinding.tvSyncDial.setText(R.string.public_sync_dial)
                // A successful sync also deletes the app's code cache directory.
                FileUtils.delete(codeCacheDir)
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                ToastUtils.showLong(R.string.public_sync_dial_success)
            }

            201, 205 -> {
                dispose()
                mBinding.tvSyncDial.setText(R.string.public_sync_dial)
                mBinding.progressBar.isEnabled = true
                mBinding.included.ivBack.isEnabled = true
                mBinding.progressBar.progress = 100
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                // For 201, content is passed to showLong as a string resource id, and 0 is
                // replaced by the Bluetooth-abnormal message; 205 ends without a toast.
                if (progressEvent.code == 201) {
                    ToastUtils.showLong(if (progressEvent.content == 0) R.string.public_bluetooth_abnormal else progressEvent.content)
                }
            }

            202 -> {
                dispose()
                // Progress restarts the timer, so the 40 seconds count from the latest progress
                // report, not from the start of the sync.
                syncOutTime()
                mBinding.tvSyncDial.text =
                    StringUtils.getString(R.string.public_synchronous, progressEvent.content)
                mBinding.progressBar.progress = progressEvent.content
            }
        }
    }


    /**
     * Forty seconds in milliseconds, used as the timeout by syncOutTime.
     */
    private val OUT_TIME = 40 * 1000
    /**
     * When the timer fires, CustomDialSyncTimeoutAction posts the sync failure; errors are
     * ignored. mDisposable is replaced on every call, and dispose() needs this to have run at
     * least once or the lateinit read throws.
     */
    private fun syncOutTime() {
        val flowable: Flowable<Long> =
            Flowable.timer(OUT_TIME.toLong(), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
        mDisposable = flowable.subscribe(Consumer { aLong: Long -> CustomDialSyncTimeoutAction(aLong) },
            Consumer<Throwable> { throwable: Throwable -> CustomDialSyncErrorIgnore(throwable) })
    }


    /**
     * Cancels the pending timeout so it cannot fire after the sync has reported a result or
     * progress.
     */
    private fun dispose() {
        mDisposable.dispose()
    }

    /**
     * While a sync runs the progress bar is disabled and the back key is swallowed. Otherwise
     * stickers are cleared from the StickerManager singleton before normal handling, as the
     * toolbar back button does.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!mBinding.progressBar.isEnabled) {
                return true
            }
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            StickerManager.getInstance().removeAllSticker()
        }
        return super.onKeyDown(keyCode, event)
    }


}
