/*
 * Inflates the fragment_enable_notifications layout, or binds an existing root, and exposes its
 * one required button through a final field. The root is returned by getRoot. bind is the only
 * caller of the private constructor, so the button field is never null in a built instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.LoadingButton;

/**
 * Holds the views of the fragment_enable_notifications layout.
 */
public final class FragmentEnableNotificationsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LoadingButton enableNotificationsButton;

    private FragmentEnableNotificationsBinding(@NonNull View rootView, @NonNull LoadingButton enableNotificationsButton) {
        this.rootView = rootView;
        this.enableNotificationsButton = enableNotificationsButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEnableNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnableNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView so that inflate returns the layout root, not the parent.
        View root = inflater.inflate(R.layout.fragment_enable_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnableNotificationsBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // Leaving the labeled block with break skips the return and falls through to the error
        // path. With a single lookup, id always holds enable_notifications_button when that path
        // runs.
        missingId: {
            id = R.id.enable_notifications_button;
            LoadingButton enableNotificationsButton = rootView.findViewById(id);
            if (enableNotificationsButton == null) {
                break missingId;
            }
            return new FragmentEnableNotificationsBinding(rootView, enableNotificationsButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
