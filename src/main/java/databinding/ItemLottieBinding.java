/*
 * Binds a row showing a Lottie animation above a message. inflate builds the row and passes the
 * root to bind, which finds the animation view and the message text by id. If either is absent,
 * bind throws naming that id. Otherwise it casts the root to ConstraintLayout and stores all
 * three.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.welteza.app.kz.R;

/**
 * Holds the views of the item_lottie layout.
 */
public final class ItemLottieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed directly, so callers start, stop or change the animation through this field.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final AppCompatTextView messageTextView;

  private ItemLottieBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieAnimationView,
      @NonNull AppCompatTextView messageTextView) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLottieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLottieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, the parent must be non-null for the addView call below;
    // otherwise it only shapes layout parameters.
    View root = inflater.inflate(R.layout.item_lottie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLottieBinding bind(@NonNull View rootView) {
    int id;
    // If both views are absent, lottie_animation_view is reported because it is looked up first.
    missingId: {
      id = R.id.lottie_animation_view;
      LottieAnimationView lottieAnimationView = rootView.findViewById(id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      AppCompatTextView messageTextView = rootView.findViewById(id);
      if (messageTextView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a non-ConstraintLayout root throws a
      // ClassCastException here.
      return new ItemLottieBinding((ConstraintLayout) rootView, lottieAnimationView, messageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
