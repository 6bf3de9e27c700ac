// Stand-in for TedPermission 2.x (com.gun0912.tedpermission), a library no registry serves here.
// Only the builder calls the app makes. check() reports granted at once when every permission is
// held; otherwise it asks the user through a headless fragment on the FragmentActivity, and on a
// refusal shows the denied dialog (title, message, close button and a button that opens the app's
// settings) before reporting the denied permissions.
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class TedPermission {
    private TedPermission() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PermissionListener listener;
        private String[] permissions = new String[0];
        private CharSequence deniedTitle;
        private CharSequence deniedMessage;
        private CharSequence settingsText;
        private CharSequence closeText;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder setDeniedTitle(@StringRes int resId) {
            deniedTitle = context.getText(resId);
            return this;
        }

        public Builder setDeniedMessage(@StringRes int resId) {
            deniedMessage = context.getText(resId);
            return this;
        }

        public Builder setGotoSettingButtonText(@StringRes int resId) {
            settingsText = context.getText(resId);
            return this;
        }

        public Builder setDeniedCloseButtonText(@StringRes int resId) {
            closeText = context.getText(resId);
            return this;
        }

        public void check() {
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            if (denied.isEmpty()) {
                if (listener != null) listener.onPermissionGranted();
                return;
            }
            FragmentActivity activity = findActivity(context);
            // Without a FragmentActivity behind the context, the missing permissions are reported
            // denied at once, while TedPermission starts its own transparent activity and so can
            // ask from any context.
            if (activity == null) {
                if (listener != null) listener.onPermissionDenied(denied);
                return;
            }
            RequestFragment fragment = new RequestFragment();
            fragment.builder = this;
            fragment.requested = denied.toArray(new String[0]);
            activity.getSupportFragmentManager().beginTransaction().add(fragment, "ted_permission").commitNow();
        }

        void onResult(FragmentActivity activity, List<String> denied) {
            if (denied.isEmpty()) {
                if (listener != null) listener.onPermissionGranted();
                return;
            }
            if (deniedMessage == null) {
                if (listener != null) listener.onPermissionDenied(denied);
                return;
            }
            new AlertDialog.Builder(activity)
                    .setTitle(deniedTitle)
                    .setMessage(deniedMessage)
                    .setCancelable(false)
                    .setNegativeButton(closeText != null ? closeText : activity.getText(android.R.string.cancel), (d, w) -> {
                        if (listener != null) listener.onPermissionDenied(denied);
                    })
                    .setPositiveButton(settingsText != null ? settingsText : activity.getText(android.R.string.ok), (d, w) -> {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                        // Denied is reported as soon as the settings screen opens, while
                        // TedPermission waits for the user to return from settings and then checks
                        // the permissions again.
                        if (listener != null) listener.onPermissionDenied(denied);
                    })
                    .show();
        }

        private static FragmentActivity findActivity(Context context) {
            while (context instanceof ContextWrapper) {
                if (context instanceof FragmentActivity) return (FragmentActivity) context;
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }
    }

    /** Asks for the permissions once, hands the answer to the builder and removes itself. */
    public static final class RequestFragment extends Fragment {
        Builder builder;
        String[] requested;
        private ActivityResultLauncher<String[]> launcher;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            launcher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onAnswer);
            if (builder == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            launcher.launch(requested);
        }

        private void onAnswer(Map<String, Boolean> answer) {
            List<String> denied = new ArrayList<>();
            for (String permission : requested) {
                if (!Boolean.TRUE.equals(answer.get(permission))) denied.add(permission);
            }
            FragmentActivity activity = requireActivity();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            builder.onResult(activity, denied);
        }
    }
}
