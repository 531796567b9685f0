/*
 * Typed holder for the dialog_ads_new layout: an image view, two text views and a plain view.
 * bind() requires all four under the root; otherwise it throws, naming the first id not found.
 */
package m.tech.baseclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import m.tech.baseclean.R;

public final class DialogAdsNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView spinKit;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAre;

  @NonNull
  public final View view1;

  /**
   * Only bind() calls this, after each view has been found.
   */
  private DialogAdsNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView spinKit,
      @NonNull TextView tv1, @NonNull TextView tvAre, @NonNull View view1) {
    this.rootView = rootView;
    this.spinKit = spinKit;
    this.tv1 = tv1;
    this.tvAre = tvAre;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind() expects, not
    // parent.
    View root = inflater.inflate(R.layout.dialog_ads_new, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdsNewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves the block with id on the missing view, for the message below. Checks
    // run spinKit, tv1, tvAre, then view1.
    missingId: {
      id = R.id.spinKit;
      ImageView spinKit = (ImageView) rootView.findViewById(id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvAre;
      TextView tvAre = (TextView) rootView.findViewById(id);
      if (tvAre == null) {
        break missingId;
      }

      id = R.id.view1;
      // view1 is kept as a plain View. No cast is made, so a view of any class with this id is
      // accepted.
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails.
      return new DialogAdsNewBinding((ConstraintLayout) rootView, spinKit, tv1, tvAre, view1);
    }
    // Builds the message from the failing id's resource name, which makes the missing view
    // identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
