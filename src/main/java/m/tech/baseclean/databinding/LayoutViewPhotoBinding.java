/*
 * Binds layout_view_photo, a ConstraintLayout root holding an image preview, a PlayerView with
 * playback controls, and delete and share controls. inflate builds the tree from that layout,
 * optionally adds it to a parent, and calls bind on the root. bind looks up fourteen children by
 * id in a fixed order and fails at the first absent one with a NullPointerException naming its id
 * resource. When all are present, it returns a holder whose final fields point at those views and
 * whose viewPhoto field is the root itself.
 */
package m.tech.baseclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import m.tech.baseclean.R;

/**
 * View Binding for R.layout.layout_view_photo
 */
public final class LayoutViewPhotoBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    /**
     * Typed as ConstraintLayout, so the view under btnDelete in the layout must be a
     * ConstraintLayout or subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout btnDelete;

    @NonNull
    public final ImageView btnPlayPause;

    /**
     * Same rule as btnDelete: the view under btnShare must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout btnShare;

    /**
     * Found by id; its type is ConstraintLayout, like the root, so a change of class in the layout
     * must be matched here.
     */
    @NonNull
    public final ConstraintLayout groupVideo;

    @NonNull
    public final ImageView imagePreview;

    @NonNull
    public final ImageView imgDelete;

    @NonNull
    public final ImageView imgShare;

    @NonNull
    public final SeekBar sbTime;

    @NonNull
    public final TextView tvCurrentTime;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvShare;

    /**
     * Typed as the ExoPlayer PlayerView, so the view under videoPreview must be that class or a
     * subclass.
     */
    @NonNull
    public final PlayerView videoPreview;

    /**
     * Refers to the root: bind casts it and passes it for both rootView and viewPhoto.
     */
    @NonNull
    public final ConstraintLayout viewPhoto;

    private LayoutViewPhotoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView btnBack,
            @NonNull ConstraintLayout btnDelete,
            @NonNull ImageView btnPlayPause,
            @NonNull ConstraintLayout btnShare,
            @NonNull ConstraintLayout groupVideo,
            @NonNull ImageView imagePreview,
            @NonNull ImageView imgDelete,
            @NonNull ImageView imgShare,
            @NonNull SeekBar sbTime,
            @NonNull TextView tvCurrentTime,
            @NonNull TextView tvDelete,
            @NonNull TextView tvDuration,
            @NonNull TextView tvShare,
            @NonNull PlayerView videoPreview,
            @NonNull ConstraintLayout viewPhoto) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnDelete = btnDelete;
        this.btnPlayPause = btnPlayPause;
        this.btnShare = btnShare;
        this.groupVideo = groupVideo;
        this.imagePreview = imagePreview;
        this.imgDelete = imgDelete;
        this.imgShare = imgShare;
        this.sbTime = sbTime;
        this.tvCurrentTime = tvCurrentTime;
        this.tvDelete = tvDelete;
        this.tvDuration = tvDuration;
        this.tvShare = tvShare;
        this.videoPreview = videoPreview;
        this.viewPhoto = viewPhoto;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutViewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root gets no layout params from a
        // parent and is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutViewPhotoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. The parent, if given, only shapes the root's
        // layout params, and attachToParent true requires a non-null parent for addView below.
        View root = inflater.inflate(R.layout.layout_view_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the root whether or not it was attached, so the lookups are the same in
        // both cases.
        return bind(root);
    }

    @NonNull
    public static LayoutViewPhotoBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it still holds the id whose view was missing.
        int id;
        missingId: {
            // Lookups run in this order, so with several ids missing only the first is reported.
            // Each findViewById searches the whole tree under the root.
            id = R.id.btnBack;
            ImageView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnDelete;
            ConstraintLayout btnDelete = rootView.findViewById(id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btnPlayPause;
            ImageView btnPlayPause = rootView.findViewById(id);
            if (btnPlayPause == null) {
                break missingId;
            }

            id = R.id.btnShare;
            ConstraintLayout btnShare = rootView.findViewById(id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.groupVideo;
            ConstraintLayout groupVideo = rootView.findViewById(id);
            if (groupVideo == null) {
                break missingId;
            }

            id = R.id.imagePreview;
            ImageView imagePreview = rootView.findViewById(id);
            if (imagePreview == null) {
                break missingId;
            }

            // A view of another class with this id throws ClassCastException on assignment rather
            // than reaching the missing-id error.
            id = R.id.imgDelete;
            ImageView imgDelete = rootView.findViewById(id);
            if (imgDelete == null) {
                break missingId;
            }

            id = R.id.imgShare;
            ImageView imgShare = rootView.findViewById(id);
            if (imgShare == null) {
                break missingId;
            }

            id = R.id.sbTime;
            SeekBar sbTime = rootView.findViewById(id);
            if (sbTime == null) {
                break missingId;
            }

            id = R.id.tvCurrentTime;
            TextView tvCurrentTime = rootView.findViewById(id);
            if (tvCurrentTime == null) {
                break missingId;
            }

            id = R.id.tvDelete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            TextView tvDuration = rootView.findViewById(id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tvShare;
            TextView tvShare = rootView.findViewById(id);
            if (tvShare == null) {
                break missingId;
            }

            // Fourteenth and final lookup; if it succeeds, id is not read again.
            id = R.id.videoPreview;
            PlayerView videoPreview = rootView.findViewById(id);
            if (videoPreview == null) {
                break missingId;
            }

            // No lookup and no change to id. A root that is not a ConstraintLayout throws
            // ClassCastException here instead of the missing-id error.
            ConstraintLayout viewPhoto = (ConstraintLayout) rootView;

            // Arguments follow the constructor's parameter order. With four ImageViews, four
            // TextViews and several ConstraintLayouts, a swap between two of the same type would
            // compile but bind the wrong views.
            return new LayoutViewPhotoBinding((ConstraintLayout) rootView, btnBack, btnDelete,
                    btnPlayPause, btnShare, groupVideo, imagePreview, imgDelete, imgShare, sbTime,
                    tvCurrentTime, tvDelete, tvDuration, tvShare, videoPreview, viewPhoto);
        }
        // Example: with tvDelete absent, lookups for btnBack through tvCurrentTime succeed, the
        // break leaves id at the tvDelete id, and the message ends with a name of the form
        // package:id/tvDelete, while tvDuration, tvShare and videoPreview are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
