/*
 * Binds a form layout that has no separate root field: the view given to bind is stored as header
 * and returned by getRoot. bind looks up sixteen child views by id in a fixed order, from the
 * input field through the amount controls to the error text. It throws a NullPointerException
 * naming the first id it cannot find. There is no inflate method, so callers inflate the layout
 * themselves and pass its root to bind.
 */
package app.binding;

import com.welteza.app.kz.R;
import android.widget.EditText;
import com.welteza.app.uiCore.widget.LoadingButton;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** View binding for a form with an input field and text rows. */
public final class FormBinding implements ViewBinding {

    /**
     * Holds the root view passed to bind rather than a child found by id.
     */
    @NonNull
    public final View header;

    @NonNull
    public final AppCompatEditText input;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final View separator;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final View spacer;

    @NonNull
    public final AppCompatTextView footer;

    @NonNull
    public final EditText amountEditText;

    @NonNull
    public final LoadingButton plusButton;

    @NonNull
    public final LoadingButton minusButton;

    @NonNull
    public final AppCompatTextView minTextView;

    @NonNull
    public final AppCompatTextView maxTextView;

    @NonNull
    public final View leftLineView;

    @NonNull
    public final View rightLineView;

    @NonNull
    public final AppCompatTextView errorTextView;

    /**
     * The three text parameters are rotated against the fields: the argument in the firstText slot
     * is stored in thirdText, the secondText argument in firstText, and the thirdText argument in
     * secondText. bind passes its thirdText, firstText and secondText lookups in those slots, so
     * each field ends up holding the view with the matching id. Any new caller has to use the same
     * rotated order.
     */
    public FormBinding(
            @NonNull View header,
            @NonNull AppCompatEditText input,
            @NonNull AppCompatTextView label,
            @NonNull View separator,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText,
            @NonNull AppCompatTextView thirdText,
            @NonNull AppCompatTextView footer,
            @NonNull View spacer, @NonNull EditText amountEditText, @NonNull LoadingButton plusButton, @NonNull LoadingButton minusButton, @NonNull AppCompatTextView minTextView, @NonNull AppCompatTextView maxTextView, @NonNull View leftLineView, @NonNull View rightLineView, @NonNull AppCompatTextView errorTextView
    ) {
        this.header = header;
        this.input = input;
        this.label = label;
        this.separator = separator;
        this.thirdText = firstText;
        this.firstText = secondText;
        this.secondText = thirdText;
        this.footer = footer;
        this.spacer = spacer;
        this.amountEditText = amountEditText;
        this.plusButton = plusButton;
        this.minusButton = minusButton;
        this.minTextView = minTextView;
        this.maxTextView = maxTextView;
        this.leftLineView = leftLineView;
        this.rightLineView = rightLineView;
        this.errorTextView = errorTextView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return header;
    }

    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        // id names the lookup in progress, so after a break it identifies the missing view for the
        // message below.
        int id;
        missingId: {
            id = R.id.input;
            AppCompatEditText input = rootView.findViewById(id);
            if (input == null) {
                break missingId;
            }
            id = R.id.label;
            AppCompatTextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }
            id = R.id.separator;
            View separator = rootView.findViewById(id);
            if (separator == null) {
                break missingId;
            }
            // third_text is checked before first_text and second_text. When several views are
            // absent, the message names the earliest in this order, so third_text is reported
            // before the other two.
            id = R.id.third_text;
            AppCompatTextView thirdText = rootView.findViewById(id);
            if (thirdText == null) {
                break missingId;
            }
            id = R.id.first_text;
            AppCompatTextView firstText = rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }
            id = R.id.second_text;
            AppCompatTextView secondText = rootView.findViewById(id);
            if (secondText == null) {
                break missingId;
            }
            id = R.id.footer;
            AppCompatTextView footer = rootView.findViewById(id);
            if (footer == null) {
                break missingId;
            }
            id = R.id.spacer;
            View spacer = rootView.findViewById(id);
            if (spacer == null) {
                break missingId;
            }
            id = R.id.amount_edit_text;
            // amount_edit_text is read as a plain EditText. A view of another type under this id
            // makes the assignment throw ClassCastException instead of breaking out.
            EditText amountEditText = rootView.findViewById(id);
            if (amountEditText == null) {
                break missingId;
            }
            id = R.id.plus_button;
            LoadingButton plusButton = rootView.findViewById(id);
            if (plusButton == null) {
                break missingId;
            }
            id = R.id.minus_button;
            LoadingButton minusButton = rootView.findViewById(id);
            if (minusButton == null) {
                break missingId;
            }
            id = R.id.min_text_view;
            AppCompatTextView minTextView = rootView.findViewById(id);
            if (minTextView == null) {
                break missingId;
            }
            id = R.id.max_text_view;
            AppCompatTextView maxTextView = rootView.findViewById(id);
            if (maxTextView == null) {
                break missingId;
            }
            id = R.id.left_line_view;
            View leftLineView = rootView.findViewById(id);
            if (leftLineView == null) {
                break missingId;
            }
            id = R.id.right_line_view;
            View rightLineView = rootView.findViewById(id);
            if (rightLineView == null) {
                break missingId;
            }
            id = R.id.error_text_view;
            AppCompatTextView errorTextView = rootView.findViewById(id);
            if (errorTextView == null) {
                break missingId;
            }
            // rootView takes the header slot. thirdText, firstText and secondText go into the
            // constructor's firstText, secondText and thirdText slots, which the constructor maps
            // back onto the fields with the same names.
            return new FormBinding(rootView, input, label, separator, thirdText, firstText, secondText, footer, spacer, amountEditText, plusButton, minusButton, minTextView, maxTextView, leftLineView, rightLineView, errorTextView);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
