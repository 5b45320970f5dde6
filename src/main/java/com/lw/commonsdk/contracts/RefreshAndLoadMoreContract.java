/*
 * Gives list screens a generic presenter: setData subscribes to a list request and, based on the
 * page number it is given, either replaces or extends the view's list, then signals when no pages
 * remain.
 */
package com.lw.commonsdk.contracts;

import com.lw.commonsdk.entities.BaseListResponseEntity;
import com.lw.commonsdk.rx.ResponseObserver;
import com.lw.commonsdk.rx.RetryWithDelay;
import com.lw.commonsdk.rx.Transformer;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public interface RefreshAndLoadMoreContract {

    interface View<T> extends RequestContract.View {

        void renderRefresh(List<T> list);

        void renderLoadMore(List<T> list);

        void renderNoMore();

    }

    // T为列表数据Item类型。
    abstract class Presenter<T> extends RequestContract.Presenter<View<T>> {

        public abstract void requestRefresh(int page);

        public abstract void requestLoadMore(int page);

        /**
         * A page of 0 or 1 counts as a refresh and anything higher as a load-more; for example
         * page 2 calls renderLoadMore.
         */
        protected void setData(final Observable<BaseListResponseEntity<T>> observable, final int page) {
            // Uses the two-argument RetryWithDelay and the one-argument Transformer, unlike the
            // order and logout presenters.
            observable.subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 1))
                    .compose(Transformer.transformer(mView))
                    .subscribe(new ResponseObserver<BaseListResponseEntity<T>>(this) {
                        @Override
                        public void successful(BaseListResponseEntity<T> data) {
                            BaseListResponseEntity.PageDataEntity<T> pageDataEntity = data.getData();
                            if(page <=1){
                                mView.renderRefresh(pageDataEntity.getList());
                            } else {
                                mView.renderLoadMore(pageDataEntity.getList());
                            }
                            // renderNoMore follows the server's hasMore flag rather than counting
                            // items, and runs after renderRefresh or renderLoadMore, so one
                            // response can trigger two view calls.
                            if (!pageDataEntity.isHasMore()) {
                                mView.renderNoMore();
                            }

                        }
                    });
        }
    }
}
