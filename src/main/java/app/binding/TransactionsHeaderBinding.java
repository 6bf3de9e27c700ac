/*
 * Inflates or wraps the transactions header and exposes its refresh button and badge view. Both
 * inflate overloads go through bind, which looks up the two views by id and casts the root to
 * ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.uiCore.widget.LoadingButton;
import com.welteza.app.kz.R;

/**
 * Holds the views of the transactions_header layout.
 */
public final class TransactionsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButton refreshButton;

  @NonNull
  public final View badgeView;

  private TransactionsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButton refreshButton,
      @NonNull View badgeView) {
    this.rootView = rootView;
    this.refreshButton = refreshButton;
    this.badgeView = badgeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied to the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation always passes false and any attaching is done below by hand, so here the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.transactions_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refresh_button;
      LoadingButton refreshButton = rootView.findViewById(id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.badge_view;
      View badgeView = rootView.findViewById(id);
      if (badgeView == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after both lookups have passed.
      return new TransactionsHeaderBinding((ConstraintLayout) rootView, refreshButton, badgeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
