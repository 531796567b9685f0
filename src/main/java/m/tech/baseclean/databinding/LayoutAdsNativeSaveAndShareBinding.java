/*
 * Binds the layout_ads_native_save_and_share resource: three ad TextViews, a media FrameLayout and
 * two further TextViews, all under a ConstraintLayout root. inflate inflates the layout and hands
 * the root to bind, which looks up each required ID in order and stops at the first one missing
 * with a NullPointerException that names it. The root also fills clContainer, so a returned
 * instance holds seven distinct views across eight fields.
 */
package m.tech.baseclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import m.tech.baseclean.R;

/**
 * ViewBinding implementation for {@code layout/layout_ads_native_save_and_share}.
 */
public final class LayoutAdsNativeSaveAndShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final TextView adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final FrameLayout adMedia;

  /**
   * Refers to the same ConstraintLayout as rootView; bind takes it from the root rather than from
   * a lookup.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvSponsored;

  private LayoutAdsNativeSaveAndShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adBody, @NonNull TextView adCallToAction, @NonNull TextView adHeadline,
      @NonNull FrameLayout adMedia, @NonNull ConstraintLayout clContainer, @NonNull TextView tvAd,
      @NonNull TextView tvSponsored) {
    this.rootView = rootView;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.clContainer = clContainer;
    this.tvAd = tvAd;
    this.tvSponsored = tvSponsored;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdsNativeSaveAndShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdsNativeSaveAndShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ads_native_save_and_share, parent, false);
    // Attached only after inflation so bind receives the inflated root; the parent must be
    // non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdsNativeSaveAndShareBinding bind(@NonNull View rootView) {
    // id keeps the ID of the lookup in progress so the error path after the block can name the one
    // that failed.
    int id;
    missingId: {
      // The ad_ IDs are underscored in the resource while the fields use camel case, so renaming a
      // field does not change which ID is searched.
      id = R.id.ad_body;
      TextView adBody = rootView.findViewById(id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      TextView adCallToAction = rootView.findViewById(id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = rootView.findViewById(id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      FrameLayout adMedia = rootView.findViewById(id);
      if (adMedia == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, which throws ClassCastException for a root that
      // is not a ConstraintLayout, before tvAd or tvSponsored is checked.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.tvAd;
      TextView tvAd = rootView.findViewById(id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tvSponsored;
      TextView tvSponsored = rootView.findViewById(id);
      if (tvSponsored == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so no argument is null.
      return new LayoutAdsNativeSaveAndShareBinding((ConstraintLayout) rootView, adBody,
          adCallToAction, adHeadline, adMedia, clContainer, tvAd, tvSponsored);
    }
    // Reached only via break, with id still holding the failing ID; a missing tvSponsored, for
    // example, yields a message with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
