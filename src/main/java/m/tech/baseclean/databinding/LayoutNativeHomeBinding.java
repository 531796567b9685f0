/*
 * Builds and holds typed references to the views of layout_native_home, whose root is a
 * ConstraintLayout. inflate creates the view tree and passes its root to bind. bind finds each
 * required child by id and stores the children and the root in final fields of a new holder. If a
 * child is missing, bind throws NullPointerException naming the first id it fails to find, so a
 * layout change that drops a child fails as soon as the layout is bound.
 */
package m.tech.baseclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import m.tech.baseclean.R;

/**
 * View Binding for R.layout.layout_native_home
 */
public final class LayoutNativeHomeBinding implements ViewBinding {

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

    /**
     * Not found by id: bind passes the root itself here, so this field and getRoot return the same
     * object.
     */
    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final TextView tvAd;

    @NonNull
    public final TextView tvSponsored;

    private LayoutNativeHomeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CardView adAppIcon,
            @NonNull TextView adBody,
            @NonNull TextView adCallToAction,
            @NonNull TextView adHeadline,
            @NonNull FrameLayout adMedia,
            @NonNull ConstraintLayout clContainer,
            @NonNull TextView tvAd,
            @NonNull TextView tvSponsored) {
        this.rootView = rootView;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.clContainer = clContainer;
        this.tvAd = tvAd;
        this.tvSponsored = tvSponsored;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNativeHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a parent, and the returned tree
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNativeHomeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. A given parent only shapes the root's layout
        // params, and attaching is done by hand below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_native_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNativeHomeBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id whose view was not found.
        int id;
        missingId: {
            // findViewById searches the root and its descendants. A match of another class throws
            // ClassCastException on assignment instead of reaching the missing-id error.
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

            // The root itself, with no lookup, so id is not updated here. A root that is not a
            // ConstraintLayout throws ClassCastException rather than the missing-id error.
            ConstraintLayout clContainer = (ConstraintLayout) rootView;

            id = R.id.tvAd;
            TextView tvAd = rootView.findViewById(id);
            if (tvAd == null) {
                break missingId;
            }

            id = R.id.tvSponsored;
            TextView tvSponsored = rootView.findViewById(id);
            if (tvSponsored == null) {
                break missingId;
            }

            // The TextView arguments share a type, so swapping two of them would still compile but
            // would bind the wrong views.
            return new LayoutNativeHomeBinding((ConstraintLayout) rootView, adAppIcon, adBody,
                    adCallToAction, adHeadline, adMedia, clContainer, tvAd, tvSponsored);
        }
        // Example: with ad_headline absent, the break leaves id at that id, so the message ends
        // with a name of the form package:id/ad_headline, and ad_media, tvAd and tvSponsored are
        // never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
