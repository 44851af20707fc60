/*
 * Turns the events_fragment layout, whose root is a FrameLayout, into a holder for a RecyclerView
 * of events and a placeholder text view. inflate builds the views and hands the root to bind. bind
 * finds both descendants by ID and throws a NullPointerException naming the first one that is
 * absent.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class EventsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView eventsRecycler;

  @NonNull
  public final MaterialTextView noEventsPlaceholder;

  private EventsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView eventsRecycler, @NonNull MaterialTextView noEventsPlaceholder) {
    this.rootView = rootView;
    this.eventsRecycler = eventsRecycler;
    this.noEventsPlaceholder = noEventsPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the returned view is this layout's root. The parent is used only
    // for layout params.
    View root = inflater.inflate(R.layout.events_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsFragmentBinding bind(@NonNull View rootView) {
    // Checks each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.eventsRecycler;
      // The lookup searches the descendants of rootView, not rootView itself.
      RecyclerView eventsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (eventsRecycler == null) {
        break missingId;
      }

      id = R.id.noEventsPlaceholder;
      MaterialTextView noEventsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (noEventsPlaceholder == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both lookups have
      // succeeded.
      return new EventsFragmentBinding((FrameLayout) rootView, eventsRecycler,
          noEventsPlaceholder);
    }
    // Reached only through a break. eventsRecycler is checked first, so if both views are absent,
    // the message names eventsRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
