/*
 * Wraps the fragment_trending layout in an object of final, typed view fields. The inflate
 * overloads create the tree and delegate to bind. bind looks up the seventeen required children
 * under the root in a fixed order and builds the instance only when every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package m.tech.baseclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import m.tech.baseclean.R;

import xyz.peridy.shimmerlayout.ShimmerLayout;

/**
 * Only bind calls the private constructor, so every instance has all fields filled.
 */
public final class FragmentTrendingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final TextView adsTextViewBorder;

  @NonNull
  public final ConstraintLayout bannerAds;

  @NonNull
  public final RelativeLayout bannerAds2;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ShimmerLayout btnIap;

  @NonNull
  public final RelativeLayout grNoInterNet;

  @NonNull
  public final ImageView imgFail;

  @NonNull
  public final ImageView ivTip;

  /**
   * Typed as ImageView, so whatever it shows during loading is driven through the ImageView API.
   */
  @NonNull
  public final ImageView pgLoadTrending;

  @NonNull
  public final RecyclerView rcTrending;

  @NonNull
  public final View tabLine;

  /**
   * Plain View like tabLine, so callers cast before using anything beyond the View API.
   */
  @NonNull
  public final View tbTrending;

  @NonNull
  public final ImageView titleHome;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvNoNetWork;

  @NonNull
  public final TextView tvTips;

  /**
   * Copies the references as given; bind has already checked that none is null.
   */
  private FragmentTrendingBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull FrameLayout adViewGroup, @NonNull TextView adsTextViewBorder,
                                  @NonNull ConstraintLayout bannerAds,
                                  @NonNull RelativeLayout bannerAds2, @NonNull ImageView btnBack,
                                  @NonNull ShimmerLayout btnIap, @NonNull RelativeLayout grNoInterNet,
                                  @NonNull ImageView imgFail, @NonNull ImageView ivTip,
                                  @NonNull ImageView pgLoadTrending, @NonNull RecyclerView rcTrending,
                                  @NonNull View tabLine, @NonNull View tbTrending,
                                  @NonNull ImageView titleHome, @NonNull TextView tvLoading,
                                  @NonNull TextView tvNoNetWork, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.adsTextViewBorder = adsTextViewBorder;
    this.bannerAds = bannerAds;
    this.bannerAds2 = bannerAds2;
    this.btnBack = btnBack;
    this.btnIap = btnIap;
    this.grNoInterNet = grNoInterNet;
    this.imgFail = imgFail;
    this.ivTip = ivTip;
    this.pgLoadTrending = pgLoadTrending;
    this.rcTrending = rcTrending;
    this.tabLine = tabLine;
    this.tbTrending = tbTrending;
    this.titleHome = titleHome;
    this.tvLoading = tvLoading;
    this.tvNoNetWork = tvNoNetWork;
    this.tvTips = tvTips;
  }

  /**
   * Overrides the View return type of ViewBinding with ConstraintLayout, matching the cast made in
   * bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The tree is built without a parent, so it has no container layout parameters and is not
   * attached until the caller adds getRoot somewhere.
   */
  @NonNull
  public static FragmentTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so layout parameters can be generated, and attach is
    // always false. The root is added by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere; it only searches rootView and its descendants and
   * does not create views.
   */
  @NonNull
  public static FragmentTrendingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because id is overwritten just before each lookup, a break leaves the failing id behind. For
    // example, if grNoInterNet is missing, the six lookups from ad_view_group through btnIap pass,
    // the break leaves id at R.id.grNoInterNet, and no later view is checked.
    missingId: {
      id = R.id.ad_view_group;
      // The generic findViewById result is cast on assignment, so an id that points to a view of
      // another class throws ClassCastException instead of reaching the missing-view path.
      FrameLayout adViewGroup = rootView.findViewById(id);
      if (adViewGroup == null) {
        break missingId;
      }

      id = R.id.adsTextViewBorder;
      TextView adsTextViewBorder = rootView.findViewById(id);
      if (adsTextViewBorder == null) {
        break missingId;
      }

      id = R.id.bannerAds;
      ConstraintLayout bannerAds = rootView.findViewById(id);
      if (bannerAds == null) {
        break missingId;
      }

      id = R.id.bannerAds2;
      RelativeLayout bannerAds2 = rootView.findViewById(id);
      if (bannerAds2 == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnIap;
      ShimmerLayout btnIap = rootView.findViewById(id);
      if (btnIap == null) {
        break missingId;
      }

      id = R.id.grNoInterNet;
      RelativeLayout grNoInterNet = rootView.findViewById(id);
      if (grNoInterNet == null) {
        break missingId;
      }

      id = R.id.imgFail;
      ImageView imgFail = rootView.findViewById(id);
      if (imgFail == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.pgLoadTrending;
      ImageView pgLoadTrending = rootView.findViewById(id);
      if (pgLoadTrending == null) {
        break missingId;
      }

      id = R.id.rcTrending;
      RecyclerView rcTrending = rootView.findViewById(id);
      if (rcTrending == null) {
        break missingId;
      }

      id = R.id.tabLine;
      View tabLine = rootView.findViewById(id);
      if (tabLine == null) {
        break missingId;
      }

      id = R.id.tbTrending;
      View tbTrending = rootView.findViewById(id);
      if (tbTrending == null) {
        break missingId;
      }

      id = R.id.titleHome;
      ImageView titleHome = rootView.findViewById(id);
      if (titleHome == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvNoNetWork;
      TextView tvNoNetWork = rootView.findViewById(id);
      if (tvNoNetWork == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the top element is not a ConstraintLayout;
      // this is checked only after every child was found.
      return new FragmentTrendingBinding((ConstraintLayout) rootView, adViewGroup, adsTextViewBorder, bannerAds, bannerAds2, btnBack, btnIap, grNoInterNet, imgFail, ivTip, pgLoadTrending, rcTrending, tabLine, tbTrending, titleHome, tvLoading, tvNoNetWork, tvTips);
    }
    // Reached only via a break; the resource name of the leftover id becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
