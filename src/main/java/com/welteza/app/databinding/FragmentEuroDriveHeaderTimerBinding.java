package com.welteza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.R;

/**
 * Binds thirteen required children of a FrameLayout root: appCompatTextView2, a background image,
 * three colons, and a label and value text view each for days, hours, minutes and seconds.
 */
public final class FragmentEuroDriveHeaderTimerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final AppCompatImageView backgroundImageView;

  @NonNull
  public final AppCompatTextView colon1;

  @NonNull
  public final AppCompatTextView colon2;

  @NonNull
  public final AppCompatTextView colon3;

  @NonNull
  public final AppCompatTextView daysLabelTextView;

  @NonNull
  public final AppCompatTextView daysValueTextView;

  @NonNull
  public final AppCompatTextView hoursLabelTextView;

  @NonNull
  public final AppCompatTextView hoursValueTextView;

  @NonNull
  public final AppCompatTextView minutesLabelTextView;

  @NonNull
  public final AppCompatTextView minutesValueTextView;

  @NonNull
  public final AppCompatTextView secondsLabelTextView;

  @NonNull
  public final AppCompatTextView secondsValueTextView;

  private FragmentEuroDriveHeaderTimerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView appCompatTextView2,
      @NonNull AppCompatImageView backgroundImageView, @NonNull AppCompatTextView colon1,
      @NonNull AppCompatTextView colon2, @NonNull AppCompatTextView colon3,
      @NonNull AppCompatTextView daysLabelTextView, @NonNull AppCompatTextView daysValueTextView,
      @NonNull AppCompatTextView hoursLabelTextView,
      @NonNull AppCompatTextView hoursValueTextView,
      @NonNull AppCompatTextView minutesLabelTextView,
      @NonNull AppCompatTextView minutesValueTextView,
      @NonNull AppCompatTextView secondsLabelTextView,
      @NonNull AppCompatTextView secondsValueTextView) {
    this.rootView = rootView;
    this.appCompatTextView2 = appCompatTextView2;
    this.backgroundImageView = backgroundImageView;
    this.colon1 = colon1;
    this.colon2 = colon2;
    this.colon3 = colon3;
    this.daysLabelTextView = daysLabelTextView;
    this.daysValueTextView = daysValueTextView;
    this.hoursLabelTextView = hoursLabelTextView;
    this.hoursValueTextView = hoursValueTextView;
    this.minutesLabelTextView = minutesLabelTextView;
    this.minutesValueTextView = minutesValueTextView;
    this.secondsLabelTextView = secondsLabelTextView;
    this.secondsValueTextView = secondsValueTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEuroDriveHeaderTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEuroDriveHeaderTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent for layout params without attaching; attaching is
    // done below. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_euro_drive_header_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEuroDriveHeaderTimerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, and id then names that view in the
    // NullPointerException. If the id is unknown to the resources, getResourceName throws
    // Resources.NotFoundException instead. Adding a view means a lookup here, a field, and a
    // constructor parameter in the matching position.
    missingId: {
      id = R.id.appCompatTextView2;
      AppCompatTextView appCompatTextView2 = rootView.findViewById(R.id.appCompatTextView2);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.background_image_view;
      AppCompatImageView backgroundImageView = rootView.findViewById(R.id.background_image_view);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.colon_1;
      AppCompatTextView colon1 = rootView.findViewById(R.id.colon_1);
      if (colon1 == null) {
        break missingId;
      }

      id = R.id.colon_2;
      AppCompatTextView colon2 = rootView.findViewById(R.id.colon_2);
      if (colon2 == null) {
        break missingId;
      }

      id = R.id.colon_3;
      AppCompatTextView colon3 = rootView.findViewById(R.id.colon_3);
      if (colon3 == null) {
        break missingId;
      }

      id = R.id.days_label_text_view;
      AppCompatTextView daysLabelTextView = rootView.findViewById(R.id.days_label_text_view);
      if (daysLabelTextView == null) {
        break missingId;
      }

      id = R.id.days_value_text_view;
      AppCompatTextView daysValueTextView = rootView.findViewById(R.id.days_value_text_view);
      if (daysValueTextView == null) {
        break missingId;
      }

      id = R.id.hours_label_text_view;
      AppCompatTextView hoursLabelTextView = rootView.findViewById(R.id.hours_label_text_view);
      if (hoursLabelTextView == null) {
        break missingId;
      }

      id = R.id.hours_value_text_view;
      AppCompatTextView hoursValueTextView = rootView.findViewById(R.id.hours_value_text_view);
      if (hoursValueTextView == null) {
        break missingId;
      }

      id = R.id.minutes_label_text_view;
      AppCompatTextView minutesLabelTextView = rootView.findViewById(R.id.minutes_label_text_view);
      if (minutesLabelTextView == null) {
        break missingId;
      }

      id = R.id.minutes_value_text_view;
      AppCompatTextView minutesValueTextView = rootView.findViewById(R.id.minutes_value_text_view);
      if (minutesValueTextView == null) {
        break missingId;
      }

      id = R.id.seconds_label_text_view;
      AppCompatTextView secondsLabelTextView = rootView.findViewById(R.id.seconds_label_text_view);
      if (secondsLabelTextView == null) {
        break missingId;
      }

      id = R.id.seconds_value_text_view;
      AppCompatTextView secondsValueTextView = rootView.findViewById(R.id.seconds_value_text_view);
      if (secondsValueTextView == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a FrameLayout throws ClassCastException
      // only after all thirteen lookups succeed.
      return new FragmentEuroDriveHeaderTimerBinding((FrameLayout) rootView, appCompatTextView2,
          backgroundImageView, colon1, colon2, colon3, daysLabelTextView, daysValueTextView,
          hoursLabelTextView, hoursValueTextView, minutesLabelTextView, minutesValueTextView,
          secondsLabelTextView, secondsValueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
