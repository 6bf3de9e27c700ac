/*
 * Reads the error view state from a Bundle under the key ErrorPageFragment_errorViewState as an
 * ErrorDialogParams, returning null when no such mapping exists.
 */
package app.pages;

import android.os.Bundle;

import actions.ErrorDialogParams;

import java.io.Serializable;

@SuppressWarnings("unused")
public final class ErrorPageArgs {

    public static Serializable getErrorViewState(Bundle bundle) {
        return bundle.getSerializable(
                "ErrorPageFragment_errorViewState",
                ErrorDialogParams.class
        );
    }

}
