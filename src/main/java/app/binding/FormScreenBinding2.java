/*
 * Binds the form_screen_2 layout: an outer NestedScrollView, an inner scroll and content area,
 * title and logo views, an input with a submit button, and a captcha group with its own input,
 * button, image, refresh image and state text. inflate creates the root and passes it to bind.
 * bind looks up 13 ids in order and throws naming the first one absent, so a holder exists only
 * with every view present. All fields are final.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

import androidx.viewbinding.ViewBinding;

public final class FormScreenBinding2 implements ViewBinding {
    @NonNull
    public final NestedScrollView rootScroll;

    @NonNull
    public final NestedScrollView contentScroll;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final EditTextWrapper inputField;

    @NonNull
    public final LoadingButton submitButton;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final EditTextWrapper captchaEditText;

    @NonNull
    public final LoadingButton nextButton;

    @NonNull
    public final AppCompatImageView refreshCaptchaImageView;

    @NonNull
    public final AppCompatImageView captchaImageView;

    @NonNull
    public final AppCompatTextView captchaStateTextView;

    /**
     * Parameter names differ from the fields they fill: etVerificationCode fills inputField,
     * ivTitleIcon fills logoImage, tvTitle fills titleText, container fills containerLayout,
     * btnConfirm fills submitButton, ivIcon fills iconImage and svInnerContent fills
     * contentScroll. The call in bind must match this positional order.
     */
    public FormScreenBinding2(@NonNull NestedScrollView rootView, @NonNull EditTextWrapper etVerificationCode,
            @NonNull AppCompatImageView ivTitleIcon, @NonNull AppCompatTextView tvTitle,
            @NonNull ConstraintLayout container, @NonNull LoadingButton btnConfirm,
            @NonNull AppCompatImageView ivIcon, @NonNull NestedScrollView svInnerContent, @NonNull ConstraintLayout content, @NonNull EditTextWrapper captchaEditText, @NonNull LoadingButton nextButton, @NonNull AppCompatImageView refreshCaptchaImageView, @NonNull AppCompatImageView captchaImageView, @NonNull AppCompatTextView captchaStateTextView) {
        this.rootScroll = rootView;
        this.containerLayout = container;
        this.logoImage = ivTitleIcon;
        this.titleText = tvTitle;
        this.inputField = etVerificationCode;
        this.submitButton = btnConfirm;
        this.iconImage = ivIcon;
        this.contentScroll = svInnerContent;
        this.content = content;
        this.captchaEditText = captchaEditText;
        this.nextButton = nextButton;
        this.refreshCaptchaImageView = refreshCaptchaImageView;
        this.captchaImageView = captchaImageView;
        this.captchaStateTextView = captchaStateTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The outer scroll is the root; contentScroll is a different NestedScrollView inside it.
        return rootScroll;
    }

    @NonNull
    public static FormScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormScreenBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation stays detached so the root, not the parent, is what bind receives; the parent
        // contributes only layout params.
        View root = inflater.inflate(R.layout.form_screen_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormScreenBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The first lookup is the input, not the root container. If input_field is missing,
            // the message names input_field even when other ids are absent too.
            id = R.id.input_field;
            EditTextWrapper inputField = rootView.findViewById(id);
            if (inputField == null) {
                break missingId;
            }
            id = R.id.logo_image;
            AppCompatImageView logoImage = rootView.findViewById(id);
            if (logoImage == null) {
                break missingId;
            }
            id = R.id.title_text;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.container_layout;
            // containerLayout and content are both ConstraintLayout but come from different ids,
            // so neither stands in for the other.
            ConstraintLayout containerLayout = rootView.findViewById(id);
            if (containerLayout == null) {
                break missingId;
            }
            id = R.id.submit_button;
            LoadingButton submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.icon_image;
            AppCompatImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.content_scroll;
            NestedScrollView contentScroll = rootView.findViewById(id);
            if (contentScroll == null) {
                break missingId;
            }
            id = R.id.content;
            ConstraintLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }
            id = R.id.captcha_edit_text;
            // The captcha lookups come after the main form views. In a layout lacking only
            // captcha_image_view, the first eleven lookups succeed and id holds
            // R.id.captcha_image_view at the break.
            EditTextWrapper captchaEditText = rootView.findViewById(id);
            if (captchaEditText == null) {
                break missingId;
            }
            id = R.id.next_button;
            LoadingButton nextButton = rootView.findViewById(id);
            if (nextButton == null) {
                break missingId;
            }
            id = R.id.refresh_captcha_image_view;
            // The refresh image and the captcha image are both AppCompatImageView; their separate
            // ids are what keep them apart.
            AppCompatImageView refreshCaptchaImageView = rootView.findViewById(id);
            if (refreshCaptchaImageView == null) {
                break missingId;
            }
            id = R.id.captcha_image_view;
            AppCompatImageView captchaImageView = rootView.findViewById(id);
            if (captchaImageView == null) {
                break missingId;
            }
            id = R.id.captcha_state_text_view;
            AppCompatTextView captchaStateTextView = rootView.findViewById(id);
            if (captchaStateTextView == null) {
                break missingId;
            }
            // Every lookup has succeeded before this point; the root cast to NestedScrollView is
            // the last check that can fail.
            return new FormScreenBinding2((NestedScrollView) rootView, inputField, logoImage, titleText, containerLayout, submitButton, iconImage, contentScroll, content, captchaEditText, nextButton, refreshCaptchaImageView, captchaImageView, captchaStateTextView);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
