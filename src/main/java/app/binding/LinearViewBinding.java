/*
 * Binds a LinearLayout root and its divider. There is bind but no inflate, so the caller supplies
 * a view that is already inflated. bind finds the divider by R.id.divider and throws, naming that
 * ID, if the view has no such descendant.
 */
package app.binding;

import com.welteza.app.kz.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  public LinearViewBinding(@NonNull LinearLayout rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static LinearViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new LinearViewBinding((LinearLayout) rootView, divider);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
