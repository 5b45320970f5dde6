/*
 * Builds the screen data for a customizable watch face for the connected device and passes each
 * result to the View through its render callbacks. Device-dependent calls first require FissionSdk
 * hardware info; without it they show a toast and return. They then build a folder name from the
 * device width, height and dial shape, under the app's external Downloads directory.
 * getCustomDialBinPath looks in that folder for packet.bin, and getData parses info_png.json into
 * selectable image lists. The remaining methods build fixed tab and colour lists, look up
 * component counts, fetch the dial zip URL remotely, and hand the shared mCustomDialModel to
 * SdkManager in syncDial.
 */
package com.lw.commonsdk.contracts.kt

import android.content.Context
import android.os.Environment
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.fission.wear.sdk.v2.utils.FissionCustomDialUtil
import com.google.gson.reflect.TypeToken
import com.lw.commonsdk.TorreVikApplication
import com.lw.commonsdk.R
import com.lw.commonsdk.contracts.RequestContract
import com.lw.commonsdk.data.RemoteDataStore
import com.lw.commonsdk.entities.BaseListResponseEntity
import com.lw.commonsdk.entities.DialBinEntity
import com.lw.commonsdk.event.ProgressEvent
import com.lw.commonsdk.models.CustomDialModel
import com.lw.commonsdk.models.kt.CustomInfoModel
import com.lw.commonsdk.rx.ResponseObserver
import com.lw.commonsdk.rx.RetryWithDelay
import com.lw.commonsdk.rx.Transformer
import com.lw.commonsdk.sdk.FissionSdk
import com.lw.commonsdk.sdk.SdkManager
import com.lw.commonsdk.utils.FileUtils
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.lang.reflect.Type
import org.greenrobot.eventbus.EventBus

/**
 * Pairs the Presenter with the View callbacks it drives; the Presenter only reaches the UI through
 * mView.
 */
interface CustomDialContract {
    class Presenter : RequestContract.Presenter<View>() {
        /**
         * Shared state: syncDial sends this same object, so callers must fill it before syncing.
         * getCustomDialComponentsNumber takes its model as a parameter and does not read this
         * field.
         */
        var mCustomDialModel : FissionCustomDialUtil.CustomDialModel = FissionCustomDialUtil().CustomDialModel()

        /**
         * 获取定制表盘bin
         */
        fun getCustomDialBinPath(){
            // Must come first, because the folder name below reads hardWareInfo.dialShape.
            if (FissionSdk.getInstance().hardWareInfo == null) {
                ToastUtils.showLong(R.string.public_device_disconnected)
                return
            }
            // Example: width 454, height 454, dialShape 1 gives "454_454_1_custom_dial"; any
            // dialShape other than 1 gives shape 2. getData builds the same string, and both must
            // stay identical so they read the same folder.
            val path = StringBuilder().apply {
                append("${FissionSdk.getInstance().deviceWidth}_")
                append("${FissionSdk.getInstance().deviceHeight}_")
                append("${if (FissionSdk.getInstance().hardWareInfo.dialShape == 1)
                    1 else 2}_")
                append("custom_dial")
            }
            val dialPath = File(
                TorreVikApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                path.toString()
            )

            try {
                // listFiles returns null when the folder is missing or is not a directory. In that
                // case nothing is rendered and the View gets no callback at all.
                val newFileList = File(dialPath.absolutePath).listFiles()?.toMutableList()
                if (newFileList != null) {
                    for (file in newFileList) {
                        // The match is on the exact file name, and a directory holds at most one
                        // file of that name, so renderCustomBinPath runs at most once.
                        if (StringUtils.equals("packet.bin",file.name)) {
                            mView.renderCustomBinPath(file.absolutePath)
                        }
                    }
                }
            }catch (e:Exception){
                // Errors are only printed; the View is not told about a failure.
                e.printStackTrace()
            }
        }

        /**
         * 获取自定义表盘背景默认图片
         */
        fun getCustomDialBackgroundImage(){
            // Type 0 with position 0 gives the background list: a leading add entry, then the JSON
            // backgrounds with the first one marked selected.
            getData(0 ,0)
        }

