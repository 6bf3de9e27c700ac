/*
 * Inflates the force update layout and keeps typed references to its views, so callers reach them
 * without repeated lookups. A caller either calls inflate, which builds the view tree from the
 * layout and passes its root to bind, or calls bind on a tree that is already inflated. bind looks
 * up each required child by ID in a fixed order. If one is absent, it throws a
 * NullPointerException naming the first absent ID; otherwise it hands every view to the private
 * constructor. All fields are final and set once, so an instance never changes after bind returns.
 */
package com.welteza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.R;

public final class FragmentForceUpdateBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot. bind casts the passed view to FrameLayout,
   * so the layout's root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton forceUpdateFirstAction;

  @NonNull
  public final AppCompatImageView forceUpdateImage;

  @NonNull
  public final AppCompatTextView forceUpdateMessage;

  /**
   * The same object as rootView, because bind takes it from a cast of the root rather than from a
   * lookup.
   */
  @NonNull
  public final FrameLayout forceUpdateRoot;

  @NonNull
  public final AppCompatTextView forceUpdateSecondAction;

  @NonNull
  public final AppCompatTextView forceUpdateTitle;

  @NonNull
  public final FrameLayout forceUpdateToolbarContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaches here
   * as null.
   */
  private FragmentForceUpdateBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton forceUpdateFirstAction, @NonNull AppCompatImageView forceUpdateImage,
      @NonNull AppCompatTextView forceUpdateMessage, @NonNull FrameLayout forceUpdateRoot,
      @NonNull AppCompatTextView forceUpdateSecondAction, @NonNull AppCompatTextView forceUpdateTitle,
      @NonNull FrameLayout forceUpdateToolbarContainer, @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.forceUpdateFirstAction = forceUpdateFirstAction;
    this.forceUpdateImage = forceUpdateImage;
    this.forceUpdateMessage = forceUpdateMessage;
    this.forceUpdateRoot = forceUpdateRoot;
    this.forceUpdateSecondAction = forceUpdateSecondAction;
    this.forceUpdateTitle = forceUpdateTitle;
    this.forceUpdateToolbarContainer = forceUpdateToolbarContainer;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the attach below happens
    // exactly once; a given parent still supplies layout params for the root. If attachToParent is
    // true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_force_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForceUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that failed, so the
    // code after the block can name that view. Because the lookups run in this order, a layout
    // missing both the image and the title reports only the image.
    missingId: {
      id = R.id.force_update_first_action;
      AppCompatButton forceUpdateFirstAction = rootView.findViewById(id);
      if (forceUpdateFirstAction == null) {
        break missingId;
      }

      id = R.id.force_update_image;
      AppCompatImageView forceUpdateImage = rootView.findViewById(id);
      if (forceUpdateImage == null) {
        break missingId;
      }

      id = R.id.force_update_message;
      AppCompatTextView forceUpdateMessage = rootView.findViewById(id);
      if (forceUpdateMessage == null) {
        break missingId;
      }

      // Nothing is looked up here, so nothing can be missing; id keeps the previous lookup's
      // value. A root that is not a FrameLayout throws ClassCastException, but only after the
      // first three lookups succeed.
      FrameLayout forceUpdateRoot = (FrameLayout) rootView;

      id = R.id.force_update_second_action;
      AppCompatTextView forceUpdateSecondAction = rootView.findViewById(id);
      if (forceUpdateSecondAction == null) {
        break missingId;
      }

      id = R.id.force_update_title;
      AppCompatTextView forceUpdateTitle = rootView.findViewById(id);
      if (forceUpdateTitle == null) {
        break missingId;
      }

      id = R.id.force_update_toolbar_container;
      FrameLayout forceUpdateToolbarContainer = rootView.findViewById(id);
      if (forceUpdateToolbarContainer == null) {
        break missingId;
      }

      // This ID is read from a different R class than the other lookups, so the layout's scroll
      // view must carry that resource's ID.
      id = com.welteza.app.kz.R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      return new FragmentForceUpdateBinding((FrameLayout) rootView, forceUpdateFirstAction,
          forceUpdateImage, forceUpdateMessage, forceUpdateRoot, forceUpdateSecondAction,
          forceUpdateTitle, forceUpdateToolbarContainer, nestedScrollView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so a missing image view yields a message ending in
    // id/force_update_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
