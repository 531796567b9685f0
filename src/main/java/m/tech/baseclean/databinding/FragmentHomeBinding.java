/*
 * Binds the fragment_home layout to typed fields: a ConstraintLayout root plus seven views, among
 * them a ShimmerLayout from an external library, two LinearLayouts, three ImageViews and a
 * FrameLayout. inflate loads the layout without attaching, optionally adds it to a parent, and
 * hands the root to bind. bind resolves each id under that root and passes the views to the
 * private constructor. The result exposes the views as public final fields and the root through
 * getRoot.
 */
package m.tech.baseclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import m.tech.baseclean.R;

import xyz.peridy.shimmerlayout.ShimmerLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerLayout btnIap;

  @NonNull
  public final LinearLayout btnScanNow;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final LinearLayout btnSplitScan;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final ImageView titleHome;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ShimmerLayout btnIap,
      @NonNull LinearLayout btnScanNow, @NonNull ImageView btnSetting,
      @NonNull LinearLayout btnSplitScan, @NonNull ImageView imgBackground,
      @NonNull FrameLayout layoutAd, @NonNull ImageView titleHome) {
    this.rootView = rootView;
    this.btnIap = btnIap;
    this.btnScanNow = btnScanNow;
    this.btnSetting = btnSetting;
    this.btnSplitScan = btnSplitScan;
    this.imgBackground = imgBackground;
    this.layoutAd = layoutAd;
    this.titleHome = titleHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the return value as the layout root rather than the parent.
    // Attaching is done afterwards by addView only when requested.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives the lookups one shared exit: the first null result breaks out with
    // id still set to the failing id. The throw after the block reads that id, so only the first
    // missing view is reported even if several are absent.
    missingId: {
      id = R.id.btnIap;
      // findViewById infers its return type from this variable. If btnIap resolves to a view that
      // is not a ShimmerLayout, the assignment fails with ClassCastException rather than yielding
      // null.
      ShimmerLayout btnIap = rootView.findViewById(id);
      if (btnIap == null) {
        break missingId;
      }

      id = R.id.btnScanNow;
      LinearLayout btnScanNow = rootView.findViewById(id);
      if (btnScanNow == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      ImageView btnSetting = rootView.findViewById(id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btnSplitScan;
      LinearLayout btnSplitScan = rootView.findViewById(id);
      if (btnSplitScan == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ImageView imgBackground = rootView.findViewById(id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.layoutAd;
      FrameLayout layoutAd = rootView.findViewById(id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.titleHome;
      ImageView titleHome = rootView.findViewById(id);
      if (titleHome == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeed. The root itself is cast, so the layout's top
      // element must be a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, btnIap, btnScanNow, btnSetting,
          btnSplitScan, imgBackground, layoutAd, titleHome);
    }
    // The id left over from the failed lookup is converted to its resource name, so the
    // NullPointerException message points at the exact view missing from fragment_home.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
