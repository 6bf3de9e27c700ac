/*
 * Inflates the text_card layout and binds a label and a nested ConstraintLayout card inside the
 * ConstraintLayout root. Both inflate overloads end in bind, which throws naming the first of
 * label or card that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final AppCompatTextView label;

  /**
   * label comes before card here, although the fields declare card first; card and rootView share
   * a type, so mixing them up still compiles.
   */
  public TextCardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView label,
      @NonNull ConstraintLayout card) {
    this.rootView = rootView;
    this.card = card;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static TextCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind receives the layout root; attachToParent true
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.text_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextCardBinding bind(@NonNull View rootView) {
        // If label is found but card is not, id is left at R.id.card and the message names card.
        int id;
        missingId: {
            id = R.id.label;
            AppCompatTextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }
            id = R.id.card;
            // findViewById also checks the root itself, so a root carrying the card ID would be
            // returned as card.
            ConstraintLayout card = rootView.findViewById(id);
            if (card == null) {
                break missingId;
            }
            return new TextCardBinding((ConstraintLayout) rootView, label, card);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
