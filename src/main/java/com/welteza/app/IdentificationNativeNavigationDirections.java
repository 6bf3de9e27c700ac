/*
 * Returns the two argument-free actions of the native identification graph. Each call builds a new
 * ActionOnlyNavDirections for one action id, and the private constructor keeps the class from
 * being instantiated.
 */
package com.welteza.app;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Global actions of the native identification graph.
 */
public class IdentificationNativeNavigationDirections {
    private IdentificationNativeNavigationDirections() {
    }

    @NonNull
    public static NavDirections actionGlobalIdentificationNativeFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_identificationNativeFragment);
    }

    @NonNull
    public static NavDirections actionGlobalIdentificationNativeOrderSentFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_identificationNativeOrderSentFragment);
    }
}
