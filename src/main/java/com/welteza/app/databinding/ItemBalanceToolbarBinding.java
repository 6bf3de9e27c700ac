/*
 * Gives typed access to the item_balance_toolbar layout: a CardView root holding a header and a
 * subheader, an icon over a round backdrop view, and left and right action cards, each with its
 * own icon and name. inflate produces the view tree, and bind resolves all ten children in one
 * pass. A caller either gets a binding with every field set or an exception naming the first id
 * that is absent. Nothing is cached outside the fields, so each bind call repeats all the lookups.
 */
package com.welteza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.R;

public final class ItemBalanceToolbarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * This field is typed as a plain View, so any widget carrying the icon_round id satisfies the
   * lookup.
   */
  @NonNull
  public final View iconRound;

  /**
   * The two action groups are separate CardViews, each paired below with an icon and a name view.
   * findViewById searches the whole tree from the root, so bind does not check that the icon and
   * name sit inside their card.
   */
  @NonNull
  public final CardView leftAction;

  @NonNull
  public final AppCompatImageView leftActionIcon;

  @NonNull
  public final AppCompatTextView leftActionName;

  @NonNull
  public final CardView rightAction;

  @NonNull
  public final AppCompatImageView rightActionIcon;

  @NonNull
  public final AppCompatTextView rightActionName;

  @NonNull
  public final AppCompatTextView subheader;

  private ItemBalanceToolbarBinding(@NonNull CardView rootView, @NonNull AppCompatTextView header,
      @NonNull AppCompatImageView icon, @NonNull View iconRound, @NonNull CardView leftAction,
      @NonNull AppCompatImageView leftActionIcon, @NonNull AppCompatTextView leftActionName,
      @NonNull CardView rightAction, @NonNull AppCompatImageView rightActionIcon,
      @NonNull AppCompatTextView rightActionName, @NonNull AppCompatTextView subheader) {
    this.rootView = rootView;
    this.header = header;
    this.icon = icon;
    this.iconRound = iconRound;
    this.leftAction = leftAction;
    this.leftActionIcon = leftActionIcon;
    this.leftActionName = leftActionName;
    this.rightAction = rightAction;
    this.rightActionIcon = rightActionIcon;
    this.rightActionName = rightActionName;
    this.subheader = subheader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBalanceToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalanceToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated unattached and added to parent afterwards only when attachToParent is
    // true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_balance_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBalanceToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, from header to subheader, and only the first absent id is
      // reported. For example, a layout missing both icon and subheader fails naming icon.
      id = R.id.header;
      AppCompatTextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_round;
      View iconRound = rootView.findViewById(id);
      if (iconRound == null) {
        break missingId;
      }

      id = R.id.left_action;
      CardView leftAction = rootView.findViewById(id);
      if (leftAction == null) {
        break missingId;
      }

      id = R.id.left_action_icon;
      AppCompatImageView leftActionIcon = rootView.findViewById(id);
      if (leftActionIcon == null) {
        break missingId;
      }

      id = R.id.left_action_name;
      AppCompatTextView leftActionName = rootView.findViewById(id);
      if (leftActionName == null) {
        break missingId;
      }

      id = R.id.right_action;
      CardView rightAction = rootView.findViewById(id);
      if (rightAction == null) {
        break missingId;
      }

      id = R.id.right_action_icon;
      AppCompatImageView rightActionIcon = rootView.findViewById(id);
      if (rightActionIcon == null) {
        break missingId;
      }

      id = R.id.right_action_name;
      AppCompatTextView rightActionName = rootView.findViewById(id);
      if (rightActionName == null) {
        break missingId;
      }

      id = R.id.subheader;
      AppCompatTextView subheader = rootView.findViewById(id);
      if (subheader == null) {
        break missingId;
      }

      // The CardView cast happens only after all ten children are found, so a root of the wrong
      // type shows up as a ClassCastException instead of the missing-view error.
      return new ItemBalanceToolbarBinding((CardView) rootView, header, icon, iconRound, leftAction,
          leftActionIcon, leftActionName, rightAction, rightActionIcon, rightActionName, subheader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
