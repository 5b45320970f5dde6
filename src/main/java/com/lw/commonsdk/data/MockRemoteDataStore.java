/*
 * Supplies canned list responses in place of network calls, wrapped in RxJava observables. One
 * eagerly created instance is shared through getInstance. Each method builds a
 * BaseListResponseEntity with code 200 and a page holding a fixed list. Nothing is built until a
 * subscriber arrives, and each subscription creates a fresh response object.
 */
package com.lw.commonsdk.data;

import com.lw.commonsdk.entities.BaseListResponseEntity;
import com.lw.commonsdk.entities.BleDeviceEntity;
import com.lw.commonsdk.gen.WatchFaceEntity;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.List;

public class MockRemoteDataStore {

    /**
     * Created when the class loads, so getInstance needs no locking and always returns this same
     * object.
     */
    private static final MockRemoteDataStore sMockRemoteDataStore = new MockRemoteDataStore();

    public static MockRemoteDataStore getInstance() {
        return sMockRemoteDataStore;
    }

    public Observable<BaseListResponseEntity<WatchFaceEntity>> getWatchFace() {
        // Observable.create runs this lambda separately for each subscriber, so subscribers never
        // share a response.
        return Observable.create(emitter -> {
            BaseListResponseEntity<WatchFaceEntity> responseEntity = new BaseListResponseEntity<>();
            BaseListResponseEntity.PageDataEntity<WatchFaceEntity> pageDataEntity = new BaseListResponseEntity.PageDataEntity<>();
            // The watch-face page is always empty, while page, pageSize and total still carry
            // fixed values.
            List<WatchFaceEntity> watchFaceEntityList = Arrays.asList();
            pageDataEntity.setList(watchFaceEntityList);
            pageDataEntity.setPage(1);
            pageDataEntity.setPageSize(10);
            // Fixed value, not derived from the list; callers reading total get 5 here.
            pageDataEntity.setTotal(5);

            responseEntity.setCode(200);
            responseEntity.setData(pageDataEntity);
            emitter.onNext(responseEntity);
        });
    }

    public Observable<BaseListResponseEntity<BleDeviceEntity>> getBleDevice() {
        return Observable.create(emitter -> {
            BaseListResponseEntity<BleDeviceEntity> responseEntity = new BaseListResponseEntity<>();
            BaseListResponseEntity.PageDataEntity<BleDeviceEntity> responseEntityPageDataEntity = new BaseListResponseEntity.PageDataEntity<>();
            // Six fixed devices, each with an empty first argument and a trailing 1; the name LW06
            // appears twice.
            List<BleDeviceEntity> bleDeviceEntityList = Arrays.asList(
                    new BleDeviceEntity("", "LW06", 1),
                    new BleDeviceEntity("", "LW12", 1),
                    new BleDeviceEntity("", "LW15", 1),
                    new BleDeviceEntity("", "LW18", 1),
                    new BleDeviceEntity("", "LW06", 1),
                    new BleDeviceEntity("", "LW08", 1)
            );
            responseEntityPageDataEntity.setList(bleDeviceEntityList);
            responseEntityPageDataEntity.setPage(1);
            responseEntityPageDataEntity.setPageSize(10);
            // Set independently of the list, which holds six entries here.
            responseEntityPageDataEntity.setTotal(5);

            responseEntity.setCode(200);
            responseEntity.setData(responseEntityPageDataEntity);
            emitter.onNext(responseEntity);
        });
    }
}
