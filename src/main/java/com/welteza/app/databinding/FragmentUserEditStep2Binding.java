/*
 * Binds the second user-edit step layout: a scrolling root with a code entry field, its
 * TextInputLayout, an info text and a LoadingButton. inflate hands the new root to bind, which
 * looks up four views by id and treats the root itself as nestedScrollView. bind throws with the
 * name of the first id it cannot find; otherwise the private constructor stores every view in a
 * final field.
 */
package com.welteza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.welteza.app.R;
import com.welteza.app.uiCore.widget.LoadingButton;

public final class FragmentUserEditStep2Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LoadingButton confirmButton;

  @NonNull
  public final AppCompatEditText editTextCode;

  @NonNull
  public final TextInputLayout inputLayoutCode;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView textInfo;

  private FragmentUserEditStep2Binding(@NonNull NestedScrollView rootView,
      @NonNull LoadingButton confirmButton, @NonNull AppCompatEditText editTextCode,
      @NonNull TextInputLayout inputLayoutCode, @NonNull NestedScrollView nestedScrollView,
      @NonNull AppCompatTextView textInfo) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.editTextCode = editTextCode;
    this.inputLayoutCode = inputLayoutCode;
    this.nestedScrollView = nestedScrollView;
    this.textInfo = textInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserEditStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserEditStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params. A true attachToParent
    // with a null parent fails at addView, and if bind later throws, the view has already been
    // added.
    View root = inflater.inflate(R.layout.fragment_user_edit_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserEditStep2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.confirm_button;
      LoadingButton confirmButton = rootView.findViewById(R.id.confirm_button);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.edit_text_code;
      AppCompatEditText editTextCode = rootView.findViewById(R.id.edit_text_code);
      if (editTextCode == null) {
        break missingId;
      }

      id = R.id.input_layout_code;
      TextInputLayout inputLayoutCode = rootView.findViewById(R.id.input_layout_code);
      if (inputLayoutCode == null) {
        break missingId;
      }

      // The root is cast rather than found. A root that is not a NestedScrollView therefore throws
      // ClassCastException, and only after the first three lookups have passed.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.text_info;
      AppCompatTextView textInfo = rootView.findViewById(R.id.text_info);
      if (textInfo == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; rootView and nestedScrollView receive the
      // same object.
      return new FragmentUserEditStep2Binding((NestedScrollView) rootView, confirmButton,
          editTextCode, inputLayoutCode, nestedScrollView, textInfo);
    }
    // With text_info absent, the first three lookups pass, id holds R.id.text_info, and the
    // message ends in id/text_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
