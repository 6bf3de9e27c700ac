/*
 * Holds one static factory that returns a new argument-free ActionOnlyNavDirections for the web
 * identification action; the private constructor blocks instances.
 */
package com.welteza.app;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Global actions of the web identification graph.
 */
public class IdentificationNavigationDirections {
    private IdentificationNavigationDirections() {
    }

    @NonNull
    public static NavDirections actionGlobalIdentificationWebFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_identificationWebFragment);
    }
}
