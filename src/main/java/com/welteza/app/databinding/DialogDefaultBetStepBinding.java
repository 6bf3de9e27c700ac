package com.welteza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.R;
import com.welteza.app.uiCore.widget.amountViewController.AmountViewController;

/**
 * Holds the views of the dialog_default_bet_step layout, whose root is a CardView. All four child
 * fields are non-null once bind returns.
 */
public final class DialogDefaultBetStepBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatButton cancelAction;

    @NonNull
    public final AmountViewController inputAmount;

    @NonNull
    public final AppCompatButton okAction;

    @NonNull
    public final AppCompatTextView title;

    private DialogDefaultBetStepBinding(@NonNull CardView rootView,
                                        @NonNull AppCompatButton cancelAction,
                                        @NonNull AmountViewController inputAmount,
                                        @NonNull AppCompatButton okAction,
                                        @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.cancelAction = cancelAction;
        this.inputAmount = inputAmount;
        this.okAction = okAction;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDefaultBetStepBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_* attributes are not applied and the view is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDefaultBetStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_default_bet_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDefaultBetStepBinding bind(@NonNull View rootView) {
        // id keeps the last id tried, so the exception below reports the first view that is
        // missing.
        int id;
        missingId: {
            // The three action and input ids come from com.welteza.app.kz.R. Lookups succeed only
            // if those values match the ids in the inflated layout.
            id = com.welteza.app.kz.R.id.cancel_action;
            AppCompatButton cancelAction = rootView.findViewById(id);
            if (cancelAction != null) {
                id = com.welteza.app.kz.R.id.input_amount;
                // If the view with this id is not an AmountViewController or a subclass, the
                // assignment throws ClassCastException.
                AmountViewController inputAmount = rootView.findViewById(id);
                if (inputAmount != null) {
                    id = com.welteza.app.kz.R.id.ok_action;
                    AppCompatButton okAction = rootView.findViewById(id);
                    if (okAction != null) {
                        id = R.id.title;
                        AppCompatTextView title = rootView.findViewById(id);
                        if (title != null) {
                            // The root is cast only after all four children are found. A root that
                            // is not a CardView throws ClassCastException here.
                            return new DialogDefaultBetStepBinding((CardView) rootView, cancelAction, inputAmount, okAction, title);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
