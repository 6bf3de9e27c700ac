/*
 * Inflates or binds a layout whose root is a CardView holding one required icon image. bind checks
 * for icon_image_view, then casts the root itself to CardView. This lets getRoot return that type,
 * so callers need no cast.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;

/**
 * Holds the views of the single_card_pair layout.
 */
public final class SingleCardPairBinding implements ViewBinding {
  /**
   * Typed as CardView rather than View, because bind casts the root it receives.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView iconImageView;

  private SingleCardPairBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView iconImageView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleCardPairBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the inflater applies no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleCardPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the root is added below, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.single_card_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleCardPairBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing icon breaks to the throw before the root cast is tried.
      id = R.id.icon_image_view;
      AppCompatImageView iconImageView = rootView.findViewById(id);
      if (iconImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CardView; it runs only after the
      // icon has been found.
      return new SingleCardPairBinding((CardView) rootView, iconImageView);
    }
    // Names the missing icon id by its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
