/*
 * Binds the item_trending_video layout, a ConstraintLayout root with eighteen named children. They
 * include an ExoPlayer PlayerView, a SeekBar, and several ImageViews, RelativeLayouts and
 * TextViews. The inflate overloads create the view tree and hand it to bind, which finds each
 * child by id in declaration order. It returns a binding only when every child is present. A
 * missing child stops the search and raises a NullPointerException naming that id, so a layout
 * edit that drops or renames a view shows up at bind time rather than at first use.
 */
package m.tech.baseclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import m.tech.baseclean.R;

public final class ItemTrendingVideoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView bgAvatar;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  public final View bgContent;

  public final ImageView btnPlayPause;

  public final RelativeLayout btnTryAgain;

  public final RelativeLayout btnTryIt;

  public final RelativeLayout grLoadFail;

  public final ImageView imgFail;

  public final ImageView ivScan;

  public final ImageView pgLoadImage;

  public final SeekBar sbTime;

  public final TextView tvCurrentTime;

  public final TextView tvDescription;

  public final TextView tvDuration;

  public final TextView tvExplore;

  public final TextView tvLoadFail;

  public final TextView tvLoading;

  public final TextView tvTitle;

  /**
   * This binding only stores the player view; it attaches no player to it.
   */
  public final PlayerView videoPreview;

  /**
   * Private, so instances come only from bind, which passes a non-null reference for every
   * argument.
   */
  private ItemTrendingVideoBinding(ConstraintLayout rootView,
      ImageView bgAvatar, View bgContent, ImageView btnPlayPause,
      RelativeLayout btnTryAgain, RelativeLayout btnTryIt,
      RelativeLayout grLoadFail, ImageView imgFail,
      ImageView ivScan, ImageView pgLoadImage, SeekBar sbTime,
      TextView tvCurrentTime, TextView tvDescription,
      TextView tvDuration, TextView tvExplore, TextView tvLoadFail,
      TextView tvLoading, TextView tvTitle,
      PlayerView videoPreview) {
    this.rootView = rootView;
    this.bgAvatar = bgAvatar;
    this.bgContent = bgContent;
    this.btnPlayPause = btnPlayPause;
    this.btnTryAgain = btnTryAgain;
    this.btnTryIt = btnTryIt;
    this.grLoadFail = grLoadFail;
    this.imgFail = imgFail;
    this.ivScan = ivScan;
    this.pgLoadImage = pgLoadImage;
    this.sbTime = sbTime;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDescription = tvDescription;
    this.tvDuration = tvDuration;
    this.tvExplore = tvExplore;
    this.tvLoadFail = tvLoadFail;
    this.tvLoading = tvLoading;
    this.tvTitle = tvTitle;
    this.videoPreview = videoPreview;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemTrendingVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTrendingVideoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params for the root; attaching happens next and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_trending_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTrendingVideoBinding bind(View rootView) {
    // Updated before each lookup, so when a break leaves the block it names the view that was
    // being searched for.
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.bgAvatar;
      ImageView bgAvatar = rootView.findViewById(id);
      if (bgAvatar == null) {
        break missingId;
      }

      id = R.id.bgContent;
      // Assigned to a View variable, so a widget of any type under this id passes the lookup.
      View bgContent = rootView.findViewById(id);
      if (bgContent == null) {
        break missingId;
      }

      id = R.id.btnPlayPause;
      ImageView btnPlayPause = rootView.findViewById(id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btnTryAgain;
      RelativeLayout btnTryAgain = rootView.findViewById(id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.btnTryIt;
      RelativeLayout btnTryIt = rootView.findViewById(id);
      if (btnTryIt == null) {
        break missingId;
      }

      id = R.id.grLoadFail;
      RelativeLayout grLoadFail = rootView.findViewById(id);
      if (grLoadFail == null) {
        break missingId;
      }

      id = R.id.imgFail;
      ImageView imgFail = rootView.findViewById(id);
      if (imgFail == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.pgLoadImage;
      ImageView pgLoadImage = rootView.findViewById(id);
      if (pgLoadImage == null) {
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

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvExplore;
      TextView tvExplore = rootView.findViewById(id);
      if (tvExplore == null) {
        break missingId;
      }

      id = R.id.tvLoadFail;
      TextView tvLoadFail = rootView.findViewById(id);
      if (tvLoadFail == null) {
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

      id = R.id.videoPreview;
      // Last lookup: if only this view is absent, the error names videoPreview after all seventeen
      // earlier children were found.
      PlayerView videoPreview = rootView.findViewById(id);
      if (videoPreview == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level element to be a ConstraintLayout; any other
      // root makes this throw ClassCastException even though every child was found.
      return new ItemTrendingVideoBinding((ConstraintLayout) rootView, bgAvatar, bgContent,
          btnPlayPause, btnTryAgain, btnTryIt, grLoadFail, imgFail, ivScan, pgLoadImage, sbTime,
          tvCurrentTime, tvDescription, tvDuration, tvExplore, tvLoadFail, tvLoading, tvTitle,
          videoPreview);
    }
    // Builds the error text from the id's resource name, so a layout lacking sbTime yields a
    // message ending in id/sbTime; getResourceName throws Resources.NotFoundException if the id is
    // unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
