/*
 * Typed holder for the dialog_confirm_exit layout: cancel and save text buttons, an image close
 * button and two text views. inflate() routes through bind(), which checks each view in turn, so a
 * layout missing any of them fails when the binding is created rather than when a view is first
 * used.
 */
package m.tech.baseclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import m.tech.baseclean.R;

public final class DialogConfirmExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView tvConfirmConfirmExit;

  @NonNull
  public final TextView tvConfirmExit;

  /**
   * Private; reached only from bind() once every view is known to exist.
   */
  private DialogConfirmExitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull ImageView btnClose, @NonNull TextView btnSave,
      @NonNull TextView tvConfirmConfirmExit, @NonNull TextView tvConfirmExit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.tvConfirmConfirmExit = tvConfirmConfirmExit;
    this.tvConfirmExit = tvConfirmExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the dialog's own root instead of
    // parent. Layout params are still taken from parent.
    View root = inflater.inflate(R.layout.dialog_confirm_exit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmExitBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up. Breaking out of this block carries it to the error path
    // below.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = (TextView) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      // Example: if btnCancel exists but btnClose does not, id becomes R.id.btnClose here and the
      // check breaks out. btnSave onward are never looked up, and the message names btnClose.
      id = R.id.btnClose;
      ImageView btnClose = (ImageView) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      // Results are cast to the field's type. A view with this id of another class throws
      // ClassCastException rather than taking the missing-id path.
      id = R.id.btnSave;
      TextView btnSave = (TextView) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.tvConfirmConfirmExit;
      TextView tvConfirmConfirmExit = (TextView) rootView.findViewById(id);
      if (tvConfirmConfirmExit == null) {
        break missingId;
      }

      id = R.id.tvConfirmExit;
      TextView tvConfirmExit = (TextView) rootView.findViewById(id);
      if (tvConfirmExit == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root itself must be a ConstraintLayout.
      return new DialogConfirmExitBinding((ConstraintLayout) rootView, btnCancel, btnClose, btnSave,
          tvConfirmConfirmExit, tvConfirmExit);
    }
    // Resolves the id to its resource name so the exception message shows the view's name, not its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