        /**
         * 获取 多按钮类型
         *
         * @param type 当前按钮点击类型：1 电量/蓝牙组，2 健康数据组，其他为时间样式组
         */
        fun getCustomDialType(type:Int){
            // The ids 1 to 12 in these groups match the type numbers that getData switches on. For
            // example, 4 selects battery styles and 12 selects stress icons. In each group only
            // the first entry has its first flag set to true. In the time-style group, the first
            // entry also has its second flag true.
            val customDialTypeTab = when (type) {
                1 ->{
                    mutableListOf(
                        CustomDialModel(
                            4,
                            R.string.public_electricity, true, false
                        ),
                        CustomDialModel(
                            5,
                            R.string.public_bluetooth_connection, false, false
                        ),
                        CustomDialModel(
                            6,
                            R.string.public_call_bluetooth, false, false
                        )
                    )
                }
                2 ->{
                    mutableListOf(
                        CustomDialModel(
                            7,
                            R.string.public_steps, true, false
                        ),
                        CustomDialModel(
                            8,
                            R.string.public_kcal, false, false
                        ),
                        CustomDialModel(
                            9,
                            R.string.public_distance, false, false
                        ),
                        CustomDialModel(
                            10,
                            R.string.public_pulse, false, false
                        ),
                        CustomDialModel(
                            11,
                            R.string.public_spo, false, false
                        ),
                        CustomDialModel(
                            12,
                            R.string.public_pressure, false, false
                        )
                    )
                }
                else ->{
                    mutableListOf(
                        CustomDialModel(
                            1,
                            R.string.public_number, true, true
                        ),
                        CustomDialModel(
                            2,
                            R.string.public_pointer, false, false
                        ),
                        CustomDialModel(
                            3,
                            R.string.public_scale, false, false
                        )
                    )
                }
            }
            // The group type is passed back with the tabs, so the View knows which group the list
            // belongs to.
            mView.renderCustomDialButton(customDialTypeTab,type)
        }

        /**
         * 获取自定义表盘资源图片信息 type 后续传进来
         *
         */
        fun getCustomDialIconImage(type:Int,position:Int){
            // position is compared with each JSON list index to mark the selected entry; type
            // picks which list is read.
            getData(type,position)
        }

