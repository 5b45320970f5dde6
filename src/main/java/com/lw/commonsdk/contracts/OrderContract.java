/*
 * Wraps the order requests of RemoteDataStore: creating an order for one goods item, uploading a
 * payment result and its certificate, listing orders page by page, probing whether any orders
 * exist, loading one order's details and changing an order's state. Each method builds a JSON
 * body, posts it on the io scheduler and hands the result to a View render callback; every View
 * method defaults to a no-op. The only state kept across calls is page, which getOrderList reads
 * to choose the next page and updates on success, so a load-more depends on the refresh before it.
 * Failures go through ResponseObserver everywhere except getOrderUnpaidOrNot, which subscribes
 * with plain lambdas.
 */
package com.lw.commonsdk.contracts;

import androidx.core.util.Pair;

import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.data.RemoteDataStore;
import com.lw.commonsdk.entities.BaseListResponseEntity;
import com.lw.commonsdk.entities.BaseResponseEntity;
import com.lw.commonsdk.models.DialGoodsModel;
import com.lw.commonsdk.models.OrderCreateResultModel;
import com.lw.commonsdk.models.OrderDetailsModel;
import com.lw.commonsdk.models.OrderEntity;
import com.lw.commonsdk.rx.ResponseObserver;
import com.lw.commonsdk.rx.RetryWithDelay;
import com.lw.commonsdk.rx.Transformer;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public interface OrderContract {

    interface View extends RequestContract.View {
        /**
         * hasUnpaid and hasOrder come from getOrderUnpaidOrNot: each is true when its one-item
         * query for orderStatus 1 or orderStatus 0 returned at least one entry.
         */
        default void renderOrderUnpaidOrNot(boolean hasUnpaid, boolean hasOrder) {
        }

        /**
         * isHaveMore is true when the page came back full, so an exactly full last page still
         * reports more and the next load-more returns an empty list.
         */
        default void renderOrderList(List<OrderEntity> list, boolean refresh, boolean isHaveMore) {
        }

        default void renderOrderDetail(OrderDetailsModel detailsModel) {
        }

        default void renderOrderCreateResult(OrderCreateResultModel goodsModel) {
        }

        default void renderOrderConfirm() {
        }

        /**
         * op is the same value that was passed to changeOrderState, echoed back on success.
         */
        default void renderChangeOrderState(int op) {

        }
    }

    class Presenter extends RequestContract.Presenter<OrderContract.View> {

        /**
         * page starts at 0 and becomes 1 after the first successful refresh. getOrderUnpaidOrNot
         * always sends page 1.
         */
        private int page = 0;
        /**
         * Used for every orderStatus except 0, which asks for up to 1000 orders in a single page.
         */
        private int pageSize = 10;

        /**
         * 创建订单
         *
         * @param payChannel
         *            支付渠道
         * @param currencyType
         *            货币类型
         * @param totalPrice
         *            实际支付
         * @param data
         *            商品数据
         */
        public void createOrder(int payChannel, int currencyType, int totalPrice, DialGoodsModel data) {
            // The body holds the payment fields at the top level and a goods array with exactly
            // one object built from data; totalPrice is sent as given and is not checked against
            // data's payPrice.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("payChannel", payChannel);
                jsonObject.put("currencyType", currencyType);
                jsonObject.put("totalPrice", totalPrice);
                JSONObject goodsObject = new JSONObject();
                goodsObject.put("goodsId", data.getGoodsId());
                goodsObject.put("goodsType", data.getGoodsType());
                goodsObject.put("goodsName", data.getGoodsName());
                goodsObject.put("originalTotalPrice", data.getOriginalTotalPrice());
                goodsObject.put("discount", data.getDiscount());
                goodsObject.put("payPrice", data.getPayPrice());
                JSONArray goodsArray = new JSONArray();
                goodsArray.put(goodsObject);
                jsonObject.put("goods", goodsArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            RemoteDataStore.getInstance().createOrder(requestBody)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 1, true))
                    .compose(Transformer.transformer(mView, 500))
                    .subscribe(new ResponseObserver<BaseResponseEntity<OrderCreateResultModel>>(this) {
                        @Override
                        public void successful(BaseResponseEntity<OrderCreateResultModel> data) {
                            mView.renderOrderCreateResult(data.getData());
                        }
                    });
        }

        /**
         * 上传交易凭证
         *
         * @param payChannel
         *            支付渠道
         * @param currencyType
         *            货币类型
         * @param totalPrice
         *            实际支付
         * @param payStatus
         *            交易状态
         * @param orderNo
         *            订单编号
         */
        public void confirmOrder(int payChannel, int currencyType, int totalPrice, int payStatus, String orderNo,
                String orderCert) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("orderNo", orderNo);
                jsonObject.put("payChannel", payChannel);
                jsonObject.put("currencyType", currencyType);
                jsonObject.put("totalPrice", totalPrice);
                jsonObject.put("payStatus", payStatus);
                // StringUtils.isEmpty is true for null and "", so a missing certificate goes out
                // as the string "1"; a blank string such as " " is sent unchanged.
                jsonObject.put("orderCert", StringUtils.isEmpty(orderCert) ? "1" : orderCert);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            RemoteDataStore.getInstance().confirmOrder(requestBody)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 1, true))
                    .compose(Transformer.transformer(mView, 500))
                    .subscribe(new ResponseObserver<BaseResponseEntity>(this) {
                        @Override
                        public void successful(BaseResponseEntity entity) {
                            mView.renderOrderConfirm();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }
                    });
        }

        public void getOrderList(int type, boolean isRefresh) {
            // A refresh requests page 1. A load-more requests the page after the last one loaded, so
            // two load-mores after a refresh request pages 2 and 3. page moves only on success.
            final int requestPage;
            if (isRefresh) {
                requestPage = 1;
            } else {
                requestPage = page + 1;
            }

            JSONObject jsonObject = new JSONObject();
            try {
                // startTime is fixed at 1 and endTime is the current time in seconds, because
                // currentTimeMillis is divided by 1000.
                jsonObject.put("startTime", 1);
                jsonObject.put("endTime", System.currentTimeMillis() / 1000);
                jsonObject.put("orderStatus", type);
                jsonObject.put("page", requestPage);
                // The requested type doubles as orderStatus and picks the page size: 0 asks for
                // 1000 per page, any other value for pageSize (10).
                jsonObject.put("pageSize", (type == 0) ? 1000 : pageSize);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            RemoteDataStore.getInstance().getOrderList(requestBody)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 1, true))
                    .compose(Transformer.transformer(mView, 500))
                    .subscribe(new ResponseObserver<BaseListResponseEntity<OrderEntity>>(this) {
                        @Override
                        public void successful(BaseListResponseEntity<OrderEntity> data) {
                            // Example: after page reaches 2, a load-more asks for 3; if it fails
                            // page stays 2, so the next load-more asks for 3 again.
                            page = requestPage;
                            // More pages are assumed when the list size reaches the pageSize
                            // returned by the server, not the one sent: 10 items against 10 gives
                            // true, 7 against 10 gives false.
                            mView.renderOrderList(data.getData().getList(), isRefresh,
                                    data.getData().getList().size() >= data.getData().getPageSize());
                        }
                    });
        }

        /**
         * Two one-item queries set the flags: orderStatus 1 for hasUnpaid and orderStatus 0 for
         * hasOrder. Only whether each list is empty matters.
         */
        public void getOrderUnpaidOrNot() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("startTime", 1);
                jsonObject.put("endTime", System.currentTimeMillis() / 1000);
                jsonObject.put("orderStatus", 1);
                jsonObject.put("page", 1);
                jsonObject.put("pageSize", 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            JSONObject jsonObject1 = new JSONObject();
            try {
                jsonObject1.put("startTime", 1);
                jsonObject1.put("endTime", System.currentTimeMillis() / 1000);
                jsonObject1.put("orderStatus", 0);
                jsonObject1.put("page", 1);
                jsonObject1.put("pageSize", 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            RequestBody requestBody1 = RequestBody.create(MediaType.parse("application/json"), jsonObject1.toString());
            Observable<BaseListResponseEntity<OrderEntity>> unPayList = RemoteDataStore.getInstance()
                    .getOrderList(requestBody);
            Observable<BaseListResponseEntity<OrderEntity>> allList = RemoteDataStore.getInstance()
                    .getOrderList(requestBody1);
            // zip emits the pair only after both requests answer; if either fails, the empty error
            // handler drops the error and the view gets no call. There is no retryWhen here,
            // unlike the other requests, and subscribeOn after zip starts both sources on io.
            Observable.zip(unPayList, allList, (baseResponseEntity, baseResponseEntity2) -> {
                // Each isEmpty() ? false : true is simply the negation of isEmpty().
                return new Pair<>(baseResponseEntity.getData().getList().isEmpty() ? false : true,
                        baseResponseEntity2.getData().getList().isEmpty() ? false : true);
            }).subscribeOn(Schedulers.io()).compose(Transformer.transformer(mView, 500))
                    .subscribe(booleanBooleanPair -> mView.renderOrderUnpaidOrNot(booleanBooleanPair.first,
                            booleanBooleanPair.second), throwable -> {
                            });
        }

        /**
         * Only the order number is sent; the returned data object is handed to renderOrderDetail
         * as it is.
         */
        public void getOrderDetail(String orderNo) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("orderNo", orderNo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            RemoteDataStore.getInstance().getOrderDetail(requestBody)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 1, true))
                    .compose(Transformer.transformer(mView, 500))
                    .subscribe(new ResponseObserver<BaseResponseEntity<OrderDetailsModel>>(this) {
                        @Override
                        public void successful(BaseResponseEntity<OrderDetailsModel> entity) {
                            mView.renderOrderDetail(entity.getData());
                        }
                    });
        }

        /**
         * op is sent to the server and, on success, passed back unchanged to
         * renderChangeOrderState, so the view knows which change went through.
         */
        public void changeOrderState(String orderNo, int op) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("orderNo", orderNo);
                jsonObject.put("op", op);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            RemoteDataStore.getInstance().changeOrderState(requestBody)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 1, true))
                    .compose(Transformer.transformer(mView, 500))
                    .subscribe(new ResponseObserver<BaseResponseEntity>(this) {
                        @Override
                        public void successful(BaseResponseEntity entity) {
                            mView.renderChangeOrderState(op);
                        }
                    });
        }
    }
}
