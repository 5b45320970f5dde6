/*
 * Lets the user pick watch-state icons (battery, BLE, classic Bluetooth) and function components
 * (steps, calories, distance, heart rate, blood oxygen, stress) for a custom dial, within a budget
 * of 15 components. initialize asks the presenter for button and icon lists, which come back
 * through renderCustomDialButton and renderCustomDialImage and become four adapters; it then
 * attaches click listeners to those adapters. Button clicks switch which icon list is shown, and
 * icon clicks go through notifyItemChangedWatchState. That method checks the budget, updates the
 * activity's dial model and the per-type remembered positions, reports space changes to the
 * activity, and passes the icon bitmap to the host Callback.
 */
package com.lw.module_device.fragment.kt

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.fission.wear.sdk.v2.utils.FissionCustomDialUtil
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.lw.commonsdk.base.BaseRequestFragment
import com.lw.commonsdk.contracts.kt.CustomDialContract
import com.lw.commonsdk.interfaces.Callback
import com.lw.commonsdk.models.CustomDialModel
import com.lw.commonsdk.sdk.SdkManager
import com.lw.commonsdk.weight.kt.ItemSpacingDecoration
import com.lw.module_device.R
import com.lw.module_device.activity.kt.CustomDialActivity
import com.lw.module_device.adapter.kt.CustomDialButtonAdapter
import com.lw.module_device.adapter.kt.CustomDialImageAdapter
import com.lw.module_device.databinding.DeviceFragmentCustomDialComponentsBinding

class CustomDialComponentsFragment : BaseRequestFragment<CustomDialContract.Presenter>() ,CustomDialContract.View{

    /**
     * Dial model taken from the host activity in initialize; icon selections write visibility
     * flags, battery index, colors and the function list into it, and the presenter counts its
     * components against the limit of 15.
     */
    private lateinit var mCustomDialModel: FissionCustomDialUtil.CustomDialModel
    /**
     * Function components chosen here. It starts empty in initialize and is assigned back to
     * mCustomDialModel.functionModels after each add or remove.
     */
    private lateinit var mFunctionModels: MutableList<FissionCustomDialUtil.CustomDialFunctionModel>

    private lateinit var mBinding: DeviceFragmentCustomDialComponentsBinding

    private lateinit var mCustomDialWatchStateButtonAdapter: CustomDialButtonAdapter
    private lateinit var mCustomDialWatchStateImageAdapter: CustomDialImageAdapter

    // 组件样式
    private lateinit var mCustomDialComponentStyleButtonAdapter: CustomDialButtonAdapter
    private lateinit var mCustomDialComponentStyleImageAdapter: CustomDialImageAdapter

    /**
     * Host that receives each chosen or removed icon as a bitmap; set in onAttach.
     */
    private lateinit var mCallback:Callback
    private var mLastComponentStylePosition = 0// 表盘组件样式最后一次选择的位置
    private var mLastWatchStatePosition = 0 // 手表状态最后一次选择的位置

