/*
 * Wraps the second recovery step layout, a captcha form under a NestedScrollView root, with typed
 * references to its input, captcha image, refresh icon, state text, title and loading next button.
 * inflate builds the tree from the layout and passes it to bind. bind performs seven ID lookups in
 * a fixed order and casts the root between the sixth and seventh. It throws a NullPointerException
 * naming the first missing ID, or passes all views to the private constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.R;
import com.welteza.app.uiCore.widget.LoadingButtonNew;
import com.welteza.app.uiCore.widget.OlimpEditTextWrapper;

public final class FragmentRecoveryStep2Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final OlimpEditTextWrapper captchaEditText;

  @NonNull
  public final AppCompatImageView captchaImageView;

  @NonNull
  public final AppCompatTextView captchaStateTextView;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Unlike the first recovery step, next_button here must be a LoadingButtonNew. The generic
   * findViewById casts to the declared type, so a plain text view under that ID throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final LoadingButtonNew nextButton;

  @NonNull
  public final AppCompatImageView refreshCaptchaImageView;

  /**
   * The same object as rootView, taken from the cast in bind.
   */
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Only bind calls this, after all seven lookups and the root cast have succeeded.
   */
  private FragmentRecoveryStep2Binding(@NonNull NestedScrollView rootView,
      @NonNull OlimpEditTextWrapper captchaEditText, @NonNull AppCompatImageView captchaImageView,
      @NonNull AppCompatTextView captchaStateTextView, @NonNull ConstraintLayout content,
      @NonNull LoadingButtonNew nextButton, @NonNull AppCompatImageView refreshCaptchaImageView,
      @NonNull NestedScrollView root, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.captchaEditText = captchaEditText;
    this.captchaImageView = captchaImageView;
    this.captchaStateTextView = captchaStateTextView;
    this.content = content;
    this.nextButton = nextButton;
    this.refreshCaptchaImageView = refreshCaptchaImageView;
    this.root = root;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecoveryStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoveryStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below so it happens once. If attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_recovery_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecoveryStep2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each absent view breaks here with id holding its ID. Because the captcha views are checked
    // first, a layout lacking both captcha_image_view and title_text_view reports only the image.
    missingId: {
      id = R.id.captcha_edit_text;
      OlimpEditTextWrapper captchaEditText = rootView.findViewById(id);
      if (captchaEditText == null) {
        break missingId;
      }

      id = R.id.captcha_image_view;
      AppCompatImageView captchaImageView = rootView.findViewById(id);
      if (captchaImageView == null) {
        break missingId;
      }

      id = R.id.captcha_state_text_view;
      AppCompatTextView captchaStateTextView = rootView.findViewById(id);
      if (captchaStateTextView == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.next_button;
      LoadingButtonNew nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.refresh_captcha_image_view;
      AppCompatImageView refreshCaptchaImageView = rootView.findViewById(id);
      if (refreshCaptchaImageView == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView throws ClassCastException here, after the first six
      // lookups succeed; the constructor call repeats the cast for rootView.
      NestedScrollView root = (NestedScrollView) rootView;

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentRecoveryStep2Binding((NestedScrollView) rootView, captchaEditText,
          captchaImageView, captchaStateTextView, content, nextButton, refreshCaptchaImageView,
          root, titleTextView);
    }
    // Reached only through a break; the message carries the failing id's package:type/entry name,
    // for example one ending in id/refresh_captcha_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
