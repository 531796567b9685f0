/*
 * Binds the layout_adjust layout, a ConstraintLayout root with twenty-seven looked-up children:
 * six RelativeLayouts, nine ImageViews, nine TextViews, two plain Views and a SeekBarSpeed from
 * the project's custom package. The inflate overloads produce the view tree and pass it to bind.
 * bind finds the children in declaration order and fails with a NullPointerException naming the
 * first absent id. The layoutAdjust field is not looked up; it is the root itself, so getRoot and
 * layoutAdjust return the same object.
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

import m.tech.baseclean.R;
import m.tech.baseclean.custom.SeekBarSpeed;

public final class LayoutAdjustBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Held as plain View; the lookup accepts a widget of any type under this id.
   */
  public final View bottomView;

  public final RelativeLayout btnLineSpeed;

  public final RelativeLayout btnResolution;

  /**
   * The three start-time buttons are checked in the order 10, 3, 5, following field order rather
   * than numeric order, and that order decides which id a failure names.
   */
  public final RelativeLayout btnStartTime10;

  public final RelativeLayout btnStartTime3;

  public final RelativeLayout btnStartTime5;

  public final RelativeLayout btnTimer;

  public final ImageView ivLineSpeed;

  public final ImageView ivResolution;

  public final ImageView ivStartTime10;

  public final ImageView ivStartTime3;

  public final ImageView ivStartTime5;

  public final ImageView ivTimer;

  /**
   * Same object as rootView, assigned in bind without a findViewById call; code may use either
   * reference.
   */
  public final ConstraintLayout layoutAdjust;

  public final View lineAdjust;

  public final SeekBarSpeed sbSpeed;

  public final ImageView triangleLineSpeed;

  public final ImageView triangleResolution;

  public final ImageView triangleTimer;

  public final TextView tvLineSpeed;

  public final TextView tvResolution;

  public final TextView tvResolution1;

  public final TextView tvResolution2;

  public final TextView tvResolution3;

  public final TextView tvStartTime10;

  public final TextView tvStartTime3;

  public final TextView tvStartTime5;

  public final TextView tvTimer;

  /**
   * Private and called only from bind after all lookups pass, so every field is non-null for the
   * life of the binding.
   */
  private LayoutAdjustBinding(ConstraintLayout rootView, View bottomView,
      RelativeLayout btnLineSpeed, RelativeLayout btnResolution,
      RelativeLayout btnStartTime10, RelativeLayout btnStartTime3,
      RelativeLayout btnStartTime5, RelativeLayout btnTimer,
      ImageView ivLineSpeed, ImageView ivResolution,
      ImageView ivStartTime10, ImageView ivStartTime3,
      ImageView ivStartTime5, ImageView ivTimer,
      ConstraintLayout layoutAdjust, View lineAdjust,
      SeekBarSpeed sbSpeed, ImageView triangleLineSpeed,
      ImageView triangleResolution, ImageView triangleTimer,
      TextView tvLineSpeed, TextView tvResolution,
      TextView tvResolution1, TextView tvResolution2,
      TextView tvResolution3, TextView tvStartTime10,
      TextView tvStartTime3, TextView tvStartTime5,
      TextView tvTimer) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnLineSpeed = btnLineSpeed;
    this.btnResolution = btnResolution;
    this.btnStartTime10 = btnStartTime10;
    this.btnStartTime3 = btnStartTime3;
    this.btnStartTime5 = btnStartTime5;
    this.btnTimer = btnTimer;
    this.ivLineSpeed = ivLineSpeed;
    this.ivResolution = ivResolution;
    this.ivStartTime10 = ivStartTime10;
    this.ivStartTime3 = ivStartTime3;
    this.ivStartTime5 = ivStartTime5;
    this.ivTimer = ivTimer;
    this.layoutAdjust = layoutAdjust;
    this.lineAdjust = lineAdjust;
    this.sbSpeed = sbSpeed;
    this.triangleLineSpeed = triangleLineSpeed;
    this.triangleResolution = triangleResolution;
    this.triangleTimer = triangleTimer;
    this.tvLineSpeed = tvLineSpeed;
    this.tvResolution = tvResolution;
    this.tvResolution1 = tvResolution1;
    this.tvResolution2 = tvResolution2;
    this.tvResolution3 = tvResolution3;
    this.tvStartTime10 = tvStartTime10;
    this.tvStartTime3 = tvStartTime3;
    this.tvStartTime5 = tvStartTime5;
    this.tvTimer = tvTimer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutAdjustBinding inflate(LayoutInflater inflater) {
    // Parentless inflation: the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  public static LayoutAdjustBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent build layout params from
    // the root's layout attributes. The addView below then attaches only on request, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutAdjustBinding bind(View rootView) {
    // Written before every lookup so the code after the labeled block can name the view that
    // failed.
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.bottomView;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnLineSpeed;
      RelativeLayout btnLineSpeed = rootView.findViewById(id);
      if (btnLineSpeed == null) {
        break missingId;
      }

      id = R.id.btnResolution;
      RelativeLayout btnResolution = rootView.findViewById(id);
      if (btnResolution == null) {
        break missingId;
      }

      id = R.id.btnStartTime10;
      RelativeLayout btnStartTime10 = rootView.findViewById(id);
      if (btnStartTime10 == null) {
        break missingId;
      }

      id = R.id.btnStartTime3;
      RelativeLayout btnStartTime3 = rootView.findViewById(id);
      if (btnStartTime3 == null) {
        break missingId;
      }

      id = R.id.btnStartTime5;
      RelativeLayout btnStartTime5 = rootView.findViewById(id);
      if (btnStartTime5 == null) {
        break missingId;
      }

      id = R.id.btnTimer;
      RelativeLayout btnTimer = rootView.findViewById(id);
      if (btnTimer == null) {
        break missingId;
      }

      id = R.id.ivLineSpeed;
      ImageView ivLineSpeed = rootView.findViewById(id);
      if (ivLineSpeed == null) {
        break missingId;
      }

      id = R.id.ivResolution;
      ImageView ivResolution = rootView.findViewById(id);
      if (ivResolution == null) {
        break missingId;
      }

      id = R.id.ivStartTime10;
      ImageView ivStartTime10 = rootView.findViewById(id);
      if (ivStartTime10 == null) {
        break missingId;
      }

      id = R.id.ivStartTime3;
      ImageView ivStartTime3 = rootView.findViewById(id);
      if (ivStartTime3 == null) {
        break missingId;
      }

      id = R.id.ivStartTime5;
      ImageView ivStartTime5 = rootView.findViewById(id);
      if (ivStartTime5 == null) {
        break missingId;
      }

      id = R.id.ivTimer;
      ImageView ivTimer = rootView.findViewById(id);
      if (ivTimer == null) {
        break missingId;
      }

      // No lookup here: the root itself is the layoutAdjust view. With a root that is not a
      // ConstraintLayout, this cast throws ClassCastException after the thirteen lookups above
      // succeed and before lineAdjust is checked.
      ConstraintLayout layoutAdjust = (ConstraintLayout) rootView;

      id = R.id.lineAdjust;
      View lineAdjust = rootView.findViewById(id);
      if (lineAdjust == null) {
        break missingId;
      }

      id = R.id.sbSpeed;
      // The assignment casts the generic result at the call site, so a view with id sbSpeed of any
      // other type throws ClassCastException here.
      SeekBarSpeed sbSpeed = rootView.findViewById(id);
      if (sbSpeed == null) {
        break missingId;
      }

      id = R.id.triangleLineSpeed;
      ImageView triangleLineSpeed = rootView.findViewById(id);
      if (triangleLineSpeed == null) {
        break missingId;
      }

      id = R.id.triangleResolution;
      ImageView triangleResolution = rootView.findViewById(id);
      if (triangleResolution == null) {
        break missingId;
      }

      id = R.id.triangleTimer;
      ImageView triangleTimer = rootView.findViewById(id);
      if (triangleTimer == null) {
        break missingId;
      }

      id = R.id.tvLineSpeed;
      TextView tvLineSpeed = rootView.findViewById(id);
      if (tvLineSpeed == null) {
        break missingId;
      }

      id = R.id.tvResolution;
      TextView tvResolution = rootView.findViewById(id);
      if (tvResolution == null) {
        break missingId;
      }

      // The three numbered resolution texts are separate required ids; dropping any one from the
      // layout fails the whole bind even if tvResolution itself is present.
      id = R.id.tvResolution1;
      TextView tvResolution1 = rootView.findViewById(id);
      if (tvResolution1 == null) {
        break missingId;
      }

      id = R.id.tvResolution2;
      TextView tvResolution2 = rootView.findViewById(id);
      if (tvResolution2 == null) {
        break missingId;
      }

      id = R.id.tvResolution3;
      TextView tvResolution3 = rootView.findViewById(id);
      if (tvResolution3 == null) {
        break missingId;
      }

      id = R.id.tvStartTime10;
      TextView tvStartTime10 = rootView.findViewById(id);
      if (tvStartTime10 == null) {
        break missingId;
      }

      id = R.id.tvStartTime3;
      TextView tvStartTime3 = rootView.findViewById(id);
      if (tvStartTime3 == null) {
        break missingId;
      }

      id = R.id.tvStartTime5;
      TextView tvStartTime5 = rootView.findViewById(id);
      if (tvStartTime5 == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeed; the root goes in twice, once as
      // rootView and once as layoutAdjust.
      return new LayoutAdjustBinding((ConstraintLayout) rootView, bottomView, btnLineSpeed,
          btnResolution, btnStartTime10, btnStartTime3, btnStartTime5, btnTimer, ivLineSpeed,
          ivResolution, ivStartTime10, ivStartTime3, ivStartTime5, ivTimer, layoutAdjust, lineAdjust,
          sbSpeed, triangleLineSpeed, triangleResolution, triangleTimer, tvLineSpeed, tvResolution,
          tvResolution1, tvResolution2, tvResolution3, tvStartTime10, tvStartTime3, tvStartTime5,
          tvTimer);
    }
    // A layout missing both tvStartTime3 and tvTimer reports only tvStartTime3, since it is
    // checked first and the break skips the rest. getResourceName gives the package:type/entry
    // form, so the message ends in id/tvStartTime3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
