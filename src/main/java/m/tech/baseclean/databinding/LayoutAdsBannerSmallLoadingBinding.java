/*
 * Binds the layout_ads_banner_small_loading resource to its RelativeLayout root and two required
 * children: a FrameLayout under ad_view_group and a TextView under tvLoading. inflate creates the
 * views and passes the root to bind, which looks up both IDs in that order and throws on the first
 * one missing, so a returned instance has no null fields.
 */
package m.tech.baseclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import m.tech.baseclean.R;

/**
 * ViewBinding implementation for {@code layout/layout_ads_banner_small_loading}.
 */
public final class LayoutAdsBannerSmallLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name is the camel-case form of the ad_view_group ID; bind searches for that
   * underscored ID.
   */
  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final TextView tvLoading;

  private LayoutAdsBannerSmallLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewGroup, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdsBannerSmallLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdsBannerSmallLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ads_banner_small_loading, parent, false);
    // Attaching happens after inflation so bind always gets the inflated root; a true flag with a
    // null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdsBannerSmallLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_view_group;
      FrameLayout adViewGroup = rootView.findViewById(id);
      if (adViewGroup == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's top-level
      // element has another type, even when both children were found.
      return new LayoutAdsBannerSmallLoadingBinding((RelativeLayout) rootView, adViewGroup,
          tvLoading);
    }
    // Reached only via break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
