package com.welteza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.R;

/**
 * Holds direct references to the views of the dialog_best_express_rules layout. bind sets every
 * field once and only builds an instance when every view was found, so no field is null
 * afterwards.
 */
public final class DialogBestExpressRulesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView closeAction;

    @NonNull
    public final ConstraintLayout dialogContainer;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final AppCompatTextView item1;

    @NonNull
    public final FrameLayout item1Area;

    @NonNull
    public final AppCompatImageView item1Chevron;

    @NonNull
    public final AppCompatTextView item1Desc;

    @NonNull
    public final AppCompatTextView item1Title;

    @NonNull
    public final AppCompatTextView item2;

    @NonNull
    public final AppCompatTextView item2Desc;

    @NonNull
    public final AppCompatTextView item2Title;

    @NonNull
    public final AppCompatTextView otherRules;

    @NonNull
    public final AppCompatTextView title;

    private DialogBestExpressRulesBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull AppCompatImageView closeAction,
                                          @NonNull ConstraintLayout dialogContainer,
                                          @NonNull View dividerTop,
                                          @NonNull AppCompatTextView item1,
                                          @NonNull FrameLayout item1Area,
                                          @NonNull AppCompatImageView item1Chevron,
                                          @NonNull AppCompatTextView item1Desc,
                                          @NonNull AppCompatTextView item1Title,
                                          @NonNull AppCompatTextView item2,
                                          @NonNull AppCompatTextView item2Desc,
                                          @NonNull AppCompatTextView item2Title,
                                          @NonNull AppCompatTextView otherRules,
                                          @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.closeAction = closeAction;
        this.dialogContainer = dialogContainer;
        this.dividerTop = dividerTop;
        this.item1 = item1;
        this.item1Area = item1Area;
        this.item1Chevron = item1Chevron;
        this.item1Desc = item1Desc;
        this.item1Title = item1Title;
        this.item2 = item2;
        this.item2Desc = item2Desc;
        this.item2Title = item2Title;
        this.otherRules = otherRules;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout_* attributes on the layout's root element are not
     * turned into LayoutParams. The returned view is detached.
     */
    @NonNull
    public static DialogBestExpressRulesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBestExpressRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so a given parent only supplies LayoutParams.
        // Attaching happens separately below, so the root returned here is the inflated view
        // itself and not the parent.
        View root = inflater.inflate(R.layout.dialog_best_express_rules, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBestExpressRulesBinding bind(@NonNull View rootView) {
        // id always holds the id most recently looked up. When the block is left early, it names
        // the first view that was not found.
        int id;
        missingId: {
            // This constant is read from com.welteza.app.kz.R rather than com.welteza.app.R. The
            // lookup succeeds only if its value equals the id on the inflated view.
            id = com.welteza.app.kz.R.id.close_action;
            // findViewById searches the whole subtree, including the root. If the match is not an
            // AppCompatImageView, the assignment throws ClassCastException instead of reaching the
            // missing-id message.
            AppCompatImageView closeAction = rootView.findViewById(id);
            if (closeAction != null) {
                // The container is the root itself and is not looked up. A root that is not a
                // ConstraintLayout fails here with ClassCastException, before any later view is
                // checked.
                ConstraintLayout dialogContainer = (ConstraintLayout) rootView;
                id = R.id.divider_top;
                View dividerTop = rootView.findViewById(id);
                if (dividerTop != null) {
                    id = R.id.item_1;
                    AppCompatTextView item1 = rootView.findViewById(id);
                    if (item1 != null) {
                        id = R.id.item_1_area;
                        FrameLayout item1Area = rootView.findViewById(id);
                        if (item1Area != null) {
                            id = R.id.item_1_chevron;
                            AppCompatImageView item1Chevron = rootView.findViewById(id);
                            if (item1Chevron != null) {
                                id = R.id.item_1_desc;
                                AppCompatTextView item1Desc = rootView.findViewById(id);
                                if (item1Desc != null) {
                                    id = R.id.item_1_title;
                                    AppCompatTextView item1Title = rootView.findViewById(id);
                                    if (item1Title != null) {
                                        id = R.id.item_2;
                                        AppCompatTextView item2 = rootView.findViewById(id);
                                        if (item2 != null) {
                                            id = R.id.item_2_desc;
                                            AppCompatTextView item2Desc = rootView.findViewById(id);
                                            if (item2Desc != null) {
                                                id = R.id.item_2_title;
                                                AppCompatTextView item2Title = rootView.findViewById(id);
                                                if (item2Title != null) {
                                                    id = R.id.other_rules;
                                                    AppCompatTextView otherRules = rootView.findViewById(id);
                                                    if (otherRules != null) {
                                                        id = R.id.title;
                                                        AppCompatTextView title = rootView.findViewById(id);
                                                        if (title != null) {
                                                            return new DialogBestExpressRulesBinding((ConstraintLayout) rootView, closeAction, dialogContainer, dividerTop, item1, item1Area, item1Chevron, item1Desc, item1Title, item2, item2Desc, item2Title, otherRules, title);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: a missing title view gives "Missing required view with ID: <package>:id/title",
        // because getResourceName returns package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
