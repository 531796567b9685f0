/*
 * Binds the dialog_file_detail layout: one close image and eleven text views, held as final fields
 * next to the ConstraintLayout root. inflate builds the tree from the layout and calls bind. bind
 * looks up each child by id in field order and passes them to the private constructor. A missing
 * id throws a NullPointerException naming it, so an instance exists only when all twelve views
 * were found.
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

public final class DialogFileDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Bound from R.id.create_date; the id is in underscore form while the field is camelCase, so
   * searching the layout for createDate finds nothing.
   */
  @NonNull
  public final TextView createDate;

  @NonNull
  public final TextView format;

  @NonNull
  public final TextView name;

  /**
   * Bound from R.id.save_location, with the same underscore-to-camelCase difference as createDate.
   */
  @NonNull
  public final TextView saveLocation;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvSize;

  /**
   * Private and called only from bind, so all twelve view arguments have already passed a null
   * check.
   */
  private DialogFileDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView createDate, @NonNull TextView format, @NonNull TextView name,
      @NonNull TextView saveLocation, @NonNull TextView size, @NonNull TextView tvCreateDate,
      @NonNull TextView tvFormat, @NonNull TextView tvInfo, @NonNull TextView tvName,
      @NonNull TextView tvPath, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.createDate = createDate;
    this.format = format;
    this.name = name;
    this.saveLocation = saveLocation;
    this.size = size;
    this.tvCreateDate = tvCreateDate;
    this.tvFormat = tvFormat;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvPath = tvPath;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root comes back for bind; the parent, if
    // given, only supplies layout params until addView attaches it below.
    View root = inflater.inflate(R.layout.dialog_file_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Twelve lookups run in field order, starting with btnClose; the first null leaves the block,
    // and the views after it are not searched.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = (ImageView) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      // Holding the id before the lookup lets the error below report create_date by its resource
      // name rather than a bare number.
      id = R.id.create_date;
      TextView createDate = (TextView) rootView.findViewById(id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.format;
      TextView format = (TextView) rootView.findViewById(id);
      if (format == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.save_location;
      TextView saveLocation = (TextView) rootView.findViewById(id);
      if (saveLocation == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = (TextView) rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      id = R.id.tvCreateDate;
      TextView tvCreateDate = (TextView) rootView.findViewById(id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tvFormat;
      TextView tvFormat = (TextView) rootView.findViewById(id);
      if (tvFormat == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = (TextView) rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPath;
      TextView tvPath = (TextView) rootView.findViewById(id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = (TextView) rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      // All twelve children were found; the cast of rootView throws ClassCastException if the
      // layout's outer view is not a ConstraintLayout.
      return new DialogFileDetailBinding((ConstraintLayout) rootView, btnClose, createDate, format,
          name, saveLocation, size, tvCreateDate, tvFormat, tvInfo, tvName, tvPath, tvSize);
    }
    // Only a break reaches this point. For example, if btnClose through name are found but
    // save_location is not, id is R.id.save_location and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
