/*
 * Binds the item_my_work layout: bind looks up four child views under a ConstraintLayout root,
 * stops at the first missing one, and otherwise returns them as final fields. The inflate
 * overloads build the tree first and then call bind.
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

import com.makeramen.roundedimageview.RoundedImageView;

import m.tech.baseclean.R;

public final class ItemMyWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnOption;

  @NonNull
  public final RoundedImageView imvItem;

  @NonNull
  public final ImageView imvSelected;

  @NonNull
  public final ImageView imvVideo;

  /**
   * Called only from bind once all four lookups have returned views.
   */
  private ItemMyWorkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnOption,
                            @NonNull RoundedImageView imvItem, @NonNull ImageView imvSelected,
                            @NonNull ImageView imvVideo) {
    this.rootView = rootView;
    this.btnOption = btnOption;
    this.imvItem = imvItem;
    this.imvSelected = imvSelected;
    this.imvVideo = imvVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters, since the inflater never attaches. The root is
   * added by hand when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ItemMyWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyWorkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A null result breaks out with id still set to that view's id. For example, if imvSelected is
    // missing, btnOption and imvItem pass, the break leaves id at R.id.imvSelected, and imvVideo
    // is never checked.
    missingId: {
      id = R.id.btnOption;
      ImageView btnOption = rootView.findViewById(id);
      if (btnOption == null) {
        break missingId;
      }

      id = R.id.imvItem;
      // Assigning the generic findViewById result to RoundedImageView inserts a cast, so a plain
      // view with this id throws ClassCastException.
      RoundedImageView imvItem = rootView.findViewById(id);
      if (imvItem == null) {
        break missingId;
      }

      id = R.id.imvSelected;
      ImageView imvSelected = rootView.findViewById(id);
      if (imvSelected == null) {
        break missingId;
      }

      id = R.id.imvVideo;
      ImageView imvVideo = rootView.findViewById(id);
      if (imvVideo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, checked after the four
      // children were found.
      return new ItemMyWorkBinding((ConstraintLayout) rootView, btnOption, imvItem, imvSelected,
          imvVideo);
    }
    // The leftover id becomes a resource name in the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
