/*
 * Binds the dialog_rename layout's eight child views and its ConstraintLayout root to final
 * fields. bind is the only caller of the private constructor, and both inflate overloads route
 * through it. It either finds every view or throws, so a constructed binding never holds a null
 * field.
 */
package m.tech.baseclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import m.tech.baseclean.R;

public final class DialogRenameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnClearText;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText edRename;

  @NonNull
  public final RelativeLayout rlRename;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvRename;

  private DialogRenameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull ImageView btnClearText, @NonNull ImageView btnClose, @NonNull TextView btnSave,
      @NonNull EditText edRename, @NonNull RelativeLayout rlRename, @NonNull TextView tvError,
      @NonNull TextView tvRename) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClearText = btnClearText;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.edRename = edRename;
    this.rlRename = rlRename;
    this.tvError = tvError;
    this.tvRename = tvRename;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the return value is always the layout root. When
    // attachToParent is true, the root is added to parent explicitly.
    View root = inflater.inflate(R.layout.dialog_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in the order listed, and the first miss ends the block. For example, if
    // edRename is absent, btnCancel through btnSave are found and id becomes R.id.edRename. The
    // break then skips the return, the exception names edRename, and rlRename, tvError and
    // tvRename are never looked up.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClearText;
      ImageView btnClearText = rootView.findViewById(id);
      if (btnClearText == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edRename;
      EditText edRename = rootView.findViewById(id);
      if (edRename == null) {
        break missingId;
      }

      id = R.id.rlRename;
      RelativeLayout rlRename = rootView.findViewById(id);
      if (rlRename == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvRename;
      TextView tvRename = rootView.findViewById(id);
      if (tvRename == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type fails here
      // with ClassCastException instead of the missing-view exception.
      return new DialogRenameBinding((ConstraintLayout) rootView, btnCancel, btnClearText, btnClose,
          btnSave, edRename, rlRename, tvError, tvRename);
    }
    // getResourceName turns the numeric id back into its resource name, so the message names the
    // missing view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
