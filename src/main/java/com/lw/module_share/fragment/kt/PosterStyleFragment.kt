/*
 * Shows the poster layout choices as a spaced image list and switches the hosting
 * PosterSharingActivity between its vertical and horizontal layouts on tap. initialize asks the
 * request presenter for the style images; their renderShareImage callback builds the adapter,
 * which initialize then places on the list and listens to. The selection is tracked by the last
 * tapped position, which starts at 0.
 */
package com.lw.module_share.fragment.kt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lw.commonsdk.base.BaseRequestFragment
import com.lw.commonsdk.contracts.kt.ShareContract
import com.lw.commonsdk.models.kt.PosterSharingModel
import com.lw.commonsdk.weight.kt.ItemSpacingDecoration
import com.lw.module_share.R
import com.lw.module_share.activity.kt.PosterSharingActivity
import com.lw.module_share.adapter.kt.PosterSharingImageAdapter
import com.lw.module_share.databinding.ShareFragmentPosterStyleBinding

class PosterStyleFragment: BaseRequestFragment<ShareContract.Presenter>(), ShareContract.View,OnItemClickListener {

    /**
     * Set in onCreateView and dereferenced with !! afterwards, so initialize must run after the
     * view is created.
     */
    private var mBinding: ShareFragmentPosterStyleBinding?=null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding=ShareFragmentPosterStyleBinding.inflate(layoutInflater)
        return mBinding!!.root
    }

    override fun getLayoutId(): Int {
        return R.layout.share_fragment_poster_style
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
     * 上一个item
     */
    private var mLastPosition=0

    override fun initialize(savedInstanceState: Bundle?) {
        // The adapter is lateinit and is read a few lines on, so this request must hand its
        // entities to renderShareImage before it returns.
        mRequestPresenter.getStyleImage()
        mPosterSharingActivity=activity as PosterSharingActivity
        mBinding!!.recyclerView.apply {
            this.addItemDecoration(ItemSpacingDecoration(10f))
            this.adapter=mPosterSharingImageAdapter
        }
        mPosterSharingImageAdapter.setOnItemClickListener(this)
        // item 0, marked chosen from the start, is the vertical style: the poster opens in it
        mPosterSharingActivity.setVerticalStyle()
    }

    /**
     * The type is ignored here, and each call replaces the adapter field.
     */
    override fun renderShareImage(entities: MutableList<PosterSharingModel>, type: Int) {
        mPosterSharingImageAdapter=PosterSharingImageAdapter(entities)
    }

    /**
     * Tapping the current item does nothing. Position 0 picks vertical and any other position
     * horizontal; for example, with 0 last and a tap on 2, the style turns horizontal, item 0 is
     * unflagged and redrawn, item 2 is flagged and redrawn, and 2 is stored.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if(mLastPosition==position) return
        when(position){
            0 -> {
                mPosterSharingActivity.setVerticalStyle()
            }
            else -> {
                mPosterSharingActivity.setHorizontalStyle()
            }
        }
        (adapter.getItem(mLastPosition) as PosterSharingModel).isSelect=false
        adapter.notifyItemChanged(mLastPosition)
        (adapter.getItem(position) as PosterSharingModel).isSelect=true
        adapter.notifyItemChanged(position)
        mLastPosition=position
    }
}
