/*
 * Holds the scan screen's view tree, inflated from R.layout.fragment_scan, with a typed, final
 * reference to each required child: camera controls, orientation and type toggles, banner ad
 * containers, and two nested bindings for the adjust and brightness panels. inflate builds the
 * tree and passes its root to bind; callers can also call bind on a tree they already hold. bind
 * finds each child by ID in a fixed order and casts it to its field's type, and the first absent
 * ID stops the lookup with a NullPointerException that names it. The private constructor is
 * reached only after every lookup succeeds, so each view field of an instance refers to a view
 * that was found.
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
import androidx.viewbinding.ViewBinding;

import m.tech.baseclean.R;

import xyz.peridy.shimmerlayout.ShimmerLayout;

public final class FragmentScanBinding implements ViewBinding {
  /**
   * Unlike the save-and-share bindings, the top-level view here is a LinearLayout, and getRoot
   * returns it with that narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final TextView adsTextViewBorder;

  @NonNull
  public final ConstraintLayout bannerAds;

  @NonNull
  public final RelativeLayout bannerAds2;

  @NonNull
  public final View bottomViewScan;

  @NonNull
  public final ImageView btnAdjust;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnBrightness;

  @NonNull
  public final ImageView btnFlash;

  @NonNull
  public final ImageView btnFlipCamera;

  @NonNull
  public final TextView btnHorizontal;

  /**
   * Typed as the library's ShimmerLayout, so the layout must declare that class under btnIap for
   * the cast in bind to succeed.
   */
  @NonNull
  public final ShimmerLayout btnIap;

  /**
   * An ImageView in this layout, although other layouts use the same btnSave ID for a
   * LinearLayout. Each binding casts to the type its own layout declares.
   */
  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final ImageView btnScan;

  @NonNull
  public final TextView btnType1;

  @NonNull
  public final TextView btnType2;

  @NonNull
  public final TextView btnVertical;

  /**
   * detailAdjust and detailBrightness hold nested bindings for included layouts rather than Views.
   * Their inner views are reached through those bindings' fields.
   */
  @NonNull
  public final LayoutAdjustBinding detailAdjust;

  @NonNull
  public final LayoutBrightnessBinding detailBrightness;

  @NonNull
  public final FrameLayout groupCamera;

  @NonNull
  public final RelativeLayout tabOrientation;

  @NonNull
  public final ImageView triangleAdjust;

  @NonNull
  public final ImageView triangleBrightness;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvTitle;

  private FragmentScanBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adViewGroup,
      @NonNull TextView adsTextViewBorder, @NonNull ConstraintLayout bannerAds,
      @NonNull RelativeLayout bannerAds2, @NonNull View bottomViewScan, @NonNull ImageView btnAdjust,
      @NonNull ImageView btnBack, @NonNull ImageView btnBrightness, @NonNull ImageView btnFlash,
      @NonNull ImageView btnFlipCamera, @NonNull TextView btnHorizontal,
      @NonNull ShimmerLayout btnIap, @NonNull ImageView btnSave, @NonNull ImageView btnScan,
      @NonNull TextView btnType1, @NonNull TextView btnType2, @NonNull TextView btnVertical,
      @NonNull LayoutAdjustBinding detailAdjust, @NonNull LayoutBrightnessBinding detailBrightness,
      @NonNull FrameLayout groupCamera, @NonNull RelativeLayout tabOrientation,
      @NonNull ImageView triangleAdjust, @NonNull ImageView triangleBrightness,
      @NonNull TextView tvCountDown, @NonNull TextView tvLoading, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.adsTextViewBorder = adsTextViewBorder;
    this.bannerAds = bannerAds;
    this.bannerAds2 = bannerAds2;
    this.bottomViewScan = bottomViewScan;
    this.btnAdjust = btnAdjust;
    this.btnBack = btnBack;
    this.btnBrightness = btnBrightness;
    this.btnFlash = btnFlash;
    this.btnFlipCamera = btnFlipCamera;
    this.btnHorizontal = btnHorizontal;
    this.btnIap = btnIap;
    this.btnSave = btnSave;
    this.btnScan = btnScan;
    this.btnType1 = btnType1;
    this.btnType2 = btnType2;
    this.btnVertical = btnVertical;
    this.detailAdjust = detailAdjust;
    this.detailBrightness = detailBrightness;
    this.groupCamera = groupCamera;
    this.tabOrientation = tabOrientation;
    this.triangleAdjust = triangleAdjust;
    this.triangleBrightness = triangleBrightness;
    this.tvCountDown = tvCountDown;
    this.tvLoading = tvLoading;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the root's layout
    // attributes from the XML are not kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the inflated root rather than the parent,
    // which is the view bind must receive. A given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_scan, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException. The view is
    // attached before bind, so it stays attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the ID of the first view that was not
    // found.
    int id;
    // The label and the String declared after the block share a name, which Java allows because
    // labels and variables are separate namespaces. The block ends with a return, so the code
    // after it runs only through break.
    missingId: {
      // The resource ID is ad_view_group while the field is adViewGroup, so a search for the field
      // name will not find the ID in the layout.
      id = R.id.ad_view_group;
      // findViewById searches rootView and its descendants. If a view with this ID exists but has
      // another class, the cast throws ClassCastException instead of the missing-ID error.
      FrameLayout adViewGroup = (FrameLayout) rootView.findViewById(id);
      if (adViewGroup == null) {
        break missingId;
      }

      id = R.id.adsTextViewBorder;
      TextView adsTextViewBorder = (TextView) rootView.findViewById(id);
      if (adsTextViewBorder == null) {
        break missingId;
      }

      id = R.id.bannerAds;
      ConstraintLayout bannerAds = (ConstraintLayout) rootView.findViewById(id);
      if (bannerAds == null) {
        break missingId;
      }

      id = R.id.bannerAds2;
      RelativeLayout bannerAds2 = (RelativeLayout) rootView.findViewById(id);
      if (bannerAds2 == null) {
        break missingId;
      }

      id = R.id.bottomViewScan;
      View bottomViewScan = rootView.findViewById(id);
      if (bottomViewScan == null) {
        break missingId;
      }

      id = R.id.btnAdjust;
      ImageView btnAdjust = (ImageView) rootView.findViewById(id);
      if (btnAdjust == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = (ImageView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBrightness;
      ImageView btnBrightness = (ImageView) rootView.findViewById(id);
      if (btnBrightness == null) {
        break missingId;
      }

      id = R.id.btnFlash;
      ImageView btnFlash = (ImageView) rootView.findViewById(id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btnFlipCamera;
      ImageView btnFlipCamera = (ImageView) rootView.findViewById(id);
      if (btnFlipCamera == null) {
        break missingId;
      }

      id = R.id.btnHorizontal;
      TextView btnHorizontal = (TextView) rootView.findViewById(id);
      if (btnHorizontal == null) {
        break missingId;
      }

      id = R.id.btnIap;
      // Cast to ShimmerLayout, so a plain view under btnIap fails here with ClassCastException
      // even though the ID exists.
      ShimmerLayout btnIap = (ShimmerLayout) rootView.findViewById(id);
      if (btnIap == null) {
        break missingId;
      }

      id = R.id.btnSave;
      ImageView btnSave = (ImageView) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnScan;
      ImageView btnScan = (ImageView) rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btnType1;
      TextView btnType1 = (TextView) rootView.findViewById(id);
      if (btnType1 == null) {
        break missingId;
      }

      id = R.id.btnType2;
      TextView btnType2 = (TextView) rootView.findViewById(id);
      if (btnType2 == null) {
        break missingId;
      }

      id = R.id.btnVertical;
      TextView btnVertical = (TextView) rootView.findViewById(id);
      if (btnVertical == null) {
        break missingId;
      }

      id = R.id.detailAdjust;
      View detailAdjust = rootView.findViewById(id);
      if (detailAdjust == null) {
        break missingId;
      }
      // The included panel is found as a plain View and handed to the nested binding's bind right
      // away, before the remaining IDs are looked up.
      LayoutAdjustBinding binding_detailAdjust = LayoutAdjustBinding.bind(detailAdjust);

      id = R.id.detailBrightness;
      View detailBrightness = rootView.findViewById(id);
      if (detailBrightness == null) {
        break missingId;
      }
      // Same as the adjust panel: the brightness panel's nested bind runs as soon as its container
      // is found, ahead of groupCamera and the later IDs.
      LayoutBrightnessBinding binding_detailBrightness = LayoutBrightnessBinding.bind(detailBrightness);

      id = R.id.groupCamera;
      FrameLayout groupCamera = (FrameLayout) rootView.findViewById(id);
      if (groupCamera == null) {
        break missingId;
      }

      id = R.id.tabOrientation;
      RelativeLayout tabOrientation = (RelativeLayout) rootView.findViewById(id);
      if (tabOrientation == null) {
        break missingId;
      }

      id = R.id.triangleAdjust;
      ImageView triangleAdjust = (ImageView) rootView.findViewById(id);
      if (triangleAdjust == null) {
        break missingId;
      }

      id = R.id.triangleBrightness;
      ImageView triangleBrightness = (ImageView) rootView.findViewById(id);
      if (triangleBrightness == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = (TextView) rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = (TextView) rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child was found, so a root of
      // another class fails with ClassCastException at this point.
      return new FragmentScanBinding((LinearLayout) rootView, adViewGroup, adsTextViewBorder,
          bannerAds, bannerAds2, bottomViewScan, btnAdjust, btnBack, btnBrightness, btnFlash,
          btnFlipCamera, btnHorizontal, btnIap, btnSave, btnScan, btnType1, btnType2, btnVertical,
          binding_detailAdjust, binding_detailBrightness, groupCamera, tabOrientation,
          triangleAdjust, triangleBrightness, tvCountDown, tvLoading, tvTitle);
    }
    // getResourceName returns the full "package:type/entry" form. For example, if tvLoading is
    // absent, id equals R.id.tvLoading and the message ends in "id/tvLoading". If both tvLoading
    // and tvTitle are absent, only tvLoading is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
