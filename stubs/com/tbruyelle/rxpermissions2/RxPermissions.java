// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): asks Android for runtime permissions
// through a headless fragment and emits, when the answer comes, whether all were granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits true once if every permission is (or becomes) granted, false otherwise. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> call() {
                boolean all = true;
                for (String permission : permissions) {
                    all &= isGranted(permission);
                }
                if (all) {
                    return Observable.just(true);
                }
                RxPermissionsFragment fragment = getFragment();
                PublishSubject<Boolean> subject = PublishSubject.create();
                // Only one request can wait at a time in this stub: a second request made before
                // the answer replaces this subject, so the first never emits. RxPermissions keeps
                // a subject for each permission.
                fragment.subject = subject;
                fragment.requestPermissions(permissions, RxPermissionsFragment.REQUEST_CODE);
                return subject;
            }
        });
    }

    private RxPermissionsFragment getFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** Headless fragment that receives the permission answer. */
    public static class RxPermissionsFragment extends Fragment {

        static final int REQUEST_CODE = 42;

        PublishSubject<Boolean> subject;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || subject == null) {
                return;
            }
            boolean all = grantResults.length > 0;
            for (int result : grantResults) {
                all &= result == PackageManager.PERMISSION_GRANTED;
            }
            PublishSubject<Boolean> current = subject;
            subject = null;
            current.onNext(all);
            current.onComplete();
        }
    }
}
