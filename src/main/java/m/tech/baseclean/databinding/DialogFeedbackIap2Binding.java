/*
 * Binds the dialog_feedback_iap_2 layout: a submit text, an edit field, a close image, two inner
 * layouts, a radio group, four numbered radio buttons plus rbOther, and two text views. Either
 * inflate overload builds the view tree and hands the root to bind, which looks up each child by
 * id and passes them to the private constructor. Because bind throws before construction if any id
 * is missing, every field of a returned instance is non-null. The root must be a ConstraintLayout
 * for the final cast to succeed.
 */
package m.tech.baseclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import m.tech.baseclean.R;

public final class DialogFeedbackIap2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText edFeedback;

  @NonNull
  public final ImageView ivCancel2;

  /**
   * A ConstraintLayout found by R.id.layout below the root; it is kept separately from rootView,
   * which only getRoot exposes.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout layoutText;

  /**
   * radioGroup and the radio buttons are separate fields with no link made here; which buttons the
   * group controls is decided by the layout.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbFeedback1;

  @NonNull
  public final RadioButton rbFeedback2;

  @NonNull
  public final RadioButton rbFeedback3;

  @NonNull
  public final RadioButton rbFeedback4;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRate;

  /**
   * Only bind calls this private constructor, so the thirteen child views it receives have all
   * passed a null check.
   */
  private DialogFeedbackIap2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmit, @NonNull EditText edFeedback, @NonNull ImageView ivCancel2,
      @NonNull ConstraintLayout layout, @NonNull LinearLayout layoutText,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbFeedback1,
      @NonNull RadioButton rbFeedback2, @NonNull RadioButton rbFeedback3,
      @NonNull RadioButton rbFeedback4, @NonNull RadioButton rbOther, @NonNull TextView tvContent,
      @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edFeedback = edFeedback;
    this.ivCancel2 = ivCancel2;
    this.layout = layout;
    this.layoutText = layoutText;
    this.radioGroup = radioGroup;
    this.rbFeedback1 = rbFeedback1;
    this.rbFeedback2 = rbFeedback2;
    this.rbFeedback3 = rbFeedback3;
    this.rbFeedback4 = rbFeedback4;
    this.rbOther = rbOther;
    this.tvContent = tvContent;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackIap2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackIap2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it always returns the layout root; attaching is done by hand
    // after inflating, and a null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.dialog_feedback_iap_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackIap2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Thirteen lookups run in field order; the block is left at the first null, so only one
    // missing id is ever reported even if several are absent.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = (TextView) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edFeedback;
      // The cast to EditText fails with ClassCastException, not the missing-view message, if the
      // view under R.id.edFeedback has another class.
      EditText edFeedback = (EditText) rootView.findViewById(id);
      if (edFeedback == null) {
        break missingId;
      }

      id = R.id.ivCancel2;
      ImageView ivCancel2 = (ImageView) rootView.findViewById(id);
      if (ivCancel2 == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = (ConstraintLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutText;
      LinearLayout layoutText = (LinearLayout) rootView.findViewById(id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = (RadioGroup) rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbFeedback1;
      RadioButton rbFeedback1 = (RadioButton) rootView.findViewById(id);
      if (rbFeedback1 == null) {
        break missingId;
      }

      id = R.id.rbFeedback2;
      RadioButton rbFeedback2 = (RadioButton) rootView.findViewById(id);
      if (rbFeedback2 == null) {
        break missingId;
      }

      id = R.id.rbFeedback3;
      RadioButton rbFeedback3 = (RadioButton) rootView.findViewById(id);
      if (rbFeedback3 == null) {
        break missingId;
      }

      id = R.id.rbFeedback4;
      RadioButton rbFeedback4 = (RadioButton) rootView.findViewById(id);
      if (rbFeedback4 == null) {
        break missingId;
      }

      id = R.id.rbOther;
      RadioButton rbOther = (RadioButton) rootView.findViewById(id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = (TextView) rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root cast still throws
      // ClassCastException if the layout's outer view is not a ConstraintLayout.
      return new DialogFeedbackIap2Binding((ConstraintLayout) rootView, btnSubmit, edFeedback,
          ivCancel2, layout, layoutText, radioGroup, rbFeedback1, rbFeedback2, rbFeedback3,
          rbFeedback4, rbOther, tvContent, tvRate);
    }
    // id still holds the lookup that broke out of the block. For example, with rbFeedback4 present
    // and rbOther absent, the message names R.id.rbOther.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
