/*
 * Holds a ShimmerFrameLayout root and four child views typed only as View, so callers get no
 * widget-specific methods on them. inflate creates the layout and hands the root to bind, and bind
 * can also wrap a root inflated elsewhere. Lookups run in a fixed order, and the first one that
 * finds nothing ends the method with a NullPointerException naming that id.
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

public final class ItemTournamentTableLoadBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View tournamentTableCouponCount;

  @NonNull
  public final View tournamentTableDivider;

  @NonNull
  public final View tournamentTableLogin;

  @NonNull
  public final View tournamentTablePosition;

  private ItemTournamentTableLoadBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View tournamentTableCouponCount, @NonNull View tournamentTableDivider,
      @NonNull View tournamentTableLogin, @NonNull View tournamentTablePosition) {
    this.rootView = rootView;
    this.tournamentTableCouponCount = tournamentTableCouponCount;
    this.tournamentTableDivider = tournamentTableDivider;
    this.tournamentTableLogin = tournamentTableLogin;
    this.tournamentTablePosition = tournamentTablePosition;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTournamentTableLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTournamentTableLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent
    // without adding the view. The explicit addView then attaches the root only when asked.
    View root = inflater.inflate(R.layout.item_tournament_table_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTournamentTableLoadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tournament_table_coupon_count;
      View tournamentTableCouponCount = rootView.findViewById(id);
      if (tournamentTableCouponCount == null) {
        break missingId;
      }

      id = R.id.tournament_table_divider;
      View tournamentTableDivider = rootView.findViewById(id);
      if (tournamentTableDivider == null) {
        break missingId;
      }

      id = R.id.tournament_table_login;
      View tournamentTableLogin = rootView.findViewById(id);
      if (tournamentTableLogin == null) {
        break missingId;
      }

      id = R.id.tournament_table_position;
      View tournamentTablePosition = rootView.findViewById(id);
      if (tournamentTablePosition == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ShimmerFrameLayout, for example
      // when bind is given a view from another layout.
      return new ItemTournamentTableLoadBinding((ShimmerFrameLayout) rootView,
          tournamentTableCouponCount, tournamentTableDivider, tournamentTableLogin,
          tournamentTablePosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
