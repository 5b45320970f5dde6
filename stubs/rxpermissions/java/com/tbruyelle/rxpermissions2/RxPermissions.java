// Stand-in for RxPermissions 0.10.x (com.tbruyelle.rxpermissions2), not the real library.
// Asks the Activity for runtime permissions through a headless RxPermissionsFragment and emits
// the real grant results: request() emits one Boolean (all granted), requestEach() one
// Permission per name, requestEachCombined() one Permission for the whole set. Permissions
// already granted are answered at once without asking.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

public class RxPermissions {
    static final String TAG = RxPermissions.class.getSimpleName();

    private final FragmentActivity mActivity;
    private final Fragment mFragment;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
        mFragment = null;
    }

    public RxPermissions(Fragment fragment) {
        mActivity = null;
        mFragment = fragment;
    }

    /** Emits true once when every permission is granted, false otherwise. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions)
                .buffer(permissions.length)
                .map(results -> {
                    for (Permission permission : results) {
                        if (!permission.granted) {
                            return false;
                        }
                    }
                    return true;
                });
    }

    /** Emits one Permission per requested name, in the order given. */
    public Observable<Permission> requestEach(final String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
        }
        return Observable.defer(() -> requestImplementation(permissions));
    }

    /** Emits one Permission standing for the whole set (granted only if all are). */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return requestEach(permissions)
                .buffer(permissions.length)
                .map(Permission::new);
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    private Observable<Permission> requestImplementation(String... permissions) {
        RxPermissionsFragment fragment = getPermissionsFragment();
        List<Observable<Permission>> list = new ArrayList<>(permissions.length);
        List<String> unrequested = new ArrayList<>();
        for (String permission : permissions) {
            if (isGranted(permission)) {
                list.add(Observable.just(new Permission(permission, true, false)));
                continue;
            }
            ReplaySubject<Permission> subject = fragment.getSubject(permission);
            if (subject == null) {
                unrequested.add(permission);
                subject = ReplaySubject.create();
                fragment.putSubject(permission, subject);
            }
            list.add(subject);
        }
        if (!unrequested.isEmpty()) {
            fragment.requestPermissions(unrequested.toArray(new String[0]));
        }
        return Observable.concat(Observable.fromIterable(list));
    }

    private Context getContext() {
        return mActivity != null ? mActivity : mFragment.requireContext();
    }

    /** The headless fragment, added to the host's fragment manager the first time it is needed. */
    private RxPermissionsFragment getPermissionsFragment() {
        FragmentManager manager = mActivity != null
                ? mActivity.getSupportFragmentManager()
                : mFragment.getChildFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }
}
