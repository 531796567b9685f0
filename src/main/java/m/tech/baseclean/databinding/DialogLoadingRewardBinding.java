/*
 * Binds the dialog_loading_reward layout to typed fields. Both inflate overloads load the layout
 * and pass its root to bind, which finds the banner ImageView and the loading TextView by id and
 * builds the holder through the private constructor. Callers use getRoot as the dialog content and
 * the two public fields to update it.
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

public final class DialogLoadingRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerRewardLoading;

  @NonNull
  public final TextView tvLoading;

  private DialogLoadingRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerRewardLoading, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.bannerRewardLoading = bannerRewardLoading;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops LayoutInflater from attaching, so root is the inflated layout itself
    // rather than the parent. The parent, if given, still supplies layout params, and the view is
    // added to it below only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_loading_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingRewardBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block while id still holds the id being sought, so the
    // code after the block reports that view. When both views are found, the return skips the
    // throw.
    missingId: {
      id = R.id.bannerRewardLoading;
      ImageView bannerRewardLoading = rootView.findViewById(id);
      if (bannerRewardLoading == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      return new DialogLoadingRewardBinding((ConstraintLayout) rootView, bannerRewardLoading,
          tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
