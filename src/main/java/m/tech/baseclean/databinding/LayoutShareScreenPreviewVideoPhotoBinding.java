/*
 * Binds layout_share_screen_preview_video_photo, whose ConstraintLayout root contains an image
 * preview and a PlayerView with playback controls. inflate builds the tree from that layout and
 * passes the root to bind. bind resolves eight children by id in a fixed order and wraps them,
 * with the root, in a holder whose fields are final. The root doubles as viewPhoto. The first
 * missing id stops binding with a NullPointerException naming that id's resource.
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
 * View Binding for R.layout.layout_share_screen_preview_video_photo
 */
public final class LayoutShareScreenPreviewVideoPhotoBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnPlayPause;

    /**
     * Found by id and typed as ConstraintLayout, so the view under groupVideo in the layout must
     * be a ConstraintLayout or subclass.
     */
    @NonNull
    public final ConstraintLayout groupVideo;

    @NonNull
    public final ImageView imagePreview;

    @NonNull
    public final SeekBar sbTime;

    @NonNull
    public final TextView tvCurrentTime;

    @NonNull
    public final TextView tvDuration;

    /**
     * Typed as the ExoPlayer PlayerView, so the layout's view under videoPreview must be that
     * class or a subclass.
     */
    @NonNull
    public final PlayerView videoPreview;

    /**
     * Not a child: bind stores the root itself here, so this field and getRoot refer to one
     * object.
     */
    @NonNull
    public final ConstraintLayout viewPhoto;

    private LayoutShareScreenPreviewVideoPhotoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView btnBack,
            @NonNull ImageView btnPlayPause,
            @NonNull ConstraintLayout groupVideo,
            @NonNull ImageView imagePreview,
            @NonNull SeekBar sbTime,
            @NonNull TextView tvCurrentTime,
            @NonNull TextView tvDuration,
            @NonNull PlayerView videoPreview,
            @NonNull ConstraintLayout viewPhoto) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnPlayPause = btnPlayPause;
        this.groupVideo = groupVideo;
        this.imagePreview = imagePreview;
        this.sbTime = sbTime;
        this.tvCurrentTime = tvCurrentTime;
        this.tvDuration = tvDuration;
        this.videoPreview = videoPreview;
        this.viewPhoto = viewPhoto;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShareScreenPreviewVideoPhotoBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the root stays detached and gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShareScreenPreviewVideoPhotoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. A given parent only shapes the root's layout params, and
        // addView below requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_share_screen_preview_video_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShareScreenPreviewVideoPhotoBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the id of the view that was not found.
        int id;
        missingId: {
            // findViewById searches the root and its descendants. A match of another class throws
            // ClassCastException on assignment rather than the missing-id error.
            id = R.id.btnBack;
            ImageView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnPlayPause;
            ImageView btnPlayPause = rootView.findViewById(id);
            if (btnPlayPause == null) {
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

            id = R.id.tvDuration;
            TextView tvDuration = rootView.findViewById(id);
            if (tvDuration == null) {
                break missingId;
            }

            // Last lookup; once it succeeds, id is no longer read.
            id = R.id.videoPreview;
            PlayerView videoPreview = rootView.findViewById(id);
            if (videoPreview == null) {
                break missingId;
            }

            // No lookup. A root that is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout viewPhoto = (ConstraintLayout) rootView;

            // Several arguments share a type, such as the three ImageViews and two TextViews, so
            // their order must match the constructor's parameters, because a swap would compile
            // but bind the wrong views.
            return new LayoutShareScreenPreviewVideoPhotoBinding((ConstraintLayout) rootView, btnBack,
                    btnPlayPause, groupVideo, imagePreview, sbTime, tvCurrentTime, tvDuration,
                    videoPreview, viewPhoto);
        }
        // Example: with sbTime absent, the break leaves id at the sbTime id, so the message ends
        // with a name of the form package:id/sbTime, and tvCurrentTime, tvDuration and
        // videoPreview are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
