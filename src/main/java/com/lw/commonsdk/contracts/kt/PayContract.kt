/*
 * Runs in-app payment through two channels: a WeChat pay request built from server-supplied order
 * fields, and a Google Play Billing purchase. The Play path runs in a fixed order. createClient
 * builds the BillingClient and connects; a successful setup queries the one product's details;
 * googlePay opens the purchase screen; the purchases listener reports to the View and consumes
 * each purchase. A consumed purchase creates the dial, records and uploads the order, and posts a
 * RefreshEvent. Every Play step shares the billingClient field, so createClient must run first,
 * and endConn closes the connection on cancel, on setup or purchase failure, and once consumption
 * answers.
 */
package com.lw.commonsdk.contracts.kt

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.blankj.utilcode.util.LogUtils
import com.lw.commonsdk.TorreVikApplication
import com.lw.commonsdk.contracts.DialContract
import com.lw.commonsdk.contracts.RequestContract
import com.lw.commonsdk.event.RefreshEvent
import com.lw.commonsdk.utils.OrderRecordManagerUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import org.greenrobot.eventbus.EventBus

interface PayContract {

    /**
     * Each callback has an empty default body, so an implementer overrides only the outcomes it
     * shows.
     */
    interface View : RequestContract.View {

        /**
         * Called once for each purchase returned with OK, before its consumption has finished. The
         * presenter passes the queried product id string as dialId.
         */
        fun onPaySuccess(dialId: String,purchaseToken: String?) {

        }

        fun onPayCancel() {

        }

        fun onPayFail() {

        }
    }

    class Presenter : RequestContract.Presenter<View>() {

        /**
         * Set only by createClient. Any later step that runs before it is set throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var billingClient:BillingClient

        /**
         * Copies the order fields unchanged into a PayReq and sends it through the application's
         * shared WeChat API object. This method reports nothing to the View.
         */
        fun weChatPay(
            partnerId: String,
            prepayId: String,
            nonceStr: String,
            timeStamp: String,
            sign: String
        ) {
            val req = PayReq()
            req.appId = "YOUR_WECHAT_APP_ID"
            req.partnerId = partnerId
            req.prepayId = prepayId
            req.packageValue = "Sign=WXPay"
            req.nonceStr = nonceStr
            req.timeStamp = timeStamp
            req.sign = sign
            TorreVikApplication.sWXApi.sendReq(req)
        }

