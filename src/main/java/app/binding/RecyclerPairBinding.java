/*
 * Binds a layout whose root is itself a RecyclerView, kept as leftList, plus a second RecyclerView
 * found by the right_list ID. inflate builds R.layout.recycler_pair and passes it to bind, and
 * getRoot returns leftList.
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

public final class RecyclerPairBinding implements ViewBinding {

    @NonNull
    public final RecyclerView leftList;

    @NonNull
    public final RecyclerView rightList;

    public RecyclerPairBinding(@NonNull RecyclerView leftList, @NonNull RecyclerView rightList) {
        this.leftList = leftList;
        this.rightList = rightList;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return leftList;
    }

    @NonNull
    public static RecyclerPairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false, so root is the inflated RecyclerView rather than the parent. With attachToParent
        // true, the parent must be non-null.
        View root = inflater.inflate(R.layout.recycler_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerPairBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Only one lookup happens here; leftList is not looked up by ID but taken directly
            // from the root.
            id = R.id.right_list;
            RecyclerView rightList = rootView.findViewById(id);
            if (rightList == null) {
                break missingId;
            }
            // The cast requires the root view to be a RecyclerView and throws ClassCastException
            // otherwise.
            return new RecyclerPairBinding((RecyclerView) rootView, rightList);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only when right_list is absent, so the message names that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