        // 读取 info_png.json，按类型取出对应资源图片，position 为选中项
        private fun getData(type: Int,position: Int){
            // Same device check as getCustomDialBinPath. It returns without any View callback,
            // whereas every other path through getData ends in renderCustomDialImage.
            if (FissionSdk.getInstance().hardWareInfo == null) {
                ToastUtils.showLong(R.string.public_device_disconnected)
                return
            }
            val path = StringBuilder().apply {
                append("${FissionSdk.getInstance().deviceWidth}_")
                append("${FissionSdk.getInstance().deviceHeight}_")
                append("${if (FissionSdk.getInstance().hardWareInfo.dialShape == 1) 1 else 2}_")
                append("custom_dial")
            }
            // Collects the entries delivered at the end. It is rendered even when empty or when
            // parsing fails part way.
            val customDialImage = ArrayList<CustomDialModel>()
            val dialPath = File(
                TorreVikApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                path.toString()
            )
            // Only the background list gets this extra add entry. It sits ahead of the JSON items,
            // but selection still compares position with the JSON index, so position 0 selects the
            // first background and not this entry.
            if (type == 0){
                customDialImage.add(
                    CustomDialModel(type, R.mipmap.ic_share_add, 0, false)
                )
            }

            try {
                val newFileList = File(dialPath.absolutePath)
                    .listFiles()?.toMutableList()

                // Every file in the folder is scanned, but only info_png.json is parsed; other
                // files are ignored.
                newFileList?.forEach {
                    if (StringUtils.equals("info_png.json",it.name)) {
                        val strings = FileUtils.getStringToFile(it.absolutePath)
                        // The TypeToken supplies the runtime Type that Gson needs to build a
                        // CustomInfoModel from the file text.
                        val t: Type = object : TypeToken<CustomInfoModel>() {}.type
                        val infoModel = GsonUtils.fromJson<CustomInfoModel>(strings, t)
                        // Each type reads one list from the JSON. Each item becomes its folder
                        // path plus "/" plus the item name, the item's type value, and a selected
                        // flag. Example: type 4, position 1, three battery styles gives three
                        // entries, and only the second is selected. Types outside 0 to 12 add
                        // nothing.
                        when (type) {
                            0 -> {
                                infoModel.defaultBgImageList.forEachIndexed { index, defaultBgImage ->
                                    customDialImage.add(
                                        CustomDialModel(
                                            type,
                                            dialPath.absolutePath + "/" + defaultBgImage.background_Name,
                                            defaultBgImage.background_Type, position == index
                                        )
                                    )
                                }
                            }
                            1 -> {
                                infoModel.timeStyleList.forEachIndexed { index, timeStyle ->
                                    customDialImage.add(
                                        CustomDialModel(
                                            type,
                                            dialPath.absolutePath + "/" + timeStyle.timeStyle_Name,
                                            timeStyle.timeStyle_Type, position == index
                                        )
                                    )
                                }
                            }
                            2 -> {
                                infoModel.pointerBgList.forEachIndexed { index, pointerBg ->
                                    customDialImage.add(
                                        CustomDialModel(
                                            type,
                                            dialPath.absolutePath + "/" + pointerBg.pointerSet_Name,
                                            pointerBg.pointerSet_Type, position == index
                                        )
                                    )
                                }
                            }
                            3 -> {
                                infoModel.scaleBgList.forEachIndexed { index, scaleBg ->
                                    customDialImage.add(
                                        CustomDialModel(
                                            type,
                                            dialPath.absolutePath + "/" + scaleBg.graduation_Name,
                                            scaleBg.graduation_Type, position == index
                                        )
                                    )
                                }
                            }
                            4 -> {
                                infoModel.batteryStyleList.forEachIndexed { index, battery ->
                                    customDialImage.add(
                                        CustomDialModel(
                                            type,
                                            dialPath.absolutePath + "/" + battery.batteryStyle_Name,
                                            battery.batteryStyle_Type, position == index
                                        )
                                    )
                                }
                            }
                            5 -> {
                                // Types 5 and 6 also pass the item's icon_color, so they use a
                                // different CustomDialModel constructor from the other branches.
                                infoModel.bLEIconList.forEachIndexed { index, ble ->
                                    customDialImage.add(
                                        CustomDialModel(
                                            type,
                                            dialPath.absolutePath + "/" + ble.ble_Name,
                                            ble.ble_Type, ble.icon_color, position == index
                                        )
                                    )
                                }
                            }
                            6 -> {
                                infoModel.bTIconList.forEachIndexed { index, bt ->
                                    customDialImage.add(
                                        CustomDialModel(
                                            type,
                                            dialPath.absolutePath + "/" + bt.bt_Name,
                                            bt.bt_Type, bt.icon_color, position == index
                                        )
                                    )
                                }
                            }
                            7 -> {
                                infoModel.stepcountIconList.forEachIndexed { index, stepcount ->
                                    customDialImage.add(
                                        CustomDialModel(
                                            type,
                                            dialPath.absolutePath + "/" + stepcount.stepcount_Name,
                                            stepcount.stepcount_Type, position == index
                                        )
                                    )
                                }
                            }
                            8 -> {
                                infoModel.caroliIconList.forEachIndexed { index, caroli ->
                                    customDialImage.add(
                                        CustomDialModel(
                                            type,
                                            dialPath.absolutePath + "/" + caroli.caroli_Name,
                                            caroli.caroli_Type, position == index
                                        )
                                    )
                                }
                            }
                            9 -> {
                                infoModel.distanceIconList.forEachIndexed { index, distance ->
                                    customDialImage.add(
                                        CustomDialModel(
                                            type,
                                            dialPath.absolutePath + "/" + distance.distance_Name,
                                            distance.distance_Type, position == index
                                        )
                                    )
                                }
                            }
                            10 -> {
                                infoModel.heartrateIconList.forEachIndexed { index, heartrate ->
                                    customDialImage.add(
                                        CustomDialModel(
                                            type,
                                            dialPath.absolutePath + "/" + heartrate.heartrate_Name,
                                            heartrate.heartrate_Type, position == index
                                        )
                                    )
                                }
                            }
                            11 -> {
                                infoModel.bloodoxygenIconList.forEachIndexed { index, bloodoxygen ->
                                    customDialImage.add(
                                        CustomDialModel(
                                            type,
                                            dialPath.absolutePath + "/" + bloodoxygen.bloodoxygen_Name,
                                            bloodoxygen.bloodoxygen_Type, position == index
                                        )
                                    )
                                }
                            }
                            12 -> {
                                infoModel.stressIconList.forEachIndexed { index, stress ->
                                    customDialImage.add(
                                        CustomDialModel(
                                            type,
                                            dialPath.absolutePath + "/" + stress.stress_Name,
                                            stress.stress_Type, position == index
                                        )
                                    )
                                }
                            }
                        }
                    }
                }

            }catch (e : Exception){
                // Entries added before the exception stay in the list, such as the type 0 add
                // entry, and are still rendered below.
                LogUtils.d("文件解析异常："+e)
                e.printStackTrace()
            }
            // Runs on every path that passed the device check, so the View always receives a list
            // for the requested type.
            mView.renderCustomDialImage(customDialImage,type)
        }

        /**
         * 自定义表盘组件数量
         */
        fun getCustomDialComponentsNumber(customDialModel : FissionCustomDialUtil.CustomDialModel) : Int{
            // Delegates counting entirely to the Fission SDK for the given model.
            return FissionCustomDialUtil.getWidgetNum(customDialModel)
        }

