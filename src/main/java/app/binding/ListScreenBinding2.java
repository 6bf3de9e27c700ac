/*
 * Gives typed access to the list_screen_2 layout: a ConstraintLayout root with back and clear
 * image buttons, a search input, two RecyclerViews and a SwipeRefreshLayout. inflate creates the
 * layout and passes its root to bind. bind resolves six ids in a fixed order and throws on the
 * first that is absent; when all are found it casts the root and builds the binding. Fields are
 * final and keep the same views for the binding's lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatImageView clearButton;

    @NonNull
    public final AppCompatEditText searchInput;

    /**
     * recyclerView and secondaryRecyclerView share a type and sit next to each other in the
     * constructor, so swapped arguments compile without complaint.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView secondaryRecyclerView;

    /**
     * Found by id like the other children; the binding itself sets no listener or refresh state on
     * it.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public ListScreenBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView backButton,
            @NonNull AppCompatImageView clearButton,
            @NonNull AppCompatEditText searchInput,
            @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView secondaryRecyclerView,
            @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.searchInput = searchInput;
        this.recyclerView = recyclerView;
        this.secondaryRecyclerView = secondaryRecyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params; attaching is a separate addView below.
        View root = inflater.inflate(R.layout.list_screen_2, parent, false);
        // With attachToParent true, a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListScreenBinding2 bind(@NonNull View rootView) {
        int id;
        // Lookups follow constructor order from back_button to swipe_refresh. If only
        // recycler_view is absent, back_button, clear_button and search_input are found, the break
        // fires at recycler_view, and the two remaining ids are never searched.
        missingId: {
            id = R.id.back_button;
            AppCompatImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.clear_button;
            AppCompatImageView clearButton = rootView.findViewById(id);
            if (clearButton == null) {
                break missingId;
            }
            id = R.id.search_input;
            AppCompatEditText searchInput = rootView.findViewById(id);
            if (searchInput == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.secondary_recycler_view;
            RecyclerView secondaryRecyclerView = rootView.findViewById(id);
            if (secondaryRecyclerView == null) {
                break missingId;
            }
            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
            if (swipeRefresh == null) {
                break missingId;
            }
            // The cast fails with ClassCastException unless the root is a ConstraintLayout.
            return new ListScreenBinding2((ConstraintLayout) rootView, backButton, clearButton, searchInput, recyclerView, secondaryRecyclerView, swipeRefresh);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
