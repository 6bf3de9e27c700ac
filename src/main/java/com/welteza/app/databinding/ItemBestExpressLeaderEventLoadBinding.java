package com.welteza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.R;

/**
 * Binding for item_best_express_leader_event_load, which exposes only its CardView root. No child
 * view is looked up.
 */
public final class ItemBestExpressLeaderEventLoadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ItemBestExpressLeaderEventLoadBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBestExpressLeaderEventLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBestExpressLeaderEventLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_best_express_leader_event_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBestExpressLeaderEventLoadBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id block, so a null root is rejected here with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CardView throws ClassCastException.
    return new ItemBestExpressLeaderEventLoadBinding((CardView) rootView);
  }
}
