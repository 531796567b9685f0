/*
 * Gives typed access to the views of the settings fragment layout, found once under its root.
 * Callers get an instance through inflate, which builds the view tree and passes it to bind, or by
 * calling bind on a tree they already have. bind walks a fixed list of ids. It returns a fully
 * populated instance when all are present and otherwise throws with the name of the first absent
 * id. There are no nested bindings here; every field is a plain view.
 */
package m.tech.baseclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import m.tech.baseclean.R;

/**
 * The private constructor leaves bind as the only way to create an instance, so each public field
 * is non-null once an instance exists.
 */
public final class FragmentSettingBinding implements ViewBinding {
    /**
     * Set from the view given to bind after a cast to ConstraintLayout; getRoot hands it back
     * unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView btnBuy;

    @NonNull
    public final RelativeLayout btnFeedback;

    @NonNull
    public final RelativeLayout btnPolicy;

    @NonNull
    public final RelativeLayout btnRate;

    @NonNull
    public final RelativeLayout btnShare;

    @NonNull
    public final RelativeLayout btnVersion;

    /**
     * A constraint guideline draws nothing, yet it is looked up and required like the others. A
     * layout change that drops it makes bind fail.
     */
    @NonNull
    public final Guideline glBanner;

    @NonNull
    public final ConstraintLayout groupBanner;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imgPremium;

    @NonNull
    public final ImageView ivFeedBack;

    @NonNull
    public final ImageView ivPolicy;

    @NonNull
    public final ImageView ivRate;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivVersion;

    /**
     * Held as the base View type, so a view of any class under this id passes the lookup's cast.
     */
    @NonNull
    public final View tbSetting;

    @NonNull
    public final TextView tvAbout;

    @NonNull
    public final TextView tvNormalSetting;

    @NonNull
    public final TextView tvPremiumContent;

    @NonNull
    public final TextView tvPremiumTile;

    @NonNull
    public final TextView tvSetting;

    @NonNull
    public final TextView tvVersion;

