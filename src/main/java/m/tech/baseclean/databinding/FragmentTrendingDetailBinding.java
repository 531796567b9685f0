/*
 * Binds the fragment_trending_detail layout to final typed fields, reached through inflate or
 * directly through bind. bind looks up ten children by id and stops at the first null. The field
 * named parent is not looked up: it is the root itself, cast to ConstraintLayout partway through
 * the lookups, so it and getRoot refer to one object.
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
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;

import m.tech.baseclean.R;

/**
 * Instances exist only after all lookups in bind have succeeded, since the constructor is private.
 */
public final class FragmentTrendingDetailBinding implements ViewBinding {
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
  public final Banner bannerVideo;

  @NonNull
  public final ImageView btnBack;

  /**
   * Holds the same object as rootView, so changes made through either reference affect the same
   * view.
   */
  @NonNull
  public final ConstraintLayout parent;

  /**
   * Declared as plain View, so any subclass API needs a cast.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final RelativeLayout tutorialBot;

  @NonNull
  public final RelativeLayout tutorialFirst;

  @NonNull
  public final RelativeLayout tutorialTop;

  @NonNull
  public final TextView tvLoading;

  /**
   * Receives the root twice, once as rootView and once as parent, and stores both without checks.
   */
  private FragmentTrendingDetailBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull FrameLayout adViewGroup, @NonNull TextView adsTextViewBorder,
                                        @NonNull ConstraintLayout bannerAds,
                                        @NonNull RelativeLayout bannerAds2, @NonNull Banner bannerVideo,
                                        @NonNull ImageView btnBack, @NonNull ConstraintLayout parent,
                                        @NonNull View toolbar, @NonNull RelativeLayout tutorialBot,
                                        @NonNull RelativeLayout tutorialFirst,
                                        @NonNull RelativeLayout tutorialTop, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.adsTextViewBorder = adsTextViewBorder;
    this.bannerAds = bannerAds;
    this.bannerAds2 = bannerAds2;
    this.bannerVideo = bannerVideo;
    this.btnBack = btnBack;
    this.parent = parent;
    this.toolbar = toolbar;
    this.tutorialBot = tutorialBot;
    this.tutorialFirst = tutorialFirst;
    this.tutorialTop = tutorialTop;
    this.tvLoading = tvLoading;
  }

  /**
   * Returns the root as ConstraintLayout, which is the same reference held in parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means no container layout parameters and no attachment; the caller places
   * getRoot itself.
   */
  @NonNull
  public static FragmentTrendingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent serves only for layout parameters, and a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_trending_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrendingDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break carries the failing id out. For example, if
    // tutorialFirst is absent, the eight lookups before it pass, and the break leaves id at
    // R.id.tutorialFirst.
    missingId: {
      id = R.id.ad_view_group;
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

      id = R.id.bannerVideo;
      Banner bannerVideo = rootView.findViewById(id);
      if (bannerVideo == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // Needs no null check because rootView is the argument itself. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, after the six lookups above and
      // before toolbar is searched.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tutorialBot;
      RelativeLayout tutorialBot = rootView.findViewById(id);
      if (tutorialBot == null) {
        break missingId;
      }

      id = R.id.tutorialFirst;
      RelativeLayout tutorialFirst = rootView.findViewById(id);
      if (tutorialFirst == null) {
        break missingId;
      }

      id = R.id.tutorialTop;
      RelativeLayout tutorialTop = rootView.findViewById(id);
      if (tutorialTop == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object, so it cannot fail once that one has
      // passed.
      return new FragmentTrendingDetailBinding((ConstraintLayout) rootView, adViewGroup, adsTextViewBorder, bannerAds, bannerAds2, bannerVideo, btnBack, parent, toolbar, tutorialBot, tutorialFirst, tutorialTop, tvLoading);
    }
    // Only a break reaches here; the numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
