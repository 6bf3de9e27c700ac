/*
 * Looks up eight child views of an already inflated root by id and keeps typed references to them.
 * bind checks them one by one in a fixed order and builds the binding only when every lookup
 * succeeds. The public constructor lets a caller that already holds the views skip the lookups.
 */
package app.binding;

import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.welteza.app.uiCore.widget.LoadingButton;
import com.warkiz.widget.IndicatorSeekBar;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for an amount seek bar with min and max labels and confirm and cancel buttons. The root
 * is a plain View.
 */
public final class WidgetCoefficientChangedBinding implements ViewBinding {

    /**
     * Unlike in the other bindings, this root is public, so callers can read it directly as well
     * as through getRoot.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final LoadingButton confirmButton;

    /**
     * bind assigns the view found under amount_seek_bar to this type, so a view of another class
     * there throws ClassCastException rather than reaching the null check.
     */
    @NonNull
    public final IndicatorSeekBar amountSeekBar;

    @NonNull
    public final AppCompatTextView minText;

    @NonNull
    public final AppCompatTextView maxText;

    @NonNull
    public final LoadingButton cancelButton;

    /**
     * acceptButton comes after cancelButton and shares the LoadingButton type, so it can be
     * swapped with either of the other two buttons without a compile error.
     */
    @NonNull
    public final LoadingButton acceptButton;

    @NonNull
    public final AppCompatTextView betMessageText;

    @NonNull
    public final AppCompatTextView betTitleText;

    /**
     * confirmButton comes before cancelButton, and minText before maxText. Each pair shares a
     * type, so a swap still compiles.
     */
    public WidgetCoefficientChangedBinding(@NonNull View rootView, @NonNull LoadingButton confirmButton, @NonNull IndicatorSeekBar amountSeekBar, @NonNull AppCompatTextView minText, @NonNull AppCompatTextView maxText, @NonNull LoadingButton cancelButton, @NonNull LoadingButton acceptButton, @NonNull AppCompatTextView betMessageText, @NonNull AppCompatTextView betTitleText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.amountSeekBar = amountSeekBar;
        this.minText = minText;
        this.maxText = maxText;
        this.cancelButton = cancelButton;
        this.acceptButton = acceptButton;
        this.betMessageText = betMessageText;
        this.betTitleText = betTitleText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetCoefficientChangedBinding bind(@NonNull View rootView) {
        int id;
        // Eight lookups share one id variable, and each overwrites it before its findViewById, so
        // when a null breaks out of the block, id is exactly the one that failed. For example, if
        // confirm_button and amount_seek_bar are found but min_text is absent, the block exits
        // with id equal to R.id.min_text and the last five ids are never searched.
        missingId: {
            id = R.id.confirm_button;
            LoadingButton confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.amount_seek_bar;
            IndicatorSeekBar amountSeekBar = rootView.findViewById(id);
            if (amountSeekBar == null) {
                break missingId;
            }
            id = R.id.min_text;
            AppCompatTextView minText = rootView.findViewById(id);
            if (minText == null) {
                break missingId;
            }
            id = R.id.max_text;
            AppCompatTextView maxText = rootView.findViewById(id);
            if (maxText == null) {
                break missingId;
            }
            id = R.id.cancel_button;
            LoadingButton cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.accept_button;
            LoadingButton acceptButton = rootView.findViewById(id);
            if (acceptButton == null) {
                break missingId;
            }
            id = R.id.bet_message_text;
            AppCompatTextView betMessageText = rootView.findViewById(id);
            if (betMessageText == null) {
                break missingId;
            }
            id = R.id.bet_title_text;
            AppCompatTextView betTitleText = rootView.findViewById(id);
            if (betTitleText == null) {
                break missingId;
            }
            // The arguments follow the constructor's order. The three LoadingButtons go to
            // confirm, cancel and accept, so their lookups and this call must stay in step.
            return new WidgetCoefficientChangedBinding(rootView, confirmButton, amountSeekBar, minText, maxText, cancelButton, acceptButton, betMessageText, betTitleText);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
