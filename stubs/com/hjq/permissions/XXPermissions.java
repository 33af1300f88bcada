// Stand-in for XXPermissions, written from the app's calls.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runtime permission request builder. If every permission is already held, hasPermission(all,
 * true) is called at once. Otherwise the missing ones are asked for through a headless support
 * fragment on the FragmentActivity, whose
 * onRequestPermissionsResult reports hasPermission(granted, isAll) when any are granted and
 * noPermission(denied, quick) when any are denied.
 */
public final class XXPermissions {
    static final int REQUEST_CODE = 0x2a1;
    static final String FRAGMENT_TAG = "com.hjq.permissions.request";

    private final Activity mActivity;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        mActivity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    /**
     * Marks the request as one the caller keeps repeating until granted. The request itself runs
     * the same way; repeating is up to the callback (as the app does in hasPermission).
     */
    public XXPermissions constantRequest() {
        return this;
    }

    public XXPermissions permission(String... permissions) {
        for (String p : permissions) if (!mPermissions.contains(p)) mPermissions.add(p);
        return this;
    }

    public void request(OnPermission callback) {
        List<String> missing = new ArrayList<>();
        for (String p : mPermissions) {
            if (ContextCompat.checkSelfPermission(mActivity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            callback.hasPermission(new ArrayList<>(mPermissions), true);
            return;
        }
        String[] all = mPermissions.toArray(new String[0]);
        String[] ask = missing.toArray(new String[0]);
        SupportPermissionFragment f = new SupportPermissionFragment();
        f.init(all, ask, callback);
        ((FragmentActivity) mActivity).getSupportFragmentManager().beginTransaction()
                .add(f, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /** Opens this app's page in the system settings. */
    public static void gotoPermissionSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Sorts every requested permission by the answer (or the current state) and reports. */
    static void report(Activity activity, String[] all, String[] permissions, int[] results, OnPermission callback) {
        if (activity == null || callback == null) return;
        Map<String, Integer> answers = new HashMap<>();
        for (int i = 0; permissions != null && results != null && i < permissions.length && i < results.length; i++) {
            answers.put(permissions[i], results[i]);
        }
        List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
        boolean quick = false;
        for (String p : all) {
            Integer r = answers.get(p);
            int state = r != null ? r : ContextCompat.checkSelfPermission(activity, p);
            if (state == PackageManager.PERMISSION_GRANTED) {
                granted.add(p);
            } else {
                denied.add(p);
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) quick = true;
            }
        }
        if (!granted.isEmpty()) callback.hasPermission(granted, denied.isEmpty());
        if (!denied.isEmpty()) callback.noPermission(denied, quick);
    }

    /** Headless support fragment that asks for the permissions and receives the answer. */
    public static class SupportPermissionFragment extends android.support.v4.app.Fragment {
        private String[] mAll, mAsk;
        private OnPermission mCallback;

        void init(String[] all, String[] ask, OnPermission callback) {
            mAll = all;
            mAsk = ask;
            mCallback = callback;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mCallback == null) { // recreated by the system: the caller is gone
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(mAsk, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            Activity activity = getActivity();
            OnPermission callback = mCallback;
            mCallback = null;
            if (getFragmentManager() != null) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            report(activity, mAll, permissions, grantResults, callback);
        }
    }
}
