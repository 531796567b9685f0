/*
 * Binds the layout_brightness resource: a ConstraintLayout root, a plain View, a SeekBarBrightness
 * from the app's custom package and a TextView. inflate inflates the layout and passes the root to
 * bind, which casts the root first and then looks up the three child IDs in order, throwing a
 * NullPointerException that names the first one missing. The root also fills layoutBrightness, so
 * that field and rootView are one object.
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

import m.tech.baseclean.R;
import m.tech.baseclean.custom.SeekBarBrightness;

/**
 * ViewBinding implementation for {@code layout/layout_brightness}.
 */
public final class LayoutBrightnessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the root by bind rather than found by ID.
   */
  @NonNull
  public final ConstraintLayout layoutBrightness;

  @NonNull
  public final View lineBrightness;

  @NonNull
  public final SeekBarBrightness sbBrightness;

  @NonNull
  public final TextView tvBrightness;

  private LayoutBrightnessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutBrightness, @NonNull View lineBrightness,
      @NonNull SeekBarBrightness sbBrightness, @NonNull TextView tvBrightness) {
    this.rootView = rootView;
    this.layoutBrightness = layoutBrightness;
    this.lineBrightness = lineBrightness;
    this.sbBrightness = sbBrightness;
    this.tvBrightness = tvBrightness;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_brightness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBrightnessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with
      // ClassCastException before any ID is checked; no break can run before the first lookup
      // assigns id.
      ConstraintLayout layoutBrightness = (ConstraintLayout) rootView;

      id = R.id.lineBrightness;
      View lineBrightness = rootView.findViewById(id);
      if (lineBrightness == null) {
        break missingId;
      }

      id = R.id.sbBrightness;
      // The assignment casts the found view to SeekBarBrightness, so the layout must declare that
      // class under this ID; a view of another class there throws ClassCastException.
      SeekBarBrightness sbBrightness = rootView.findViewById(id);
      if (sbBrightness == null) {
        break missingId;
      }

      id = R.id.tvBrightness;
      TextView tvBrightness = rootView.findViewById(id);
      if (tvBrightness == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so every field is non-null.
      return new LayoutBrightnessBinding((ConstraintLayout) rootView, layoutBrightness, lineBrightness,
          sbBrightness, tvBrightness);
    }
    // Reached only through a break; if sbBrightness is absent, for example, id holds
    // R.id.sbBrightness and the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
