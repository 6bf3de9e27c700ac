/*
 * Binds a FrameLayout root and a second FrameLayout found under it by second_frame; inflate builds
 * the tree and hands its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TwoFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Because findViewById searches the root too, this is the root itself if the root carries
   * second_frame.
   */
  @NonNull
  public final FrameLayout secondFrame;

  public TwoFrameBinding(@NonNull FrameLayout root, @NonNull FrameLayout secondFrame) {
    this.root = root;
    this.secondFrame = secondFrame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

    @NonNull
    public static TwoFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and adds the root only when attachToParent is true, which requires a
     * non-null parent.
     */
    @NonNull
    public static TwoFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.two_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoFrameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.second_frame;
            FrameLayout secondFrame = rootView.findViewById(id);
            if (secondFrame == null) {
                break missingId;
            }
            // The cast throws ClassCastException for a root that is not a FrameLayout.
            return new TwoFrameBinding((FrameLayout) rootView, secondFrame);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // second_frame is the only ID that can appear in this message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
