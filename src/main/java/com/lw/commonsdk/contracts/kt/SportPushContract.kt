/*
 * Fetches the list of pushable sports for the view and asks the server to package chosen sports
 * into a file. downloadSportsFiles posts the sport ids. Once the server reports processing status
 * 2, it hands the returned URL to CommonContract's presenter to fetch as sports_push.zip. Any
 * other status sends the same request again with the same ids. Both requests run on the io
 * scheduler, then pass through RetryWithDelay and the shared schedulers transformer before the
 * observer sees them.
 */
package com.lw.commonsdk.contracts.kt

import com.blankj.utilcode.util.LogUtils
import com.lw.commonsdk.contracts.CommonContract
import com.lw.commonsdk.contracts.RequestContract
import com.lw.commonsdk.data.RemoteDataStore
import com.lw.commonsdk.entities.BaseListResponseEntity
import com.lw.commonsdk.entities.BaseResponseEntity
import com.lw.commonsdk.entities.CommonConfigFileEntity
import com.lw.commonsdk.entities.SportPushEntity
import com.lw.commonsdk.rx.ResponseObserver
import com.lw.commonsdk.rx.RetryWithDelay
import com.lw.commonsdk.rx.Transformer
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

interface SportPushContract {
    interface View : RequestContract.View {
        fun renderSportsList(list: List<*>)
    }

    class Presenter : RequestContract.Presenter<View>() {

        fun getSportList() {
            RemoteDataStore.getInstance()
                .getSportPush()
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(2, 1))
                .compose(Transformer.schedulersTransformer())
                .subscribe(object :
                    ResponseObserver<BaseListResponseEntity<SportPushEntity>>(this) {
                    override fun successful(t: BaseListResponseEntity<SportPushEntity>?) {
                        // A null response or null data renders nothing.
                        t?.let {
                            it.data?.let {
                                mView.renderSportsList(it.list)
                            }
                        }
                    }

                })

        }

        /**
         * 下载运动文件
         */
        fun downloadSportsFiles(list: MutableList<Int>) {
            LogUtils.d("list:$list")
            // Ids go into a JSON array in list order, so [4, 9] is sent as {"sportIds":[4,9]}; an
            // empty list sends an empty array.
            val jsonArray = JSONArray()
            list.forEach {
                jsonArray.put(it)

            }
            val jsonObject = JSONObject()
            try {
                jsonObject.put("sportIds", jsonArray)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val body: RequestBody =
                RequestBody.create(MediaType.parse("application/json"), jsonObject.toString())
            RemoteDataStore.getInstance()
                .downloadSports(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(2, 1))
                .compose(Transformer.schedulersTransformer())
                .subscribe(object :
                    ResponseObserver<BaseResponseEntity<CommonConfigFileEntity>>(this) {
                    override fun successful(entity: BaseResponseEntity<CommonConfigFileEntity>) {
                        // Only status 2 starts the download; any other status re-sends the request
                        // at once, repeating until status 2 arrives.
                        if (entity.data.processStatus == 2) {
                            // A fresh CommonContract presenter is created for each ready result;
                            // the number 7 and the original id list go along with the file URL.
                            val commonPresenter = CommonContract.Presenter()
                            commonPresenter.downloadFile(
                                entity.data.dataFileUrl,
                                "sports_push.zip",
                                7, list
                            )
                        } else {
                            //轮询调用接口
                            downloadSportsFiles(list)

                        }
                    }
                })


        }
    }
}
