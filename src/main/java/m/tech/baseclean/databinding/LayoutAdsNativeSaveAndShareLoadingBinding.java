/*
 * Wraps the layout_ads_native_save_and_share_loading resource, exposing only its ConstraintLayout
 * root. inflate creates the tree and hands it to bind, which rejects a null root and casts it;
 * with no child IDs to look up, bind has no missing-view path.
 */
package m.tech.baseclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import m.tech.baseclean.R;

/**
 * ViewBinding implementation for {@code layout/layout_ads_native_save_and_share_loading}.
 */
public final class LayoutAdsNativeSaveAndShareLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutAdsNativeSaveAndShareLoadingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdsNativeSaveAndShareLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdsNativeSaveAndShareLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams; attachToRoot stays false so the
    // inflated root, not the parent, is returned.
    View root = inflater.inflate(R.layout.layout_ads_native_save_and_share_loading, parent, false);
    // Attaching afterwards keeps the inflated root as what bind receives; a true flag needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdsNativeSaveAndShareLoadingBinding bind(@NonNull View rootView) {
    // Explicit because a cast of null succeeds silently in Java; without this check a binding
    // could wrap a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top-level element is not a ConstraintLayout.
    return new LayoutAdsNativeSaveAndShareLoadingBinding((ConstraintLayout) rootView);
  }
}
