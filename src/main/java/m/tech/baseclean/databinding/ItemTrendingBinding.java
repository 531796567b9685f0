/*
 * Binds the item_trending layout, a ConstraintLayout root with nine named children: three
 * RoundedImageViews, a RelativeLayout, two ImageViews and three TextViews. Both inflate overloads
 * create the view tree and pass it to bind. bind looks up each child in a fixed order and builds
 * the instance only when all nine are found. The fields are public and final, so callers read
 * views straight off the binding once it exists.
 */
package m.tech.baseclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import m.tech.baseclean.R;

public final class ItemTrendingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RoundedImageView bgAvatar;

  public final RoundedImageView btnPlay;

  public final RelativeLayout grLoadFail;

  public final ImageView imgFail;

  public final RoundedImageView imvAvatarTrending;

  public final ImageView pgLoadImage;

  public final TextView tvLoadFail;

  public final TextView tvPosition;

  public final TextView tvPriority;

  private ItemTrendingBinding(ConstraintLayout rootView,
      RoundedImageView bgAvatar, RoundedImageView btnPlay,
      RelativeLayout grLoadFail, ImageView imgFail,
      RoundedImageView imvAvatarTrending, ImageView pgLoadImage,
      TextView tvLoadFail, TextView tvPosition,
      TextView tvPriority) {
    this.rootView = rootView;
    this.bgAvatar = bgAvatar;
    this.btnPlay = btnPlay;
    this.grLoadFail = grLoadFail;
    this.imgFail = imgFail;
    this.imvAvatarTrending = imvAvatarTrending;
    this.pgLoadImage = pgLoadImage;
    this.tvLoadFail = tvLoadFail;
    this.tvPosition = tvPosition;
    this.tvPriority = tvPriority;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemTrendingBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  public static ItemTrendingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params for the root; the root is added below only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTrendingBinding bind(View rootView) {
    // Set before each lookup so that after a break the code below the block knows which lookup
    // failed.
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.bgAvatar;
      RoundedImageView bgAvatar = rootView.findViewById(id);
      if (bgAvatar == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      RoundedImageView btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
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

      id = R.id.imvAvatarTrending;
      RoundedImageView imvAvatarTrending = rootView.findViewById(id);
      if (imvAvatarTrending == null) {
        break missingId;
      }

      id = R.id.pgLoadImage;
      ImageView pgLoadImage = rootView.findViewById(id);
      if (pgLoadImage == null) {
        break missingId;
      }

      id = R.id.tvLoadFail;
      TextView tvLoadFail = rootView.findViewById(id);
      if (tvLoadFail == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvPriority;
      TextView tvPriority = rootView.findViewById(id);
      if (tvPriority == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires the inflated root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ItemTrendingBinding((ConstraintLayout) rootView, bgAvatar, btnPlay, grLoadFail,
          imgFail, imvAvatarTrending, pgLoadImage, tvLoadFail, tvPosition, tvPriority);
    }
    // getResourceName gives the id in package:type/entry form, so a missing btnPlay gives a
    // message ending in id/btnPlay. If both tvPosition and tvPriority are missing, only tvPosition
    // is reported, because the search stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
