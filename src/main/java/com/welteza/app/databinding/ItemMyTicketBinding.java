/*
 * Binds the item_my_ticket row, whose ConstraintLayout root holds a cup image, a ticket icon with
 * its background, the ticket number and date texts, and a divider. bind checks all six ids before
 * it calls the private constructor, so no binding is built with an unset field. A missing id ends
 * in a NullPointerException whose message carries the resource name. ItemMyTicketLoadBinding looks
 * up four of the same ids as plain views.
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

public final class ItemMyTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icCupImageView;

  @NonNull
  public final AppCompatTextView myTicketDate;

  @NonNull
  public final AppCompatImageView myTicketIcon;

  @NonNull
  public final AppCompatImageView myTicketIconBackground;

  @NonNull
  public final AppCompatTextView myTicketNumber;

  /**
   * The divider is typed as a plain View, so only its id matters, not its widget class.
   */
  @NonNull
  public final View tournamentTableDivider;

  private ItemMyTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icCupImageView, @NonNull AppCompatTextView myTicketDate,
      @NonNull AppCompatImageView myTicketIcon,
      @NonNull AppCompatImageView myTicketIconBackground,
      @NonNull AppCompatTextView myTicketNumber, @NonNull View tournamentTableDivider) {
    this.rootView = rootView;
    this.icCupImageView = icCupImageView;
    this.myTicketDate = myTicketDate;
    this.myTicketIcon = myTicketIcon;
    this.myTicketIconBackground = myTicketIconBackground;
    this.myTicketNumber = myTicketNumber;
    this.tournamentTableDivider = tournamentTableDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is created unattached and is added to parent afterwards only when attachToParent is
    // true. parent must therefore be non-null in that case.
    View root = inflater.inflate(R.layout.item_my_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is written to id before its lookup, and break exits the labeled block with that value.
   * getResourceName then turns it into a name such as package:id/my_ticket_number when only the
   * number text is absent.
   */
  @NonNull
  public static ItemMyTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic_cup_image_view;
      // findViewById is generic, so the cast to the field type happens at this assignment. A view
      // with the right id but a different class throws ClassCastException here instead of taking
      // the missing-view path.
      AppCompatImageView icCupImageView = rootView.findViewById(id);
      if (icCupImageView == null) {
        break missingId;
      }

      id = R.id.my_ticket_date;
      AppCompatTextView myTicketDate = rootView.findViewById(id);
      if (myTicketDate == null) {
        break missingId;
      }

      id = R.id.my_ticket_icon;
      AppCompatImageView myTicketIcon = rootView.findViewById(id);
      if (myTicketIcon == null) {
        break missingId;
      }

      id = R.id.my_ticket_icon_background;
      AppCompatImageView myTicketIconBackground = rootView.findViewById(id);
      if (myTicketIconBackground == null) {
        break missingId;
      }

      id = R.id.my_ticket_number;
      AppCompatTextView myTicketNumber = rootView.findViewById(id);
      if (myTicketNumber == null) {
        break missingId;
      }

      id = R.id.tournament_table_divider;
      View tournamentTableDivider = rootView.findViewById(id);
      if (tournamentTableDivider == null) {
        break missingId;
      }

      return new ItemMyTicketBinding((ConstraintLayout) rootView, icCupImageView, myTicketDate,
          myTicketIcon, myTicketIconBackground, myTicketNumber, tournamentTableDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
