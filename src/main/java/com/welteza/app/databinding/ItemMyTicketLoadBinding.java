/*
 * Binds the item_my_ticket_load layout, whose root is a ShimmerFrameLayout and whose four children
 * are held only as plain Views. bind resolves the date, icon background, number and divider ids,
 * which are the same R.id names the ticket row uses. If one is absent, bind throws, naming the
 * first one missing.
 */
package com.welteza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welteza.app.R;

public final class ItemMyTicketLoadBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * All four children are typed as View, so any widget class with the matching id passes the
   * lookup, and callers get only View methods on these fields.
   */
  @NonNull
  public final View myTicketDate;

  @NonNull
  public final View myTicketIconBackground;

  @NonNull
  public final View myTicketNumber;

  @NonNull
  public final View tournamentTableDivider;

  private ItemMyTicketLoadBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View myTicketDate, @NonNull View myTicketIconBackground,
      @NonNull View myTicketNumber, @NonNull View tournamentTableDivider) {
    this.rootView = rootView;
    this.myTicketDate = myTicketDate;
    this.myTicketIconBackground = myTicketIconBackground;
    this.myTicketNumber = myTicketNumber;
    this.tournamentTableDivider = tournamentTableDivider;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyTicketLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTicketLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; the view is added to it afterwards only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_ticket_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyTicketLoadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.my_ticket_date;
      View myTicketDate = rootView.findViewById(id);
      if (myTicketDate == null) {
        break missingId;
      }

      id = R.id.my_ticket_icon_background;
      View myTicketIconBackground = rootView.findViewById(id);
      if (myTicketIconBackground == null) {
        break missingId;
      }

      id = R.id.my_ticket_number;
      View myTicketNumber = rootView.findViewById(id);
      if (myTicketNumber == null) {
        break missingId;
      }

      id = R.id.tournament_table_divider;
      View tournamentTableDivider = rootView.findViewById(id);
      if (tournamentTableDivider == null) {
        break missingId;
      }

      // The ShimmerFrameLayout cast comes last, after every child has been found, so a layout
      // whose root is another type throws ClassCastException here.
      return new ItemMyTicketLoadBinding((ShimmerFrameLayout) rootView, myTicketDate,
          myTicketIconBackground, myTicketNumber, tournamentTableDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
