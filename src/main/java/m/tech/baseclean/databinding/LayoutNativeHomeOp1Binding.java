/*
 * Binds layout_native_home_op1 to a holder of typed view references, including a RatingBar under
 * ad_stars. inflate builds the tree from that layout and hands its root to bind, which resolves
 * each required child by id in a fixed order before constructing the holder. A missing child makes
 * bind throw NullPointerException carrying the resource name of that id. The root must be a
 * ConstraintLayout, because bind casts it and reuses it as clContainer.
 */
package m.tech.baseclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import m.tech.baseclean.R;

/**
 * View Binding for R.layout.layout_native_home_op1
 */
public final class LayoutNativeHomeOp1Binding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView adAppIcon;

    @NonNull
    public final TextView adBody;

    @NonNull
    public final TextView adCallToAction;

    @NonNull
    public final TextView adHeadline;

    @NonNull
    public final FrameLayout adMedia;

    @NonNull
    public final RatingBar adStars;

    /**
     * Same object as rootView: bind fills it with a cast of the root, not with a lookup.
     */
    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final TextView tvAd;

    private LayoutNativeHomeOp1Binding(
            @NonNull ConstraintLayout rootView,
            @NonNull CardView adAppIcon,
            @NonNull TextView adBody,
            @NonNull TextView adCallToAction,
            @NonNull TextView adHeadline,
            @NonNull FrameLayout adMedia,
            @NonNull RatingBar adStars,
            @NonNull ConstraintLayout clContainer,
            @NonNull TextView tvAd) {
        this.rootView = rootView;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.adStars = adStars;
        this.clContainer = clContainer;
        this.tvAd = tvAd;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNativeHomeOp1Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, leaving the returned root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNativeHomeOp1Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that attachment is decided below. A supplied parent still
        // sets the root's layout params, and when attachToParent is true, parent must be non-null
        // for addView.
        View root = inflater.inflate(R.layout.layout_native_home_op1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNativeHomeOp1Binding bind(@NonNull View rootView) {
        // Updated before every lookup, so after a break it names the view that was not found.
        int id;
        missingId: {
            id = R.id.ad_app_icon;
            CardView adAppIcon = rootView.findViewById(id);
            if (adAppIcon == null) {
                break missingId;
            }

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

            // findViewById returns the view with this id anywhere under the root, or null. A view
            // of another class here throws ClassCastException instead.
            id = R.id.ad_stars;
            RatingBar adStars = rootView.findViewById(id);
            if (adStars == null) {
                break missingId;
            }

            // No lookup here, so id keeps the ad_stars value until tvAd is searched next.
            ConstraintLayout clContainer = (ConstraintLayout) rootView;

            id = R.id.tvAd;
            TextView tvAd = rootView.findViewById(id);
            if (tvAd == null) {
                break missingId;
            }

            // Four arguments are TextViews, so their order must match the constructor's parameters
            // exactly, since the compiler cannot catch a swap.
            return new LayoutNativeHomeOp1Binding((ConstraintLayout) rootView, adAppIcon, adBody,
                    adCallToAction, adHeadline, adMedia, adStars, clContainer, tvAd);
        }
        // Example: if ad_media is missing, ad_stars and tvAd are never searched, and the message
        // ends with a name of the form package:id/ad_media.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
