/*
 * Inflates the item_vnt_entry layout and collects a status View, method, url and support labels
 * and a SwitchCompat into one holder. Both inflate overloads end in bind, which looks each id up
 * with the root's own findViewById in a fixed order. It builds the holder through the private
 * constructor, or throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;

/**
 * Holds the views of the item_vnt_entry layout.
 */
public final class ItemVntEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View statusView;

  @NonNull
  public final AppCompatTextView methodTextView;

  @NonNull
  public final AppCompatTextView urlTextView;

  @NonNull
  public final AppCompatTextView supportTextView;

  @NonNull
  public final SwitchCompat selectSwitch;

  /**
   * Private, so instances come only from bind, with all five views found.
   */
  private ItemVntEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View statusView,
      @NonNull AppCompatTextView methodTextView,
      @NonNull AppCompatTextView urlTextView,
      @NonNull AppCompatTextView supportTextView,
      @NonNull SwitchCompat selectSwitch) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.methodTextView = methodTextView;
    this.urlTextView = urlTextView;
    this.supportTextView = supportTextView;
    this.selectSwitch = selectSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVntEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVntEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens in the addView step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vnt_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVntEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.status_view;
      // View.findViewById also matches the root itself, unlike the ViewBindings.findChildViewById
      // used by the stake holders.
      View statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.method_text_view;
      AppCompatTextView methodTextView = rootView.findViewById(id);
      if (methodTextView == null) {
        break missingId;
      }

      id = R.id.url_text_view;
      AppCompatTextView urlTextView = rootView.findViewById(id);
      if (urlTextView == null) {
        break missingId;
      }

      id = R.id.support_text_view;
      AppCompatTextView supportTextView = rootView.findViewById(id);
      if (supportTextView == null) {
        break missingId;
      }

      id = R.id.select_switch;
      SwitchCompat selectSwitch = rootView.findViewById(id);
      if (selectSwitch == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root type throws ClassCastException.
      return new ItemVntEntryBinding((ConstraintLayout) rootView, statusView, methodTextView, urlTextView, supportTextView, selectSwitch);
    }
    // For example, with status_view and method_text_view present but url_text_view absent, id
    // still holds url_text_view's id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