        /**
         * 单个组件数量
         */
        fun getSingleComponentsNumber(componentsType : Int,componentsIndex : Int) : Int{
            // Fixed table of counts. Type 1: index 0 gives 5, index 1 gives 7, index 3 gives 6,
            // and any other index (including 2) gives 8. Type 2 gives 3. Type 4: index 0 or 1
            // gives 3, otherwise 2. Type 11 gives 2. Every other type gives 1. Example: (1, 3)
            // returns 6.
            return when (componentsType) {
                1 -> {
                    when(componentsIndex){
                        0 ->{
                            5
                        }
                        1 ->{
                            7
                        }
                        3 ->{
                            6
                        }
                        else -> 8
                    }
                }
                2 -> 3
                4 -> {
                    when(componentsIndex){
                        0 ->{
                            3
                        }
                        1 ->{
                            3
                        }
                        else -> {
                            2
                        }
                    }
                }
                11 -> 2
                else -> 1
            }
        }

        /**
         * 同步表盘，设置同步数据
         */

        fun syncDial(context: Context) {
            // Sends whatever mCustomDialModel holds at call time; nothing here validates or resets
            // it.
            SdkManager.getInstance().newCustomDial(
                context,
                mCustomDialModel
            )
        }

        fun getCustomDialPath(path: String) {
            // The shape argument below reads hardWareInfo.dialShape, so this check must come
            // before the request.
            if (FissionSdk.getInstance().hardWareInfo == null) {
                ToastUtils.showLong(R.string.public_device_disconnected)
                return
            }
            // Requests the dial with the fixed values 2 and "1.0", the device width and height as
            // strings, and the same 1-or-2 shape rule used for the folder names. The request runs
            // on the IO scheduler, is retried through RetryWithDelay(2, 1), and is composed with
            // the View through Transformer with 500.
            val model = RemoteDataStore.getInstance().getCustomDialV2(2, "1.0",
                FissionSdk.getInstance().deviceWidth.toString(), FissionSdk.getInstance().deviceHeight.toString(),
                if (FissionSdk.getInstance().hardWareInfo.dialShape == 1) 1 else 2)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(2, 1))
                .compose(Transformer.transformer(mView, 500))
            // The observer is bound to this presenter.
            model.subscribe(object : ResponseObserver<BaseListResponseEntity<DialBinEntity>?>(this) {
                override fun successful(t: BaseListResponseEntity<DialBinEntity>?) {
                    // Null response, data or list produce no callback. Each non-null zipUrl
                    // triggers its own callback, and every callback gets the same file name, the
                    // caller's path plus ".zip".
                    t?.data?.list?.forEach { it?.zipUrl?.let { it ->
                        mView.renderCustomDialPathUrl(it, "$path.zip")
                    } }
                }

                // Overrides the observer's error handling. It posts a ProgressEvent with 1, 201
                // and the sync-failure string on EventBus instead of calling the View.
                override fun onError(e: Throwable) {
                    EventBus.getDefault().post(ProgressEvent(1,
                        201,
                        R.string.public_sync_not_network_sync_fail
                    ))
                }

            })
        }

        fun getCustomDialColor(){
            // Ten colour resources make up the palette, and their order is the order shown to the
            // user.
            val color = intArrayOf(
                R.color.public_custom_dial_1,
                R.color.public_custom_dial_2,
                R.color.public_custom_dial_3,
                R.color.public_custom_dial_4,
                R.color.public_custom_dial_5,
                R.color.public_custom_dial_6,
                R.color.public_custom_dial_7,
                R.color.public_custom_dial_8,
                R.color.public_custom_dial_9,
                R.color.public_custom_dial_10
            )
            val customDialColor = ArrayList<CustomDialModel>()
            // Each entry holds the colour resource and a selected flag; only index 0 starts
            // selected.
            color.forEachIndexed { index, s ->
                customDialColor.add(
                    CustomDialModel(
                        s,index == 0
                    )
                )
            }
            mView.renderCustomDialColor(customDialColor)
        }
    }

    /**
     * Every callback has an empty default body, so an implementing screen overrides only the ones
     * it needs.
     */
    interface View : RequestContract.View {
        /**
         * 渲染 多按钮类型
         */
        fun renderCustomDialButton(entities : MutableList<CustomDialModel>,type: Int){}

        /**
         * 渲染 资源图片
         */
        fun renderCustomDialImage(entities : MutableList<CustomDialModel>, type: Int){}

        /**
         * Receives the palette built by getCustomDialColor, with the first colour marked selected.
         */
        fun renderCustomDialColor(entities : List<CustomDialModel>){}

        /**
         * 传递定制表盘Bin路径
         */
        fun renderCustomBinPath(binPath:String){}

        /**
         * pathUrl is a zipUrl from the server response, and pathName is the path given to
         * getCustomDialPath with ".zip" appended.
         */
        fun renderCustomDialPathUrl(pathUrl:String,pathName:String){}
    }
}
