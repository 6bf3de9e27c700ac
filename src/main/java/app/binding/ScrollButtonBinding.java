/*
 * Inflates the scroll_button layout and binds two LoadingButtons inside a NestedScrollView root.
 * Both inflate overloads go through bind, which needs button and submit_application_button to be
 * present under the root and throws otherwise.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.LoadingButton;

public final class ScrollButtonBinding implements ViewBinding {
    @NonNull public final NestedScrollView rootView;
    @NonNull public final LoadingButton button;

    
    @NonNull
    public final LoadingButton submitApplicationButton;
public ScrollButtonBinding(@NonNull NestedScrollView root,
                               @NonNull LoadingButton button, @NonNull LoadingButton submitApplicationButton) {
        this.rootView = root;
        this.button   = button;
        this.submitApplicationButton = submitApplicationButton;
    }

    @NonNull @Override
    public final View getRoot() { return rootView; }

    @NonNull
    public static ScrollButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.scroll_button, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, which requires a non-null parent; the layout
            // was inflated without attaching so that bind gets the layout root itself.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollButtonBinding bind(@NonNull View rootView) {
        // id records the ID being looked up, so a break reports the right one: if button exists
        // but submit_application_button does not, the exception names submit_application_button.
        int id;
        missingId: {
            id = R.id.button;
            LoadingButton button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }
            id = R.id.submit_application_button;
            LoadingButton submitApplicationButton = rootView.findViewById(id);
            if (submitApplicationButton == null) {
                break missingId;
            }
            // Casts the given view to NestedScrollView and throws ClassCastException for any other
            // root type.
            return new ScrollButtonBinding((NestedScrollView) rootView, button, submitApplicationButton);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
