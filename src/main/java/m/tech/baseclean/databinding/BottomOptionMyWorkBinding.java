/*
 * Typed view holder for the bottom_option_my_work layout. It has a close icon plus delete, info,
 * rename and share rows, each row paired with its own icon view. inflate() creates the layout and
 * bind() resolves every view by id, returning a binding only when all of them are present.
 */
package m.tech.baseclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import m.tech.baseclean.R;

public final class BottomOptionMyWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RelativeLayout btnDelete;

  @NonNull
  public final RelativeLayout btnInfo;

  @NonNull
  public final RelativeLayout btnRename;

  @NonNull
  public final RelativeLayout btnShare;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivRename;

  @NonNull
  public final ImageView ivShare;

  /**
   * Private, so instances come only from bind(), after every view has been found; no field of a
   * built binding is null.
   */
  private BottomOptionMyWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull RelativeLayout btnDelete,
      @NonNull RelativeLayout btnInfo, @NonNull RelativeLayout btnRename,
      @NonNull RelativeLayout btnShare, @NonNull ImageView ivDelete, @NonNull ImageView ivInfo,
      @NonNull ImageView ivRename, @NonNull ImageView ivShare) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDelete = btnDelete;
    this.btnInfo = btnInfo;
    this.btnRename = btnRename;
    this.btnShare = btnShare;
    this.ivDelete = ivDelete;
    this.ivInfo = ivInfo;
    this.ivRename = ivRename;
    this.ivShare = ivShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomOptionMyWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomOptionMyWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns this layout's root rather than parent itself, which
    // is what bind() needs. parent still supplies the layout params.
    View root = inflater.inflate(R.layout.bottom_option_my_work, parent, false);
    // Attaching follows the caller's flag. With true, parent must not be null, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomOptionMyWorkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, btnClose first and ivShare last. The first null breaks out of
    // the block and leaves id on that view.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = (ImageView) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      // Example: if the layout lacks btnDelete, btnClose passes and this lookup returns null. id
      // stays R.id.btnDelete, the thrown message ends with that id's resource name, and btnInfo
      // through ivShare are never checked.
      id = R.id.btnDelete;
      RelativeLayout btnDelete = (RelativeLayout) rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      RelativeLayout btnInfo = (RelativeLayout) rootView.findViewById(id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnRename;
      RelativeLayout btnRename = (RelativeLayout) rootView.findViewById(id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.btnShare;
      RelativeLayout btnShare = (RelativeLayout) rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      // Each lookup's result is cast to its field type. A view with this id but another class
      // throws ClassCastException instead of breaking out.
      id = R.id.ivDelete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = (ImageView) rootView.findViewById(id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivRename;
      ImageView ivRename = (ImageView) rootView.findViewById(id);
      if (ivRename == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = (ImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root must be a ConstraintLayout for this
      // cast to hold.
      return new BottomOptionMyWorkBinding((ConstraintLayout) rootView, btnClose, btnDelete, btnInfo,
          btnRename, btnShare, ivDelete, ivInfo, ivRename, ivShare);
    }
    // Builds the message from the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
