/*
 * Builds the view of a live matches page, which holds one recycler view. inflate creates the
 * layout and passes its root to bind. bind requires that recycler view under right_list and throws
 * an exception naming that id if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;

/**
 * Holds the views of the fragment_live_matches_page layout.
 */
public final class FragmentLiveMatchesPageBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView rightList;

    private FragmentLiveMatchesPageBinding(@NonNull View rootView, @NonNull RecyclerView rightList) {
        this.rootView = rootView;
        this.rightList = rightList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLiveMatchesPageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no attachment and no parent-based layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveMatchesPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater, so root is always the layout's own root, which
        // bind expects. parent, if given, supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_live_matches_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveMatchesPageBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // With only one lookup, right_list is the only id that can reach the throw.
        missingId: {
            id = R.id.right_list;
            RecyclerView rightList = rootView.findViewById(id);
            if (rightList == null) {
                break missingId;
            }
            return new FragmentLiveMatchesPageBinding(rootView, rightList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
