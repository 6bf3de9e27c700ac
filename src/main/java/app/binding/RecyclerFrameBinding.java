/*
 * Inflates the recycler_frame layout and binds a message container, a toolbar container and two
 * RecyclerViews under a FrameLayout root. inflate creates the root and passes it to bind. bind
 * looks up message_container, list, select_language_toolbar_container and recycler_view in that
 * order, builds the binding when all are present and otherwise throws a NullPointerException for
 * the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final FrameLayout messageContainer;

    @NonNull
    public final FrameLayout selectLanguageToolbarContainer;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Constructor order follows bind's lookup order rather than field order; the two RecyclerViews
     * and the two FrameLayouts can each be swapped without a compile error.
     */
    public RecyclerFrameBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout messageContainer,
            @NonNull RecyclerView list, @NonNull FrameLayout selectLanguageToolbarContainer, @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.list = list;
        this.messageContainer = messageContainer;
        this.selectLanguageToolbarContainer = selectLanguageToolbarContainer;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; a non-null parent only supplies layout params for the
        // root.
        View root = inflater.inflate(R.layout.recycler_frame, parent, false);
        // Needs a non-null parent when true; addView on null throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerFrameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.message_container;
            FrameLayout messageContainer = rootView.findViewById(id);
            if (messageContainer == null) {
                break missingId;
            }
            id = R.id.list;
            // A view under the list id that is not a RecyclerView throws ClassCastException at
            // this assignment, not the missing-view exception.
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }
            id = R.id.select_language_toolbar_container;
            FrameLayout selectLanguageToolbarContainer = rootView.findViewById(id);
            if (selectLanguageToolbarContainer == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            // The root must be a FrameLayout for this cast to succeed.
            return new RecyclerFrameBinding((FrameLayout) rootView, messageContainer, list, selectLanguageToolbarContainer, recyclerView);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
