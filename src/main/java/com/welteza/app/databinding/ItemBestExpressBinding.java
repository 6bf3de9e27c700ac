package com.welteza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.R;

/**
 * Typed handles to the five child views of item_best_express under a ConstraintLayout root. bind
 * fills all fields or throws.
 */
public final class ItemBestExpressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView coefficient;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView login;

  @NonNull
  public final AppCompatTextView number;

  @NonNull
  public final AppCompatTextView prize;

  private ItemBestExpressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView coefficient, @NonNull View divider, @NonNull AppCompatTextView login,
      @NonNull AppCompatTextView number, @NonNull AppCompatTextView prize) {
    this.rootView = rootView;
    this.coefficient = coefficient;
    this.divider = divider;
    this.login = login;
    this.number = number;
    this.prize = prize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBestExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBestExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflation; true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_best_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBestExpressBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the exception below names the first view absent in the
    // order coefficient, divider, login, number, prize.
    missingId: {
      id = R.id.coefficient;
      AppCompatTextView coefficient = rootView.findViewById(id);
      if (coefficient == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as plain View; only its presence is checked.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.login;
      AppCompatTextView login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.number;
      AppCompatTextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.prize;
      AppCompatTextView prize = rootView.findViewById(id);
      if (prize == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout throws ClassCastException
      // only after all children were found.
      return new ItemBestExpressBinding((ConstraintLayout) rootView, coefficient, divider, login,
          number, prize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
