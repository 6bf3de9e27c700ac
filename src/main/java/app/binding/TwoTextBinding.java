/*
 * Binds a layout whose root is a text view to a second text view found by second_text; inflate
 * builds the tree and passes it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView root;

  /**
   * A text view has no children, so findViewById on it can only match the root itself. bind
   * therefore succeeds only when the root carries second_text, and then this field and root are
   * the same view.
   */
  @NonNull
  public final AppCompatTextView secondText;

  public TwoTextBinding(@NonNull AppCompatTextView root, @NonNull AppCompatTextView secondText) {
    this.root = root;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adds the root to parent only when attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.two_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.second_text;
            AppCompatTextView secondText = rootView.findViewById(id);
            if (secondText == null) {
                break missingId;
            }
            // The cast throws ClassCastException for a root that is not an AppCompatTextView.
            return new TwoTextBinding((AppCompatTextView) rootView, secondText);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
