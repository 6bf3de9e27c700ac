/*
 * View binding for a layout holding one player view. Both inflate overloads build the view tree
 * and hand its root to bind. bind looks up the player view by id and wraps the root and player in
 * a new instance, or throws a NullPointerException naming the missing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;

/**
 * Holds the views of the fragment_elva_lio layout.
 */
public final class FragmentElvaLioBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final PlayerView playerView;

    private FragmentElvaLioBinding(@NonNull View rootView, @NonNull PlayerView playerView) {
        this.rootView = rootView;
        this.playerView = playerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentElvaLioBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view's layout parameters are not applied against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentElvaLioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and added by hand after, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_elva_lio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentElvaLioBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // Breaking out of the labeled block reaches the error path; a successful lookup returns
        // from inside it.
        missingId: {
            id = R.id.player_view;
            PlayerView playerView = rootView.findViewById(id);
            if (playerView == null) {
                break missingId;
            }
            return new FragmentElvaLioBinding(rootView, playerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
