/*
 * Defines the base view callbacks, all no-ops by default, and a base presenter that holds the view
 * and a CompositeDisposable shared by subclasses.
 */
package com.lw.commonsdk.contracts;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

public interface RequestContract {

    interface View {

        default void loading() {

        }

        default void offline() {

        }

        default void failure(Throwable e) {

        }

        default void complete() {

        }

        default void empty(CharSequence text) {

        }

        default void outTime() {

        }
    }

    abstract class Presenter<T extends View> implements LifecycleObserver {

        public T mView;
        public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

        /**
         * Must be called before any request, since subclasses use mView directly.
         */
        public void setModelAndView(T view) {
            mView = view;
        }

        /**
         * Runs only once the presenter is added as an observer to a Lifecycle; clear disposes
         * every held subscription but, unlike dispose, leaves the container usable.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void detached() {
            mCompositeDisposable.clear();
        }
    }
}
