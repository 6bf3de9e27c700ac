/*
 * Inflates a layout whose root element is itself a PinCodeView and wraps that one view twice, as
 * both pinCodeView and pinCodeRootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welteza.app.kz.R;
import com.welteza.app.widget.PinCodeView;

import androidx.viewbinding.ViewBinding;

public final class PinCodeFragmentBinding implements ViewBinding {
    @NonNull
    public final PinCodeView pinCodeView;

    @NonNull
    public final PinCodeView pinCodeRootView;

    public PinCodeFragmentBinding(@NonNull PinCodeView pinCodeView, @NonNull PinCodeView pinCodeRootView) {
        this.pinCodeView = pinCodeView;
        this.pinCodeRootView = pinCodeRootView;
    }

    @NonNull
    public static PinCodeFragmentBinding inflate(@NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup) {

        // The parent is given for layout params, while false leaves attaching to the caller.
        View inflate = layoutInflater.inflate(R.layout.fragment_ql_pin_code_view, viewGroup, false);
        // A null result becomes a NullPointerException with the message rootView.
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        // The cast assumes the layout root is a PinCodeView; any other class throws
        // ClassCastException.
        PinCodeView pinCodeView = (PinCodeView) inflate;
        // Both fields receive the same instance, so either one reaches the view.
        return new PinCodeFragmentBinding(pinCodeView, pinCodeView);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return pinCodeView;
    }
}
