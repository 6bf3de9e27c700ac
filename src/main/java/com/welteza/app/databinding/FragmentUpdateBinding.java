/*
 * Inflates the update screen layout and gathers its views into one holder whose final fields
 * expose them to callers. Both inflate overloads pass the inflated root to bind. bind looks up
 * each view by id in a fixed order and builds the holder only when every lookup succeeds; the
 * first miss stops the search and raises an exception naming that id. The scroll container is not
 * looked up but taken from the root itself, so getRoot and the nestedScrollView field return the
 * same object.
 */
package com.welteza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.R;

public final class FragmentUpdateBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView appUpdateLabel;

  @NonNull
  public final AppCompatTextView dateLabel;

  @NonNull
  public final AppCompatTextView dateValue;

  /**
   * Typed as plain View, as are divider2 and whatsNewIcon, so any view class may carry this id
   * without the lookup in bind failing on a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final FrameLayout logoAndProgressFrame;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView newVersionLabel;

  @NonNull
  public final AppCompatTextView newVersionValue;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView sizeLabel;

  @NonNull
  public final AppCompatTextView sizeValue;

  @NonNull
  public final View whatsNewIcon;

  @NonNull
  public final AppCompatTextView whatsNewLabel;

  @NonNull
  public final AppCompatTextView whatsNewValue;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Many parameters share a type, so swapping two of them would still compile; the call in bind
   * must keep this exact order.
   */
  private FragmentUpdateBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton actionButton, @NonNull AppCompatTextView appUpdateLabel,
      @NonNull AppCompatTextView dateLabel, @NonNull AppCompatTextView dateValue,
      @NonNull View divider1, @NonNull View divider2, @NonNull FrameLayout logoAndProgressFrame,
      @NonNull AppCompatImageView logoImage, @NonNull NestedScrollView nestedScrollView,
      @NonNull AppCompatTextView newVersionLabel, @NonNull AppCompatTextView newVersionValue,
      @NonNull ProgressBar progress, @NonNull AppCompatTextView sizeLabel,
      @NonNull AppCompatTextView sizeValue, @NonNull View whatsNewIcon,
      @NonNull AppCompatTextView whatsNewLabel, @NonNull AppCompatTextView whatsNewValue) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.appUpdateLabel = appUpdateLabel;
    this.dateLabel = dateLabel;
    this.dateValue = dateValue;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.logoAndProgressFrame = logoAndProgressFrame;
    this.logoImage = logoImage;
    this.nestedScrollView = nestedScrollView;
    this.newVersionLabel = newVersionLabel;
    this.newVersionValue = newVersionValue;
    this.progress = progress;
    this.sizeLabel = sizeLabel;
    this.sizeValue = sizeValue;
    this.whatsNewIcon = whatsNewIcon;
    this.whatsNewLabel = whatsNewLabel;
    this.whatsNewValue = whatsNewValue;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so layout_
    // attributes on the root element are not applied until something attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added separately, so parent only supplies layout
    // params here. When attachToParent is true, parent must be non-null or addView below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws, the inflated view has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed check breaks out of this labeled block straight to the throw below, with id still
    // holding the value of the lookup that failed. The block cannot fall through, because it ends
    // in a return.
    missingId: {
      // This id is read from com.welteza.app.kz.R, while every other lookup uses
      // com.welteza.app.R. The view in the layout must carry this value.
      id = com.welteza.app.kz.R.id.action_button;
      AppCompatButton actionButton = rootView.findViewById(com.welteza.app.kz.R.id.action_button);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.app_update_label;
      // findViewById casts its result to the declared type at this assignment, so a view with this
      // id but another class throws ClassCastException instead of being reported as missing.
      AppCompatTextView appUpdateLabel = rootView.findViewById(R.id.app_update_label);
      if (appUpdateLabel == null) {
        break missingId;
      }

      id = R.id.date_label;
      AppCompatTextView dateLabel = rootView.findViewById(R.id.date_label);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.date_value;
      AppCompatTextView dateValue = rootView.findViewById(R.id.date_value);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = rootView.findViewById(R.id.divider_1);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = rootView.findViewById(R.id.divider_2);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.logo_and_progress_frame;
      FrameLayout logoAndProgressFrame = rootView.findViewById(R.id.logo_and_progress_frame);
      if (logoAndProgressFrame == null) {
        break missingId;
      }

      id = R.id.logo_image;
      AppCompatImageView logoImage = rootView.findViewById(R.id.logo_image);
      if (logoImage == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so id is not updated here, and a root of another
      // class throws ClassCastException instead of the named-view error.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.new_version_label;
      AppCompatTextView newVersionLabel = rootView.findViewById(R.id.new_version_label);
      if (newVersionLabel == null) {
        break missingId;
      }

      id = R.id.new_version_value;
      AppCompatTextView newVersionValue = rootView.findViewById(R.id.new_version_value);
      if (newVersionValue == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.size_label;
      AppCompatTextView sizeLabel = rootView.findViewById(R.id.size_label);
      if (sizeLabel == null) {
        break missingId;
      }

      id = R.id.size_value;
      AppCompatTextView sizeValue = rootView.findViewById(R.id.size_value);
      if (sizeValue == null) {
        break missingId;
      }

      id = R.id.whats_new_icon;
      View whatsNewIcon = rootView.findViewById(R.id.whats_new_icon);
      if (whatsNewIcon == null) {
        break missingId;
      }

      id = R.id.whats_new_label;
      AppCompatTextView whatsNewLabel = rootView.findViewById(R.id.whats_new_label);
      if (whatsNewLabel == null) {
        break missingId;
      }

      id = R.id.whats_new_value;
      AppCompatTextView whatsNewValue = rootView.findViewById(R.id.whats_new_value);
      if (whatsNewValue == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null; the root is passed twice, once
      // as rootView and once as nestedScrollView.
      return new FragmentUpdateBinding((NestedScrollView) rootView, actionButton, appUpdateLabel,
          dateLabel, dateValue, divider1, divider2, logoAndProgressFrame, logoImage, nestedScrollView,
          newVersionLabel, newVersionValue, progress, sizeLabel, sizeValue, whatsNewIcon,
          whatsNewLabel, whatsNewValue);
    }
    // getResourceName returns the full package:type/entry form. For example, a layout lacking
    // divider_2 passes five checks, then breaks with id equal to R.id.divider_2, and the message
    // ends in id/divider_2.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
