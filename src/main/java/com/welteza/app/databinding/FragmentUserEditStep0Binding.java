/*
 * Wraps the first user-edit step layout, a FrameLayout root with an error view and a progress bar,
 * in a holder that exposes them as final fields. The inflate overloads hand the inflated root to
 * bind. bind finds the two child views by id and throws with the name of the first one absent.
 * userEditStep0Content is the root itself, not a looked-up child.
 */
package com.welteza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.R;
import com.welteza.app.uiCore.widget.ErrorView;

public final class FragmentUserEditStep0Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout userEditStep0Content;

  @NonNull
  public final ErrorView userEditStep0ErrorView;

  @NonNull
  public final ProgressBar userEditStep0ProgressBar;

  private FragmentUserEditStep0Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout userEditStep0Content, @NonNull ErrorView userEditStep0ErrorView,
      @NonNull ProgressBar userEditStep0ProgressBar) {
    this.rootView = rootView;
    this.userEditStep0Content = userEditStep0Content;
    this.userEditStep0ErrorView = userEditStep0ErrorView;
    this.userEditStep0ProgressBar = userEditStep0ProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserEditStep0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserEditStep0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; a true attachToParent with a null
    // parent fails at addView below.
    View root = inflater.inflate(R.layout.fragment_user_edit_step_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserEditStep0Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken before any id is recorded. The cast is the only check on the root, so a root of
      // another class throws ClassCastException rather than the named-view error.
      FrameLayout userEditStep0Content = (FrameLayout) rootView;

      id = R.id.user_edit_step_0_error_view;
      ErrorView userEditStep0ErrorView = rootView.findViewById(R.id.user_edit_step_0_error_view);
      if (userEditStep0ErrorView == null) {
        break missingId;
      }

      id = R.id.user_edit_step_0_progress_bar;
      ProgressBar userEditStep0ProgressBar = rootView.findViewById(R.id.user_edit_step_0_progress_bar);
      if (userEditStep0ProgressBar == null) {
        break missingId;
      }

      // userEditStep0Content and rootView end up as the same FrameLayout instance.
      return new FragmentUserEditStep0Binding((FrameLayout) rootView, userEditStep0Content,
          userEditStep0ErrorView, userEditStep0ProgressBar);
    }
    // If only the progress bar is missing, id holds R.id.user_edit_step_0_progress_bar and the
    // message ends in id/user_edit_step_0_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
