/*
 * Wraps a view tree built from the fragment_configure_sports layout and exposes a search close
 * image, a toolbar container, a search edit text and a recycler view as typed fields. The inflate
 * overloads build the tree and pass its root to bind; an existing root can go to bind directly.
 * bind checks the four ids in a fixed order and returns a populated binding or throws, so no field
 * is ever null. The fields are set once in the private constructor and are the only state held.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;

/**
 * Holds the views of the fragment_configure_sports layout.
 */
public final class FragmentConfigureSportsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView searchCloseImageView;

    /**
     * Typed as FrameLayout, so the view under toolbar_container must be a FrameLayout or a
     * subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final FrameLayout toolbarContainer;

    @NonNull
    public final AppCompatEditText searchEditText;

    @NonNull
    public final RecyclerView contentRecyclerView;

    private FragmentConfigureSportsBinding(@NonNull View rootView, @NonNull AppCompatImageView searchCloseImageView, @NonNull FrameLayout toolbarContainer, @NonNull AppCompatEditText searchEditText, @NonNull RecyclerView contentRecyclerView) {
        this.rootView = rootView;
        this.searchCloseImageView = searchCloseImageView;
        this.toolbarContainer = toolbarContainer;
        this.searchEditText = searchEditText;
        this.contentRecyclerView = contentRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConfigureSportsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConfigureSportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout params, then added by hand when
        // attachToParent is true. A true flag with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.fragment_configure_sports, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfigureSportsBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // The first missing id ends the block and later ids go unchecked. For example, if
        // search_edit_text and content_recycler_view are both absent, only search_edit_text is
        // reported.
        missingId: {
            id = R.id.search_close_image_view;
            AppCompatImageView searchCloseImageView = rootView.findViewById(id);
            if (searchCloseImageView == null) {
                break missingId;
            }
            id = R.id.toolbar_container;
            FrameLayout toolbarContainer = rootView.findViewById(id);
            if (toolbarContainer == null) {
                break missingId;
            }
            id = R.id.search_edit_text;
            AppCompatEditText searchEditText = rootView.findViewById(id);
            if (searchEditText == null) {
                break missingId;
            }
            // content_recycler_view is also the id used in dialog_update; lookups search only
            // under this root, so the same id in two layouts does not clash.
            id = R.id.content_recycler_view;
            RecyclerView contentRecyclerView = rootView.findViewById(id);
            if (contentRecyclerView == null) {
                break missingId;
            }
            return new FragmentConfigureSportsBinding(rootView, searchCloseImageView, toolbarContainer, searchEditText, contentRecyclerView);
        }
        // Reached only through a break, with id naming the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
