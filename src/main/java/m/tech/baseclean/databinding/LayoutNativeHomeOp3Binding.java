/*
 * Binds layout_native_home_op3 to a holder of typed view references, among them a CardView under
 * ad_app_icon and a RatingBar under ad_stars. inflate produces the tree and passes its root to
 * bind, which finds the children by id in a set order. Any missing child aborts binding with a
 * NullPointerException naming its id. Otherwise the views and the root, which doubles as
 * clContainer, are stored in final fields.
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
 * View Binding for R.layout.layout_native_home_op3
 */
public final class LayoutNativeHomeOp3Binding implements ViewBinding {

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
     * Holds the root view cast to ConstraintLayout, so it is identical to what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final TextView tvAd;

    private LayoutNativeHomeOp3Binding(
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
    public static LayoutNativeHomeOp3Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply the root's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNativeHomeOp3Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches. The parent, when present, only shapes the root's layout
        // params, and a true attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_native_home_op3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNativeHomeOp3Binding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the id of the child that was not
        // found.
        int id;
        missingId: {
            // Each findViewById searches the whole tree under the root. A view of the wrong class
            // with a matching id throws ClassCastException rather than breaking out.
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

            // No lookup and no change to id; a root that is not a ConstraintLayout fails with
            // ClassCastException here.
            ConstraintLayout clContainer = (ConstraintLayout) rootView;

            id = R.id.tvAd;
            TextView tvAd = rootView.findViewById(id);
            if (tvAd == null) {
                break missingId;
            }

            // The four TextView arguments share a type, so their order must match the
            // constructor's parameters, because a swap would compile.
            return new LayoutNativeHomeOp3Binding((ConstraintLayout) rootView, adAppIcon, adBody,
                    adCallToAction, adHeadline, adMedia, adStars, clContainer, tvAd);
        }
        // Example: with ad_call_to_action absent, the break leaves id there, the message ends with
        // a name of the form package:id/ad_call_to_action, and the lookups after it never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
