/*
 * Binds a layout whose root is a CustomRecyclerView and which holds a second one under
 * second_list. inflate creates the tree, and bind finds second_list and then casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;

import com.welteza.app.uiCore.CustomRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class TwoCustomListBinding implements ViewBinding {
  @NonNull
  public final CustomRecyclerView root;

  /**
   * findViewById also checks the root itself, so if the root carries second_list, this field and
   * root are the same view.
   */
  @NonNull
  public final CustomRecyclerView secondList;

  public TwoCustomListBinding(@NonNull CustomRecyclerView root,
      @NonNull CustomRecyclerView secondList) {
    this.root = root;
    this.secondList = secondList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

    @NonNull
    public static TwoCustomListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adds the root to parent only for a true attachToParent, which needs a non-null parent.
     */
    @NonNull
    public static TwoCustomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.two_custom_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoCustomListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.second_list;
            CustomRecyclerView secondList = rootView.findViewById(id);
            if (secondList == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a CustomRecyclerView.
            return new TwoCustomListBinding((CustomRecyclerView) rootView, secondList);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // second_list is the only ID this bind can report.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
