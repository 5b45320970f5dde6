/*
 * Lets the user build a custom watch face from image elements, writing the choices into the dial
 * model shared with CustomDialActivity and reporting each chosen or removed image to the host
 * through Callback. The presenter answers getCustomDialType with renderCustomDialButton (the
 * category row) and getCustomDialIconImage with renderCustomDialImage (the image grid for one
 * type). Image clicks go to onItemClick, where types 1 and 2 pass through notifyItem and a budget
 * check of 15 components, and type 3 toggles freely. The last*Position fields hold the selected
 * grid position per type, with -1 meaning none, and must stay in step with the adapters' isSelect
 * flags.
 */
package com.lw.module_device.fragment.kt

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fission.wear.sdk.v2.utils.FissionCustomDialUtil
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.lw.commonsdk.base.BaseRequestFragment
import com.lw.commonsdk.contracts.kt.CustomDialContract
import com.lw.commonsdk.interfaces.Callback
import com.lw.commonsdk.models.CustomDialModel
import com.lw.commonsdk.weight.kt.ItemSpacingDecoration
import com.lw.module_device.R
import com.lw.module_device.activity.kt.CustomDialActivity
import com.lw.module_device.adapter.kt.CustomDialButtonAdapter
import com.lw.module_device.adapter.kt.CustomDialImageAdapter
import com.lw.module_device.databinding.DeviceFragmentCustomDialTypeBinding

class CustomDialTypeFragment : BaseRequestFragment<CustomDialContract.Presenter>(), CustomDialContract.View, OnItemClickListener {

