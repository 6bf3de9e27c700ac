/*
 * Binds the dialog_statistics layout to typed references for a web view, expand and collapse
 * buttons, a close button, two constraint layouts and a progress bar. Both inflate overloads
 * inflate the layout with the parent used only for layout params, optionally attach it, and pass
 * the root to bind. bind looks up the seven views in a fixed order under the root. It returns a
 * binding only when all are found, and otherwise throws a NullPointerException naming the first
 * missing id. Fields are final, so a binding always refers to the views of the one root it was
 * given.
 */
package com.welteza.app.kz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.LoadingButton;

/**
 * Holds the views of the dialog_statistics layout.
 */
public final class DialogStatisticsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Like every public field here, this is non-null in any constructed binding, because bind
     * checks it before construction.
     */
    @NonNull
    public final WebView webView;

    @NonNull
    public final LoadingButton expandButton;

    @NonNull
    public final LoadingButton collapseButton;

    @NonNull
    public final AppCompatImageView closeButton;

    /**
     * outsideContent and content are separate lookups by their own ids, so both must be present in
     * the layout.
     */
    @NonNull
    public final ConstraintLayout outsideContent;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Private and called only from bind once all seven views are known to be non-null.
     */
    private DialogStatisticsBinding(@NonNull View rootView, @NonNull WebView webView, @NonNull LoadingButton expandButton, @NonNull LoadingButton collapseButton, @NonNull AppCompatImageView closeButton, @NonNull ConstraintLayout outsideContent, @NonNull ConstraintLayout content, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.webView = webView;
        this.expandButton = expandButton;
        this.collapseButton = collapseButton;
        this.closeButton = closeButton;
        this.outsideContent = outsideContent;
        this.content = content;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attaching, so the root carries no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater. The parent only informs layout params, and the
        // addView below attaches the root, which requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStatisticsBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // A missing view breaks out with id on that view, and the checks stop there, so only the
        // first gap is reported. If the web view and both buttons are found but close_button is
        // absent, the fourth check breaks and the message names close_button, even if later views
        // are also missing.
        missingId: {
            id = R.id.web_view;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }
            id = R.id.expand_button;
            LoadingButton expandButton = rootView.findViewById(id);
            if (expandButton == null) {
                break missingId;
            }
            id = R.id.collapse_button;
            LoadingButton collapseButton = rootView.findViewById(id);
            if (collapseButton == null) {
                break missingId;
            }
            id = R.id.close_button;
            AppCompatImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.outside_content;
            ConstraintLayout outsideContent = rootView.findViewById(id);
            if (outsideContent == null) {
                break missingId;
            }
            id = R.id.content;
            ConstraintLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            // All seven lookups succeeded to get here, so every argument is non-null.
            return new DialogStatisticsBinding(rootView, webView, expandButton, collapseButton, closeButton, outsideContent, content, progressBar);
        }
        // The id left by the failed check becomes a full resource name, which is appended to the
        // fixed message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
