/*
 * Binds the fragment_preview layout: it finds ten required child views under a ConstraintLayout
 * root and keeps them as typed public fields. inflate creates the root and, only if asked, adds it
 * to the parent before delegating to bind. bind checks the views one at a time and either returns
 * a complete binding or throws on the first one it cannot find.
 */
package m.tech.baseclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import m.tech.baseclean.R;

public final class FragmentPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final ConstraintLayout groupVideo;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final LinearLayout lnReward;

  @NonNull
  public final SeekBar sbTime;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final PlayerView videoPreview;

  /**
   * Private, so every instance is built by bind with lookups that are already non-null; the
   * parameter order must stay in step with the constructor call in bind.
   */
  private FragmentPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnDone, @NonNull ImageView btnPlayPause,
      @NonNull ConstraintLayout groupVideo, @NonNull ImageView imagePreview,
      @NonNull LinearLayout lnReward, @NonNull SeekBar sbTime, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvDuration, @NonNull PlayerView videoPreview) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.btnPlayPause = btnPlayPause;
    this.groupVideo = groupVideo;
    this.imagePreview = imagePreview;
    this.lnReward = lnReward;
    this.sbTime = sbTime;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDuration = tvDuration;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params taken from parent without attaching
    // it; attaching is done on the next lines so that bind always receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_preview, parent, false);
    // When this is true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // Exits through break with id left at the first missing view's ID. For example, if btnBack and
    // btnDone resolve but btnPlayPause does not, the code after the block reports
    // R.id.btnPlayPause and skips the seven lookups after it.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDone;
      ImageView btnDone = rootView.findViewById(id);
      if (btnDone == null) {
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

      id = R.id.lnReward;
      LinearLayout lnReward = rootView.findViewById(id);
      if (lnReward == null) {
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

      id = R.id.videoPreview;
      // The assignment to PlayerView fails with ClassCastException if the view under this ID is
      // some other class.
      PlayerView videoPreview = rootView.findViewById(id);
      if (videoPreview == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentPreviewBinding((ConstraintLayout) rootView, btnBack, btnDone, btnPlayPause,
          groupVideo, imagePreview, lnReward, sbTime, tvCurrentTime, tvDuration, videoPreview);
    }
    // Runs only after a break, turning the stored ID into its resource name so the exception
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
