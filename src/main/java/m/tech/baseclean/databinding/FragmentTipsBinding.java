/*
 * Holds typed references to the views of the fragment_tips layout, so calling code reads them as
 * fields instead of repeating lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each required child by id, stops at the first one that is absent, and
 * otherwise hands all of them to the private constructor. Every field is final and set once, so
 * one instance describes one inflated tree for its whole life.
 */
package m.tech.baseclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;

import m.tech.baseclean.R;

import xyz.peridy.shimmerlayout.ShimmerLayout;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot. The constructor is
 * private, so instances come only from bind, either directly or through inflate.
 */
public final class FragmentTipsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its ConstraintLayout
   * type.
   */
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
  public final Banner bannerTips;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ShimmerLayout btnIap;

  @NonNull
  public final ImageView imvScrollToTop;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final LinearLayout llTrending;

  @NonNull
  public final NestedScrollView nsScroll;

  @NonNull
  public final RecyclerView rcTrending;

  @NonNull
  public final View tabLine;

  @NonNull
  public final View tabLineTips;

  /**
   * Declared as plain View, as are tabLine and tabLineTips, so a caller must cast before using any
   * subclass API.
   */
  @NonNull
  public final View tbTips;

  @NonNull
  public final TextView tvCountTips;

  @NonNull
  public final TextView tvCountTrending;

  @NonNull
  public final TextView tvDetailTips;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvTips;

  /**
   * Stores each reference without checking it; the NonNull contract holds because bind calls this
   * only after every lookup has returned a view.
   */
  private FragmentTipsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adViewGroup,
                              @NonNull TextView adsTextViewBorder, @NonNull ConstraintLayout bannerAds,
                              @NonNull RelativeLayout bannerAds2, @NonNull Banner bannerTips,
                              @NonNull ImageView btnBack, @NonNull ShimmerLayout btnIap,
                              @NonNull ImageView imvScrollToTop, @NonNull LinearLayout llTips,
                              @NonNull LinearLayout llTrending, @NonNull NestedScrollView nsScroll,
                              @NonNull RecyclerView rcTrending, @NonNull View tabLine,
                              @NonNull View tabLineTips, @NonNull View tbTips,
                              @NonNull TextView tvCountTips, @NonNull TextView tvCountTrending,
                              @NonNull TextView tvDetailTips, @NonNull TextView tvLoading,
                              @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.adsTextViewBorder = adsTextViewBorder;
    this.bannerAds = bannerAds;
    this.bannerAds2 = bannerAds2;
    this.bannerTips = bannerTips;
    this.btnBack = btnBack;
    this.btnIap = btnIap;
    this.imvScrollToTop = imvScrollToTop;
    this.llTips = llTips;
    this.llTrending = llTrending;
    this.nsScroll = nsScroll;
    this.rcTrending = rcTrending;
    this.tabLine = tabLine;
    this.tabLineTips = tabLineTips;
    this.tbTips = tbTips;
    this.tvCountTips = tvCountTips;
    this.tvCountTrending = tvCountTrending;
    this.tvDetailTips = tvDetailTips;
    this.tvLoading = tvLoading;
    this.tvTips = tvTips;
  }

  /**
   * Narrows the View that ViewBinding.getRoot promises to ConstraintLayout, the type bind casts
   * the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree gets no layout parameters from a container and is
   * not attached; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but it still receives the parent, so the root's
    // layout parameters are resolved against it. Attaching is then done by hand, and passing true
    // with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflating: it works on any view tree already built, searching rootView and its
   * descendants by id.
   */
  @NonNull
  public static FragmentTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step writes id before the lookup, so after a break id still names the view that failed.
    // For example, if tbTips is absent, the fourteen checks before it pass, the break happens with
    // id equal to R.id.tbTips, and the message names that entry even if later views are also
    // missing.
    missingId: {
      id = R.id.ad_view_group;
      // findViewById is generic, so assigning to a typed local inserts a cast. A view that has the
      // right id but a different class fails here with ClassCastException, not with the
      // missing-view error.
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

      id = R.id.bannerTips;
      Banner bannerTips = rootView.findViewById(id);
      if (bannerTips == null) {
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

      id = R.id.imvScrollToTop;
      ImageView imvScrollToTop = rootView.findViewById(id);
      if (imvScrollToTop == null) {
        break missingId;
      }

      id = R.id.llTips;
      LinearLayout llTips = rootView.findViewById(id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.llTrending;
      LinearLayout llTrending = rootView.findViewById(id);
      if (llTrending == null) {
        break missingId;
      }

      id = R.id.nsScroll;
      NestedScrollView nsScroll = rootView.findViewById(id);
      if (nsScroll == null) {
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

      id = R.id.tabLineTips;
      View tabLineTips = rootView.findViewById(id);
      if (tabLineTips == null) {
        break missingId;
      }

      id = R.id.tbTips;
      View tbTips = rootView.findViewById(id);
      if (tbTips == null) {
        break missingId;
      }

      id = R.id.tvCountTips;
      TextView tvCountTips = rootView.findViewById(id);
      if (tvCountTips == null) {
        break missingId;
      }

      id = R.id.tvCountTrending;
      TextView tvCountTrending = rootView.findViewById(id);
      if (tvCountTrending == null) {
        break missingId;
      }

      id = R.id.tvDetailTips;
      TextView tvDetailTips = rootView.findViewById(id);
      if (tvDetailTips == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast of the root happens only after all twenty lookups succeed, and it throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentTipsBinding((ConstraintLayout) rootView, adViewGroup, adsTextViewBorder,
          bannerAds, bannerAds2, bannerTips, btnBack, btnIap, imvScrollToTop, llTips, llTrending,
          nsScroll, rcTrending, tabLine, tabLineTips, tbTips, tvCountTips, tvCountTrending,
          tvDetailTips, tvLoading, tvTips);
    }
    // Reached only through a break. getResourceName turns the numeric id left by the failing step
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
