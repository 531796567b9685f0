/*
 * Holds typed references to the views of the fragment_my_work layout so callers reach them without
 * repeated lookups. Callers either call inflate, which inflates the layout and hands the new root
 * to bind, or call bind on a root that is already inflated; both routes end in the one private
 * constructor. bind resolves each child by ID in a fixed order and builds the instance only once
 * all of them are found, so a binding never holds a missing view. The groupViewPhoto region is
 * wrapped in its own LayoutViewPhotoBinding rather than exposed as a plain View.
 */
package m.tech.baseclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import m.tech.baseclean.R;

import xyz.peridy.shimmerlayout.ShimmerLayout;

public final class FragmentMyWorkBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it is private and reached only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final TextView adsTextViewBorder;

  @NonNull
  public final ConstraintLayout bannerAds;

  @NonNull
  public final RelativeLayout bannerAds2;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ShimmerLayout btnIap;

  @NonNull
  public final RelativeLayout btnPhoto;

  @NonNull
  public final TextView btnSelect;

  @NonNull
  public final RelativeLayout btnVideo;

  @NonNull
  public final ConstraintLayout groupIap;

  /**
   * Unlike the other fields this is a binding, not a view: the sub-layout's views are reached
   * through its own fields, and its root is the view found under R.id.groupViewPhoto.
   */
  @NonNull
  public final LayoutViewPhotoBinding groupViewPhoto;

  @NonNull
  public final ImageView ivDeleteError;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final View linePhoto;

  @NonNull
  public final View lineVideo;

  @NonNull
  public final RelativeLayout loadingDelete;

  @NonNull
  public final ProgressBar progressDelete;

  @NonNull
  public final RecyclerView rcvPhoto;

  @NonNull
  public final RecyclerView rcvVideo;

  @NonNull
  public final View tabLine;

  @NonNull
  public final View tbMyWork;

  @NonNull
  public final RelativeLayout toastDeleteError;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDeleting;

  @NonNull
  public final TextView tvIAP;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvMyWork;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvSizeSelected;

  @NonNull
  public final TextView tvToast;

  @NonNull
  public final TextView tvVideo;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * argument order must match the call at the end of bind exactly, because many parameters share a
   * type and a swapped pair would still compile.
   */
  private FragmentMyWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewGroup, @NonNull TextView adsTextViewBorder,
      @NonNull ConstraintLayout bannerAds, @NonNull RelativeLayout bannerAds2,
      @NonNull ImageView btnBack, @NonNull TextView btnDelete, @NonNull ShimmerLayout btnIap,
      @NonNull RelativeLayout btnPhoto, @NonNull TextView btnSelect,
      @NonNull RelativeLayout btnVideo, @NonNull ConstraintLayout groupIap,
      @NonNull LayoutViewPhotoBinding groupViewPhoto, @NonNull ImageView ivDeleteError,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivVideo, @NonNull View linePhoto,
      @NonNull View lineVideo, @NonNull RelativeLayout loadingDelete,
      @NonNull ProgressBar progressDelete, @NonNull RecyclerView rcvPhoto,
      @NonNull RecyclerView rcvVideo, @NonNull View tabLine, @NonNull View tbMyWork,
      @NonNull RelativeLayout toastDeleteError, @NonNull TextView tvDelete,
      @NonNull TextView tvDeleting, @NonNull TextView tvIAP, @NonNull TextView tvLoading,
      @NonNull TextView tvMyWork, @NonNull TextView tvPhoto, @NonNull TextView tvSizeSelected,
      @NonNull TextView tvToast, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.adsTextViewBorder = adsTextViewBorder;
    this.bannerAds = bannerAds;
    this.bannerAds2 = bannerAds2;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnIap = btnIap;
    this.btnPhoto = btnPhoto;
    this.btnSelect = btnSelect;
    this.btnVideo = btnVideo;
    this.groupIap = groupIap;
    this.groupViewPhoto = groupViewPhoto;
    this.ivDeleteError = ivDeleteError;
    this.ivPhoto = ivPhoto;
    this.ivVideo = ivVideo;
    this.linePhoto = linePhoto;
    this.lineVideo = lineVideo;
    this.loadingDelete = loadingDelete;
    this.progressDelete = progressDelete;
    this.rcvPhoto = rcvPhoto;
    this.rcvVideo = rcvVideo;
    this.tabLine = tabLine;
    this.tbMyWork = tbMyWork;
    this.toastDeleteError = toastDeleteError;
    this.tvDelete = tvDelete;
    this.tvDeleting = tvDeleting;
    this.tvIAP = tvIAP;
    this.tvLoading = tvLoading;
    this.tvMyWork = tvMyWork;
    this.tvPhoto = tvPhoto;
    this.tvSizeSelected = tvSizeSelected;
    this.tvToast = tvToast;
    this.tvVideo = tvVideo;
  }

  /**
   * Returns the same object every time: the view that inflate created or that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes cannot be turned into layout params,
   * and the caller must add the root to a container itself.
   */
  @NonNull
  public static FragmentMyWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, even when the caller asks to attach. The parent is passed
    // only so that layout params are built from it, and attaching separately below keeps the
    // inflated root as the value passed to bind in both cases.
    View root = inflater.inflate(R.layout.fragment_my_work, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // call throws NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMyWorkBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // Each lookup stores its ID in id before searching, and a failure leaves the labeled block
    // with break. Code after the block therefore runs only on failure and sees the ID of the first
    // view not found. Example: if every view before btnIap is present but btnIap is absent, id
    // holds R.id.btnIap when the block exits, and the later lookups never run.
    missingId: {
      id = R.id.ad_view_group;
      // findViewById searches rootView and all of its descendants, so the view may sit at any
      // depth. A view with this ID but of another class fails with ClassCastException at this
      // assignment.
      FrameLayout adViewGroup = rootView.findViewById(id);
      if (adViewGroup == null) {
        break missingId;
      }

      id = R.id.adsTextViewBorder;
      TextView adsTextViewBorder = rootView.findViewById(id);
      if (adsTextViewBorder == null) {
        break missingId;
      }

      id = R.id.bannerAds;
      ConstraintLayout bannerAds = rootView.findViewById(id);
      if (bannerAds == null) {
        break missingId;
      }

      id = R.id.bannerAds2;
      RelativeLayout bannerAds2 = rootView.findViewById(id);
      if (bannerAds2 == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      TextView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnIap;
      ShimmerLayout btnIap = rootView.findViewById(id);
      if (btnIap == null) {
        break missingId;
      }

      id = R.id.btnPhoto;
      RelativeLayout btnPhoto = rootView.findViewById(id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      TextView btnSelect = rootView.findViewById(id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.btnVideo;
      RelativeLayout btnVideo = rootView.findViewById(id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.groupIap;
      ConstraintLayout groupIap = rootView.findViewById(id);
      if (groupIap == null) {
        break missingId;
      }

      id = R.id.groupViewPhoto;
      // Looked up as a plain View because only its presence is checked here; its contents are
      // checked by the nested bind that follows.
      View groupViewPhoto = rootView.findViewById(id);
      if (groupViewPhoto == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception thrown by the nested bind leaves this
      // method and the later IDs are never checked.
      LayoutViewPhotoBinding binding_groupViewPhoto = LayoutViewPhotoBinding.bind(groupViewPhoto);

      id = R.id.ivDeleteError;
      ImageView ivDeleteError = rootView.findViewById(id);
      if (ivDeleteError == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.linePhoto;
      View linePhoto = rootView.findViewById(id);
      if (linePhoto == null) {
        break missingId;
      }

      id = R.id.lineVideo;
      View lineVideo = rootView.findViewById(id);
      if (lineVideo == null) {
        break missingId;
      }

      id = R.id.loadingDelete;
      RelativeLayout loadingDelete = rootView.findViewById(id);
      if (loadingDelete == null) {
        break missingId;
      }

      id = R.id.progressDelete;
      ProgressBar progressDelete = rootView.findViewById(id);
      if (progressDelete == null) {
        break missingId;
      }

      id = R.id.rcvPhoto;
      RecyclerView rcvPhoto = rootView.findViewById(id);
      if (rcvPhoto == null) {
        break missingId;
      }

      id = R.id.rcvVideo;
      RecyclerView rcvVideo = rootView.findViewById(id);
      if (rcvVideo == null) {
        break missingId;
      }

      id = R.id.tabLine;
      View tabLine = rootView.findViewById(id);
      if (tabLine == null) {
        break missingId;
      }

      id = R.id.tbMyWork;
      // Held as a plain View, so any class of view with this ID passes this check.
      View tbMyWork = rootView.findViewById(id);
      if (tbMyWork == null) {
        break missingId;
      }

      id = R.id.toastDeleteError;
      RelativeLayout toastDeleteError = rootView.findViewById(id);
      if (toastDeleteError == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDeleting;
      TextView tvDeleting = rootView.findViewById(id);
      if (tvDeleting == null) {
        break missingId;
      }

      id = R.id.tvIAP;
      TextView tvIAP = rootView.findViewById(id);
      if (tvIAP == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvMyWork;
      TextView tvMyWork = rootView.findViewById(id);
      if (tvMyWork == null) {
        break missingId;
      }

      id = R.id.tvPhoto;
      TextView tvPhoto = rootView.findViewById(id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tvSizeSelected;
      TextView tvSizeSelected = rootView.findViewById(id);
      if (tvSizeSelected == null) {
        break missingId;
      }

      id = R.id.tvToast;
      TextView tvToast = rootView.findViewById(id);
      if (tvToast == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException here, after every child lookup has succeeded.
      return new FragmentMyWorkBinding((ConstraintLayout) rootView, adViewGroup, adsTextViewBorder,
          bannerAds, bannerAds2, btnBack, btnDelete, btnIap, btnPhoto, btnSelect, btnVideo,
          groupIap, binding_groupViewPhoto, ivDeleteError, ivPhoto, ivVideo, linePhoto, lineVideo,
          loadingDelete, progressDelete, rcvPhoto, rcvVideo, tabLine, tbMyWork, toastDeleteError,
          tvDelete, tvDeleting, tvIAP, tvLoading, tvMyWork, tvPhoto, tvSizeSelected, tvToast,
          tvVideo);
    }
    // getResourceName turns the numeric ID back into its package:type/entry form, for example
    // ending in id/btnIap in the earlier case, so the message names the view instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
