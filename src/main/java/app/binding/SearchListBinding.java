/*
 * Inflates the search_list layout and binds eight children of its ConstraintLayout root: two
 * RecyclerViews, two FrameLayouts, two image views, an AppCompatEditText and an EditTextWrapper.
 * Both inflate overloads end in bind, which checks the children one at a time in a fixed order and
 * stops at the first one missing. It returns a binding only when all eight were found, so every
 * field is non-null afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.EditTextWrapper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SearchListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final EditTextWrapper searchEditText;

  @NonNull
  public final AppCompatImageView searchCloseImageView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  /**
   * The parameters put container after searchInput, matching bind's lookup order rather than the
   * field declarations, where container comes right after rootView. bind passes its arguments in
   * this order, so both must change together.
   */
  public SearchListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull AppCompatImageView searchIcon, @NonNull AppCompatEditText searchInput,
      @NonNull FrameLayout container, @NonNull FrameLayout toolbarContainer, @NonNull EditTextWrapper searchEditText, @NonNull AppCompatImageView searchCloseImageView, @NonNull RecyclerView contentRecyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.list = list;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.toolbarContainer = toolbarContainer;
    this.searchEditText = searchEditText;
    this.searchCloseImageView = searchCloseImageView;
    this.contentRecyclerView = contentRecyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the call returns the inflated root for bind; parent, if given,
        // still supplies layout parameters.
        View root = inflater.inflate(R.layout.search_list, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, so parent must be non-null here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchListBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when a view is missing the break carries that
        // view's ID to the message. With the first four found and toolbar_container absent, the
        // exception reads Missing required view with ID: followed by the full resource name of
        // toolbar_container.
        int id;
        missingId: {
            id = R.id.list;
            // Generic findViewById casts to the declared type, so a view with this ID of an
            // unrelated class throws ClassCastException instead of taking the break.
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }
            id = R.id.search_icon;
            AppCompatImageView searchIcon = rootView.findViewById(id);
            if (searchIcon == null) {
                break missingId;
            }
            id = R.id.search_input;
            AppCompatEditText searchInput = rootView.findViewById(id);
            if (searchInput == null) {
                break missingId;
            }
            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }
            id = R.id.toolbar_container;
            FrameLayout toolbarContainer = rootView.findViewById(id);
            if (toolbarContainer == null) {
                break missingId;
            }
            id = R.id.search_edit_text;
            EditTextWrapper searchEditText = rootView.findViewById(id);
            if (searchEditText == null) {
                break missingId;
            }
            id = R.id.search_close_image_view;
            AppCompatImageView searchCloseImageView = rootView.findViewById(id);
            if (searchCloseImageView == null) {
                break missingId;
            }
            id = R.id.content_recycler_view;
            RecyclerView contentRecyclerView = rootView.findViewById(id);
            if (contentRecyclerView == null) {
                break missingId;
            }
            // The root cast requires a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new SearchListBinding((ConstraintLayout) rootView, list, searchIcon, searchInput, container, toolbarContainer, searchEditText, searchCloseImageView, contentRecyclerView);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
