/*
 * Binds the dialog_loading_ads2 layout, giving typed access to an image, a LoadingView and two
 * text views under a ConstraintLayout root. inflate builds the tree and calls bind. bind finds the
 * four children by id and passes them to the private constructor, or throws a NullPointerException
 * naming the first id it cannot find.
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
import m.tech.baseclean.util.LoadingView;

public final class DialogLoadingAds2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvLoading;

  /**
   * Typed as LoadingView from m.tech.baseclean.util, so the view under R.id.lvAds must be that
   * class or a subclass.
   */
  @NonNull
  public final LoadingView lvAds;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, after checking all four children for null.
   */
  private DialogLoadingAds2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvLoading, @NonNull LoadingView lvAds, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imvLoading = imvLoading;
    this.lvAds = lvAds;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingAds2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingAds2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so bind receives the layout root;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_loading_ads2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingAds2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Four lookups in field order; the first null ends the block and leaves its id for the error
    // message.
    missingId: {
      id = R.id.imvLoading;
      ImageView imvLoading = (ImageView) rootView.findViewById(id);
      if (imvLoading == null) {
        break missingId;
      }

      id = R.id.lvAds;
      // A view of another class under R.id.lvAds throws ClassCastException here rather than the
      // missing-view error.
      LoadingView lvAds = (LoadingView) rootView.findViewById(id);
      if (lvAds == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogLoadingAds2Binding((ConstraintLayout) rootView, imvLoading, lvAds, tvContent,
          tvTitle);
    }
    // Only a break leads here. For example, with imvLoading found and lvAds absent, the message
    // names R.id.lvAds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
