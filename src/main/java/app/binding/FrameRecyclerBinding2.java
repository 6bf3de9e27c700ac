/*
 * Inflates the frame_recycler_2 layout and binds three lists inside its FrameLayout root: one
 * CustomRecyclerView and two plain RecyclerViews. Both inflate overloads pass through bind, which
 * checks the children in a fixed order. It either returns a full binding or throws, naming the
 * first missing ID.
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

import com.welteza.app.uiCore.CustomRecyclerView;

public final class FrameRecyclerBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CustomRecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final RecyclerView contentRecyclerView;

  public FrameRecyclerBinding2(@NonNull FrameLayout rootView,
      @NonNull CustomRecyclerView primaryList, @NonNull RecyclerView secondaryList, @NonNull RecyclerView contentRecyclerView) {
    this.rootView = rootView;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.contentRecyclerView = contentRecyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static FrameRecyclerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameRecyclerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the call returns the layout root itself, which bind casts;
        // when attachToParent is true the root is added afterwards, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.frame_recycler_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameRecyclerBinding2 bind(@NonNull View rootView) {
        // id keeps the last ID looked up, so after a break out of the labelled block it names the
        // view that was not found. For example, if primary_list and secondary_list exist but
        // content_recycler_view does not, the exception names content_recycler_view.
        int id;
        missingId: {
            id = R.id.primary_list;
            // findViewById searches the root and all its descendants. The assignment to
            // CustomRecyclerView casts the match, so a view with this ID of another type throws
            // ClassCastException instead of taking the break.
            CustomRecyclerView primaryList = rootView.findViewById(id);
            if (primaryList == null) {
                break missingId;
            }
            id = R.id.secondary_list;
            RecyclerView secondaryList = rootView.findViewById(id);
            if (secondaryList == null) {
                break missingId;
            }
            id = R.id.content_recycler_view;
            RecyclerView contentRecyclerView = rootView.findViewById(id);
            if (contentRecyclerView == null) {
                break missingId;
            }
            // The root cast throws ClassCastException unless the view passed in is a FrameLayout.
            return new FrameRecyclerBinding2((FrameLayout) rootView, primaryList, secondaryList, contentRecyclerView);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
