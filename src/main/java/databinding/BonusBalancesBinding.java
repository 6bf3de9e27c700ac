/*
 * Wraps an already-inflated bonus_balances view, finding its button, recycler view and label image
 * by id and keeping them with the root as final fields. bind checks them in the order button,
 * recycler_view, label_image_view, and throws a NullPointerException naming the first one that is
 * absent.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.LoadingButton;

/**
 * Holds the views of the bonus_balances layout.
 */
public final class BonusBalancesBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LoadingButton button;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatImageView labelImageView;

    private BonusBalancesBinding(@NonNull View rootView, @NonNull LoadingButton button, @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView labelImageView) {
        this.rootView = rootView;
        this.button = button;
        this.recyclerView = recyclerView;
        this.labelImageView = labelImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BonusBalancesBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        missingId: {
            // findViewById returns the first view with this id in a depth-first search of the root
            // and its descendants. If a nested layout reuses a generic id such as button, that
            // nested view could be the one bound here.
            id = R.id.button;
            LoadingButton button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.label_image_view;
            AppCompatImageView labelImageView = rootView.findViewById(id);
            if (labelImageView == null) {
                break missingId;
            }
            return new BonusBalancesBinding(rootView, button, recyclerView, labelImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
