/*
 * Wraps the item_slide_tip layout, a RelativeLayout root with one ImageView child, so callers
 * reach that child through a typed field instead of repeated lookups. Both inflate overloads end
 * in bind, which finds the child once and fails fast with the missing id's resource name if the
 * layout lacks it.
 */
package m.tech.baseclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import m.tech.baseclean.R;

public final class ItemSlideTipBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView imgSlideTip;

  private ItemSlideTipBinding(RelativeLayout rootView, ImageView imgSlideTip) {
    this.rootView = rootView;
    this.imgSlideTip = imgSlideTip;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemSlideTipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSlideTipBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the parent supply layout params
    // for the root without attaching it; attaching then happens below only when asked.
    View root = inflater.inflate(R.layout.item_slide_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSlideTipBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.imgSlideTip;
      ImageView imgSlideTip = rootView.findViewById(id);
      if (imgSlideTip == null) {
        break missingId;
      }

      return new ItemSlideTipBinding((RelativeLayout) rootView, imgSlideTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
