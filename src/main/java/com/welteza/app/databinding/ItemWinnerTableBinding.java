/*
 * Wraps a ConstraintLayout row holding three text views, an image view and a plain divider view.
 * They are checked and stored once, so callers reach them through final fields instead of repeated
 * findViewById calls. Either inflate path ends in bind, which looks each child up beneath the root
 * in a fixed order. The first lookup that returns null stops the chain and produces a
 * NullPointerException carrying that id's resource name.
 */
package com.welteza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.R;

public final class ItemWinnerTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView couponNumber;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView icCupImageView;

  @NonNull
  public final AppCompatTextView position;

  @NonNull
  public final AppCompatTextView prize;

  private ItemWinnerTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView couponNumber, @NonNull View divider,
      @NonNull AppCompatImageView icCupImageView, @NonNull AppCompatTextView position,
      @NonNull AppCompatTextView prize) {
    this.rootView = rootView;
    this.couponNumber = couponNumber;
    this.divider = divider;
    this.icCupImageView = icCupImageView;
    this.position = position;
    this.prize = prize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWinnerTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWinnerTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_winner_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWinnerTableBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block replaces nested ifs: each break jumps past the return to the error code
    // below, with id still set to the missing view. For example, a layout that lacks only the
    // prize view fails with that id after four successful lookups.
    missingId: {
      id = R.id.coupon_number;
      AppCompatTextView couponNumber = rootView.findViewById(id);
      if (couponNumber == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ic_cup_image_view;
      AppCompatImageView icCupImageView = rootView.findViewById(id);
      if (icCupImageView == null) {
        break missingId;
      }

      id = R.id.position;
      AppCompatTextView position = rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      id = R.id.prize;
      AppCompatTextView prize = rootView.findViewById(id);
      if (prize == null) {
        break missingId;
      }

      return new ItemWinnerTableBinding((ConstraintLayout) rootView, couponNumber, divider,
          icCupImageView, position, prize);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
