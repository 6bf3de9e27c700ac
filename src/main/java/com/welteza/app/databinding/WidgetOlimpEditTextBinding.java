/*
 * Binds children that a layout adds directly into a caller-supplied parent, so the binding's root
 * is that parent and not a view of its own. inflate requires the parent, inflates the layout into
 * it and binds the parent. bind then finds an edit text, two text views and an image view beneath
 * it, and throws with the first missing id. No cast is made on the root, so any View type works.
 */
package com.welteza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.R;

public final class WidgetOlimpEditTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatTextView errorTextView;

  @NonNull
  public final AppCompatTextView hintTextView;

  @NonNull
  public final AppCompatImageView rightImageView;

  private WidgetOlimpEditTextBinding(@NonNull View rootView, @NonNull AppCompatEditText editText,
      @NonNull AppCompatTextView errorTextView, @NonNull AppCompatTextView hintTextView,
      @NonNull AppCompatImageView rightImageView) {
    this.rootView = rootView;
    this.editText = editText;
    this.errorTextView = errorTextView;
    this.hintTextView = hintTextView;
    this.rightImageView = rightImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetOlimpEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at run time, so this check throws with the message
    // parent before the inflater is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the new views to it and returns
    // parent. The result is therefore dropped, and bind searches from parent.
    inflater.inflate(R.layout.widget_olimp_edit_text, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetOlimpEditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_text;
      AppCompatEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.error_text_view;
      AppCompatTextView errorTextView = rootView.findViewById(id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.hint_text_view;
      AppCompatTextView hintTextView = rootView.findViewById(id);
      if (hintTextView == null) {
        break missingId;
      }

      id = R.id.right_image_view;
      AppCompatImageView rightImageView = rootView.findViewById(id);
      if (rightImageView == null) {
        break missingId;
      }

      return new WidgetOlimpEditTextBinding(rootView, editText, errorTextView, hintTextView,
          rightImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
