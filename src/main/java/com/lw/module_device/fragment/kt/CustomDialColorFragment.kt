/*
 * Lets the user pick a dial colour from a list fetched through the presenter, and writes the
 * choice into the custom dial model shared with the host activity. initialize takes that model
 * from the hosting CustomDialActivity, wires the adapter and asks the presenter for colours.
 * renderCustomDialColor then presets the model to the first entry. Each click moves the selection
 * flag and reports the new colour through the Callback the host must implement.
 */
package com.lw.module_device.fragment.kt

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fission.wear.sdk.v2.utils.FissionCustomDialUtil
import com.lw.commonsdk.base.BaseRequestFragment
import com.lw.commonsdk.contracts.kt.CustomDialContract
import com.lw.commonsdk.interfaces.Callback
import com.lw.commonsdk.models.CustomDialModel
import com.lw.module_device.R
import com.lw.module_device.activity.kt.CustomDialActivity
import com.lw.module_device.adapter.ColorAdapter
import com.lw.module_device.databinding.DeviceFragmentCustomDialColorBinding

class CustomDialColorFragment : BaseRequestFragment<CustomDialContract.Presenter>(),
    CustomDialContract.View, OnItemClickListener {
    private lateinit var mColorAdapter: ColorAdapter
    private lateinit var mBinding:DeviceFragmentCustomDialColorBinding
    /**
     * Adapter index of the selected entry; it starts at 0 to match the first entry that
     * renderCustomDialColor presets.
     */
    private var mLastPosition = 0
    private lateinit var mCallback: Callback
    private lateinit var mCustomDialModel: FissionCustomDialUtil.CustomDialModel
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding= DeviceFragmentCustomDialColorBinding.inflate(layoutInflater)
        return mBinding.root
    }
    override fun getLayoutId(): Int {
        return R.layout.device_fragment_custom_dial_color
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting context must implement Callback, otherwise this cast throws
        // ClassCastException when the fragment attaches.
        mCallback = context as Callback
    }

    override fun initialize(savedInstanceState: Bundle?) {
        mCustomDialModel = (activity as CustomDialActivity).getCustomModel()
        mColorAdapter = ColorAdapter()
        mColorAdapter.setOnItemClickListener(this)
        mRequestPresenter.getCustomDialColor()
        mBinding.recyclerView.adapter = mColorAdapter
    }

    override fun renderCustomDialColor(entities: List<CustomDialModel>) {
        // Presets the dial to the first colour; an empty list throws IndexOutOfBoundsException
        // here.
        mCustomDialModel.dialStyleColor = ColorUtils.getColor(entities[0].color)
        mColorAdapter.setList(entities)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Tapping the already selected entry does nothing, so the callback fires only on a real
        // change.
        if (mLastPosition == position) return
        val customDialModel = adapter.getItem(position) as CustomDialModel
        val customDialModel1 = adapter.getItem(mLastPosition) as CustomDialModel
        mCustomDialModel.dialStyleColor = ColorUtils.getColor(customDialModel.color)
        mCallback.onCustomDialColor(ColorUtils.getColor(customDialModel.color), null)
        // Clears the old flag and sets the new one, redrawing only those two rows; moving from 0
        // to 3 redraws rows 0 and 3.
        customDialModel1.isSelect = false
        adapter.notifyItemChanged(mLastPosition)
        customDialModel.isSelect = true
        adapter.notifyItemChanged(position)
        mLastPosition = position
    }
}
