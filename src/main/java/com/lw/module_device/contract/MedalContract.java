/*
 * Keeps the user's medal list in step between the server and the local greenDAO tables.
 * getMineMedalList fetches the server list, carries over each medal's local show flag, replaces
 * the local table and renders the result sorted. getNotShowMedal reads the current user's hidden
 * medals. createMedal uploads unsynced medal record rows in one request and marks them synced only
 * on a 200 response code. Network calls run on the io scheduler, retry through RetryWithDelay and
 * are bound to the view through Transformer.
 */
package com.lw.module_device.contract;

import com.blankj.utilcode.util.CollectionUtils;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.data.JsonUtil;
import com.lw.commonsdk.data.RemoteDataStore;
import com.lw.commonsdk.entities.BaseListResponseEntity;
import com.lw.commonsdk.entities.BaseResponseEntity;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.MedalEntity;
import com.lw.commonsdk.gen.MedalEntityDao;
import com.lw.commonsdk.gen.MedalRecordEntity;
import com.lw.commonsdk.gen.MedalRecordEntityDao;
import com.lw.commonsdk.rx.ResponseObserver;
import com.lw.commonsdk.rx.RetryWithDelay;
import com.lw.commonsdk.rx.Transformer;
import com.lw.commonsdk.utils.SharedPreferencesUtil;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public interface MedalContract {

    interface View extends RequestContract.View {
        default void renderMedalList(List<MedalEntity> medalBeans) {

        }

        default void renderNotShowMedalList(List<MedalEntity> medalEntities) {

        }

        default void renderCreateMedalSuccess() {

        }

        default void renderCreateMedalFail() {

        }

    }

    class Presenter extends RequestContract.Presenter<MedalContract.View> {


        /**
         * The rendered order comes from the database query: createdAt descending, with medalType
         * descending breaking ties.
         */
        public void getMineMedalList(boolean sortCreateTime) {


            // A JSONException from put is only printed, and the request then goes out without
            // userId.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("userId", SharedPreferencesUtil.getInstance().getUserId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RemoteDataStore.getInstance().getMineMedalList(JsonUtil.getRequestBody(jsonObject))
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 1))
                    .compose(Transformer.transformer(mView))
                    .subscribe(new ResponseObserver<BaseListResponseEntity<MedalEntity>>(this) {
                        @Override
                        public void successful(BaseListResponseEntity<MedalEntity> bean) {

                            BaseListResponseEntity.PageDataEntity<MedalEntity> dataEntity = bean.getData();
                            List<MedalEntity> medalEntities = dataEntity.getList();
                            String userId = SharedPreferencesUtil.getInstance().getUserId();
                            final MedalEntityDao medalEntityDao = DbManager.getDaoSession().getMedalEntityDao();


                            // Server medals are stamped with the current userId so that
                            // getNotShowMedal's user filter can find them.
                            if (!CollectionUtils.isEmpty(medalEntities)) {

                                for (MedalEntity entity : medalEntities) {
                                    entity.setUserId(SharedPreferencesUtil.getInstance().getUserId());
                                }


                                List<MedalEntity> medalEntityList = medalEntityDao.queryBuilder().list();
                                if (!CollectionUtils.isEmpty(medalEntityList)) {

                                    // Each server medal takes the show value of a local medal with
                                    // the same medalType; when several local rows match, the last
                                    // one wins. A medal with no local match keeps the show value
                                    // it arrived with.
                                    for (int i = 0; i < medalEntities.size(); i++) {
                                        for (int j = 0; j < medalEntityList.size(); j++) {
                                            if (medalEntityList.get(j).getMedalType() == medalEntities.get(i).getMedalType()) {
                                                medalEntities.get(i).setShow(medalEntityList.get(j).getShow());
                                            }

                                        }
                                    }

                                }

                            }
                            // The local table is cleared for all users before saving. An empty or
                            // missing server list therefore leaves it empty, and the view receives
                            // an empty list.
                            medalEntityDao.deleteAll();
                            if (CollectionUtils.isNotEmpty(medalEntities)) {
                                medalEntityDao.saveInTx(medalEntities);
                            }


                            // The list is read back from the database, rather than rendering
                            // medalEntities directly, so that the sort applies. For example, two
                            // medals with equal createdAt come out with the higher medalType
                            // first.
                            List<MedalEntity> medalEntities1 = medalEntityDao.queryBuilder().orderDesc(MedalEntityDao.Properties.CreatedAt, MedalEntityDao.Properties.MedalType).build().list();


                            mView.renderMedalList(medalEntities1);

                        }
                    });
        }

        /**
         * Reads synchronously the current user's medals whose show is 0, ascending by medalType. A
         * null result becomes an empty list, so the view never receives null.
         */
        public void getNotShowMedal() {

            MedalEntityDao medalEntityDao = DbManager.getDaoSession().getMedalEntityDao();
            List<MedalEntity> medalEntities = medalEntityDao.queryBuilder()
                    .where(MedalEntityDao.Properties.UserId.eq(SharedPreferencesUtil.getInstance().getUserId()),
                            MedalEntityDao.Properties.Show.eq(0)).orderAsc(MedalEntityDao.Properties.MedalType).list();

            mView.renderNotShowMedalList(medalEntities == null ? new ArrayList<>() : medalEntities);


        }


        /**
         * Only rows with isSync 0 for the current user are sent. When there are none, the method
         * returns without calling the view at all.
         */
        public void createMedal() {
            String userId = SharedPreferencesUtil.getInstance().getUserId();
            MedalRecordEntityDao medalRecordEntityDao = DbManager.getDaoSession().getMedalRecordEntityDao();
            List<MedalRecordEntity> medalRecordEntityList = medalRecordEntityDao.queryBuilder()
                    .where(MedalRecordEntityDao.Properties.IsSync.eq(0),
                            MedalRecordEntityDao.Properties.UserId.eq(userId)).list();

            if (CollectionUtils.isEmpty(medalRecordEntityList)) {
                return;
            }

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("appType", 18);

                // The two arrays are parallel: index i of medalTypes and of recordTimes describe
                // the same record. createdAt is divided by 1000 with integer division, so 1234567
                // becomes 1234.
                JSONArray medalTypeArray = new JSONArray();
                JSONArray timeArray = new JSONArray();
                for (int i = 0; i < medalRecordEntityList.size(); i++) {
                    medalTypeArray.put(medalRecordEntityList.get(i).getMedalType());
                    timeArray.put(medalRecordEntityList.get(i).getCreatedAt()/1000);
                }
                jsonObject.put("medalTypes", medalTypeArray);
                jsonObject.put("recordTimes", timeArray);
                jsonObject.put("userId", userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            RemoteDataStore.getInstance().createMedal(JsonUtil.getRequestBody(jsonObject))
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 1))
                    .compose(Transformer.transformer(mView))
                    .subscribe(new ResponseObserver<BaseResponseEntity>(this) {
                        @Override
                        public void successful(BaseResponseEntity bean) {

                            // Any other code leaves the rows unsynced, so the next createMedal
                            // call sends them again.
                            if (bean.getCode() == 200) {
                                for (MedalRecordEntity medalRecordEntity : medalRecordEntityList) {
                                    medalRecordEntity.setIsSync(1);
                                }
                                // The same entity objects queried before the request are flagged
                                // and written back in one transaction.
                                medalRecordEntityDao.updateInTx(medalRecordEntityList);
                                mView.renderCreateMedalSuccess();
                            } else {
                                mView.renderCreateMedalFail();
                            }

                        }

                        // super.onError runs the shared ResponseObserver handling first; after
                        // that the view gets the failure callback.
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            mView.renderCreateMedalFail();
                        }
                    });

        }


        /**
         * Removes from the caller's list every medal type this user already has a record for, then
         * inserts one record per remaining type. All new records share one creation time. For
         * example, [3, 5] with type 3 already recorded inserts only 5. Each type is checked
         * against the table before any insert, so a type listed twice and not yet recorded is
         * inserted twice.
         */
        private void createLocalMedal(List<Integer> medals) {
            if (CollectionUtils.isEmpty(medals)) {
                return;
            }
            long createTime = System.currentTimeMillis();
            MedalRecordEntityDao medalRecordEntityDao = DbManager.getDaoSession().getMedalRecordEntityDao();
            String currentUserId = SharedPreferencesUtil.getInstance().getUserId();

            Iterator<Integer> medalTypeIterator = medals.iterator();
            while (medalTypeIterator.hasNext()) {
                if (medalRecordEntityDao.queryBuilder()
                        .where(MedalRecordEntityDao.Properties.MedalType.eq(medalTypeIterator.next()),
                                MedalRecordEntityDao.Properties.UserId.eq(currentUserId)).count() > 0) {

                    // Removing through the iterator lets the list change during the loop without a
                    // ConcurrentModificationException.
                    medalTypeIterator.remove();

                }
            }

            if (CollectionUtils.isEmpty(medals)) {
                return;
            }

            List<MedalRecordEntity> medalRecordEntityList = new ArrayList<>();

            for (Integer item : medals) {
                medalRecordEntityList.add(new MedalRecordEntity(null, createTime, item, currentUserId, 0));

            }

            medalRecordEntityDao.insertInTx(medalRecordEntityList);

        }


    }
}
