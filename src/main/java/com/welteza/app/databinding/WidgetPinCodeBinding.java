/*
 * Binds a PIN entry widget whose layout is inflated straight into a caller-supplied parent, which
 * then serves as the binding's root. Its fields cover ten digit text views, four plain views,
 * three image views and a progress bar, all found by bind beneath that root. bind walks them in a
 * fixed order, from the biometric image through the digits to the success image. It throws a
 * NullPointerException naming the first id not found, so a binding is returned only when all
 * eighteen children exist.
 */
package com.welteza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.R;

/**
 * Fields are public, final and set once in the private constructor, so a binding always reflects
 * the views found at bind time. A changed layout needs a new bind call.
 */
public final class WidgetPinCodeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView biometricImageView;

  /**
   * code1 to code4 are typed only as View, so callers get no TextView or ImageView methods on them
   * without a cast.
   */
  @NonNull
  public final View code1;

  @NonNull
  public final View code2;

  @NonNull
  public final View code3;

  @NonNull
  public final View code4;

  /**
   * pin0 to pin9 are separate fields rather than an array, so code that loops over the digits has
   * to list them itself.
   */
  @NonNull
  public final AppCompatTextView pin0;

  @NonNull
  public final AppCompatTextView pin1;

  @NonNull
  public final AppCompatTextView pin2;

  @NonNull
  public final AppCompatTextView pin3;

  @NonNull
  public final AppCompatTextView pin4;

  @NonNull
  public final AppCompatTextView pin5;

  @NonNull
  public final AppCompatTextView pin6;

  @NonNull
  public final AppCompatTextView pin7;

  @NonNull
  public final AppCompatTextView pin8;

  @NonNull
  public final AppCompatTextView pin9;

  /**
   * progressBar is android.widget.ProgressBar, not an AppCompat widget as most other fields are.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView removeImageView;

  @NonNull
  public final AppCompatImageView successImageView;

  private WidgetPinCodeBinding(@NonNull View rootView,
      @NonNull AppCompatImageView biometricImageView, @NonNull View code1, @NonNull View code2,
      @NonNull View code3, @NonNull View code4, @NonNull AppCompatTextView pin0,
      @NonNull AppCompatTextView pin1, @NonNull AppCompatTextView pin2,
      @NonNull AppCompatTextView pin3, @NonNull AppCompatTextView pin4,
      @NonNull AppCompatTextView pin5, @NonNull AppCompatTextView pin6,
      @NonNull AppCompatTextView pin7, @NonNull AppCompatTextView pin8,
      @NonNull AppCompatTextView pin9, @NonNull ProgressBar progressBar,
      @NonNull AppCompatImageView removeImageView, @NonNull AppCompatImageView successImageView) {
    this.rootView = rootView;
    this.biometricImageView = biometricImageView;
    this.code1 = code1;
    this.code2 = code2;
    this.code3 = code3;
    this.code4 = code4;
    this.pin0 = pin0;
    this.pin1 = pin1;
    this.pin2 = pin2;
    this.pin3 = pin3;
    this.pin4 = pin4;
    this.pin5 = pin5;
    this.pin6 = pin6;
    this.pin7 = pin7;
    this.pin8 = pin8;
    this.pin9 = pin9;
    this.progressBar = progressBar;
    this.removeImageView = removeImageView;
    this.successImageView = successImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws here with the message parent, before the inflater would be called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the views are attached to it, so bind runs on parent and every
    // lookup searches beneath the parent.
    inflater.inflate(R.layout.widget_pin_code, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetPinCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error: if biometric_image_view and pin_5 are both absent, the
      // message names biometric_image_view.
      id = R.id.biometric_image_view;
      AppCompatImageView biometricImageView = rootView.findViewById(id);
      if (biometricImageView == null) {
        break missingId;
      }

      id = R.id.code_1;
      View code1 = rootView.findViewById(id);
      if (code1 == null) {
        break missingId;
      }

      id = R.id.code_2;
      View code2 = rootView.findViewById(id);
      if (code2 == null) {
        break missingId;
      }

      id = R.id.code_3;
      View code3 = rootView.findViewById(id);
      if (code3 == null) {
        break missingId;
      }

      id = R.id.code_4;
      View code4 = rootView.findViewById(id);
      if (code4 == null) {
        break missingId;
      }

      id = R.id.pin_0;
      AppCompatTextView pin0 = rootView.findViewById(id);
      if (pin0 == null) {
        break missingId;
      }

      id = R.id.pin_1;
      AppCompatTextView pin1 = rootView.findViewById(id);
      if (pin1 == null) {
        break missingId;
      }

      id = R.id.pin_2;
      AppCompatTextView pin2 = rootView.findViewById(id);
      if (pin2 == null) {
        break missingId;
      }

      id = R.id.pin_3;
      AppCompatTextView pin3 = rootView.findViewById(id);
      if (pin3 == null) {
        break missingId;
      }

      id = R.id.pin_4;
      AppCompatTextView pin4 = rootView.findViewById(id);
      if (pin4 == null) {
        break missingId;
      }

      id = R.id.pin_5;
      AppCompatTextView pin5 = rootView.findViewById(id);
      if (pin5 == null) {
        break missingId;
      }

      id = R.id.pin_6;
      AppCompatTextView pin6 = rootView.findViewById(id);
      if (pin6 == null) {
        break missingId;
      }

      id = R.id.pin_7;
      AppCompatTextView pin7 = rootView.findViewById(id);
      if (pin7 == null) {
        break missingId;
      }

      id = R.id.pin_8;
      AppCompatTextView pin8 = rootView.findViewById(id);
      if (pin8 == null) {
        break missingId;
      }

      id = R.id.pin_9;
      AppCompatTextView pin9 = rootView.findViewById(id);
      if (pin9 == null) {
        break missingId;
      }

      // progress_bar is read from com.welteza.app.kz.R, not com.welteza.app.R. The view in the
      // layout must carry that id value for the lookup to succeed.
      id = com.welteza.app.kz.R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remove_image_view;
      AppCompatImageView removeImageView = rootView.findViewById(id);
      if (removeImageView == null) {
        break missingId;
      }

      id = R.id.success_image_view;
      AppCompatImageView successImageView = rootView.findViewById(id);
      if (successImageView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. pin0 to pin9 share one type, so a
      // swap would still compile and put the wrong digit view in a field.
      return new WidgetPinCodeBinding(rootView, biometricImageView, code1, code2, code3, code4,
          pin0, pin1, pin2, pin3, pin4, pin5, pin6, pin7, pin8, pin9, progressBar, removeImageView,
          successImageView);
    }
    // id holds the last id assigned before the break, for example success_image_view when every
    // other lookup has passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
