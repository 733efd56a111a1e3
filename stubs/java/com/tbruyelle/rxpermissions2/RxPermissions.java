/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served): checks each permission
 * with ContextCompat.checkSelfPermission and asks for the missing ones through a headless
 * fragment added to the activity (Fragment.requestPermissions, answered in
 * onRequestPermissionsResult). The work starts on subscribe, on the main thread.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {
    static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Emits one Permission per name, in the order given, once all are answered (at once when all
     * are already granted; otherwise after the system dialog), then completes.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(ObservableEmitter<Permission> emitter) {
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (!isGranted(permission)) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    emitResults(permissions, new String[0], new int[0], emitter);
                } else {
                    getFragment().request(permissions, missing.toArray(new String[0]), emitter);
                }
            }
        });
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Emits an answer for every name and completes: the system's answer for the names that were
     * asked (asked[i] -> grantResults[i]), the current state for the others.
     */
    private void emitResults(String[] permissions, String[] asked, int[] grantResults,
            ObservableEmitter<Permission> emitter) {
        for (String permission : permissions) {
            boolean granted = isGranted(permission);
            for (int i = 0; i < asked.length && i < grantResults.length; i++) {
                if (asked[i].equals(permission)) {
                    granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                }
            }
            emitter.onNext(new Permission(permission, granted, !granted
                    && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)));
        }
        emitter.onComplete();
    }

    private PermissionsFragment getFragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        fragment.owner = this;
        return fragment;
    }

    /** Headless fragment that receives the answers of the permission requests. */
    public static class PermissionsFragment extends Fragment {
        private final SparseArray<Pending> pending = new SparseArray<>();
        private int nextRequestCode = 1;
        RxPermissions owner;

        public PermissionsFragment() {
        }

        void request(String[] all, String[] missing, ObservableEmitter<Permission> emitter) {
            int requestCode = nextRequestCode++;
            pending.put(requestCode, new Pending(all, emitter));
            requestPermissions(missing, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                @NonNull int[] grantResults) {
            Pending request = pending.get(requestCode);
            if (request == null) {
                return;
            }
            pending.remove(requestCode);
            owner.emitResults(request.permissions, permissions, grantResults, request.emitter);
        }
    }

    private static class Pending {
        final String[] permissions;
        final ObservableEmitter<Permission> emitter;

        Pending(String[] permissions, ObservableEmitter<Permission> emitter) {
            this.permissions = permissions;
            this.emitter = emitter;
        }
    }
}
