package com.lw.module_share.fragment.kt

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lw.commonsdk.base.BaseRequestFragment
import com.lw.commonsdk.contracts.RequestContract
import com.lw.commonsdk.contracts.UserContract
import com.lw.commonsdk.contracts.kt.ShareContract
import com.lw.commonsdk.dialog.DialogRequestStatusView
import com.lw.commonsdk.dialog.SelectorPhotoDialog
import com.lw.commonsdk.interfaces.Callback
import com.lw.commonsdk.models.SportModel
import com.lw.commonsdk.models.kt.PosterSharingModel
import com.lw.commonsdk.weight.kt.ItemSpacingDecoration
import com.lw.module_share.R
import com.lw.module_share.activity.kt.PosterSharingActivity
import com.lw.module_share.adapter.kt.PosterSharingImageAdapter
import com.lw.module_share.databinding.ShareFragmentPosterBackgroundBinding
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Poster background picker. Item 0 is the add tile: it takes a photo or picks one from the album,
 * which the host crops (requests 2 and 7, then UCrop) and sets as the background. Every other item
 * sets its full picture as the background.
 */
class PosterBackgroundFragment : BaseRequestFragment<ShareContract.Presenter>(), ShareContract.View,
    OnItemClickListener {

    private var mBinding: ShareFragmentPosterBackgroundBinding? = null

    override fun createRequestView(): RequestContract.View {
        return DialogRequestStatusView(activity as ContextThemeWrapper?, StringUtils.getString(R.string.public_downloading))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = ShareFragmentPosterBackgroundBinding.inflate(layoutInflater)
        return mBinding!!.root
    }

    override fun getLayoutId(): Int {
        return R.layout.share_fragment_poster_background
    }

    /**
     * 交互类
     */
    private lateinit var mPosterSharingActivity: PosterSharingActivity

    /**
     * 图片adapter
     */
    private lateinit var mPosterSharingImageAdapter: PosterSharingImageAdapter

    /**
     * 拍照、相册
     */
    private lateinit var mUserPresenter: UserContract.Presenter
    private lateinit var mRxPermissions: RxPermissions
    private var mPhotoDialog: SelectorPhotoDialog? = null

    /**
     * 上一个item; the list's preselected default background is found in renderShareImage
     */
    private var mLastPosition = 0

    override fun initialize(savedInstanceState: Bundle?) {
        // The host must be PosterSharingActivity, or this cast throws.
        mPosterSharingActivity = activity as PosterSharingActivity
        mUserPresenter = UserContract.Presenter()
        mRxPermissions = RxPermissions(this)
        // Filled when the backgrounds arrive from the server.
        mPosterSharingImageAdapter = PosterSharingImageAdapter(ArrayList())
        mPosterSharingImageAdapter.setOnItemClickListener(this)
        mBinding!!.recyclerView.apply {
            this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.addItemDecoration(ItemSpacingDecoration(10f))
            this.adapter = mPosterSharingImageAdapter
        }
        // The intent must carry a SportModel under "sport_data", or the cast throws.
        val sportModel = mPosterSharingActivity.intent.getSerializableExtra("sport_data") as SportModel
        // type=2 是背景图
        mRequestPresenter.getResourceFile(sportModel.sportType, 2)
    }

    override fun renderShareImage(entities: MutableList<PosterSharingModel>, type: Int) {
        mPosterSharingImageAdapter.setList(entities)
        mLastPosition = entities.indexOfFirst { it.isSelect }.coerceAtLeast(0)
        // the preselected background (the built-in default) is the poster's first background
        entities.firstOrNull { it.isSelect }?.let { mPosterSharingActivity.setBackgroundImage(it.originalImage) }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (position == 0) {
            selectorPhoto()
            return
        }
        if (mLastPosition == position) return
        val item = adapter.getItem(position) as PosterSharingModel
        mPosterSharingActivity.setBackgroundImage(item.originalImage)
        // Clear the old flag before setting the new one so only one item stays selected.
        (adapter.getItem(mLastPosition) as PosterSharingModel).isSelect = false
        adapter.notifyItemChanged(mLastPosition)
        item.isSelect = true
        adapter.notifyItemChanged(position)
        mLastPosition = position
    }

    private fun selectorPhoto() {
        // The picture comes back to the host's onActivityResult, which crops it.
        if (mPhotoDialog == null) {
            mPhotoDialog = SelectorPhotoDialog(requireActivity(), false)
        }
        mPhotoDialog!!.show()
        mPhotoDialog!!.setCallback(object : Callback {
            override fun onClickPicture() {
                mUserPresenter.openCamera(mRxPermissions, requireActivity())
                mPhotoDialog!!.dismiss()
            }

            override fun onClickAlbum() {
                mUserPresenter.openAlbum(mRxPermissions, requireActivity())
                mPhotoDialog!!.dismiss()
            }
        })
    }

    /**
     * Called by the host once a cropped photo has become the background: no listed background is
     * the chosen one any more.
     */
    fun posterBackgroundImage() {
        // The list is still empty when the backgrounds never arrived.
        mPosterSharingImageAdapter.getItemOrNull(mLastPosition)?.isSelect = false
        mPosterSharingImageAdapter.notifyItemChanged(mLastPosition)
        mLastPosition = 0
    }
}