    /**
     * Assigns each argument to the field of the same name and checks nothing itself.
     */
    private FragmentSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
            @NonNull TextView btnBuy, @NonNull RelativeLayout btnFeedback, @NonNull RelativeLayout btnPolicy,
            @NonNull RelativeLayout btnRate, @NonNull RelativeLayout btnShare, @NonNull RelativeLayout btnVersion,
            @NonNull Guideline glBanner, @NonNull ConstraintLayout groupBanner, @NonNull ImageView imageView,
            @NonNull ImageView imgPremium, @NonNull ImageView ivFeedBack, @NonNull ImageView ivPolicy,
            @NonNull ImageView ivRate, @NonNull ImageView ivShare, @NonNull ImageView ivVersion,
            @NonNull View tbSetting, @NonNull TextView tvAbout, @NonNull TextView tvNormalSetting,
            @NonNull TextView tvPremiumContent, @NonNull TextView tvPremiumTile, @NonNull TextView tvSetting,
            @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnBuy = btnBuy;
        this.btnFeedback = btnFeedback;
        this.btnPolicy = btnPolicy;
        this.btnRate = btnRate;
        this.btnShare = btnShare;
        this.btnVersion = btnVersion;
        this.glBanner = glBanner;
        this.groupBanner = groupBanner;
        this.imageView = imageView;
        this.imgPremium = imgPremium;
        this.ivFeedBack = ivFeedBack;
        this.ivPolicy = ivPolicy;
        this.ivRate = ivRate;
        this.ivShare = ivShare;
        this.ivVersion = ivVersion;
        this.tbSetting = tbSetting;
        this.tvAbout = tvAbout;
        this.tvNormalSetting = tvNormalSetting;
        this.tvPremiumContent = tvPremiumContent;
        this.tvPremiumTile = tvPremiumTile;
        this.tvSetting = tvSetting;
        this.tvVersion = tvVersion;
    }

    /**
     * Returns the root passed to bind, typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and without attaching.
     */
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Here parent only shapes the root's layout params. Attaching, when requested, happens on
        // the next line, so the view returned by inflate stays the inflated root.
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        if (attachToParent) {
            // Calls parent directly, so attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Lookups run in the order below, so the error names whichever missing id comes first.
        // With btnRate and tvAbout both absent, id is R.id.btnRate at the break and only btnRate
        // is reported.
        missingId: {
            id = R.id.btnBack;
            ImageView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnBuy;
            TextView btnBuy = rootView.findViewById(id);
            if (btnBuy == null) {
                break missingId;
            }

            id = R.id.btnFeedback;
            RelativeLayout btnFeedback = rootView.findViewById(id);
            if (btnFeedback == null) {
                break missingId;
            }

            id = R.id.btnPolicy;
            RelativeLayout btnPolicy = rootView.findViewById(id);
            if (btnPolicy == null) {
                break missingId;
            }

            id = R.id.btnRate;
            RelativeLayout btnRate = rootView.findViewById(id);
            if (btnRate == null) {
                break missingId;
            }

            id = R.id.btnShare;
            RelativeLayout btnShare = rootView.findViewById(id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.btnVersion;
            RelativeLayout btnVersion = rootView.findViewById(id);
            if (btnVersion == null) {
                break missingId;
            }

            id = R.id.glBanner;
            // The declared type decides the cast. A view under glBanner that is not a Guideline
            // throws ClassCastException here rather than being reported as a missing id.
            Guideline glBanner = rootView.findViewById(id);
            if (glBanner == null) {
                break missingId;
            }

            id = R.id.groupBanner;
            ConstraintLayout groupBanner = rootView.findViewById(id);
            if (groupBanner == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imgPremium;
            ImageView imgPremium = rootView.findViewById(id);
            if (imgPremium == null) {
                break missingId;
            }

            id = R.id.ivFeedBack;
            ImageView ivFeedBack = rootView.findViewById(id);
            if (ivFeedBack == null) {
                break missingId;
            }

            id = R.id.ivPolicy;
            ImageView ivPolicy = rootView.findViewById(id);
            if (ivPolicy == null) {
                break missingId;
            }

            id = R.id.ivRate;
            ImageView ivRate = rootView.findViewById(id);
            if (ivRate == null) {
                break missingId;
            }

            id = R.id.ivShare;
            ImageView ivShare = rootView.findViewById(id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.ivVersion;
            ImageView ivVersion = rootView.findViewById(id);
            if (ivVersion == null) {
                break missingId;
            }

            id = R.id.tbSetting;
            View tbSetting = rootView.findViewById(id);
            if (tbSetting == null) {
                break missingId;
            }

            id = R.id.tvAbout;
            TextView tvAbout = rootView.findViewById(id);
            if (tvAbout == null) {
                break missingId;
            }

            id = R.id.tvNormalSetting;
            TextView tvNormalSetting = rootView.findViewById(id);
            if (tvNormalSetting == null) {
                break missingId;
            }

            id = R.id.tvPremiumContent;
            TextView tvPremiumContent = rootView.findViewById(id);
            if (tvPremiumContent == null) {
                break missingId;
            }

            id = R.id.tvPremiumTile;
            TextView tvPremiumTile = rootView.findViewById(id);
            if (tvPremiumTile == null) {
                break missingId;
            }

            id = R.id.tvSetting;
            TextView tvSetting = rootView.findViewById(id);
            if (tvSetting == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            TextView tvVersion = rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }

            // Reached only after all 23 lookups found a view. The root must be a ConstraintLayout
            // for the cast. Arguments follow the constructor's order, where the runs of
            // RelativeLayout, ImageView and TextView parameters would accept a swapped pair
            // without a compile error.
            return new FragmentSettingBinding((ConstraintLayout) rootView, btnBack, btnBuy, btnFeedback, btnPolicy,
                    btnRate, btnShare, btnVersion, glBanner, groupBanner, imageView, imgPremium, ivFeedBack, ivPolicy,
                    ivRate, ivShare, ivVersion, tbSetting, tvAbout, tvNormalSetting, tvPremiumContent, tvPremiumTile,
                    tvSetting, tvVersion);
        }
        // getResourceName gives the id's full name in package:type/entry form, and the exception
        // message appends it after a fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
