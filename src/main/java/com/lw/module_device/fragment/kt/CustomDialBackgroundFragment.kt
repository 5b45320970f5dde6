/*
 * Shows custom-dial background images in a list and reports the chosen image path to the host
 * through Callback. initialize asks the request presenter for the images, and
 * renderCustomDialImage builds the adapter and reports item 1 as the default path. A click on item
 * 0 starts image selection through DeviceContract.Presenter, other clicks move the selection mark,
 * and customBackground moves the mark to item 0. lastPosition holds the marked index, which each
 * change clears first.
 */
package com.lw.module_device.fragment.kt

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fission.wear.sdk.v2.utils.FissionCustomDialUtil
import com.lw.commonsdk.base.BaseRequestFragment
import com.lw.commonsdk.contracts.DeviceContract
import com.lw.commonsdk.contracts.kt.CustomDialContract
import com.lw.commonsdk.interfaces.Callback
import com.lw.commonsdk.models.CustomDialModel
import com.lw.commonsdk.weight.kt.ItemSpacingDecoration
import com.lw.module_device.R
import com.lw.module_device.activity.kt.CustomDialActivity
import com.lw.module_device.adapter.kt.CustomDialImageAdapter
import com.lw.module_device.databinding.DeviceFragmentCustomDialBackgroundBinding
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * 自定义表盘背景图片fragment
 */
open class CustomDialBackgroundFragment : BaseRequestFragment<CustomDialContract.Presenter>(), CustomDialContract.View, OnItemClickListener {

    private lateinit var mPresenter: DeviceContract.Presenter

    private lateinit var mBinding: DeviceFragmentCustomDialBackgroundBinding

    private lateinit var mCustomDialImageAdapter: CustomDialImageAdapter

    private lateinit var mRxPermissions: RxPermissions

    private lateinit var mCallback: Callback

    private var mCustomDialModel: FissionCustomDialUtil.CustomDialModel? = null

    /**
     * Starts at 1 to match the item reported as the default in renderCustomDialImage; item 0 is
     * the entry that opens image selection.
     */
    private var lastPosition = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DeviceFragmentCustomDialBackgroundBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * The host context must implement Callback, or the cast throws ClassCastException during
     * attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context!!)
        mCallback = context as Callback
    }

    override fun getLayoutId(): Int {
        return R.layout.device_fragment_custom_dial_background
    }

    override fun initialize(savedInstanceState: Bundle?) {
        mCustomDialModel = (activity as CustomDialActivity).getCustomModel()
        mPresenter = DeviceContract.Presenter()
        mRxPermissions = RxPermissions(this)
        mBinding.recyclerView.addItemDecoration(
            ItemSpacingDecoration(10f)
        )
        mRequestPresenter.getCustomDialBackgroundImage()
    }

    /**
     * Replaces the adapter on each call. With two or more items, index 1 is reported as the
     * default background; with fewer items, nothing is reported.
     */
    override fun renderCustomDialImage(entities: MutableList<CustomDialModel>, type: Int) {
        mCustomDialImageAdapter = CustomDialImageAdapter(entities)
        mCustomDialImageAdapter.setOnItemClickListener(this)
        mBinding.recyclerView.adapter = mCustomDialImageAdapter
        if (mCustomDialImageAdapter.data.size > 1) {
            val item = mCustomDialImageAdapter.getItem(1)
            mCallback.onCustomDialBgPath(item.imagePath as String)
        }
    }

    /**
     * 第0项打开图片选择，其余项直接选中对应背景图
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (position == 0) {
            mPresenter.selectorAvatar(activity, mRxPermissions)
        } else {
            ((adapter.getItem(lastPosition)) as CustomDialModel).isSelect = false
            adapter.notifyItemChanged(lastPosition)
            ((adapter.getItem(position)) as CustomDialModel).isSelect = true
            val item = ((adapter.getItem(position)) as CustomDialModel)
            mCallback.onCustomDialBgPath(item.imagePath as String)
            adapter.notifyItemChanged(position)
            lastPosition = position
        }
    }

    /**
     * 自定义表盘从本地相册和拍照进行自定义这里默认取第一张
     */
    fun customBackground() {
        // Moves the mark from lastPosition to item 0 without calling mCallback, so no path is
        // reported here.
        val item = mCustomDialImageAdapter.getItem(lastPosition)
        item.isSelect = false
        // setData stores the cleared item back and refreshes its row, while item 0 needs the
        // explicit notifyItemChanged below.
        mCustomDialImageAdapter.setData(lastPosition, item)
        mCustomDialImageAdapter.getItem(0).isSelect = true
        mCustomDialImageAdapter.notifyItemChanged(0)
        lastPosition = 0
    }

}
