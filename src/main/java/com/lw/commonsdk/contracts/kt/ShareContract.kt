/*
 * Builds the option lists for a poster-sharing screen and hands each one to the view through
 * renderShareImage. Each list and item is tagged with a kind number: 1 for style images, 2 for
 * backgrounds, 3 for fonts that are present locally, 4 for fonts still to download, and 5 for text
 * colours. Style and colour lists are built in memory and rendered at once. Backgrounds and fonts
 * come from one resource-file request, and the caller's type argument decides which part of the
 * response becomes the list. Every path ends by calling mView, so the view must be attached first.
 */
package com.lw.commonsdk.contracts.kt

import android.graphics.Typeface
import android.os.Environment
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.lw.commonres.R
import com.lw.commonsdk.TorreVikApplication
import com.lw.commonsdk.contracts.RequestContract
import com.lw.commonsdk.data.RemoteDataStore
import com.lw.commonsdk.entities.BaseListResponseEntity
import com.lw.commonsdk.entities.ResourceFileEntity
import com.lw.commonsdk.models.kt.PosterSharingModel
import com.lw.commonsdk.rx.ResponseObserver
import com.lw.commonsdk.rx.RetryWithDelay
import com.lw.commonsdk.rx.Transformer
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject

interface ShareContract {
    interface View : RequestContract.View {
        fun renderShareImage(entities: MutableList<PosterSharingModel>, type: Int)
    }

    class Presenter : RequestContract.Presenter<View>() {

        /**
         * Offers two fixed style images, each using the same drawable for thumbnail and full
         * image; the first starts selected.
         */
        fun getStyleImage() {
            val list = ArrayList<PosterSharingModel>()
            list.add(PosterSharingModel(1, R.mipmap.ic_share_style1, R.mipmap.ic_share_style1, true))
            list.add(PosterSharingModel(1, R.mipmap.ic_share_style2, R.mipmap.ic_share_style2, false))
            mView.renderShareImage(list, 1)
        }

        /**
         * Requests resource files for a sport; type 2 builds the background list from the
         * response, any other value builds the font list from it.
         */
        fun getResourceFile(sportType:Int,type: Int) {
            // Labels for downloaded fonts, picked by each font's position in the server list; the
            // bundled default font gets its own label below.
            val fontStr= listOf("BB", "CC", "DD", "EE", "FF")
            val list = ArrayList<PosterSharingModel>()
            val jsonObject = JSONObject()
            try {
                jsonObject.put("appType", 18)
                // Maps the caller's sport type to the one sent to the server: 2 or 17 becomes 3, 3
                // or 31 becomes 20, anything else stays 1; for example sportType 31 sends 20.
                var findSportType=1
                when(sportType){
                    2,17->{
                        findSportType= 3
                    }
                    3,31->{
                        findSportType=20

                    }
                }
                jsonObject.put("sportType", findSportType)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // The body is still sent if a put threw, carrying only the fields set before the
            // failure.
            val body =
                RequestBody.create(MediaType.parse("application/json"), jsonObject.toString())

            RemoteDataStore.getInstance().getResourceFile(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(2, 1))
                .compose(Transformer.schedulersTransformer())
                .subscribe(object :
                    ResponseObserver<BaseListResponseEntity<ResourceFileEntity>>(this) {
                    override fun successful(entities: BaseListResponseEntity<ResourceFileEntity>?) {
                        // Type passed back to the view; in the font branch each font overwrites
                        // it, so the last font in the list decides between 3 and 4.
                        var byType=type
                        if (type == 2) {
                            //背景图
                            list.add(
                                PosterSharingModel(
                                    2,
                                    R.mipmap.ic_share_add,
                                    "",
                                    false
                                )
                            )
                            // The built-in default background follows the add tile and starts
                            // selected, so remote backgrounds always begin at position two.
                            list.add(
                                PosterSharingModel(
                                    2,
                                    R.mipmap.ic_share_small_default,
                                    R.mipmap.ic_share_default,
                                    true
                                )
                            )


                            entities?.data?.picList?.forEach {
                                // Missing items or URLs become empty strings, so the non-null
                                // assertions below cannot fail.
                                val smallUrl: String? = it?.smallUrl ?: ""
                                val fileUrl: String? = it?.fileUrl ?: ""

                                list.add(
                                    PosterSharingModel(
                                        2,
                                        smallUrl!!,
                                        fileUrl!!,
                                        false
                                    )
                                )


                            }
                            mView.renderShareImage(list, byType)
                        } else {
                            // Fonts are looked for by file name in the app's external Downloads
                            // directory.
                            val dirs =
                                TorreVikApplication.getInstance()
                                    .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                            //字体
                            val defaultTypeface =
                                Typeface.create("normal", R.style.public_TextView_Black)
                            // The default font always heads the list and starts selected.
                            list.add(PosterSharingModel(3, defaultTypeface, "AA", true))

                            // With a null response or empty font list only the default entry is
                            // rendered, and byType stays the caller's type.
                            entities?.data?.fontList?.forEachIndexed { index,it ->
                                val fontFile = "$dirs/${it?.fileName}";
                                if (FileUtils.isFileExists(fontFile)) {//判断本地是否有文件存在
                                    //重新加载成Typeface 显示文字
                                    byType = 3
                                    // A font already on disk is loaded into a Typeface so its
                                    // option can be drawn in that face.
                                    val load = Typeface.createFromFile(fontFile)
                                    list.add(PosterSharingModel(3, load, fontStr[index], false))

                                } else {
                                    //下载文件到本地
                                    byType = 4
                                    // Calling toString on a null value gives the text "null"
                                    // rather than null, so the assertions below hold and the entry
                                    // carries that text.
                                    val resultFileUrl: String? = it?.fileUrl.toString()
                                    val fileName: String? = it?.fileName.toString()
                                    list.add(PosterSharingModel(4, resultFileUrl!!, fileName!!))

                                }

                            }

                            mView.renderShareImage(list, byType)
                        }

                    }

                    // A failed request is only logged; no render call reaches the view.
                    override fun onError(e: Throwable) {
                        LogUtils.d("海报背景资源请求失败：$e")
                    }
                })

        }

        fun getFontColor() {
            val list = ArrayList<PosterSharingModel>()
            //字体颜色
            val ids = listOf(
                R.color.public_bill_font_1,
                R.color.public_bill_font_2,
                R.color.public_bill_font_3,
                R.color.public_bill_font_4,
                R.color.public_bill_font_5,
                R.color.public_bill_font_6,
                R.color.public_bill_font_7,
                R.color.public_bill_font_8
            )
            // One colour option per resource in the order listed; only index 0 starts selected.
            ids.forEachIndexed { index,it->
                 list.add(PosterSharingModel(5,it, index== 0 ))
            }
            mView.renderShareImage(list, 5)
        }

    }
}
