/*
 * Builds a shareable workout poster from the SportModel passed in the "sport_data" extra and lets
 * the user restyle it through three tabbed fragments hosted in a ViewPager2. The public setters
 * near the end change the poster views in place, so they need initialize to have run first because
 * they touch lateinit fields. The confirm action captures the poster root as a bitmap, stores it
 * in a static memory cache and opens the preview route. onActivityResult takes a gallery pick or
 * camera shot, sends it through UCrop at 375x556, then shows the cropped image as the background
 * and notifies the background fragment.
 */
package com.lw.module_share.activity.kt
import com.lw.commonsdk.core.RouterHub
import com.alibaba.android.arouter.facade.annotation.Route

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.UriUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lw.commonsdk.base.BaseRequestActivity
import com.lw.commonsdk.contracts.RequestContract
import com.lw.commonsdk.contracts.kt.ShareContract
import com.lw.commonsdk.dialog.DialogRequestStatusView
import com.lw.commonsdk.glide.GlideApp
import com.lw.commonsdk.interfaces.Callback
import com.lw.commonsdk.models.SportModel
import com.lw.commonsdk.models.kt.PosterSharingModel
import com.lw.commonsdk.utils.CameraPhotoHelper
import com.lw.commonsdk.utils.DateUtil
import com.lw.commonsdk.utils.SharedPreferencesUtil
import com.lw.commonsdk.utils.TransitionManagerHelper
import com.lw.commonsdk.utils.ViewRoundUtil
import com.lw.module_share.R
import com.lw.module_share.databinding.ShareActivityPosterShareBinding
import com.lw.module_share.fragment.kt.PosterBackgroundFragment
import com.lw.module_share.fragment.kt.PosterFontColorFragment
import com.lw.module_share.fragment.kt.PosterStyleFragment
import com.yalantis.ucrop.UCrop
import java.io.File
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Reachable through ARouter at RouterHub.SHARE_POSTER_SHARING; the caller has to put a
 * Serializable SportModel under "sport_data".
 */