    // 最后一次的图片位置. 初始值-1
    private var mLastBatteryImagePosition = -1
    /**
     * Each mLast*ImagePosition below holds the selected row in the icon list for one type, or -1
     * when that type is not shown; the toggle and budget logic treat -1 as nothing chosen.
     */
    private var mLastBtImagePosition = -1
    private var mLastBleImagePosition = -1
    private var mLastStepsImagePosition = -1
    private var mLastKalImagePosition = -1
    private var mLastDistanceImagePosition = -1
    private var mLastHeartRateImagePosition = -1
    private var mLastSpoImagePosition = -1
    private var mLastStressImagePosition = -1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DeviceFragmentCustomDialComponentsBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement Callback, otherwise this cast throws ClassCastException
        // on attach.
        mCallback = context as Callback
    }

    override fun getLayoutId(): Int {
        return R.layout.device_fragment_custom_dial_components
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // 获取model
        mCustomDialModel = (activity as CustomDialActivity).getCustomModel()
        // A fresh list, so function components already present in the activity's model are not
        // copied in; the first add assigns this list over them.
        mFunctionModels = ArrayList()

        val flexboxLayoutManager = FlexboxLayoutManager(activity)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        mBinding.recyclerViewWatchStatus.layoutManager = flexboxLayoutManager
        mBinding.recyclerViewWatchStatus.addItemDecoration(ItemSpacingDecoration(10f))
        // Loads the watch-state buttons (group 1) and the battery icons (type 4), with -1 because
        // no icon is selected yet.
        mRequestPresenter.getCustomDialType(1)
        mRequestPresenter.getCustomDialIconImage(4,-1)

        val flexboxLayoutManager2 = FlexboxLayoutManager(activity)
        flexboxLayoutManager2.flexDirection = FlexDirection.ROW
        flexboxLayoutManager2.flexWrap = FlexWrap.WRAP
        mBinding.recyclerViewComponentStyle.layoutManager = flexboxLayoutManager2
        mBinding.recyclerViewComponentStyle.addItemDecoration(ItemSpacingDecoration(10f))
        // Loads the component-style buttons (group 2) and the steps icons (type 7), again with
        // nothing preselected.
        mRequestPresenter.getCustomDialType(2)
        mRequestPresenter.getCustomDialIconImage(7,-1)

        val flexboxLayoutManager3 = FlexboxLayoutManager(activity)
        flexboxLayoutManager3.flexDirection = FlexDirection.ROW
        flexboxLayoutManager3.flexWrap = FlexWrap.WRAP
        mBinding.recyclerViewWatchStatusImage.layoutManager = flexboxLayoutManager3
        mBinding.recyclerViewWatchStatusImage.addItemDecoration(ItemSpacingDecoration(10f))

        val flexboxLayoutManager4 = FlexboxLayoutManager(activity)
        flexboxLayoutManager4.flexDirection = FlexDirection.ROW
        flexboxLayoutManager4.flexWrap = FlexWrap.WRAP
        mBinding.recyclerViewComponentStyleImage.layoutManager = flexboxLayoutManager4
        mBinding.recyclerViewComponentStyleImage.addItemDecoration(ItemSpacingDecoration(10f))


        // The four adapters are lateinit and are only created in renderCustomDialButton and
        // renderCustomDialImage, so the presenter calls above must have delivered their results
        // before these listeners are set, or the access throws.
        mCustomDialWatchStateButtonAdapter.setOnItemClickListener{ adapter, view, position ->
            val customDialModelT = adapter.getItem(position) as CustomDialModel
            // mLastWatchStatePosition starts at 0, so the first click clears row 0, which is then
            // reselected if the user tapped row 0.
            val customDialModelG = adapter.getItem(mLastWatchStatePosition) as CustomDialModel
            customDialModelG.isSelect = false
            mCustomDialWatchStateButtonAdapter.setData(mLastWatchStatePosition,customDialModelG)
            customDialModelT.isSelect = true
            mCustomDialWatchStateButtonAdapter.setData(position,customDialModelT)

            // Chooses the remembered icon row for the tapped type, with battery as the fallback,
            // and passes it to the presenter together with the type when it reloads the icon list.
            var lastPosition = 0
            when (customDialModelT.type){
                5->{
                    lastPosition = mLastBleImagePosition
                }
                6->{
                    lastPosition = mLastBtImagePosition
                }
                else->{
                    lastPosition = mLastBatteryImagePosition
                }
            }
            mRequestPresenter.getCustomDialIconImage(customDialModelT.type,lastPosition)
            mLastWatchStatePosition = position
        }
        // Maps each icon type to its button row (battery 0, BLE 1, Bt 2) so the button can show
        // whether that state is added. The current show flag and stored index tell the shared
        // method how many components the state already uses.
        mCustomDialWatchStateImageAdapter.setOnItemClickListener { adapter, view, position ->
            val customDialModelT = adapter.getItem(position) as CustomDialModel
            when(customDialModelT.type){
                4->{
                    val isShowBattery = mCustomDialModel.isShowBattery
                    notifyItemChangedWatchState(customDialModelT,mCustomDialWatchStateImageAdapter,mCustomDialWatchStateButtonAdapter,isShowBattery,
                        mCustomDialModel.batteryIndex,mLastBatteryImagePosition,position,0,0)
                }
                5->{
                    val isShowBle = mCustomDialModel.isShowBle
                    notifyItemChangedWatchState(customDialModelT,mCustomDialWatchStateImageAdapter,mCustomDialWatchStateButtonAdapter,isShowBle,
                        mCustomDialModel.bleIndex,mLastBleImagePosition,position,1,0)
                }
                6->{
                    val isShowBt = mCustomDialModel.isShowBt
                    notifyItemChangedWatchState(customDialModelT,mCustomDialWatchStateImageAdapter,mCustomDialWatchStateButtonAdapter,isShowBt,
                        mCustomDialModel.btIndex,mLastBtImagePosition,position,2,0)
                }
            }
        }

        // 表盘组件样式按钮点击
        mCustomDialComponentStyleButtonAdapter.setOnItemClickListener{ adapter, view, position ->
            val customDialModelT = adapter.getItem(position) as CustomDialModel
            // mLastComponentStylePosition also starts at 0, so the first click clears row 0 first.
            val customDialModelG = adapter.getItem(mLastComponentStylePosition) as CustomDialModel
            customDialModelG.isSelect = false
            mCustomDialComponentStyleButtonAdapter.setData(mLastComponentStylePosition,customDialModelG)
            customDialModelT.isSelect = true
            mCustomDialComponentStyleButtonAdapter.setData(position,customDialModelT)
            var lastPosition = 0
            // Any type other than 7 to 11 uses the stress position, so a new button type would
            // share that slot.
            when (customDialModelT.type){
                7->{
                    lastPosition = mLastStepsImagePosition
                }
                8->{
                    lastPosition = mLastKalImagePosition
                }
                9->{
                    lastPosition = mLastDistanceImagePosition
                }
                10->{
                    lastPosition = mLastHeartRateImagePosition
                }
                11->{
                    lastPosition = mLastSpoImagePosition
                }
                else->{
                    lastPosition = mLastStressImagePosition
                }
            }
            mRequestPresenter.getCustomDialIconImage(customDialModelT.type,lastPosition)
            mLastComponentStylePosition = position

        }

        // 表盘组件样式图标点击
        mCustomDialComponentStyleImageAdapter.setOnItemClickListener{ adapter, view, position ->
            var functionType = 0
            val customDialModelT = adapter.getItem(position) as CustomDialModel
            when(customDialModelT.type){
                7->{
                    functionType = 0
                    notifyItemChangedWatchState(customDialModelT,mCustomDialComponentStyleImageAdapter,mCustomDialComponentStyleButtonAdapter,
                        mLastStepsImagePosition != -1,1,mLastStepsImagePosition,position, functionType,127)
                }
                8->{
                    functionType = 1
                    notifyItemChangedWatchState(customDialModelT,mCustomDialComponentStyleImageAdapter,mCustomDialComponentStyleButtonAdapter,
                        mLastKalImagePosition != -1,1,mLastKalImagePosition,position, functionType,128)
                }
                9->{
                    functionType = 2
                    notifyItemChangedWatchState(customDialModelT,mCustomDialComponentStyleImageAdapter,mCustomDialComponentStyleButtonAdapter,
                        mLastDistanceImagePosition != -1,1,mLastDistanceImagePosition,position, functionType,129)
                }
                10->{
                    functionType = 3
                    notifyItemChangedWatchState(customDialModelT,mCustomDialComponentStyleImageAdapter,mCustomDialComponentStyleButtonAdapter,
                        mLastHeartRateImagePosition != -1,1,mLastHeartRateImagePosition,position, functionType,11)
                }
                11->{
                    functionType = 4
                    notifyItemChangedWatchState(customDialModelT,mCustomDialComponentStyleImageAdapter,mCustomDialComponentStyleButtonAdapter,
                        mLastSpoImagePosition != -1,1,mLastSpoImagePosition,position, functionType,10)
                }
                12->{
                    functionType = 5
                    notifyItemChangedWatchState(customDialModelT,mCustomDialComponentStyleImageAdapter,mCustomDialComponentStyleButtonAdapter,
                        mLastStressImagePosition != -1,1,mLastStressImagePosition,position, functionType,36)
                }
            }
        }

    }

    // 通用点击， 用于组件样式和手表状态选中样式
    private fun notifyItemChangedWatchState(customDialModelT:CustomDialModel,imageAdapter:CustomDialImageAdapter,buttonAdapter:CustomDialButtonAdapter,showNotHide:Boolean,index:Int,lastPosition:Int,position: Int,buttonPosition:Int,functionType:Int) {
        // Throws NullPointerException if the fragment has been detached, because activity is null
        // then.
        val customDialActivity = (activity as CustomDialActivity?)!!
        // 当前选中图标占用的组件数量
        val currentComponentsNumber = mRequestPresenter.getSingleComponentsNumber(
            customDialModelT.type,
            customDialModelT.imageIndex
        )
        // 已显示的同类组件占用的数量
        val singleComponentsNumber = when (customDialModelT.type) {
            4, 5, 6 -> {
                if (showNotHide) mRequestPresenter.getSingleComponentsNumber(
                    customDialModelT.type,
                    index
                ) else 0
            }
            else->{
                // For function components the occupied count comes from this fragment's list, not
                // from the presenter: 2 for type 11 and 1 for any other type already in the list,
                // 0 when it is absent.
                var isExist = false
                for (functionModel: FissionCustomDialUtil.CustomDialFunctionModel in mFunctionModels) {
                    if (functionModel.type == functionType) {
                        isExist = true
                    }
                }
                if (isExist) {
                    if (customDialModelT.type.equals(11)) {
                        2
                    } else {
                        1
                    }
                } else {
                    0
                }
            }
        }
        // 取消上一次的选择
        if (lastPosition != -1 && (position == lastPosition || mRequestPresenter.getCustomDialComponentsNumber(mCustomDialModel) + (currentComponentsNumber - singleComponentsNumber) <= 15)) {
            val watchStateImage = imageAdapter.getItem(lastPosition)
            watchStateImage.isSelect = false
            imageAdapter.notifyItemChanged(lastPosition)
        }
        // 当位置position接口和lastPosition相同则为取消
        if (position == lastPosition) {
            // Tapping the selected icon removes it. Mode 0 passes the negative count to the
            // activity to free that space. The button stops showing the type as added, and the
            // remembered position returns to -1.
            customDialActivity.setSpaceNum(0, -currentComponentsNumber)
            val button = buttonAdapter.getItem(buttonPosition)
            button.addComponents = false
            buttonAdapter.notifyItemChanged(buttonPosition)
            when (customDialModelT.type){
                4->{
                    mCustomDialModel.isShowBattery = false
                    mLastBatteryImagePosition = -1
                }
                5->{
                    mCustomDialModel.isShowBle = false
                    mLastBleImagePosition = -1
                }
                6->{
                    mCustomDialModel.isShowBt = false
                    mLastBtImagePosition = -1
                }
                else->{
                    // Placeholder used when no entry matches functionType. MutableList.remove then
                    // finds nothing and the list stays unchanged.
                    var mFunctionModel: FissionCustomDialUtil.CustomDialFunctionModel = FissionCustomDialUtil().CustomDialFunctionModel()
                    for (functionModel: FissionCustomDialUtil.CustomDialFunctionModel in mFunctionModels) {
                        if (functionModel.type == functionType) {
                            mFunctionModel = functionModel
                        }
                    }
                    LogUtils.d("mFunctionModel2:" + mFunctionModel.type)
                    mFunctionModels.remove(mFunctionModel)
                    // The shortened list is assigned to the model so the next component count no
                    // longer includes the removed function.
                    mCustomDialModel.functionModels = mFunctionModels

                    for (functionModel: FissionCustomDialUtil.CustomDialFunctionModel in mCustomDialModel.functionModels) {
                        LogUtils.d("mFunctionModel2:" + functionModel.type + ")")
                    }
                    when (customDialModelT.type){
                        7->{
                            mLastStepsImagePosition = -1
                        }
                        8->{
                            mLastKalImagePosition = -1
                        }
                        9->{
                            mLastDistanceImagePosition = -1
                        }
                        10->{
                            mLastHeartRateImagePosition = -1
                        }
                        11->{
                            mLastSpoImagePosition = -1
                        }
                        12->{
                            mLastStressImagePosition = -1
                        }
                    }
                }
            }
            // The cast throws if the item has no image path. The bitmap goes to the host with
            // true, meaning the icon was removed.
            val imagePath = customDialModelT.imagePath as String
            mCallback.onCustomDialIconPath(
                ImageUtils.bytes2Bitmap(
                    FileIOUtils.readFile2BytesByStream(imagePath)
                ), customDialModelT.type, true
            )

            // 当选中的组件数量超出时无法进行添加
        } else if (mRequestPresenter.getCustomDialComponentsNumber(mCustomDialModel) + (currentComponentsNumber - singleComponentsNumber) > 15) {
            customDialActivity.setSpaceNum(2, currentComponentsNumber - singleComponentsNumber)
            ToastUtils.showLong(R.string.public_insufficient_memory_space)
        } else {
            // 刷新界面内存空间
            customDialActivity.setSpaceNum(1, currentComponentsNumber - singleComponentsNumber)
            // After the activity gets mode 1 with the net change, the button for this type is
            // marked as having a component added.
            val button = buttonAdapter.getItem(buttonPosition)
            button.addComponents = true
            buttonAdapter.notifyItemChanged(buttonPosition)
            when (customDialModelT.type){
                4->{
                    mCustomDialModel.isShowBattery = true
                    // Battery stores the chosen image index. BLE and Bt below store the icon's
                    // color instead.
                    mCustomDialModel.batteryIndex = customDialModelT.imageIndex
                    mLastBatteryImagePosition = position
                }
                5->{
                    mCustomDialModel.isShowBle = true
                    mCustomDialModel.bleColor = customDialModelT.color
                    mLastBleImagePosition = position
                }
                6->{
                    mCustomDialModel.isShowBt = true
                    mCustomDialModel.btColor = customDialModelT.color
                    mLastBtImagePosition = position
                }
                else->{
                    // 根据类型判断，如果列表不存在该组件则添加组件
                    var isFlag = true
                    // Looks in the model's current list rather than mFunctionModels, so a type is
                    // not added twice when swapping one icon for another of the same kind.
                    if (mCustomDialModel.functionModels != null) {
                        for (functionModel: FissionCustomDialUtil.CustomDialFunctionModel in mCustomDialModel.functionModels) {
                            if (functionModel.type == functionType) {
                                isFlag = false
                            }
                        }
                    }
                    if (isFlag) {
                        // New function entries start at coordinates 0,0; only the type is set from
                        // the icon.
                        val functionModel: FissionCustomDialUtil.CustomDialFunctionModel = FissionCustomDialUtil().CustomDialFunctionModel()
                        functionModel.type = functionType
                        functionModel.functionNumberX = 0
                        functionModel.functionNumberY = 0
                        mFunctionModels.add(functionModel)
                        mCustomDialModel.functionModels = mFunctionModels
                    }
                    when (customDialModelT.type){
                        7->{
                            mLastStepsImagePosition = position
                        }
                        8->{
                            mLastKalImagePosition = position
                        }
                        9->{
                            mLastDistanceImagePosition = position
                        }
                        10->{
                            mLastHeartRateImagePosition = position
                        }
                        11->{
                            mLastSpoImagePosition = position
                        }
                        12->{
                            mLastStressImagePosition = position
                        }
                    }
                }
            }

            // Marks the new icon and redraws only its row. The previous row was already cleared
            // above when the budget allowed it.
            customDialModelT.isSelect = true
            imageAdapter.notifyItemChanged(position)
            val imagePath = customDialModelT.imagePath as String
            // false tells the host the icon was added or replaced rather than removed.
            mCallback.onCustomDialIconPath(
                ImageUtils.bytes2Bitmap(
                    FileIOUtils.readFile2BytesByStream(imagePath)
                ), customDialModelT.type, false
            )
        }
    }

    /**
     * Called back after getCustomDialType. Each call creates a new button adapter and replaces the
     * RecyclerView's adapter, so it must come before initialize sets the button click listeners,
     * which would otherwise be attached to an adapter that is no longer shown.
     */
    override fun renderCustomDialButton(entities: MutableList<CustomDialModel>,type:Int) {
        // type 1：手表状态（4-电池，5-蓝牙，6-经典蓝牙）；其他：组件样式（7步数，8卡路里，9距离，10心率，11血氧，12压力）
        if (type == 1) {
            mCustomDialWatchStateButtonAdapter = CustomDialButtonAdapter(entities)
            mBinding.recyclerViewWatchStatus.adapter = mCustomDialWatchStateButtonAdapter
        } else {
            mCustomDialComponentStyleButtonAdapter = CustomDialButtonAdapter(entities)
            mBinding.recyclerViewComponentStyle.adapter = mCustomDialComponentStyleButtonAdapter
            // 设备不支持该配置时移除类型12的组件
            if (!SdkManager.getInstance().isSupportConfig(19)){
                // Iterates a copy made by toList, so removing items through the adapter does not
                // change the collection being looped over.
                for (customDialModel: CustomDialModel in entities.toList()) {
                    if (customDialModel.type == 12) {
                        mCustomDialComponentStyleButtonAdapter.remove(customDialModel)
                    }
                }
            }
        }
    }

    /**
     * Called back after each getCustomDialIconImage. The types decide which of the two icon lists
     * is filled.
     */
    override fun renderCustomDialImage(entities: MutableList<CustomDialModel>,type:Int) {
        // type 4-6 为手表状态图标，其他为组件样式图标
        when(type){
            4,5,6->{
                // Only the first result creates the adapter. Later results swap the data with
                // setList, which keeps the click listener attached in initialize. The remembered
                // mLast* positions are row numbers in whatever list is currently shown.
                if (!::mCustomDialWatchStateImageAdapter.isInitialized) {
                    mCustomDialWatchStateImageAdapter = CustomDialImageAdapter(entities)
                    mBinding.recyclerViewWatchStatusImage.adapter = mCustomDialWatchStateImageAdapter
                }else{
                    mCustomDialWatchStateImageAdapter.setList(entities)
                }
            }
            else->{
                if(!::mCustomDialComponentStyleImageAdapter.isInitialized){
                    mCustomDialComponentStyleImageAdapter = CustomDialImageAdapter(entities)
                    mBinding.recyclerViewComponentStyleImage.adapter = mCustomDialComponentStyleImageAdapter
                }else{
                    mCustomDialComponentStyleImageAdapter.setList(entities)
                }
            }
        }
    }


}
