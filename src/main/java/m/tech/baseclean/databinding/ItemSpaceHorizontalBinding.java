/*
 * Wraps the item_space_horizontal layout, whose root is the only view this binding holds, so bind
 * does no child lookups.
 */
package m.tech.baseclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import m.tech.baseclean.R;

public final class ItemSpaceHorizontalBinding implements ViewBinding {
  private final View rootView;

  private ItemSpaceHorizontalBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemSpaceHorizontalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSpaceHorizontalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_space_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSpaceHorizontalBinding bind(View rootView) {
    // With no children to find, a null root is the only failure this bind checks for; it throws
    // with the parameter name as the message rather than a missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSpaceHorizontalBinding(rootView);
  }
}
