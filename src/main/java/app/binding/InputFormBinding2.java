/*
 * Inflates the input_form_2 layout and binds a label, two EditTextWrapper fields and three
 * LoadingButtons under a ConstraintLayout root. Each inflate overload ends in bind, which looks up
 * six child IDs one after another and stops at the first absent one. A binding is returned only
 * when every view was found, so callers can use all fields without null checks.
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

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

public final class InputFormBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoadingButton button;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final EditTextWrapper input;

  @NonNull
  public final EditTextWrapper promoCodeEditText;

  @NonNull
  public final LoadingButton activatePromoCodeButton;

  @NonNull
  public final LoadingButton pasteButton;

  /**
   * label comes before rootView in this parameter list, and bind passes its arguments in exactly
   * this order, so the two must change together.
   */
  public InputFormBinding2(@NonNull AppCompatTextView label,
      @NonNull ConstraintLayout rootView, @NonNull EditTextWrapper input,
      @NonNull LoadingButton button, @NonNull EditTextWrapper promoCodeEditText, @NonNull LoadingButton activatePromoCodeButton, @NonNull LoadingButton pasteButton) {
    this.rootView = rootView;
    this.button = button;
    this.label = label;
    this.input = input;
    this.promoCodeEditText = promoCodeEditText;
    this.activatePromoCodeButton = activatePromoCodeButton;
    this.pasteButton = pasteButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static InputFormBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputFormBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root itself, which bind expects. When
        // attachToParent is true the root is added to parent afterwards, so parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.input_form_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputFormBinding2 bind(@NonNull View rootView) {
        // id is set just before each lookup. If label, input and button are found but
        // promo_code_edit_text is missing, the break leaves id at promo_code_edit_text and the
        // exception names it.
        int id;
        missingId: {
            id = R.id.label;
            AppCompatTextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }
            id = R.id.input;
            EditTextWrapper input = rootView.findViewById(id);
            if (input == null) {
                break missingId;
            }
            id = R.id.button;
            LoadingButton button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }
            id = R.id.promo_code_edit_text;
            EditTextWrapper promoCodeEditText = rootView.findViewById(id);
            if (promoCodeEditText == null) {
                break missingId;
            }
            id = R.id.activate_promo_code_button;
            LoadingButton activatePromoCodeButton = rootView.findViewById(id);
            if (activatePromoCodeButton == null) {
                break missingId;
            }
            id = R.id.paste_button;
            LoadingButton pasteButton = rootView.findViewById(id);
            if (pasteButton == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if the view passed in is not a
            // ConstraintLayout; all six children are known non-null at this point.
            return new InputFormBinding2(label, (ConstraintLayout) rootView, input, button, promoCodeEditText, activatePromoCodeButton, pasteButton);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
