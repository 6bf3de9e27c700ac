/*
 * Holds typed references to the ticket list, its pull-to-refresh wrapper and the search bar
 * controls of the fragment_euro_drive_my_tickets layout. inflate creates the layout and hands it
 * to bind. bind finds each of the six required views under the root in a fixed order and stops at
 * the first missing one with a NullPointerException naming its resource. The root must be a
 * ConstraintLayout; unlike the views found by id, it is only cast when the binding is built.
 */
package com.welteza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.R;

public final class FragmentEuroDriveMyTicketsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView myTicketsList;

  @NonNull
  public final SwipeRefreshLayout myTicketsSwipeRefreshLayout;

  @NonNull
  public final ConstraintLayout searchBar;

  @NonNull
  public final AppCompatImageView searchButton;

  @NonNull
  public final AppCompatImageView searchCloseBtn;

  @NonNull
  public final AppCompatEditText searchEditText;

  private FragmentEuroDriveMyTicketsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView myTicketsList,
      @NonNull SwipeRefreshLayout myTicketsSwipeRefreshLayout,
      @NonNull ConstraintLayout searchBar, @NonNull AppCompatImageView searchButton,
      @NonNull AppCompatImageView searchCloseBtn, @NonNull AppCompatEditText searchEditText) {
    this.rootView = rootView;
    this.myTicketsList = myTicketsList;
    this.myTicketsSwipeRefreshLayout = myTicketsSwipeRefreshLayout;
    this.searchBar = searchBar;
    this.searchButton = searchButton;
    this.searchCloseBtn = searchCloseBtn;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEuroDriveMyTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEuroDriveMyTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. Attaching is done separately below, which throws
    // NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_euro_drive_my_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEuroDriveMyTicketsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out leaves id on the view that was not
    // found. For example, if only search_close_btn is absent, the first four lookups pass, the
    // exception names search_close_btn, and search_edit_text is never checked.
    missingId: {
      id = R.id.my_tickets_list;
      RecyclerView myTicketsList = rootView.findViewById(R.id.my_tickets_list);
      if (myTicketsList == null) {
        break missingId;
      }

      id = R.id.my_tickets_swipe_refresh_layout;
      SwipeRefreshLayout myTicketsSwipeRefreshLayout = rootView.findViewById(R.id.my_tickets_swipe_refresh_layout);
      if (myTicketsSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.search_bar;
      ConstraintLayout searchBar = rootView.findViewById(R.id.search_bar);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_button;
      AppCompatImageView searchButton = rootView.findViewById(R.id.search_button);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_close_btn;
      AppCompatImageView searchCloseBtn = rootView.findViewById(R.id.search_close_btn);
      if (searchCloseBtn == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      AppCompatEditText searchEditText = rootView.findViewById(R.id.search_edit_text);
      if (searchEditText == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new FragmentEuroDriveMyTicketsBinding((ConstraintLayout) rootView, myTicketsList,
          myTicketsSwipeRefreshLayout, searchBar, searchButton, searchCloseBtn, searchEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
