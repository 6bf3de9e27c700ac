/*
 * Wraps the fragment_register_step_1 layout: an agreement checkbox and its text, a currency
 * button, email, phone and promo code fields, a register button and a title, all under a
 * NestedScrollView. Construction always goes through bind, either directly on an existing view or
 * via inflate. bind fetches each child in turn and either returns a fully populated binding or
 * throws NullPointerException naming the first child it could not find. Every field is final and
 * non-null once construction succeeds, so callers can use the views without null checks.
 */
package com.welteza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.R;
import com.welteza.app.uiCore.widget.AppCompatIconTextView;
import com.welteza.app.uiCore.widget.LoadingButtonNew;
import com.welteza.app.uiCore.widget.OlimpEditTextWrapper;

public final class FragmentRegisterStep1Binding implements ViewBinding {
  /**
   * Private twin of the public root field. getRoot returns it with the NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatCheckBox agreementCheckBox;

  @NonNull
  public final AppCompatTextView agreementTextView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatIconTextView currencyButton;

  @NonNull
  public final OlimpEditTextWrapper emailEditText;

  @NonNull
  public final OlimpEditTextWrapper phoneEditText;

  @NonNull
  public final OlimpEditTextWrapper promoCodeEditText;

  @NonNull
  public final LoadingButtonNew registerButton;

  /**
   * Obtained by casting the bound view itself, so it is the same object as rootView.
   */
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final AppCompatTextView titleTextView;

  private FragmentRegisterStep1Binding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatCheckBox agreementCheckBox, @NonNull AppCompatTextView agreementTextView,
      @NonNull ConstraintLayout content, @NonNull AppCompatIconTextView currencyButton,
      @NonNull OlimpEditTextWrapper emailEditText, @NonNull OlimpEditTextWrapper phoneEditText,
      @NonNull OlimpEditTextWrapper promoCodeEditText, @NonNull LoadingButtonNew registerButton,
      @NonNull NestedScrollView root, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.agreementCheckBox = agreementCheckBox;
    this.agreementTextView = agreementTextView;
    this.content = content;
    this.currencyButton = currencyButton;
    this.emailEditText = emailEditText;
    this.phoneEditText = phoneEditText;
    this.promoCodeEditText = promoCodeEditText;
    this.registerButton = registerButton;
    this.root = root;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The root's layout_ attributes are then not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, even when attachToParent is true. With true it would
    // return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_register_step_1, parent, false);
    // A true attachToParent requires a non-null parent. Otherwise addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterStep1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of field name. id is reassigned before each one, so when a
    // view is missing, the break leaves id holding that view's id. For example, with both
    // agreement views present but content absent, the exception names content and currency_button
    // is never searched.
    missingId: {
      id = R.id.agreement_check_box;
      AppCompatCheckBox agreementCheckBox = rootView.findViewById(R.id.agreement_check_box);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.agreement_text_view;
      AppCompatTextView agreementTextView = rootView.findViewById(R.id.agreement_text_view);
      if (agreementTextView == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.currency_button;
      AppCompatIconTextView currencyButton = rootView.findViewById(R.id.currency_button);
      if (currencyButton == null) {
        break missingId;
      }

      // emailEditText is resolved with the id from com.welteza.app.kz.R. Any id that does not
      // match the layout makes bind throw here.
      id = com.welteza.app.kz.R.id.email_edit_text;
      OlimpEditTextWrapper emailEditText = rootView.findViewById(com.welteza.app.kz.R.id.email_edit_text);
      if (emailEditText == null) {
        break missingId;
      }

      // Lookups from here on use the ids from com.welteza.app.R again, as the ones before the
      // email field do.
      id = R.id.phone_edit_text;
      OlimpEditTextWrapper phoneEditText = rootView.findViewById(R.id.phone_edit_text);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.promo_code_edit_text;
      OlimpEditTextWrapper promoCodeEditText = rootView.findViewById(R.id.promo_code_edit_text);
      if (promoCodeEditText == null) {
        break missingId;
      }

      id = R.id.register_button;
      LoadingButtonNew registerButton = rootView.findViewById(R.id.register_button);
      if (registerButton == null) {
        break missingId;
      }

      // The bound view is cast here without a check. A view of another type throws
      // ClassCastException, but only after all eight preceding lookups succeed.
      NestedScrollView root = (NestedScrollView) rootView;

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = rootView.findViewById(R.id.title_text_view);
      if (titleTextView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the field
      // declarations. Reordering one side requires reordering the other, or views land in the
      // wrong fields.
      return new FragmentRegisterStep1Binding((NestedScrollView) rootView, agreementCheckBox,
          agreementTextView, content, currencyButton, emailEditText, phoneEditText,
          promoCodeEditText, registerButton, root, titleTextView);
    }
    // getResourceName resolves the failing id to its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
