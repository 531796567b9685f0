/*
 * Binds the splash fragment layout to four typed view references held beside its ConstraintLayout
 * root. inflate builds the tree and passes it to bind. bind looks up imgShadow, ivLogo,
 * ivLogoSplash and sbSplash in that order and throws naming the first one that is absent.
 */
package m.tech.baseclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import m.tech.baseclean.R;
import m.tech.baseclean.custom.SeekBarSplash;

public final class FragmentSplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgShadow;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivLogoSplash;

    /**
     * Typed as the app's own SeekBarSplash, so the view under this id must be that class or a
     * subclass, or the lookup's cast throws.
     */
    @NonNull
    public final SeekBarSplash sbSplash;

    private FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgShadow,
            @NonNull ImageView ivLogo, @NonNull ImageView ivLogoSplash, @NonNull SeekBarSplash sbSplash) {
        this.rootView = rootView;
        this.imgShadow = imgShadow;
        this.ivLogo = ivLogo;
        this.ivLogoSplash = ivLogoSplash;
        this.sbSplash = sbSplash;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root; parent, if given,
        // only shapes its layout params.
        View root = inflater.inflate(R.layout.fragment_splash, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSplashBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Example: if ivLogo is absent, imgShadow is found and id is R.id.ivLogo at the break.
        // ivLogoSplash and sbSplash are then never searched.
        missingId: {
            id = R.id.imgShadow;
            ImageView imgShadow = rootView.findViewById(id);
            if (imgShadow == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ivLogoSplash;
            ImageView ivLogoSplash = rootView.findViewById(id);
            if (ivLogoSplash == null) {
                break missingId;
            }

            id = R.id.sbSplash;
            SeekBarSplash sbSplash = rootView.findViewById(id);
            if (sbSplash == null) {
                break missingId;
            }

            return new FragmentSplashBinding((ConstraintLayout) rootView, imgShadow, ivLogo, ivLogoSplash, sbSplash);
        }
        // Converts the id into its resource name, so the error names the view instead of showing a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
