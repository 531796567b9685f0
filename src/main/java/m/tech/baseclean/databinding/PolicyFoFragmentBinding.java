/*
 * View binding for the policy screen's layout. inflate inflates the layout and passes its root to
 * bind, which looks up each required view by id and wraps them with the root, or throws naming the
 * first id it cannot find.
 */
package m.tech.baseclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import m.tech.baseclean.R;

/**
 * Holds the views of R.layout.policy_fo_fragment; every field is non-null once bind returns.
 */
public final class PolicyFoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final View tvDone;

  private PolicyFoFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvClick,
      @NonNull View tvDone) {
    this.rootView = rootView;
    this.tvClick = tvClick;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyFoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyFoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the root view itself comes back and is added by
    // hand below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.policy_fo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyFoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id it could
    // not find. Success returns from inside the block, so the code after it runs only when a view
    // is missing.
    missingId: {
      id = R.id.tvClick;
      TextView tvClick = rootView.findViewById(id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tvDone;
      View tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PolicyFoFragmentBinding((ConstraintLayout) rootView, tvClick, tvDone);
    }
    // getResourceName turns the missing id into its full package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
