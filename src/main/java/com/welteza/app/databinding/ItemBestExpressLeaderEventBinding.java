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

/**
 * Typed handles to the six child views of item_best_express_leader_event under a CardView root.
 * bind fills all fields or throws.
 */
public final class ItemBestExpressLeaderEventBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView champName;

  @NonNull
  public final AppCompatTextView eventName;

  @NonNull
  public final AppCompatTextView eventValue;

  @NonNull
  public final AppCompatTextView matchName;

  @NonNull
  public final View result;

  @NonNull
  public final AppCompatImageView sportImage;

  private ItemBestExpressLeaderEventBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView champName, @NonNull AppCompatTextView eventName,
      @NonNull AppCompatTextView eventValue, @NonNull AppCompatTextView matchName,
      @NonNull View result, @NonNull AppCompatImageView sportImage) {
    this.rootView = rootView;
    this.champName = champName;
    this.eventName = eventName;
    this.eventValue = eventValue;
    this.matchName = matchName;
    this.result = result;
    this.sportImage = sportImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBestExpressLeaderEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBestExpressLeaderEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Adding to it happens afterwards, and true with a null
    // parent throws from addView.
    View root = inflater.inflate(R.layout.item_best_express_leader_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBestExpressLeaderEventBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id. If a view is missing, breaking out leaves id naming that
    // view for the message below.
    missingId: {
      id = R.id.champ_name;
      AppCompatTextView champName = rootView.findViewById(id);
      if (champName == null) {
        break missingId;
      }

      id = R.id.event_name;
      AppCompatTextView eventName = rootView.findViewById(id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.event_value;
      AppCompatTextView eventValue = rootView.findViewById(id);
      if (eventValue == null) {
        break missingId;
      }

      id = R.id.match_name;
      AppCompatTextView matchName = rootView.findViewById(id);
      if (matchName == null) {
        break missingId;
      }

      id = R.id.result;
      // result is typed as plain View, so any view class with this id is accepted.
      View result = rootView.findViewById(id);
      if (result == null) {
        break missingId;
      }

      id = R.id.sport_image;
      AppCompatImageView sportImage = rootView.findViewById(id);
      if (sportImage == null) {
        break missingId;
      }

      // Every child is found before the root is cast to CardView; another root class throws
      // ClassCastException.
      return new ItemBestExpressLeaderEventBinding((CardView) rootView, champName, eventName,
          eventValue, matchName, result, sportImage);
    }
    // Reached only through a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
