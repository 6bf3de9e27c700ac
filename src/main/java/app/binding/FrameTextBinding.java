/*
 * Binds an existing FrameLayout-rooted view tree to ten child views found by ID. There is no
 * inflate here, so callers must supply a root they inflated themselves. bind looks the IDs up in a
 * fixed order and throws a NullPointerException naming the first one absent; otherwise it passes
 * all of them to the public constructor.
 */
package app.binding;

import com.welteza.app.kz.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding implements ViewBinding {
  /**
   * The root exactly as given to bind, cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * A second FrameLayout found under the root by frame_layout, distinct from the root field unless
   * the root itself has that ID.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Found by ID like the others; a different view class under toolbar_container makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout toolbarContainer;

  /**
   * Plain View, so the separator ID accepts any view class.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Public and unchecked; parameters are taken in the same order as the fields and as bind passes
   * them.
   */
  public FrameTextBinding(@NonNull FrameLayout root, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView iconView,
      @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView textView, @NonNull FrameLayout toolbarContainer, @NonNull View separator, @NonNull AppCompatTextView footerText) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.frameLayout = frameLayout;
    this.iconView = iconView;
    this.valueText = valueText;
    this.textView = textView;
    this.toolbarContainer = toolbarContainer;
    this.separator = separator;
    this.footerText = footerText;
  }

  /**
   * Returns the root typed as View, as the interface declares.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

    /**
     * Each lookup either fills the next local or breaks with id on the failing ID. Example: with
     * toolbar_container absent, seven lookups pass, id becomes R.id.toolbar_container, and the
     * message names it.
     */
    @NonNull
    public static FrameTextBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the last ID tried survives the break.
        int id;
        missingId: {
            id = R.id.content_layout;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.title_text;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitle_text;
            AppCompatTextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.frame_layout;
            FrameLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
                break missingId;
            }
            id = R.id.icon_view;
            AppCompatImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.value_text;
            AppCompatTextView valueText = rootView.findViewById(id);
            if (valueText == null) {
                break missingId;
            }
            id = R.id.text_view;
            AppCompatTextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.toolbar_container;
            FrameLayout toolbarContainer = rootView.findViewById(id);
            if (toolbarContainer == null) {
                break missingId;
            }
            id = R.id.separator;
            View separator = rootView.findViewById(id);
            if (separator == null) {
                break missingId;
            }
            id = R.id.footer_text;
            AppCompatTextView footerText = rootView.findViewById(id);
            if (footerText == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a FrameLayout, after every lookup has
            // succeeded.
            return new FrameTextBinding((FrameLayout) rootView, contentLayout, titleText, subtitleText, frameLayout, iconView, valueText, textView, toolbarContainer, separator, footerText);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked; bind never returns a binding with a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
