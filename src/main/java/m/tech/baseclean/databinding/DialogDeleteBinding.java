/*
 * Gives typed access to the views of the dialog_delete layout so callers can reach them without
 * repeated lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds all six child views by id and wraps them, with the root, in a new instance, and it can
 * also be called alone on a tree that already exists. The root must be a ConstraintLayout, and an
 * absent id stops binding with a NullPointerException that names that id.
 */
package m.tech.baseclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import m.tech.baseclean.R;

public final class DialogDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final CheckBox cbNotAsk;

  @NonNull
  public final TextView tvConfirmDelete;

  @NonNull
  public final TextView tvDelete;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind passes in
   * only views it has already checked for null; every public field therefore refers to a real
   * view.
   */
  private DialogDeleteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull ImageView btnClose, @NonNull TextView btnSave, @NonNull CheckBox cbNotAsk,
      @NonNull TextView tvConfirmDelete, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.cbNotAsk = cbNotAsk;
    this.tvConfirmDelete = tvConfirmDelete;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the tree is built on its own, so no parent
    // supplies layout params for its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs, while a
    // non-null parent still supplies layout params. Attaching is done by hand below, so passing
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = (TextView) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = (ImageView) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = (TextView) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cbNotAsk;
      CheckBox cbNotAsk = (CheckBox) rootView.findViewById(id);
      if (cbNotAsk == null) {
        break missingId;
      }

      id = R.id.tvConfirmDelete;
      TextView tvConfirmDelete = (TextView) rootView.findViewById(id);
      if (tvConfirmDelete == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new DialogDeleteBinding((ConstraintLayout) rootView, btnCancel, btnClose, btnSave,
          cbNotAsk, tvConfirmDelete, tvDelete);
    }
    // Reached only through a break, so id holds the first lookup that failed. For example, if
    // btnCancel is found but btnClose is not, id is R.id.btnClose and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
