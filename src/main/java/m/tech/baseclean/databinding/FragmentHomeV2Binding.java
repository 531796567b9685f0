/*
 * Binds the fragment_home_v2 layout to typed fields: a ConstraintLayout root plus fifteen views.
 * These are a scan ImageView, a LinearLayout named groupBottomNav, four LinearLayout groups, four
 * ImageViews, four TextViews and a ViewPager2. Both inflate overloads inflate without attaching,
 * optionally add the root to a parent, and call bind. bind finds every view by id in declaration
 * order and then calls the private constructor. Callers read the public final fields and getRoot;
 * nothing in the class changes after construction.
 */
package m.tech.baseclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import m.tech.baseclean.R;

public final class FragmentHomeV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnScan;

  @NonNull
  public final LinearLayout groupBottomNav;

  @NonNull
  public final LinearLayout groupHome;

  @NonNull
  public final LinearLayout groupMyWork;

  @NonNull
  public final LinearLayout groupSetting;

  @NonNull
  public final LinearLayout groupSplit;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgMyWork;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView imgTrending;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMyWork;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTrending;

  /**
   * ViewPager2 is held only as a widget reference. This class sets no adapter or pages, so whoever
   * uses the binding must configure it.
   */
  @NonNull
  public final ViewPager2 vpHome;

  private FragmentHomeV2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnScan,
      @NonNull LinearLayout groupBottomNav, @NonNull LinearLayout groupHome,
      @NonNull LinearLayout groupMyWork, @NonNull LinearLayout groupSetting,
      @NonNull LinearLayout groupSplit, @NonNull ImageView imgHome, @NonNull ImageView imgMyWork,
      @NonNull ImageView imgSetting, @NonNull ImageView imgTrending, @NonNull TextView tvHome,
      @NonNull TextView tvMyWork, @NonNull TextView tvSetting, @NonNull TextView tvTrending,
      @NonNull ViewPager2 vpHome) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.groupBottomNav = groupBottomNav;
    this.groupHome = groupHome;
    this.groupMyWork = groupMyWork;
    this.groupSetting = groupSetting;
    this.groupSplit = groupSplit;
    this.imgHome = imgHome;
    this.imgMyWork = imgMyWork;
    this.imgSetting = imgSetting;
    this.imgTrending = imgTrending;
    this.tvHome = tvHome;
    this.tvMyWork = tvMyWork;
    this.tvSetting = tvSetting;
    this.tvTrending = tvTrending;
    this.vpHome = vpHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned with no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so root is always the inflated layout and bind
    // receives the right view. A true attachToParent adds that root to parent explicitly.
    View root = inflater.inflate(R.layout.fragment_home_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeV2Binding bind(@NonNull View rootView) {
    int id;
    // Each of the fifteen lookups assigns id before searching, so a break leaves id naming the
    // view just missed. For example, if tvSetting is absent, the first twelve lookups succeed, id
    // becomes R.id.tvSetting, and the remaining lookups for tvTrending and vpHome are skipped.
    missingId: {
      id = R.id.btnScan;
      ImageView btnScan = rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.groupBottomNav;
      LinearLayout groupBottomNav = rootView.findViewById(id);
      if (groupBottomNav == null) {
        break missingId;
      }

      id = R.id.groupHome;
      LinearLayout groupHome = rootView.findViewById(id);
      if (groupHome == null) {
        break missingId;
      }

      id = R.id.groupMyWork;
      LinearLayout groupMyWork = rootView.findViewById(id);
      if (groupMyWork == null) {
        break missingId;
      }

      id = R.id.groupSetting;
      LinearLayout groupSetting = rootView.findViewById(id);
      if (groupSetting == null) {
        break missingId;
      }

      id = R.id.groupSplit;
      LinearLayout groupSplit = rootView.findViewById(id);
      if (groupSplit == null) {
        break missingId;
      }

      id = R.id.imgHome;
      ImageView imgHome = rootView.findViewById(id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.imgMyWork;
      ImageView imgMyWork = rootView.findViewById(id);
      if (imgMyWork == null) {
        break missingId;
      }

      id = R.id.imgSetting;
      ImageView imgSetting = rootView.findViewById(id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.imgTrending;
      ImageView imgTrending = rootView.findViewById(id);
      if (imgTrending == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvMyWork;
      TextView tvMyWork = rootView.findViewById(id);
      if (tvMyWork == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvTrending;
      TextView tvTrending = rootView.findViewById(id);
      if (tvTrending == null) {
        break missingId;
      }

      id = R.id.vpHome;
      // The generic findViewById casts to ViewPager2 at this assignment. A view of another class
      // under this id raises ClassCastException here rather than taking the missing-id path.
      ViewPager2 vpHome = rootView.findViewById(id);
      if (vpHome == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found. The cast also requires the layout root to
      // be a ConstraintLayout, or a ClassCastException is thrown.
      return new FragmentHomeV2Binding((ConstraintLayout) rootView, btnScan, groupBottomNav,
          groupHome, groupMyWork, groupSetting, groupSplit, imgHome, imgMyWork, imgSetting,
          imgTrending, tvHome, tvMyWork, tvSetting, tvTrending, vpHome);
    }
    // Converts the id recorded at the failed step into its resource name, so the thrown message
    // identifies which required view fragment_home_v2 lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
