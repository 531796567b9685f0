/*
 * Holds the save-and-share screen's view tree and a typed, final reference to each required child
 * view in it. Callers either call inflate, which builds the tree from
 * R.layout.fragment_save_and_share and passes its root to bind, or call bind on a tree they
 * already have. bind looks up every child by ID in a fixed order and calls the private constructor
 * only once all of them are found, so each view field of an instance refers to a view that was
 * found. The first ID that cannot be found ends the lookup with a NullPointerException that names
 * that ID.
 */
package m.tech.baseclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import m.tech.baseclean.R;

public final class FragmentSaveAndShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnGallery;

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final LinearLayout btnSaveAndShare;

  /**
   * Holds a binding for the included preview layout rather than a View, so the views inside that
   * layout are reached through this object's own fields.
   */
  @NonNull
  public final LayoutShareScreenPreviewVideoPhotoBinding groupViewPhoto;

  /**
   * Typed as the library's RoundedImageView, so the cast in bind requires the layout to declare
   * that class, or a subclass of it, under this ID.
   */
  @NonNull
  public final RoundedImageView imgCenterCrop;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final View tabLine;

  @NonNull
  public final View tbSaveAndShare;

  @NonNull
  public final TextView tvSaveAndShare;

  @NonNull
  public final TextView tvTapPreview;

  private FragmentSaveAndShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnGallery, @NonNull LinearLayout btnSave, @NonNull LinearLayout btnSaveAndShare,
      @NonNull LayoutShareScreenPreviewVideoPhotoBinding groupViewPhoto,
      @NonNull RoundedImageView imgCenterCrop, @NonNull ImageView imgPreview,
      @NonNull FrameLayout layoutAd, @NonNull View tabLine, @NonNull View tbSaveAndShare,
      @NonNull TextView tvSaveAndShare, @NonNull TextView tvTapPreview) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGallery = btnGallery;
    this.btnSave = btnSave;
    this.btnSaveAndShare = btnSaveAndShare;
    this.groupViewPhoto = groupViewPhoto;
    this.imgCenterCrop = imgCenterCrop;
    this.imgPreview = imgPreview;
    this.layoutAd = layoutAd;
    this.tabLine = tabLine;
    this.tbSaveAndShare = tbSaveAndShare;
    this.tvSaveAndShare = tvSaveAndShare;
    this.tvTapPreview = tvTapPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveAndShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveAndShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the call returns the inflated root rather than the
    // parent, which is what bind needs. A non-null parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.fragment_save_and_share, parent, false);
    // When attaching is requested, parent must be non-null or addView throws NullPointerException.
    // The view is added before bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveAndShareBinding bind(@NonNull View rootView) {
    int id;
    // The label and the String declared after the block share a name, which Java allows because
    // labels and variables live in separate namespaces. The block ends in a return, so the code
    // after it runs only when a break leaves the block.
    missingId: {
      id = R.id.btnBack;
      // findViewById searches rootView and its descendants. If a view with this ID exists but is
      // of another class, the cast throws ClassCastException instead of the missing-ID error.
      ImageView btnBack = (ImageView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnGallery;
      ImageView btnGallery = (ImageView) rootView.findViewById(id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btnSave;
      LinearLayout btnSave = (LinearLayout) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSaveAndShare;
      LinearLayout btnSaveAndShare = (LinearLayout) rootView.findViewById(id);
      if (btnSaveAndShare == null) {
        break missingId;
      }

      id = R.id.groupViewPhoto;
      View groupViewPhoto = rootView.findViewById(id);
      if (groupViewPhoto == null) {
        break missingId;
      }
      LayoutShareScreenPreviewVideoPhotoBinding binding_groupViewPhoto = LayoutShareScreenPreviewVideoPhotoBinding.bind(groupViewPhoto);

      id = R.id.imgCenterCrop;
      RoundedImageView imgCenterCrop = (RoundedImageView) rootView.findViewById(id);
      if (imgCenterCrop == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      ImageView imgPreview = (ImageView) rootView.findViewById(id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.layoutAd;
      FrameLayout layoutAd = (FrameLayout) rootView.findViewById(id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.tabLine;
      View tabLine = rootView.findViewById(id);
      if (tabLine == null) {
        break missingId;
      }

      id = R.id.tbSaveAndShare;
      View tbSaveAndShare = rootView.findViewById(id);
      if (tbSaveAndShare == null) {
        break missingId;
      }

      id = R.id.tvSaveAndShare;
      TextView tvSaveAndShare = (TextView) rootView.findViewById(id);
      if (tvSaveAndShare == null) {
        break missingId;
      }

      id = R.id.tvTapPreview;
      TextView tvTapPreview = (TextView) rootView.findViewById(id);
      if (tvTapPreview == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException after every child has been found.
      return new FragmentSaveAndShareBinding((ConstraintLayout) rootView, btnBack, btnGallery,
          btnSave, btnSaveAndShare, binding_groupViewPhoto, imgCenterCrop, imgPreview, layoutAd,
          tabLine, tbSaveAndShare, tvSaveAndShare, tvTapPreview);
    }
    // getResourceName returns the full "package:type/entry" form of the ID. For example, if
    // btnSave is absent, id still equals R.id.btnSave and the message ends in "id/btnSave".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
