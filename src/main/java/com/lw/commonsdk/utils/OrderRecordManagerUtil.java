/*
 * Stores payment order records in a local database table and reconciles them with the server.
 * addOrderRecord saves a row, uploadOrderRecord sends one order to the confirm endpoint and
 * deletes the rows with that order number on code 200, and updateAllOrderRecord re-sends every
 * stored row, deleting each row whose request returns 200. confirmOrder polls the order detail
 * until its status is 3 or the retries run out, reports 1 or 2 to the caller's callback, and after
 * running out posts a feedback entry through uploadLogOrFeedback. The singleton shares mDisposable
 * across calls so that a new poll cancels one still running.
 */
package com.lw.commonsdk.utils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.TorreVikApplication;
import com.lw.commonsdk.data.RemoteDataStore;
import com.lw.commonsdk.entities.BaseResponseEntity;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.OrderRecordEntity;
import com.lw.commonsdk.gen.OrderRecordEntityDao;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.models.OrderDetailsModel;
import com.lw.commonsdk.rx.RetryWithDelay;
import com.lw.commonsdk.rx.Transformer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderRecordManagerUtil {

    /**
     * Lazily created singleton; only getInstance assigns it.
     */
    private static OrderRecordManagerUtil orderRecordManagerUtil;
    /**
     * Subscription of the latest confirmOrder poll, kept so the next confirmOrder call can dispose
     * it.
     */
    private Disposable mDisposable;

    /**
     * The second null check inside the lock stops a thread that waited on the lock from building a
     * second instance after another thread already built one.
     */
    public static OrderRecordManagerUtil getInstance() {
        if (orderRecordManagerUtil == null) {
            synchronized (SharedPreferencesUtil.class) {
                if (orderRecordManagerUtil == null) {
                    orderRecordManagerUtil = new OrderRecordManagerUtil();
                }
            }
        }
        return orderRecordManagerUtil;
    }

    /**
     * 添加订单记录
     *
     * @param payChannel    支付渠道
     * @param currencyType  货币类型
     * @param totalPrice    总价
     * @param payStatus     支付状态
     * @param orderNo       订单号
     * @param orderCert     支付凭证，为空时记为 "1"
     */
    public void addOrderRecord(int payChannel, int currencyType, int totalPrice, int payStatus, String orderNo, String orderCert){
        OrderRecordEntityDao orderRecordEntityDao = DbManager.getDaoSession().getOrderRecordEntityDao();
        OrderRecordEntity orderRecordEntity = new OrderRecordEntity();
        orderRecordEntity.setPayChannel(payChannel);
        orderRecordEntity.setCurrencyType(currencyType);
        orderRecordEntity.setTotalPrice(totalPrice);
        orderRecordEntity.setPayStatus(payStatus);
        orderRecordEntity.setOrderNo(orderNo);
        orderRecordEntity.setOrderCert(StringUtils.isEmpty(orderCert) ? "1" : orderCert);
        // Each call inserts a new row, so the same order number can be stored more than once;
        // uploadOrderRecord later deletes all rows with that number together.
        orderRecordEntityDao.insert(orderRecordEntity);
    }

    /**
     * 获取本地未上传成功的订单列表并重新发送请求
     */
    public void updateAllOrderRecord() {

        OrderRecordEntityDao orderRecordEntityDao = DbManager.getDaoSession().getOrderRecordEntityDao();
        // detachAll clears the DAO's cached entities so loadAll returns rows read from the table
        // rather than stale cached objects.
        orderRecordEntityDao.detachAll();
        List<OrderRecordEntity> orderRecordEntities = orderRecordEntityDao.loadAll();
        if (orderRecordEntities.isEmpty()) {
            return;
        }
        // Each row gets its own request, and the requests complete in no fixed order; a row whose
        // request fails stays in the table for the next call.
        for (OrderRecordEntity item : orderRecordEntities) {
            uploadOrder(item);
        }
    }

    /**
     * Sends one stored row to the confirm endpoint and deletes that row only when the server
     * answers with code 200.
     */
    private void uploadOrder(OrderRecordEntity orderRecord) {
        JSONObject json = new JSONObject();
        try {
            json.put("orderNo", orderRecord.getOrderNo());
            json.put("payChannel", orderRecord.getPayChannel());
            json.put("currencyType", orderRecord.getCurrencyType());
            json.put("totalPrice", orderRecord.getTotalPrice());
            json.put("payStatus", orderRecord.getPayStatus());
            // Sends "1" for an empty certificate, the same substitution addOrderRecord applies
            // when storing.
            json.put("orderCert", StringUtils.isEmpty(orderRecord.getOrderCert()) ? "1" : orderRecord.getOrderCert());
        } catch (JSONException e) {
            // A JSON error is only printed; the request is still sent with whatever fields were
            // already put.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // The request runs on the IO scheduler, RetryWithDelay resubscribes after errors as
        // configured, and the result then passes through Transformer.schedulersTransformer before
        // reaching the observer.
        RemoteDataStore.getInstance().confirmOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1, true))
                .compose(Transformer.schedulersTransformer())
                .subscribe(new Observer<BaseResponseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponseEntity responseEntity) {
                        // Any other code, or an error after the retries, leaves the row in place
                        // so updateAllOrderRecord can send it again.
                        if (responseEntity.getCode() == 200) {
                            // Deletes by the entity loaded in updateAllOrderRecord, so only that
                            // row is removed.
                            DbManager.getDaoSession().getOrderRecordEntityDao().delete(orderRecord);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 发送确认订单请求
     *
     * @param payChannel    支付渠道
     * @param currencyType  货币类型
     * @param totalPrice    总价
     * @param payStatus     支付状态
     * @param orderNo       订单号
     * @param orderCert     支付凭证
     */
    public void uploadOrderRecord(int payChannel, int currencyType, int totalPrice, int payStatus, String orderNo, String orderCert) {

        // Builds the same fields as uploadOrder, but orderCert is sent exactly as given, with no
        // "1" substitution.
        JSONObject json = new JSONObject();
        try {
            json.put("orderNo", orderNo);
            json.put("payChannel", payChannel);
            json.put("currencyType", currencyType);
            json.put("totalPrice", totalPrice);
            json.put("payStatus", payStatus);
            json.put("orderCert", orderCert);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());
        RemoteDataStore.getInstance().confirmOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1, true))
                .compose(Transformer.schedulersTransformer())
                .subscribe(new Observer<BaseResponseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponseEntity responseEntity) {
                        if (responseEntity.getCode() == 200) {
                            OrderRecordEntityDao orderRecordEntityDao = DbManager.getDaoSession().getOrderRecordEntityDao();
                            // Clears cached entities so the query sees the rows currently in the
                            // table.
                            orderRecordEntityDao.detachAll();
                            List<OrderRecordEntity> orderRecordEntities = orderRecordEntityDao.queryBuilder()
                                    .where(OrderRecordEntityDao.Properties.OrderNo.eq(orderNo))
                                    .list();
                            if (orderRecordEntities.isEmpty()) {
                                return;
                            }
                            // Removes every row with this order number in one transaction,
                            // including duplicates left by repeated addOrderRecord calls.
                            DbManager.getDaoSession().getOrderRecordEntityDao().deleteInTx(orderRecordEntities);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取订单状态
     *
     * @param orderNo 订单号
     */
    public void confirmOrder(String orderNo, Callback callback) {
        // Cancels a poll still running from an earlier call so two polls don't report to callbacks
        // at once.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

        JSONObject json = new JSONObject();
        try {
            json.put("orderNo", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // The outer observable is subscribed at once and never uses its emitter; it holds
        // retryCount, while the actual work is the inner subscription stored in mDisposable.
        Observable.create(new ObservableOnSubscribe<BaseResponseEntity<OrderDetailsModel>>() {
            // Lives in this anonymous instance, so each confirmOrder call starts counting at 0,
            // and the count spans every retry of that call.
            int retryCount = 0;

            @Override
            public void subscribe(ObservableEmitter<BaseResponseEntity<OrderDetailsModel>> emitter) {
                // defer makes each resubscription from retryWhen call getOrderDetail again instead
                // of reusing an earlier result.
                Observable<BaseResponseEntity<OrderDetailsModel>> sourceObservable = Observable.defer(() -> RemoteDataStore.getInstance().getOrderDetail(requestBody));
                mDisposable = sourceObservable
                        .flatMap(response -> {
                            // Only status 3 counts as success; any other status is turned into an
                            // error so that retryWhen polls again.
                            if (response.getData().getOrderStatus() == 3) {
                                return Observable.just(response);
                            } else {
                                return Observable.error(new RuntimeException("orderState error"));
                            }
                        })
                        .retryWhen(attempts -> attempts
                                .flatMap((Function<Throwable, Observable<?>>) throwable -> {
                                    // Every error counts, whether from the network or from the
                                    // status check. At most 5 retries run, each 2 seconds apart,
                                    // so there are up to 6 requests; the sixth failure ends the
                                    // poll with MaxRequestSubscriptionException.
                                    if (retryCount < 5) {
                                        retryCount++;
                                        return Observable.timer(2, TimeUnit.SECONDS);
                                    }
                                    // 超过重试次数，抛出异常停止订阅
                                    return Observable.error(new MaxRequestSubscriptionException());
                                })
                        )
                        .compose(Transformer.schedulersTransformer())
                        .subscribe(response -> {
                            if (callback != null) {
                                // 1 tells the callback that the order reached status 3.
                                callback.renderOrderPayState(1);
                            }
                            mDisposable.isDisposed();
                        }, throwable -> {
                            if (callback != null) {
                                // 2 is reported for any terminal error. Only the retry-limit error
                                // also triggers the feedback upload.
                                callback.renderOrderPayState(2);
                            }
                            if (throwable instanceof MaxRequestSubscriptionException) {
                                LogUtils.d("订单状态 MaxRequestSubscriptionException");
                                uploadLogOrFeedback(orderNo);
                            }
                        });
            }
        }).subscribe();
    }

    /**
     * Marker error that lets the error handler tell an exhausted poll apart from other failures.
     */
    static class MaxRequestSubscriptionException extends Throwable {
    }

    /**
     * 订单异常反馈/日志上传
     *
     * @param orderNo 订单号
     */
    public void uploadLogOrFeedback(String orderNo) {
        // Posts a feedback entry whose content is the order number, with fixed app and question
        // types and empty picture and question arrays.
        JSONObject json = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            JSONArray jsonArray2 = new JSONArray();
            json.put("appType", String.valueOf(18));
            json.put("contactNum", "dev");
            json.put("content", orderNo);
            // Locale toString gives a form such as "en_US".
            json.put("lang", TorreVikApplication.sInstance.getResources().getConfiguration().locale.toString());
            json.put("logUrl", "");
            json.put("questionType", 91);
            json.put("userId", SharedPreferencesUtil.getInstance().getUserId());

            // A positive offset becomes a string with a plus sign, so 8 gives "+8"; zero or a
            // negative offset such as -5 is put as the number itself.
            json.put("zoneTime", DateUtil.getZoneTime() > 0 ? "+" + DateUtil.getZoneTime() : DateUtil.getZoneTime());
            json.put("picItem", jsonArray);
            json.put("questions", jsonArray2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // This chain does not apply Transformer.schedulersTransformer, and it uses the
        // two-argument RetryWithDelay.
        RemoteDataStore.getInstance().feedback(requestBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .subscribe(new Observer<BaseResponseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponseEntity baseResponseEntity) {
                        // Only success is logged; any other code or an error is dropped without
                        // further action.
                        if (baseResponseEntity.getCode() == 200) {
                            LogUtils.d("订单异常反馈成功！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
