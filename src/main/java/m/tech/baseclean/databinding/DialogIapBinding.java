/*
 * Binds the dialog_iap layout, exposing two images and five text views as final fields over a
 * ConstraintLayout root. The inflate overloads build the tree and pass its root to bind, and bind
 * may also be called on an existing tree. bind finds each child by id, checking for null, before
 * the private constructor runs, so a built instance always holds all seven views.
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

public final class DialogIapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivClose;

  /**
   * Bound with a TextView cast; the view under R.id.lnText must be a TextView or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final TextView lnText;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvGetAll;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceOld;

  /**
   * Private; bind is the only caller and supplies seven views already checked for null.
   */
  private DialogIapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBanner,
      @NonNull ImageView ivClose, @NonNull TextView lnText, @NonNull TextView tvBuyNow,
      @NonNull TextView tvGetAll, @NonNull TextView tvPrice, @NonNull TextView tvPriceOld) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivClose = ivClose;
    this.lnText = lnText;
    this.tvBuyNow = tvBuyNow;
    this.tvGetAll = tvGetAll;
    this.tvPrice = tvPrice;
    this.tvPriceOld = tvPriceOld;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the layout root; when attachToParent is
    // true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.dialog_iap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Seven lookups run in field order, and the block exits at the first null, so the error
    // reports the earliest missing id only.
    missingId: {
      id = R.id.ivBanner;
      ImageView ivBanner = (ImageView) rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lnText;
      TextView lnText = (TextView) rootView.findViewById(id);
      if (lnText == null) {
        break missingId;
      }

      id = R.id.tvBuyNow;
      TextView tvBuyNow = (TextView) rootView.findViewById(id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tvGetAll;
      TextView tvGetAll = (TextView) rootView.findViewById(id);
      if (tvGetAll == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceOld;
      TextView tvPriceOld = (TextView) rootView.findViewById(id);
      if (tvPriceOld == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; another root type throws ClassCastException
      // even when all seven children exist.
      return new DialogIapBinding((ConstraintLayout) rootView, ivBanner, ivClose, lnText, tvBuyNow,
          tvGetAll, tvPrice, tvPriceOld);
    }
    // id holds the lookup that broke out. For example, with ivBanner through tvPrice found and
    // tvPriceOld absent, the message names R.id.tvPriceOld.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
