/*
 * Holds typed references to the views that the scan-split fragment layout must contain, so callers
 * reach them without their own lookups. Both inflate overloads end in bind. bind searches the
 * given root in a fixed order and either builds an instance through the private constructor or
 * throws when a view is absent. Two entries, detailAdjust and detailBrightness, are wrapped in
 * their own binding objects rather than kept as plain views. The references are final and set
 * once, so an instance stays tied to the single view tree it was bound from.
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

/**
 * Instances come only from bind, because the constructor is private. Each field is non-null
 * because bind returns only after all 26 lookups succeed.
 */
public final class FragmentScanSplitBinding implements ViewBinding {
    /**
     * Set from the view given to bind after a cast to LinearLayout, so a root of any other class
     * fails with ClassCastException in bind.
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

    @NonNull
    public final ShimmerLayout btnIap;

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
     * Nested binding built from the view found under R.id.detailAdjust. That panel's children are
     * reached through this object, not through fields of this class.
     */
    @NonNull
    public final LayoutAdjustSplitBinding detailAdjust;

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

    /**
     * Only stores its arguments; every check has already happened in bind, its single caller.
     */
    private FragmentScanSplitBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adViewGroup,
            @NonNull TextView adsTextViewBorder, @NonNull ConstraintLayout bannerAds,
            @NonNull RelativeLayout bannerAds2, @NonNull View bottomViewScan, @NonNull ImageView btnAdjust,
            @NonNull ImageView btnBack, @NonNull ImageView btnBrightness, @NonNull ImageView btnFlash,
            @NonNull ImageView btnFlipCamera, @NonNull TextView btnHorizontal, @NonNull ShimmerLayout btnIap,
            @NonNull ImageView btnSave, @NonNull ImageView btnScan, @NonNull TextView btnType1,
            @NonNull TextView btnType2, @NonNull TextView btnVertical, @NonNull LayoutAdjustSplitBinding detailAdjust,
            @NonNull LayoutBrightnessBinding detailBrightness, @NonNull FrameLayout groupCamera,
            @NonNull RelativeLayout tabOrientation, @NonNull ImageView triangleAdjust,
            @NonNull ImageView triangleBrightness, @NonNull TextView tvCountDown, @NonNull TextView tvLoading,
            @NonNull TextView tvTitle) {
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

    /**
     * Returns exactly the view that bind received, typed as LinearLayout; this is the view to
     * attach or display.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
     * until some container supplies them.
     */
    @NonNull
    public static FragmentScanSplitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScanSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false even when attaching, because with true the inflater returns the parent
        // rather than the new root, and bind needs the root. Giving parent still lets layout
        // params for that container type be built from the root's attributes.
        View root = inflater.inflate(R.layout.fragment_scan_split, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent; with
            // false, parent may be null.
            parent.addView(root);
        }
        // A layout without one of the required ids makes this throw rather than return a partly
        // filled binding.
        return bind(root);
    }

    @NonNull
    public static FragmentScanSplitBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Example: if btnFlash is absent, the eight lookups before it succeed and id is
        // R.id.btnFlash at the break. The views after it are never searched, and the message names
        // btnFlash.
        missingId: {
            // The resource id is ad_view_group while the field is adViewGroup, so a search for the
            // field name in the layout will not find it.
            id = R.id.ad_view_group;
            // findViewById searches rootView and its descendants, and the assignment casts the
            // result to FrameLayout. A view of another class under this id therefore throws
            // ClassCastException instead of reaching the null check.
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

            id = R.id.bottomViewScan;
            View bottomViewScan = rootView.findViewById(id);
            if (bottomViewScan == null) {
                break missingId;
            }

            id = R.id.btnAdjust;
            ImageView btnAdjust = rootView.findViewById(id);
            if (btnAdjust == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnBrightness;
            ImageView btnBrightness = rootView.findViewById(id);
            if (btnBrightness == null) {
                break missingId;
            }

            id = R.id.btnFlash;
            ImageView btnFlash = rootView.findViewById(id);
            if (btnFlash == null) {
                break missingId;
            }

            id = R.id.btnFlipCamera;
            ImageView btnFlipCamera = rootView.findViewById(id);
            if (btnFlipCamera == null) {
                break missingId;
            }

            id = R.id.btnHorizontal;
            TextView btnHorizontal = rootView.findViewById(id);
            if (btnHorizontal == null) {
                break missingId;
            }

            id = R.id.btnIap;
            ShimmerLayout btnIap = rootView.findViewById(id);
            if (btnIap == null) {
                break missingId;
            }

            id = R.id.btnSave;
            ImageView btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btnScan;
            ImageView btnScan = rootView.findViewById(id);
            if (btnScan == null) {
                break missingId;
            }

            id = R.id.btnType1;
            TextView btnType1 = rootView.findViewById(id);
            if (btnType1 == null) {
                break missingId;
            }

            id = R.id.btnType2;
            TextView btnType2 = rootView.findViewById(id);
            if (btnType2 == null) {
                break missingId;
            }

            id = R.id.btnVertical;
            TextView btnVertical = rootView.findViewById(id);
            if (btnVertical == null) {
                break missingId;
            }

            id = R.id.detailAdjust;
            // Looked up as a plain View and passed to LayoutAdjustSplitBinding.bind, which
            // resolves that panel's own children. This nested bind runs before groupCamera and the
            // later ids are checked.
            View detailAdjust = rootView.findViewById(id);
            if (detailAdjust == null) {
                break missingId;
            }
            LayoutAdjustSplitBinding binding_detailAdjust = LayoutAdjustSplitBinding.bind(detailAdjust);

            id = R.id.detailBrightness;
            View detailBrightness = rootView.findViewById(id);
            if (detailBrightness == null) {
                break missingId;
            }
            // Same two-step pattern as detailAdjust: the view is found first, then handed to its
            // own binding class.
            LayoutBrightnessBinding binding_detailBrightness = LayoutBrightnessBinding.bind(detailBrightness);

            id = R.id.groupCamera;
            FrameLayout groupCamera = rootView.findViewById(id);
            if (groupCamera == null) {
                break missingId;
            }

            id = R.id.tabOrientation;
            RelativeLayout tabOrientation = rootView.findViewById(id);
            if (tabOrientation == null) {
                break missingId;
            }

            id = R.id.triangleAdjust;
            ImageView triangleAdjust = rootView.findViewById(id);
            if (triangleAdjust == null) {
                break missingId;
            }

            id = R.id.triangleBrightness;
            ImageView triangleBrightness = rootView.findViewById(id);
            if (triangleBrightness == null) {
                break missingId;
            }

            id = R.id.tvCountDown;
            TextView tvCountDown = rootView.findViewById(id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.tvLoading;
            TextView tvLoading = rootView.findViewById(id);
            if (tvLoading == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout. Arguments must follow the
            // constructor's parameter order, because several neighbouring parameters share a type
            // and a swapped pair would still compile.
            return new FragmentScanSplitBinding((LinearLayout) rootView, adViewGroup, adsTextViewBorder, bannerAds,
                    bannerAds2, bottomViewScan, btnAdjust, btnBack, btnBrightness, btnFlash, btnFlipCamera,
                    btnHorizontal, btnIap, btnSave, btnScan, btnType1, btnType2, btnVertical, binding_detailAdjust,
                    binding_detailBrightness, groupCamera, tabOrientation, triangleAdjust, triangleBrightness,
                    tvCountDown, tvLoading, tvTitle);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message names the view, for example ending in id/btnFlash, rather than showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
