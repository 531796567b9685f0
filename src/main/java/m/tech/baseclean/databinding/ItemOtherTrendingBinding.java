/*
 * Binds the item_other_trending layout, exposing five child views of a ConstraintLayout root as
 * final fields. Both inflate overloads create the tree and pass it to bind. bind searches the
 * children in a fixed order and builds the instance only when none is missing, otherwise reporting
 * the first missing one by resource name.
 */
package m.tech.baseclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import m.tech.baseclean.R;

/**
 * The constructor is private, so any instance has all six references filled by bind.
 */
public final class ItemOtherTrendingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id like the other children rather than taken from the root, so it may or may not be
   * the root depending on which view carries that id.
   */
  @NonNull
  public final ConstraintLayout groupItem;

  @NonNull
  public final RoundedImageView imvAvatarTrending;

  @NonNull
  public final TextView tvExplore;

  @NonNull
  public final TextView tvTrendingDecs;

  @NonNull
  public final TextView tvTrendingName;

  /**
   * Stores the references without checking them; bind guarantees that all are non-null.
   */
  private ItemOtherTrendingBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout groupItem,
                                   @NonNull RoundedImageView imvAvatarTrending,
                                   @NonNull TextView tvExplore, @NonNull TextView tvTrendingDecs,
                                   @NonNull TextView tvTrendingName) {
    this.rootView = rootView;
    this.groupItem = groupItem;
    this.imvAvatarTrending = imvAvatarTrending;
    this.tvExplore = tvExplore;
    this.tvTrendingDecs = tvTrendingDecs;
    this.tvTrendingName = tvTrendingName;
  }

  /**
   * Narrows the ViewBinding return type to the ConstraintLayout that bind casts the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree without a parent, so there are no container layout parameters and no
   * attachment.
   */
  @NonNull
  public static ItemOtherTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent only helps the inflater generate layout parameters.
    // The root is added manually when asked, so true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_other_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherTrendingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The id written before each lookup survives a break. For example, if tvTrendingDecs is
    // absent, groupItem, imvAvatarTrending and tvExplore pass, and id holds R.id.tvTrendingDecs
    // when the block is left.
    missingId: {
      id = R.id.groupItem;
      ConstraintLayout groupItem = rootView.findViewById(id);
      if (groupItem == null) {
        break missingId;
      }

      id = R.id.imvAvatarTrending;
      // findViewById's generic result is cast to RoundedImageView here, so a view with this id but
      // another class throws ClassCastException rather than the missing-view error.
      RoundedImageView imvAvatarTrending = rootView.findViewById(id);
      if (imvAvatarTrending == null) {
        break missingId;
      }

      id = R.id.tvExplore;
      TextView tvExplore = rootView.findViewById(id);
      if (tvExplore == null) {
        break missingId;
      }

      id = R.id.tvTrendingDecs;
      TextView tvTrendingDecs = rootView.findViewById(id);
      if (tvTrendingDecs == null) {
        break missingId;
      }

      id = R.id.tvTrendingName;
      TextView tvTrendingName = rootView.findViewById(id);
      if (tvTrendingName == null) {
        break missingId;
      }

      // The cast of the root runs last and throws ClassCastException if the top element is not a
      // ConstraintLayout.
      return new ItemOtherTrendingBinding((ConstraintLayout) rootView, groupItem, imvAvatarTrending,
          tvExplore, tvTrendingDecs, tvTrendingName);
    }
    // Reached only through a break; the numeric id is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