         /**
          * Each call builds a new client and replaces billingClient. productIds is a single
          * product id. orderNo, orderPrice and dialId are captured by the listener and used only
          * after a purchase arrives.
          */
         fun createClient(activity: Activity,productType:String,productIds:String,orderNo:String,orderPrice:Int,dialId: Long) {
            val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
                LogUtils.d("支付状态："+ billingResult.responseCode)
                // An OK result with a null purchase list falls through to the last branch and
                // reports onPayFail.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                    && purchases != null
                ) {
                    // Every purchase in the list gets its own onPaySuccess and its own consume,
                    // all with the same dialId, price and order number.
                    purchases.forEach { purchase ->
                        LogUtils.d("orderNo："+orderNo+"\n"+
                                "orderId:"+purchase.orderId+"\n"+
                                "packageName:"+purchase.packageName+"\n"+
                                "purchaseTime:"+ purchase.purchaseTime+"\n"+
                                "purchaseState:"+ purchase.purchaseState+"\n"+
                                "purchaseToken:"+ purchase.purchaseToken)
                        mView.onPaySuccess(productIds,purchase.purchaseToken)
                        handlePurchase(purchase,dialId, orderPrice,orderNo)
                    }
                } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                    // Handle an error caused by a user cancelling the purchase flow.
                    endConn()
                    // The connection is already closed at this point, so paying again needs a new
                    // createClient call.
                    mView.onPayCancel()
                } else {
                    // Handle any other error codes.
                    endConn()
                    mView.onPayFail()
                }
            }
            // The listener attached here receives the outcome of launchBillingFlow started in
            // googlePay.
            billingClient = BillingClient.newBuilder(activity)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build()
            // Setup is asynchronous; the product query starts only after setup reports OK.
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    LogUtils.d("连接Google 支付："+ billingResult.responseCode.toString())
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // The BillingClient is ready, query the product details.
                        queryProductDetails(activity,productType,productIds)
                    } else {
                        endConn()
                        mView.onPayFail()
                    }
                }

                // A dropped connection is only logged; there is no reconnect and no View callback.
                override fun onBillingServiceDisconnected() {
                    LogUtils.d("连接Google 支付失败")
                }
            })
        }

        /**
         * productType must be one of BillingClient.ProductType's values, such as "inapp" or
         * "subs", and it must match the product's type.
         */
        private fun queryProductDetails(activity: Activity,productType:String,productId:String){
            LogUtils.d("查询Google Play 商品："+ productId)
            val productList = ArrayList<QueryProductDetailsParams.Product>()
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType.toString())
                .build()
            productList.add(product)
            val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    productList
                )
                .build()
            billingClient.queryProductDetailsAsync(
                queryProductDetailsParams
            ) { billingResult, productDetailsList ->
                // check billingResult
                // process returned productDetailsList
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK){
                    // Only the first returned entry is bought. On a non-OK result the code only
                    // logs the error and leaves the connection open.
                    LogUtils.d("查询到App商品"+ productDetailsList)
                    googlePay(activity,productDetailsList[0],"")
                }else{
                    LogUtils.e(
                        "TAG",
                        "code : " + billingResult.responseCode + " message : " + billingResult.debugMessage
                    )
                }
            }
        }
        /**
         * Called with an empty offer token. The launch response code is only logged; the purchase
         * outcome arrives in the listener set in createClient.
         */
        private fun googlePay(activity: Activity,productDetails: ProductDetails,selectedOfferToken:String){
            val productDetailsParamsList =
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                        .setProductDetails(productDetails)
                        .setOfferToken(selectedOfferToken)
                        .build()
                )
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()
            // Launch the billing flow
            val responseCode = billingClient.launchBillingFlow(activity, billingFlowParams).responseCode
            LogUtils.d("是否调起成功："+ responseCode)
        }

        /**
         * Consuming the purchase token lets the same product be bought again. Consumption runs
         * asynchronously, and the listener closes the connection before it checks the result.
         */
        private fun handlePurchase(purchase: Purchase,dialId: Long,orderPrice: Int,orderNo:String) {
            val consumeParams =
                ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()

            val listener = ConsumeResponseListener { billingResult, purchaseToken ->
                // Check billingResult
                // Process the result.
                LogUtils.d("消费token："+ purchaseToken+"\n"+
                        "是否消费成功："+ billingResult.responseCode)
                endConn()
                // Only a successful consume creates the dial, then stores the order record
                // locally, uploads it, and posts RefreshEvent(36, true). The flag is always true
                // here because it repeats this branch's test.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK){
                    val mDialPresenter = DialContract.Presenter()
                    mDialPresenter.createDial(dialId, false)
                    // 添加订单记录
                    OrderRecordManagerUtil.getInstance()
                        .addOrderRecord(4, 2, orderPrice,5,orderNo,purchase.purchaseToken)
                    OrderRecordManagerUtil.getInstance().uploadOrderRecord(4, 2, orderPrice,5,orderNo,purchase.purchaseToken)
                    //刷新其他已打开的页面
                    EventBus.getDefault().post(RefreshEvent(36, billingResult.responseCode == BillingClient.BillingResponseCode.OK))
                }else{
                    // A failed consume reports onPayFail even though onPaySuccess was already
                    // called for this purchase.
                    mView.onPayFail()
                }
            }
            billingClient.consumeAsync(consumeParams, listener);
        }

        /**
         * A closed BillingClient cannot be reused, so the next payment must start with
         * createClient.
         */
        private fun endConn(){
            LogUtils.d("结束支付")
            billingClient.endConnection()
        }
    }
}
