/*
 * Binds an existing view tree whose root is a LinearLayout and finds a child with the id divider.
 * No inflate method exists here. Callers pass an already inflated root to bind, which throws
 * NullPointerException naming the id when the divider is absent and ClassCastException when the
 * root is not a LinearLayout.
 */
package app.binding;

import com.welteza.app.kz.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearDividerBinding implements ViewBinding {

    /**
     * A plain View, so the divider can be any view class.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout rootView;

    public LinearDividerBinding(@NonNull LinearLayout rootView, @NonNull View divider) {
        this.rootView = rootView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearDividerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.divider;
            // findViewById checks the root itself before its descendants, so a root carrying the
            // divider id would be returned here.
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            return new LinearDividerBinding((LinearLayout) rootView, divider);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
