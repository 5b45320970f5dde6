// Stand-in for RxPermissions 0.10.x (com.tbruyelle.rxpermissions2), not the real library.
// Headless androidx Fragment attached to the host Activity (or parent Fragment): it sends the
// runtime permission request through Fragment.requestPermissions and hands the system's grant
// results to the subjects waiting for them.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.subjects.ReplaySubject;

public class RxPermissionsFragment extends Fragment {
    private static final int PERMISSIONS_REQUEST_CODE = 42;

    /** Subjects of the permissions that are asked for and not answered yet. */
    private final Map<String, ReplaySubject<Permission>> mSubjects = new HashMap<>();

    public RxPermissionsFragment() {
    }

    ReplaySubject<Permission> getSubject(String permission) {
        return mSubjects.get(permission);
    }

    void putSubject(String permission, ReplaySubject<Permission> subject) {
        mSubjects.put(permission, subject);
    }

    @SuppressWarnings("deprecation")
    void requestPermissions(@NonNull String[] permissions) {
        requestPermissions(permissions, PERMISSIONS_REQUEST_CODE);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSIONS_REQUEST_CODE) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            ReplaySubject<Permission> subject = mSubjects.remove(permissions[i]);
            if (subject == null) {
                continue;
            }
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            boolean rationale = shouldShowRequestPermissionRationale(permissions[i]);
            subject.onNext(new Permission(permissions[i], granted, rationale));
            subject.onComplete();
        }
    }
}
