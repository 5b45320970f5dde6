/*
 * Shows a poster image handed over through the in-memory cache and lets the user save it or share
 * it through three buttons. The bitmap is read once from the cache key "share_image", shown with 5
 * dp rounded corners, and then removed from the cache. A channel flag picks both the icons on the
 * share buttons and the platform code each button passes to ShareManagerUtils. Saving and sharing
 * both take the image view, not the cached bitmap.
 */
package com.lw.module_share.activity.kt
import com.lw.commonsdk.core.RouterHub
import com.alibaba.android.arouter.facade.annotation.Route

import android.graphics.Bitmap
import android.os.Bundle

import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.StringUtils
import com.lw.commonsdk.base.BaseActivity
import com.lw.commonsdk.glide.GlideApp
import com.lw.commonsdk.utils.ShareManagerUtils
import com.lw.commonsdk.utils.ViewRoundUtil
import com.lw.module_share.R
import com.lw.module_share.databinding.ShareActivityPosterPreviewBinding

@Route(path = RouterHub.SHARE_POSTER_PREVIEW)
class PosterPreviewActivity : BaseActivity() {

    private lateinit var mBinding: ShareActivityPosterPreviewBinding
    private lateinit var mShareManagerUtils: ShareManagerUtils

    override fun getLayoutID(): Int {
        return R.layout.share_activity_poster_preview
    }

    override fun initialize(savedInstanceState: Bundle?) {

        mBinding = ShareActivityPosterPreviewBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        mBinding.included.ivBack.setOnClickListener {
            finish()
        }
        mBinding.included.tvTitle.text = StringUtils.getString(R.string.public_poster_preview)

        // The helper gets the same 5 dp radius, converted to pixels, that rounds the preview image
        // below.
        mShareManagerUtils = ShareManagerUtils(true, ConvertUtils.dp2px(5f))

        // The caller must store a Bitmap under "share_image" before opening this screen, because a
        // missing entry makes the non-null cast throw.
        GlideApp.with(applicationContext)
            .load(CacheMemoryStaticUtils.get("share_image") as Bitmap)
            .into(mBinding.ivImage)
        ViewRoundUtil.setRoundRect(mBinding.ivImage, ConvertUtils.dp2px(5f))

        // The entry is used up here, so static cache memory does not keep the bitmap, and each
        // opening of the preview needs a new put.
        CacheMemoryStaticUtils.remove("share_image")

        // The channel decides which platform codes the share buttons use
        val isGoogleChannel = StringUtils.equals("google", "yingyongbao")
        // Only outside the Google channel are the three layout icons replaced with these platform
        // icons.
        if (isGoogleChannel.not()) {
            GlideApp.with(this)
                .load(R.mipmap.ic_share_wechat)
                .original()
                .into(mBinding.ivShare1)
            GlideApp.with(this)
                .load(R.mipmap.ic_share_qq)
                .original()
                .into(mBinding.ivShare2)
            GlideApp.with(this)
                .load(R.mipmap.ic_share_sina)
                .original()
                .into(mBinding.ivShare3)
        }

        mBinding.ivDownload.setOnClickListener {
            mShareManagerUtils.saveImageToPhotoAlbum(mBinding.ivImage)
        }

        mBinding.ivShare1.setOnClickListener {
            // Each button has one code per channel: the Google channel uses 1, 2 and 3, the others
            // use 4, 5 and 6, so this button sends 1 or 4.
            mShareManagerUtils.shareImage(if (isGoogleChannel) 1 else 4, mBinding.ivImage)
        }
        mBinding.ivShare2.setOnClickListener {
            mShareManagerUtils.shareImage(if (isGoogleChannel) 2 else 5, mBinding.ivImage)
        }
        mBinding.ivShare3.setOnClickListener {
            mShareManagerUtils.shareImage(if (isGoogleChannel) 3 else 6, mBinding.ivImage)
        }
    }

}
