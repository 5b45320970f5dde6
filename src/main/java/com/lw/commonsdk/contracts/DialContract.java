/*
 * Connects dial screens to a remote store. Each public Presenter method builds a JSON body and
 * sends it through RemoteDataStore on the io scheduler, with the same RetryWithDelay and
 * Transformer wrapping. On success it either hands results to a View callback or posts a
 * DialEditEvent on EventBus. The two paged lists keep separate page counters in the presenter, and
 * only a successful response moves a counter. pushLocalMyDial links the local database to the
 * server: it uploads every stored watch face through createDial, and on success the local table is
 * cleared.
 */
package com.lw.commonsdk.contracts;

import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.R;
import com.lw.commonsdk.data.RemoteDataStore;
import com.lw.commonsdk.entities.BaseListResponseEntity;
import com.lw.commonsdk.entities.BaseResponseEntity;
import com.lw.commonsdk.event.DialEditEvent;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.WatchFaceEntity;
import com.lw.commonsdk.gen.WatchFaceEntityDao;
import com.lw.commonsdk.rx.ResponseObserver;
import com.lw.commonsdk.rx.RetryWithDelay;
import com.lw.commonsdk.rx.Transformer;
import com.lw.commonsdk.utils.SharedPreferencesUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public interface DialContract {

    /**
     * Every callback has an empty default, so a screen overrides only the ones it uses and ignores
     * the rest.
     */
    interface View extends RequestContract.View {

        /**
         * isRefresh repeats the flag the request was made with, and hasMore is true when the
         * server filled the page it reported.
         */
        default void renderMyDialList(List<WatchFaceEntity> listData, boolean isRefresh, boolean hasMore) {
        }

        default void renderCollectionDialList(List<WatchFaceEntity> listData, boolean isRefresh, boolean hasMore) {
        }

        default void renderRecommendDialList(List<WatchFaceEntity> listData, boolean isRefresh, boolean hasMore) {
        }

        /**
         * Receives the plate ids in the same order as the entities that were sent.
         */
        default void collectDial(List<Long> id) {
        }

        default void collectRemoveDial(List<Long> id) {
        }

        default void renderDialDetail(WatchFaceEntity data) {
        }
    }

    /**
     * Every request method follows the same steps: build the JSON parameters, wrap them as an
     * application/json body, subscribe on io with retry, and handle only the success path unless
     * an override says otherwise.
     */
    class Presenter extends RequestContract.Presenter<View> {

        /**
         * Last page of the my-dial list that loaded successfully. Zero means nothing has loaded
         * yet, so the first load-more asks for page 1.
         */
        private int pageMyDial = 0;
        /**
         * Page counter for the collection list, kept apart from pageMyDial so the two lists page
         * independently.
         */
        private int pageMyCollect = 0;

        /**
         * Refresh requests page 1 and load-more the page after the last one loaded. The page
         * counter moves only when a request succeeds. If load-more comes before any refresh, it
         * requests page 1.
         */
        public void getMyDialList(boolean isRefresh, boolean isPreview) {
            final int requestPage = isRefresh ? 1 : pageMyDial + 1;
            JSONObject parameter = new JSONObject();
            try {
                // The device number read from SharedPreferencesUtil limits results to dials for
                // the current device.
                parameter.put("adaptNum", SharedPreferencesUtil.getInstance().getDeviceNum());
                parameter.put("page", requestPage);
                // A preview asks for 6 items and a full list for 20. The server may report its own
                // pageSize, and hasMore uses that value.
                parameter.put("pageSize", isPreview ? 6 : 20);
            } catch (JSONException e) {
                // If a put fails, the stack trace is printed and the request still goes out with
                // whatever keys were already set.
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), parameter.toString());
            RemoteDataStore.getInstance()
                    .getMyDialList(body)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 1, true))
                    .compose(Transformer.transformer(mView, 500))
                    .subscribe(new ResponseObserver<BaseListResponseEntity<WatchFaceEntity>>(this) {
                        @Override
                        public void successful(BaseListResponseEntity<WatchFaceEntity> entity) {
                            // The counter moves before the null check, so a response with a null
                            // list still counts as loaded and the next load-more asks for the
                            // following page.
                            pageMyDial = requestPage;
                            if (entity.getData().getList() != null) {
                                List<WatchFaceEntity> dataList = entity.getData().getList();
                                // hasMore is decided from the server's count before any header is
                                // added. For example, pageSize 6 with 6 items gives true, and 4
                                // items gives false.
                                boolean hasMore = dataList.size() >= entity.getData().getPageSize();
                                // The header is inserted into the response list itself, and only
                                // when it has items. A preview of 6 dials therefore renders 7
                                // rows. An empty preview renders no header.
                                if (isPreview && entity.getData().getList().size() > 0) {
                                    WatchFaceEntity myDialEntity = new WatchFaceEntity();
                                    myDialEntity.setTitleHeader(true);
                                    // The boolean overload marks the entity as a header row, and
                                    // the string overload sets its title from the resource.
                                    myDialEntity.setTitleHeader(StringUtils.getString(R.string.public_my_watch_face));
                                    dataList.add(0, myDialEntity);
                                }
                                mView.renderMyDialList(dataList, isRefresh, hasMore);
                            }
                        }
                    });
        }

        public void getMyDialCollectData(boolean isRefresh, boolean isPreview) {
            // Same paging rules as getMyDialList, using the separate pageMyCollect counter.
            final int requestPage = isRefresh ? 1 : pageMyCollect + 1;
            JSONObject parameter = new JSONObject();
            try {
                parameter.put("adaptNum", SharedPreferencesUtil.getInstance().getDeviceNum());
                parameter.put("page", requestPage);
                // The collection preview asks for only 3 items, against 6 for the my-dial preview.
                parameter.put("pageSize", isPreview ? 3 : 20);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), parameter.toString());
            RemoteDataStore.getInstance()
                    .getMyDialCollectionList(body)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 1, true))
                    .compose(Transformer.transformer(mView, 500))
                    .subscribe(new ResponseObserver<BaseListResponseEntity<WatchFaceEntity>>(this) {
                        @Override
                        public void successful(BaseListResponseEntity<WatchFaceEntity> entity) {
                            // Updated before the list is checked, as in getMyDialList.
                            pageMyCollect = requestPage;
                            if (entity.getData().getList() != null) {
                                List<WatchFaceEntity> dataList = entity.getData().getList();
                                boolean hasMore = dataList.size() >= entity.getData().getPageSize();
                                if (isPreview && entity.getData().getList().size() > 0) {
                                    WatchFaceEntity collectEntity = new WatchFaceEntity();
                                    collectEntity.setTitleHeader(true);
                                    collectEntity.setTitleHeader(StringUtils.getString(R.string.public_my_collection));
                                    dataList.add(0, collectEntity);
                                }
                                mView.renderCollectionDialList(dataList, isRefresh, hasMore);
                            }
                        }
                    });
        }

        /**
         * Always asks for page 1 with 3 items for the given plate and touches neither page
         * counter, so it cannot page.
         */
        public void getDialRecommendData(Long plateId) {
            JSONObject parameter = new JSONObject();
            try {
                parameter.put("adaptNum", SharedPreferencesUtil.getInstance().getDeviceNum());
                parameter.put("page", 1);
                parameter.put("pageSize", 3);
                parameter.put("plateId", plateId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), parameter.toString());
            RemoteDataStore.getInstance()
                    .getDialRecommend(body)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 1, true))
                    .compose(Transformer.transformer(mView, 500))
                    .subscribe(new ResponseObserver<BaseListResponseEntity<WatchFaceEntity>>(this) {
                        @Override
                        public void successful(BaseListResponseEntity<WatchFaceEntity> entity) {
                            // An empty or null list renders nothing, so the view keeps whatever it
                            // showed before.
                            if (entity.getData().getList() != null && entity.getData().getList().size() > 0) {
                                // isRefresh is always true here because only one page is ever
                                // requested.
                                mView.renderRecommendDialList(entity.getData().getList(), true, entity.getData().getList().size() >= entity.getData().getPageSize());
                            }
                        }
                    });
        }

        /**
         * Wraps a bare id in an otherwise empty entity. The single-item list is also what the
         * success event carries.
         */
        public void createDial(Long id, boolean syncLocalDial) {
            WatchFaceEntity entity = new WatchFaceEntity();
            entity.setId(id);
            createDial(Collections.singletonList(entity), syncLocalDial);
        }

        public void createDial(List<WatchFaceEntity> listData, boolean syncLocalDial) {
            // A null or empty list sends no request and posts no event. The same guard appears in
            // deleteDial, collectDial and collectRemove.
            if (listData != null && listData.size() > 0) {
                JSONArray jsArray = new JSONArray();
                List<Long> id = new ArrayList<>();
                // plateIds and the id list are filled in the same order, so listeners can match
                // ids to entities by position.
                for (int i = 0; i < listData.size(); i++) {
                    jsArray.put(listData.get(i).getId());
                    id.add(listData.get(i).getId());
                }
                JSONObject parameter = new JSONObject();
                try {
                    parameter.put("plateIds", jsArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), parameter.toString());

                RemoteDataStore.getInstance()
                        .createMyDial(body)
                        .subscribeOn(Schedulers.io())
                        .retryWhen(new RetryWithDelay(2, 1, true))
                        .compose(Transformer.transformer(mView, 500))
                        .subscribe(new ResponseObserver<BaseResponseEntity>(this) {
                            @Override
                            public void successful(BaseResponseEntity entity) {
                                // With syncLocalDial set, the whole local WatchFaceEntity table is
                                // deleted, not only the rows sent, and no event is posted. On
                                // failure the rows stay, so a later pushLocalMyDial sends them
                                // again.
                                if (syncLocalDial) {
                                    DbManager.getDaoSession().getWatchFaceEntityDao().deleteAll();
                                } else {
                                    // Posts event code 29 with both the ids and the original
                                    // entities.
                                    EventBus.getDefault().post(new DialEditEvent(29, id, listData));
                                }
                            }
                        });
            }
        }

        public void deleteDial(List<WatchFaceEntity> listData) {
            if (listData != null && listData.size() > 0) {
                JSONArray jsArray = new JSONArray();
                List<Long> id = new ArrayList<>();
                for (int i = 0; i < listData.size(); i++) {
                    jsArray.put(listData.get(i).getId());
                    id.add(listData.get(i).getId());
                }
                JSONObject parameter = new JSONObject();
                try {
                    parameter.put("plateIds", jsArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), parameter.toString());
                RemoteDataStore.getInstance()
                        .deleteMyDial(body)
                        .subscribeOn(Schedulers.io())
                        .retryWhen(new RetryWithDelay(2, 1, true))
                        .compose(Transformer.transformer(mView, 500))
                        .subscribe(new ResponseObserver<BaseResponseEntity>(this) {
                            @Override
                            public void successful(BaseResponseEntity entity) {
                                // The delete event carries only ids. Its entity list is null, so
                                // subscribers must not read entities from it.
                                EventBus.getDefault().post(new DialEditEvent(15, id, null));
                            }
                        });
            }
        }

        public void collectDial(List<WatchFaceEntity> listData) {
            if (listData != null && listData.size() > 0) {
                JSONArray jsArray = new JSONArray();
                List<Long> id = new ArrayList<>();
                for (int i = 0; i < listData.size(); i++) {
                    jsArray.put(listData.get(i).getId());
                    id.add(listData.get(i).getId());
                }
                JSONObject parameter = new JSONObject();
                try {
                    parameter.put("plateIds", jsArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), parameter.toString());
                RemoteDataStore.getInstance()
                        .createMyDialCollection(body)
                        .subscribeOn(Schedulers.io())
                        .retryWhen(new RetryWithDelay(2, 1, true))
                        .compose(Transformer.transformer(mView, 500))
                        .subscribe(new ResponseObserver<BaseResponseEntity>(this) {
                            @Override
                            public void successful(BaseResponseEntity entity) {
                                // The view is told first and then the event goes out, so this
                                // screen updates even if it does not subscribe to the event.
                                mView.collectDial(id);
                                EventBus.getDefault().post(new DialEditEvent(30, id, listData));
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // complete() runs after the base handler on both the error and the
                                // completion path. The view therefore gets it whether the request
                                // ends by failing or by finishing.
                                mView.complete();
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                                mView.complete();
                            }
                        });
            }
        }

        public void collectRemove(List<WatchFaceEntity> listData) {
            if (listData != null && listData.size() > 0) {
                JSONArray jsArray = new JSONArray();
                List<Long> id = new ArrayList<>();
                for (int i = 0; i < listData.size(); i++) {
                    jsArray.put(listData.get(i).getId());
                    id.add(listData.get(i).getId());
                }
                JSONObject parameter = new JSONObject();
                try {
                    parameter.put("plateIds", jsArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), parameter.toString());
                RemoteDataStore.getInstance()
                        .deleteMyDialCollection(body)
                        .subscribeOn(Schedulers.io())
                        .retryWhen(new RetryWithDelay(2, 1, true))
                        .compose(Transformer.transformer(mView, 500))
                        .subscribe(new ResponseObserver<BaseResponseEntity>(this) {
                            @Override
                            public void successful(BaseResponseEntity entity) {
                                // Mirrors collectDial but posts code 31 and has no complete()
                                // overrides.
                                mView.collectRemoveDial(id);
                                EventBus.getDefault().post(new DialEditEvent(31, id, listData));
                            }
                        });
            }
        }

        public void getDialDetail(Long plateId) {
            JSONObject parameter = new JSONObject();
            try {
                // The two-letter language of the default locale, such as "en", is sent so the
                // detail can come back in that language.
                parameter.put("lang", Locale.getDefault().getLanguage());
                parameter.put("adaptNum", SharedPreferencesUtil.getInstance().getDeviceNum());
                parameter.put("plateId", plateId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), parameter.toString());
            RemoteDataStore.getInstance()
                    .getDialDetail(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .retryWhen(new RetryWithDelay(2, 1, true))
                    .compose(Transformer.transformer(mView, 500))
                    .subscribe(new ResponseObserver<BaseResponseEntity<WatchFaceEntity>>(this) {
                        @Override
                        public void successful(BaseResponseEntity<WatchFaceEntity> entity) {
                            mView.renderDialDetail(entity.getData());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Both overrides only pass through to ResponseObserver, so behaviour
                            // is the same as without them.
                            super.onError(e);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }
                    });
        }

        public void pushLocalMyDial() {
            WatchFaceEntityDao watchFaceEntityDao = DbManager.getDaoSession().getWatchFaceEntityDao();
            List<WatchFaceEntity> watchFaceEntities = watchFaceEntityDao.loadAll();
            // An empty table sends nothing. Otherwise all rows go in one createDial call, which
            // clears the table once the upload succeeds.
            if (watchFaceEntities != null && watchFaceEntities.size() > 0) {
                createDial(watchFaceEntities, true);
            }
        }
    }

}
