/*
 * Inflates the double_recycler layout and binds its nested list; the root is itself a
 * CustomRecyclerView. Both inflate overloads end in bind, which looks up second_list under the
 * root and throws if it is absent, so a returned binding always holds two non-null lists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.CustomRecyclerView;

public final class DoubleRecyclerBinding implements ViewBinding {
  @NonNull
  public final CustomRecyclerView rootView;

  @NonNull
  public final CustomRecyclerView secondList;

  public DoubleRecyclerBinding(@NonNull CustomRecyclerView rootView,
      @NonNull CustomRecyclerView secondList) {
    this.rootView = rootView;
    this.secondList = secondList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static DoubleRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DoubleRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // and bind needs that root; parent only supplies layout parameters, and attaching is done
        // by hand below.
        View root = inflater.inflate(R.layout.double_recycler, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DoubleRecyclerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.second_list;
            CustomRecyclerView secondList = rootView.findViewById(id);
            if (secondList == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the given view is not a CustomRecyclerView.
            return new DoubleRecyclerBinding((CustomRecyclerView) rootView, secondList);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