    private lateinit var mBinding: DeviceFragmentCustomDialTypeBinding
    private lateinit var mCallback: Callback
    private lateinit var mCustomDialButtonAdapter: CustomDialButtonAdapter
    private lateinit var mCustomDialImageAdapter: CustomDialImageAdapter
    /**
     * Same object CustomDialActivity returns from getCustomModel, so every change made here is
     * seen by the activity. Its datetimeType is 1 with only a type 1 image, 2 with only a type 2
     * image, and 3 with both, as the updates in notifyItem show.
     */
    private lateinit var mCustomDialModel: FissionCustomDialUtil.CustomDialModel
    /**
     * Starts at 0 because the first category button is treated as already selected, and the first
     * render also applies grid position 0 as the type 1 image.
     */
    private var lastTypePosition = 0
    private var lastNumberPosition = 0
    /**
     * Pointer and scale start at -1, so no type 2 or type 3 image is selected at first.
     */
    private var lastPointerPosition = -1
    private var lastScalePosition = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DeviceFragmentCustomDialTypeBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement Callback; any other host throws ClassCastException
        // here.
        mCallback = context as Callback
    }

    override fun getLayoutId(): Int {
        return R.layout.device_fragment_custom_dial_type
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // Needs the fragment to be hosted by CustomDialActivity, which also supplies the shared
        // model.
        mCustomDialModel = (activity as CustomDialActivity).getCustomModel()
        val layoutManager = FlexboxLayoutManager(activity)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        mBinding.recyclerView.layoutManager = layoutManager
        mBinding.recyclerView.addItemDecoration(ItemSpacingDecoration(10f))
        mRequestPresenter.getCustomDialType(0)
        mBinding.recyclerView2.addItemDecoration(ItemSpacingDecoration(10f))
        // Type 1 images load first, matching the default set up in renderCustomDialImage.
        mRequestPresenter.getCustomDialIconImage(1, lastNumberPosition)
    }

    /**
     * Builds a new adapter on each call, so the click listener below is attached again every time
     * the buttons are rendered.
     */
    override fun renderCustomDialButton(entities: MutableList<CustomDialModel>, type: Int) {
        mCustomDialButtonAdapter = CustomDialButtonAdapter(entities)
        mCustomDialButtonAdapter.setOnItemClickListener { baseAdapter, _, position ->
            val item = baseAdapter.getItem(position) as CustomDialModel
            // Reloads the grid for the clicked type and passes that type's stored selection, which
            // may be -1.
            mRequestPresenter.getCustomDialIconImage(
                item.type, when (item.type) {
                    2 -> lastPointerPosition
                    3 -> lastScalePosition
                    else -> lastNumberPosition
                }
            )
            // Clicking the button that is already selected only reloads the grid and leaves the
            // highlight as it is.
            if (lastTypePosition != position) {
                item.isSelect = true
                val item1 = baseAdapter.getItem(lastTypePosition) as CustomDialModel
                item1.isSelect = false
                baseAdapter.notifyItemChanged(lastTypePosition)
                baseAdapter.notifyItemChanged(position)
                lastTypePosition = position
            }
        }
        mBinding.recyclerView.adapter = mCustomDialButtonAdapter
    }

    override fun renderCustomDialImage(entities: MutableList<CustomDialModel>, type: Int) {
        // The first render creates the adapter and applies position 0 of the type 1 list as the
        // initial dial (datetimeType 1). Later renders only swap the list, so positions stored for
        // other types keep referring to their own lists.
        if (!::mCustomDialImageAdapter.isInitialized) {
            mCustomDialImageAdapter = CustomDialImageAdapter(entities)
            mCustomDialImageAdapter.setOnItemClickListener(this)
            mBinding.recyclerView2.adapter = mCustomDialImageAdapter
            if (mCustomDialImageAdapter.data.size > 0) {
                val item = mCustomDialImageAdapter.getItem(lastNumberPosition)
                mCustomDialModel.datetimeType = 1
                mCustomDialModel.numberDialIndex = item.imageIndex
                mCallback.onCustomDialIconPath(
                    ImageUtils.bytes2Bitmap(FileIOUtils.readFile2BytesByStream(item.imagePath as String)),
                    item.type, false
                )
            }
        } else {
            // Keeps the existing adapter and the click listener already attached to it.
            mCustomDialImageAdapter.setList(entities)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from the image adapter instead of the adapter parameter; only the image grid uses
        // this fragment as its listener.
        val customDialModel = mCustomDialImageAdapter.getItem(position)
        when (customDialModel.type) {
            1 -> {
                // The last flag is true when no type 2 image is selected, so deselecting this one
                // would leave the dial without any time element.
                notifyItem(customDialModel, lastNumberPosition, lastPointerPosition == -1, position)
            }

            2 -> {
                notifyItem(customDialModel, lastPointerPosition, lastNumberPosition == -1, position)
            }

            3 -> {
                // A second click on the selected type 3 image removes it. Type 3 has no budget
                // check and no minimum count.
                val isRemove = (lastScalePosition == position && customDialModel.isSelect)
                if (lastScalePosition == position && customDialModel.isSelect) {
                    lastScalePosition = -1
                    customDialModel.isSelect = false
                    // Button index 2 is the type 3 category; isAddComponents marks whether that
                    // category holds a chosen image.
                    mCustomDialButtonAdapter.getItem(2).isAddComponents = false
                    mCustomDialButtonAdapter.notifyItemChanged(2)
                } else {
                    // Clears the highlight on the earlier type 3 choice so only one type 3 image
                    // is selected at a time.
                    if (lastScalePosition != -1) {
                        val customDialModel1 = mCustomDialImageAdapter.getItem(lastScalePosition)
                        customDialModel1.isSelect = false
                        mCustomDialImageAdapter.setData(lastScalePosition, customDialModel1)
                    }
                    mCustomDialButtonAdapter.getItem(2).isAddComponents = true
                    mCustomDialButtonAdapter.notifyItemChanged(2)
                    customDialModel.isSelect = true
                    lastScalePosition = position
                }

                mCustomDialImageAdapter.setData(position, customDialModel)
                mCallback.onCustomDialIconPath(
                    ImageUtils.bytes2Bitmap(FileIOUtils.readFile2BytesByStream(customDialModel.imagePath as String)),
                    customDialModel.type, isRemove
                )
            }
        }
    }

    /**
     * Selects or deselects a type 1 or type 2 image. lastPosition is that type's current grid
     * position, and isSelectOther is true when the other type has nothing selected. Clicking the
     * current choice removes it, and clicking another position replaces it if the budget allows.
     * Every path that does not return early ends by passing the image bitmap to the host.
     */
    private fun notifyItem(
        customDialModel: CustomDialModel,
        lastPosition: Int,
        isSelectOther: Boolean,
        position: Int
    ) {
        var isRemove = false
        val customDialActivity = activity as CustomDialActivity
        // Clicking the selected image again is a removal, which is refused when it would leave
        // neither type 1 nor type 2 selected.
        if (lastPosition == position) {
            if (isSelectOther) {
                ToastUtils.showLong(R.string.public_select_at_least_one_watch_face_type)
                return
            }
            when (customDialModel.type) {
                1 -> {
                    mCustomDialButtonAdapter.getItem(0).isAddComponents = false
                    mCustomDialButtonAdapter.notifyItemChanged(0)
                    val singleComponentsNumber = mRequestPresenter.getSingleComponentsNumber(
                        customDialModel.type, customDialModel.imageIndex
                    )
                    // Gives back the component count of the removed type 1 image. setSpaceNum is
                    // called with 0 on removal, 1 on an accepted change and 2 on a refused one.
                    customDialActivity.setSpaceNum(0, -singleComponentsNumber)
                    lastNumberPosition = -1
                    // Only the type 2 image remains, so datetimeType becomes 2. Removing type 2
                    // below leaves type 1 alone, so it sets 1.
                    mCustomDialModel.datetimeType = 2
                }

                2 -> {
                    mCustomDialButtonAdapter.getItem(1).isAddComponents = false
                    mCustomDialButtonAdapter.notifyItemChanged(1)
                    // A type 2 image always counts as 3 components.
                    customDialActivity.setSpaceNum(0, -3)
                    lastPointerPosition = -1
                    mCustomDialModel.datetimeType = 1
                }
            }
            isRemove = true
            customDialModel.isSelect = false
            mCustomDialImageAdapter.setData(position, customDialModel)
        } else {
            // The dial holds at most 15 components in total
            when (customDialModel.type) {
                1 -> {
                    val currentComponentsNumber = mRequestPresenter.getSingleComponentsNumber(
                        customDialModel.type, customDialModel.imageIndex
                    )
                    // Cost of the type 1 image being replaced, which is 0 when datetimeType 2
                    // means there is no type 1 image. Example: with a total of 10, an old cost of
                    // 4 and a new cost of 6, 10 + (6 - 4) = 12 is within 15 and the change is
                    // accepted.
                    val lastComponentsNumber =
                        if (mCustomDialModel.datetimeType == 2) 0 else mRequestPresenter.getSingleComponentsNumber(
                            customDialModel.type, mCustomDialModel.numberDialIndex
                        )
                    if (mRequestPresenter.getCustomDialComponentsNumber(mCustomDialModel) + (currentComponentsNumber - lastComponentsNumber) > 15) {
                        customDialActivity.setSpaceNum(2, currentComponentsNumber - lastComponentsNumber)
                        ToastUtils.showLong(R.string.public_insufficient_memory_space)
                        return
                    }
                    customDialActivity.setSpaceNum(1, currentComponentsNumber - lastComponentsNumber)
                    // 1 stays 1 and 2 becomes 3, so adding a type 1 image to a dial that has only
                    // type 2 marks both as present.
                    mCustomDialModel.datetimeType = if (mCustomDialModel.datetimeType == 1) 1 else 3
                    mCustomDialModel.numberDialIndex = customDialModel.imageIndex
                }

                2 -> {
                    // A type 2 image already exists unless datetimeType is 1, so replacing one
                    // adds nothing. Example: a total of 13 with only type 1 gives 13 + 3 = 16,
                    // which is refused.
                    val lastComponentsNumber = if (mCustomDialModel.datetimeType == 1) 0 else 3
                    if (mRequestPresenter.getCustomDialComponentsNumber(mCustomDialModel) + (3 - lastComponentsNumber) > 15) {
                        customDialActivity.setSpaceNum(2, 3)
                        ToastUtils.showLong(R.string.public_insufficient_memory_space)
                        return
                    }
                    customDialActivity.setSpaceNum(1, 3 - lastComponentsNumber)
                    mCustomDialModel.datetimeType = if (mCustomDialModel.datetimeType == 2) 2 else 3
                    mCustomDialModel.pointerIndex = customDialModel.imageIndex
                }
            }

            // The change is accepted here, so the highlight moves from the old position of this
            // type to the new one.
            if (lastPosition != -1) {
                val customDialModel1 = mCustomDialImageAdapter.getItem(lastPosition)
                customDialModel1.isSelect = false
                mCustomDialImageAdapter.setData(lastPosition, customDialModel1)
            }
            customDialModel.isSelect = true
            mCustomDialImageAdapter.setData(position, customDialModel)
            when (customDialModel.type) {
                1 -> {
                    mCustomDialButtonAdapter.getItem(0).isAddComponents = true
                    mCustomDialButtonAdapter.notifyItemChanged(0)
                    lastNumberPosition = position
                }

                2 -> {
                    mCustomDialButtonAdapter.getItem(1).isAddComponents = true
                    mCustomDialButtonAdapter.notifyItemChanged(1)
                    lastPointerPosition = position
                }
            }
        }

        // isRemove tells the host whether to drop this element or apply it. imagePath must be a
        // non-null String, or the cast throws.
        mCallback.onCustomDialIconPath(
            ImageUtils.bytes2Bitmap(FileIOUtils.readFile2BytesByStream(customDialModel.imagePath as String)),
            customDialModel.type, isRemove
        )
    }

}
