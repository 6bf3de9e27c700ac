/*
 * Exposes the global FenriNor action from this package by forwarding to
 * ShareHistoryNavigationDirections; the class holds no state and cannot be instantiated.
 */
package com.welteza.app.ui.fenriNorFlow;

import androidx.annotation.NonNull;

import com.welteza.app.ShareHistoryNavigationDirections;
import com.welteza.app.ShareHistoryNavigationDirections.ActionGlobalFenriNorFragment;

public class FenriNorFragmentDirections {
  private FenriNorFragmentDirections() {
  }

  @NonNull
  public static ActionGlobalFenriNorFragment actionGlobalFenriNorFragment() {
    return ShareHistoryNavigationDirections.actionGlobalFenriNorFragment();
  }
}
