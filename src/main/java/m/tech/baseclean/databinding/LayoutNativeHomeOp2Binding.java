/*
 * Binds layout_native_home_op2 to a holder of typed view references, one of them a RatingBar found
 * under ad_stars. inflate creates the tree from that layout, optionally adds it to a parent, and
 * then calls bind on the root. bind looks up the required children one at a time and stops at the
 * first absent one with a NullPointerException naming its id. Otherwise it returns a holder whose
 * final fields point at those views, with the root serving as both rootView and clContainer.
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
 * View Binding for R.layout.layout_native_home_op2
 */
public final class LayoutNativeHomeOp2Binding implements ViewBinding {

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
     * Refers to the root, not to a separate child; bind casts the root and passes it here.
     */
    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final TextView tvAd;

    private LayoutNativeHomeOp2Binding(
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
    public static LayoutNativeHomeOp2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout params are not resolved against one, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNativeHomeOp2Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, so the inflater never attaches; attaching happens
        // only through addView below and then requires parent to be non-null.
        View root = inflater.inflate(R.layout.layout_native_home_op2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNativeHomeOp2Binding bind(@NonNull View rootView) {
        // Tracks the id being searched, so the error after a break reports exactly that view.
        int id;
        missingId: {
            // Order matters for errors: when several children are missing, only the first in this
            // sequence is reported.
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

            id = R.id.ad_stars;
            RatingBar adStars = rootView.findViewById(id);
            if (adStars == null) {
                break missingId;
            }

            // id is not changed here; if the root is not a ConstraintLayout, this cast throws
            // ClassCastException.
            ConstraintLayout clContainer = (ConstraintLayout) rootView;

            id = R.id.tvAd;
            TextView tvAd = rootView.findViewById(id);
            if (tvAd == null) {
                break missingId;
            }

            // Reached only when every lookup above found a view, so each field of the holder is
            // non-null.
            return new LayoutNativeHomeOp2Binding((ConstraintLayout) rootView, adAppIcon, adBody,
                    adCallToAction, adHeadline, adMedia, adStars, clContainer, tvAd);
        }
        // Example: if only tvAd is missing, every earlier lookup succeeds, id ends at the tvAd id,
        // and the message ends with a name of the form package:id/tvAd.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