@Route(path = RouterHub.SHARE_POSTER_SHARING)
class PosterSharingActivity : BaseRequestActivity<ShareContract.Presenter>(), ShareContract.View,
    Callback {

    /** 可用字体类型 */
    private lateinit var normalFont: Typeface
    private lateinit var boldFont: Typeface


    /** 目标运动数据 */
    private lateinit var mSportModel: SportModel

    /**
     * Index order (style, background, font) must match mChildFragments, because TabLayoutMediator
     * labels tab N with titles[N].
     */
    private lateinit var titles: Array<String>
    private lateinit var mBinding: ShareActivityPosterShareBinding
    /**
     * Shared by setHorizontalStyle and setVerticalStyle; each one clones the live layout first, so
     * constraints not reconnected there stay as they currently are.
     */
    private lateinit var mConstraintSet: ConstraintSet

    /**
     * Fixed order after initialize: 0 style, 1 background, 2 font; onActivityResult casts index 1
     * to PosterBackgroundFragment.
     */
    val mChildFragments = ArrayList<Fragment>()

    private val mFragmentAdapter by lazy {

        // Returns the prebuilt instances rather than new ones, so the fragments shown are the same
        // objects held in mChildFragments.
        object : FragmentStateAdapter(this@PosterSharingActivity) {
            override fun getItemCount(): Int {
                return mChildFragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return mChildFragments[position]
            }
        }
    }

    /**
     * Status dialog for requests, labelled with the downloading string.
     */
    override fun createRequestView(): RequestContract.View? {
        return DialogRequestStatusView(this, StringUtils.getString(R.string.public_downloading))
    }

    override fun getLayoutID(): Int {
        return R.layout.share_activity_poster_share
    }

    /**
     * Order matters: mBinding and mSportModel must be set before initShareData, and the fonts
     * before the tabs are built, since createTabView and the listener read them.
     */
    override fun initialize(savedInstanceState: Bundle?) {

        mBinding = ShareActivityPosterShareBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        mBinding.included.tvTitle.text = StringUtils.getString(R.string.public_share_poster)
        mBinding.included.tvAction.text = StringUtils.getString(R.string.public_confirm)
        // The cast throws if the extra is missing or of another type.
        mSportModel = intent.getSerializableExtra("sport_data") as SportModel

        mBinding.included.tvAction.setOnClickListener {
            // Snapshots constrainRoot at its current on-screen state under the key "share_image",
            // then navigates to "/share/PosterPreview".
            CacheMemoryStaticUtils.put(
                "share_image", ConvertUtils.view2Bitmap(
                    mBinding.constrainRoot
                )
            )
            ARouter.getInstance().build("/share/PosterPreview").navigation()
        }

        mBinding.included.ivBack.setOnClickListener { finish() }

        // Rounds the poster corners by 5dp, converted to pixels.
        ViewRoundUtil.setRoundRect(
            mBinding.constrainRoot,
            ConvertUtils.dp2px(5f)
        )
        mConstraintSet = ConstraintSet()
        initShareData()

        // 初始化分类数据
        titles = arrayOf(
            getString(R.string.public_style),
            getString(R.string.public_bg),
            getString(R.string.public_font)
        )

        // 初始化字体
        normalFont = ResourcesCompat.getFont(this@PosterSharingActivity, R.font.ali_regular)!!
        boldFont = ResourcesCompat.getFont(this@PosterSharingActivity, R.font.ali_medium)!!

        mChildFragments.add(PosterStyleFragment())
        mChildFragments.add(PosterBackgroundFragment())
        mChildFragments.add(PosterFontColorFragment())

        mBinding.viewPager2.adapter = mFragmentAdapter
        mBinding.viewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // A limit of 3 keeps every page's fragment alive, so updateViewPagerHeight can find any of
        // them by tag.
        mBinding.viewPager2.offscreenPageLimit = mChildFragments.size

        // 注册页面切换监听器，動態更新高度
        mBinding.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Resizes the pager to fit the page that was just selected.
            override fun onPageSelected(position: Int) {
                updateViewPagerHeight(position)
            }
        })
        titles.indices.forEach {
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab())
        }
        // Each tab gets a custom view from createTabView; tab 0 starts bold at 16sp to match the
        // initial selection.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager2) { tab, position ->
            tab.customView = createTabView(titles[position], position)
        }.attach() // 必须调用 attach，否则不显示

        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Selected title: 16sp bold, and isSelected set so any state-based text styling
                // follows.
                tab.customView?.findViewById<TextView>(R.id.tv_title)?.apply {
                    textSize = 16f
                    typeface = boldFont
                }?.isSelected = true
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

                // Unselected title goes back to 14sp regular.
                tab.customView?.findViewById<TextView>(R.id.tv_title)?.apply {
                    textSize = 14f
                    typeface = normalFont
                }?.isSelected = false
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }


    /**
     * Request 2 crops the returned content Uri, 7 crops the camera file, and UCrop.REQUEST_CROP
     * applies the cropped result; any other code does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        LogUtils.e("clx", "------裁剪错误" + data)
        // Checked before RESULT_OK because a crop error comes back with a result code other than
        // RESULT_OK.
        if (resultCode == UCrop.RESULT_ERROR) {
            // 裁剪错误
            LogUtils.e("clx", "------裁剪错误", data?.let { UCrop.getError(it) })
            return
        }
        if (resultCode != Activity.RESULT_OK) return

        var uri: Uri? = null
        when (requestCode) {
            2 -> {
                // Throws if the result intent or its data Uri is null.
                uri = data?.data!!
                CameraPhotoHelper.cropImage(
                    this@PosterSharingActivity,
                    uri, 375, 556, false
                )
            }

            7 -> {
                // Camera output is read from the file CameraPhotoHelper.getThumbUri returns, not
                // from the intent.
                val file: File = CameraPhotoHelper.getThumbUri(this)
                uri = UriUtils.file2Uri(file)
                CameraPhotoHelper.cropImage(
                    this@PosterSharingActivity,
                    uri, 375, 556, false
                )
            }

            UCrop.REQUEST_CROP -> {
                // 获取裁剪后的图片
                val resultUri = UCrop.getOutput(data!!)
                // Loads the crop into ivBgImage, then tells the background fragment that a custom
                // image is now in use.
                setBackgroundImage(resultUri)
                (mChildFragments[1] as PosterBackgroundFragment).posterBackgroundImage()
            }
        }
    }


    override fun renderShareImage(entities: MutableList<PosterSharingModel>, type: Int) {
    }

    // 初始化分享数据
    private fun initShareData() {
        // FLOOR with "#.##" cuts the value to at most two decimals, e.g. 5.678 km shows "5.67" and
        // 5.0 shows "5".
        val decimalFormat = DecimalFormat("#.##")
        decimalFormat.roundingMode = RoundingMode.FLOOR
        mBinding.tvDistanceData.text =
            decimalFormat.format(
                if (StringUtils.equals(SharedPreferencesUtil.getInstance().labelDistance, "km")) {
                    mSportModel.distance
                } else {
                    // Non-km units convert with 0.62137, e.g. 5.678 gives 3.528... and shows
                    // "3.52".
                    mSportModel.distance * 0.62137
                }
            )
        // The unit label shows the stored preference string as is.
        mBinding.tvDistanceLabel.text = SharedPreferencesUtil.getInstance().labelDistance

        mBinding.tvTimeData.text = DateUtil.secToTime2(mSportModel.duration)

        // toInt truncates, e.g. 123.9 shows "123".
        mBinding.tvCaloriesData.text = mSportModel.calories.toInt().toString()
        mBinding.tvAppName.text = StringUtils.getString(R.string.app_name)

        // Each pair of codes maps to one label; any other sportType falls into the mountain label.
        when (mSportModel.sportType) {
            1, 15 -> mBinding.tvSportType.text =
                StringUtils.getString(R.string.public_outdoor_run)
            2, 17 -> mBinding.tvSportType.text =
                StringUtils.getString(R.string.public_riding)
            3, 31 -> mBinding.tvSportType.text =
                StringUtils.getString(R.string.public_walk)
            else -> mBinding.tvSportType.text = StringUtils.getString(R.string.public_mountain)
        }
        mBinding.tvUserName.text = SharedPreferencesUtil.getInstance().userName
        mBinding.tvShareTime.text = DateUtil.format(mSportModel.time, 5)
        // Avatar URL from preferences, loaded with the project's avatar() Glide option.
        GlideApp.with(this@PosterSharingActivity)
            .load(SharedPreferencesUtil.getInstance().userAvatars).avatar()
            .into(mBinding.ivAvatars)
    }

    /** 動態更新高度的方法 */
    private fun updateViewPagerHeight(position: Int) {
        // 獲取當前顯示的 Fragment
        val currentFragment =
            supportFragmentManager.findFragmentByTag("f$position")
        // 測量 Fragment 的高度
        currentFragment?.view?.let {
            // UNSPECIFIED lets the page report its natural height, not one bounded by the current
            // pager size.
            it.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            // Runs only if the fragment with FragmentStateAdapter's default tag "f<position>"
            // exists and has a view; otherwise the height stays unchanged.
            val fragmentHeight = it.measuredHeight
            // 更新 ViewPager2 的高度
            val layoutParams = mBinding.viewPager2.layoutParams
            // Adds 150dp for the rest of the pager content, e.g. at density 3 a 200px page gives
            // 450+200=650px.
            layoutParams.height = ConvertUtils.dp2px(150f) + fragmentHeight
            mBinding.viewPager2.layoutParams = layoutParams
        }
    }

    // 自定义 TabLayout 的 Item 布局
    private fun createTabView(title: String, index: Int): View {
        // Inflated without a parent; TabLayout attaches it when it is set as the tab's custom
        // view.
        val tabView =
            LayoutInflater.from(this@PosterSharingActivity)
                .inflate(R.layout.public_tab_text, null)

        // 设置标题
        tabView.findViewById<TextView>(R.id.tv_title)?.apply {
            text = title
            isSelected = false
            if (index == 0) {
                textSize = 16f
                typeface = boldFont
            } else {
                textSize = 14f
                typeface = normalFont
            }
        }

        // Returned for tab.customView, where the selection listener finds tv_title again.
        return tabView
    }

    /** 横向样式 */
    fun setHorizontalStyle() {
        // Starting the transition before the changes animates the switch to the row layout.
        TransitionManagerHelper.beginDelayedTransition(mBinding.constrainRoot as ViewGroup)
        mBinding.tvDistance.visibility = View.VISIBLE
        mBinding.tvDistanceData.textSize = 16f
        // Clone, reconnect, applyTo: the three values sit in a row (distance at parent start, time
        // after the distance label, calories after time), each 20dp above ivBgImage's bottom.
        mConstraintSet.clone(mBinding.constrainRoot)
        mConstraintSet.connect(
            mBinding.tvDistanceData.id,
            ConstraintSet.START, ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )
        mConstraintSet.connect(
            mBinding.tvDistanceData.id,
            ConstraintSet.BOTTOM,
            mBinding.ivBgImage.id,
            ConstraintSet.BOTTOM,
            ConvertUtils.dp2px(20f)
        )

        mConstraintSet.connect(
            mBinding.tvTimeData.id,
            ConstraintSet.START,
            mBinding.tvDistanceLabel.id,
            ConstraintSet.END
        )
        mConstraintSet.connect(
            mBinding.tvTimeData.id,
            ConstraintSet.BOTTOM,
            mBinding.ivBgImage.id,
            ConstraintSet.BOTTOM,
            ConvertUtils.dp2px(20f)
        )

        mConstraintSet.connect(
            mBinding.tvCaloriesData.id,
            ConstraintSet.START,
            mBinding.tvTimeData.id,
            ConstraintSet.END
        )
        mConstraintSet.connect(
            mBinding.tvCaloriesData.id,
            ConstraintSet.BOTTOM,
            mBinding.ivBgImage.id,
            ConstraintSet.BOTTOM,
            ConvertUtils.dp2px(20f)
        )
        mConstraintSet.applyTo(mBinding.constrainRoot)
    }

    /** 竖向样式 */
    fun setVerticalStyle() {
        // Animates the switch to the stacked layout; the distance caption is hidden and the number
        // enlarged to 22sp.
        TransitionManagerHelper.beginDelayedTransition(mBinding.constrainRoot as ViewGroup)
        mBinding.tvDistance.visibility = View.GONE
        mBinding.tvDistanceData.textSize = 22f
        // Builds a bottom-up stack: calories 10dp above ivBgImage's bottom, time 10dp above
        // tvCalories, distance right above tvTime, all at parent start.
        mConstraintSet.clone(mBinding.constrainRoot)
        mConstraintSet.connect(
            mBinding.tvCaloriesData.id,
            ConstraintSet.START, ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )
        mConstraintSet.connect(
            mBinding.tvCaloriesData.id,
            ConstraintSet.BOTTOM,
            mBinding.ivBgImage.id,
            ConstraintSet.BOTTOM,
            ConvertUtils.dp2px(10f)
        )

        mConstraintSet.connect(
            mBinding.tvTimeData.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )
        mConstraintSet.connect(
            mBinding.tvTimeData.id,
            ConstraintSet.BOTTOM,
            mBinding.tvCalories.id,
            ConstraintSet.TOP,
            ConvertUtils.dp2px(10f)
        )

        mConstraintSet.connect(
            mBinding.tvDistanceData.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )
        mConstraintSet.connect(
            mBinding.tvDistanceData.id,
            ConstraintSet.BOTTOM,
            mBinding.tvTime.id,
            ConstraintSet.TOP
        )

        mConstraintSet.applyTo(mBinding.constrainRoot)
    }

    /** 海报标语字体 */
    fun setSloganTypeface(typeface: Typeface?) {
        // A null typeface leaves the TextView on its default font.
        mBinding.tvSlogan.typeface = typeface
    }

    /** 海报标语 */
    fun setSloganText(text: String) {
        mBinding.tvSlogan.text = text
    }

    /** 海报标语颜色 */
    fun setSloganColor(color: Int) {
        // color is a color resource id, resolved through ColorUtils.getColor.
        mBinding.tvSlogan.setTextColor(ColorUtils.getColor(color))
    }

    /**
     * Applies one resource color to all eight distance, time and calorie views so the data block
     * stays uniform.
     */
    fun setSportDataColor(color: Int) {
        mBinding.tvDistance.setTextColor(ColorUtils.getColor(color))
        mBinding.tvDistanceData.setTextColor(ColorUtils.getColor(color))
        mBinding.tvDistanceLabel.setTextColor(ColorUtils.getColor(color))

        mBinding.tvTime.setTextColor(ColorUtils.getColor(color))
        mBinding.tvTimeData.setTextColor(ColorUtils.getColor(color))

        mBinding.tvCalories.setTextColor(ColorUtils.getColor(color))
        mBinding.tvCaloriesData.setTextColor(ColorUtils.getColor(color))
        mBinding.tvCaloriesLabel.setTextColor(ColorUtils.getColor(color))

    }

    /** 改变海报背图片 */
    fun setBackgroundImage(imagePath: Any?) {
        // Takes any model Glide can load, such as the cropped Uri; using the application context
        // means the load isn't tied to this activity's lifecycle.
        GlideApp.with(applicationContext)
            .load(imagePath).into(mBinding.ivBgImage)
    }

}
