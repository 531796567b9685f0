/*
 * Binds the views of the layout_adjust_split resource to typed final fields, so callers reach them
 * without repeated lookups. A caller gets an instance from inflate, which inflates the layout and
 * hands the new root to bind, or from bind directly on a root that is already inflated. bind looks
 * up each required child ID under the root in a fixed order and throws on the first one absent, so
 * a built instance never holds a null field. The instance holds only view references and does no
 * work after construction.
 */
package m.tech.baseclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralretia.progressbar.ProgressView;

import m.tech.baseclean.R;

/**
 * ViewBinding implementation for {@code layout/layout_adjust_split}.
 */
public final class LayoutAdjustSplitBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts whatever root it receives to ConstraintLayout, so a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final RelativeLayout btnLineSpeed;

  @NonNull
  public final RelativeLayout btnResolution;

  @NonNull
  public final RelativeLayout btnStartTime10;

  @NonNull
  public final RelativeLayout btnStartTime3;

  @NonNull
  public final RelativeLayout btnStartTime5;

  @NonNull
  public final RelativeLayout btnTimer;

  @NonNull
  public final LinearLayout groupLineSpeed;

  @NonNull
  public final ImageView ivLineSpeed;

  @NonNull
  public final ImageView ivResolution;

  @NonNull
  public final ImageView ivStartTime10;

  @NonNull
  public final ImageView ivStartTime3;

  @NonNull
  public final ImageView ivStartTime5;

  @NonNull
  public final ImageView ivTimer;

  /**
   * Same object as rootView: bind fills this field from the root itself rather than by an ID
   * lookup, so a change made to the view through either field shows through the other.
   */
  @NonNull
  public final ConstraintLayout layoutAdjust;

  @NonNull
  public final View lineAdjust;

  /**
   * Both ProgressView fields must match the imported ProgressView class in the layout, because
   * bind casts each lookup result to the field's type on assignment.
   */
  @NonNull
  public final ProgressView sbSeedGreen;

  @NonNull
  public final ProgressView sbSpeedRed;

  @NonNull
  public final ImageView triangleLineSpeed;

  @NonNull
  public final ImageView triangleResolution;

  @NonNull
  public final ImageView triangleTimer;

  @NonNull
  public final TextView tvLineSpeed;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final TextView tvResolution1;

  @NonNull
  public final TextView tvResolution2;

  @NonNull
  public final TextView tvResolution3;

  @NonNull
  public final TextView tvStartTime10;

  @NonNull
  public final TextView tvStartTime3;

  @NonNull
  public final TextView tvStartTime5;

  @NonNull
  public final TextView tvTimer;

  /**
   * Private, so instances come only from bind, which checks every looked-up argument for null
   * first; it stores each reference as given and does nothing else.
   */
  private LayoutAdjustSplitBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull RelativeLayout btnLineSpeed, @NonNull RelativeLayout btnResolution,
      @NonNull RelativeLayout btnStartTime10, @NonNull RelativeLayout btnStartTime3,
      @NonNull RelativeLayout btnStartTime5, @NonNull RelativeLayout btnTimer,
      @NonNull LinearLayout groupLineSpeed, @NonNull ImageView ivLineSpeed,
      @NonNull ImageView ivResolution, @NonNull ImageView ivStartTime10,
      @NonNull ImageView ivStartTime3, @NonNull ImageView ivStartTime5, @NonNull ImageView ivTimer,
      @NonNull ConstraintLayout layoutAdjust, @NonNull View lineAdjust,
      @NonNull ProgressView sbSeedGreen, @NonNull ProgressView sbSpeedRed,
      @NonNull ImageView triangleLineSpeed, @NonNull ImageView triangleResolution,
      @NonNull ImageView triangleTimer, @NonNull TextView tvLineSpeed,
      @NonNull TextView tvResolution, @NonNull TextView tvResolution1, @NonNull TextView tvResolution2,
      @NonNull TextView tvResolution3, @NonNull TextView tvStartTime10, @NonNull TextView tvStartTime3,
      @NonNull TextView tvStartTime5, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnLineSpeed = btnLineSpeed;
    this.btnResolution = btnResolution;
    this.btnStartTime10 = btnStartTime10;
    this.btnStartTime3 = btnStartTime3;
    this.btnStartTime5 = btnStartTime5;
    this.btnTimer = btnTimer;
    this.groupLineSpeed = groupLineSpeed;
    this.ivLineSpeed = ivLineSpeed;
    this.ivResolution = ivResolution;
    this.ivStartTime10 = ivStartTime10;
    this.ivStartTime3 = ivStartTime3;
    this.ivStartTime5 = ivStartTime5;
    this.ivTimer = ivTimer;
    this.layoutAdjust = layoutAdjust;
    this.lineAdjust = lineAdjust;
    this.sbSeedGreen = sbSeedGreen;
    this.sbSpeedRed = sbSpeedRed;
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

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout and returns the same object bind
   * was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root's layout parameters from the resource are not turned into
   * LayoutParams, and the root is not attached anywhere, so the caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static LayoutAdjustSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdjustSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; a given parent is used only so the root's layout
    // attributes become LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.layout_adjust_split, parent, false);
    // Attaching is a separate addView call so that the inflated root, not the parent, is what bind
    // receives; with attachToParent true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required IDs in a fixed order, storing each in id before calling findViewById, which
   * searches the root and its descendants. The first null result breaks out of the labeled block
   * to the throw below, so nothing after the missing view is checked. For example, if
   * btnResolution is absent, id holds R.id.btnResolution when the break runs, and the message
   * names that ID. A view found with the wrong class fails instead at the implicit cast on
   * assignment, with ClassCastException.
   */
  @NonNull
  public static LayoutAdjustSplitBinding bind(@NonNull View rootView) {
    // Declared outside the block so the error path after it can still read which ID failed.
    int id;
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

      id = R.id.groupLineSpeed;
      LinearLayout groupLineSpeed = rootView.findViewById(id);
      if (groupLineSpeed == null) {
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

      // layoutAdjust is the root itself, so there is no lookup or null check here; a root that is
      // not a ConstraintLayout throws ClassCastException at this cast, before any later ID is
      // checked.
      ConstraintLayout layoutAdjust = (ConstraintLayout) rootView;

      id = R.id.lineAdjust;
      View lineAdjust = rootView.findViewById(id);
      if (lineAdjust == null) {
        break missingId;
      }

      id = R.id.sbSeedGreen;
      ProgressView sbSeedGreen = rootView.findViewById(id);
      if (sbSeedGreen == null) {
        break missingId;
      }

      id = R.id.sbSpeedRed;
      ProgressView sbSpeedRed = rootView.findViewById(id);
      if (sbSpeedRed == null) {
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

      // Reached only when every lookup succeeded; the root is cast again for the rootView
      // parameter, so rootView and layoutAdjust are the same object.
      return new LayoutAdjustSplitBinding((ConstraintLayout) rootView, bottomView, btnLineSpeed,
          btnResolution, btnStartTime10, btnStartTime3, btnStartTime5, btnTimer, groupLineSpeed,
          ivLineSpeed, ivResolution, ivStartTime10, ivStartTime3, ivStartTime5, ivTimer,
          layoutAdjust, lineAdjust, sbSeedGreen, sbSpeedRed, triangleLineSpeed, triangleResolution,
          triangleTimer, tvLineSpeed, tvResolution, tvResolution1, tvResolution2, tvResolution3,
          tvStartTime10, tvStartTime3, tvStartTime5, tvTimer);
    }
    // Reached only through a break; getResourceName turns the int ID into its full
    // package:type/entry name, so a missing tvTimer gives a message ending in id/tvTimer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast instead of returning a partly filled instance, so no binding ever exists with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
