/*
 * Binds the dual_recycler_2 layout, whose root is itself a RecyclerView holding a second
 * RecyclerView with id second_list. inflate builds the view tree and bind resolves that one child.
 * bind either returns a binding with both lists or throws if second_list is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class DualRecyclerBinding2 implements ViewBinding {
    @NonNull
    public final RecyclerView root;

    @NonNull
    public final RecyclerView secondList;

    public DualRecyclerBinding2(
        @NonNull RecyclerView root,
        @NonNull RecyclerView secondList
    ) {
        this.root = root;
        this.secondList = secondList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static DualRecyclerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DualRecyclerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so parent only supplies layout params.
        View root = inflater.inflate(R.layout.dual_recycler_2, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so a missing second_list throws after the root is
            // already inside parent; parent must be non-null here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DualRecyclerBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.second_list;
            RecyclerView secondList = rootView.findViewById(id);
            if (secondList == null) {
                break missingId;
            }
            // The cast needs the layout root to be a RecyclerView, otherwise it throws
            // ClassCastException.
            return new DualRecyclerBinding2((RecyclerView) rootView, secondList);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
