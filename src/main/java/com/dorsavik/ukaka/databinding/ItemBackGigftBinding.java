/*
 * Gives direct references to the eight child views of the item_back_gigft layout and to its
 * ConstraintLayout root. inflate creates the view tree, attaches it to a parent only on request,
 * and then hands it to bind. bind looks up each child by ID in a fixed order and creates the
 * instance only when all eight are found; otherwise it throws and names the first ID that was
 * missing. The fields are final and set once in the constructor, so a binding always refers to the
 * views it was built from.
 */
package com.dorsavik.ukaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.CusImageView;
import com.dorsavik.ukaka.view.ShapeText;

/**
 * A view binding class for the layout {@code item_back_gigft.xml}. This class enables you
 * to access the views in this layout more conveniently with view binding, compared to using
 * {@code findViewById}.
 *
 * <h3>Sample Usage</h3>
 * <pre>
 *   ItemBackGigftBinding binding = ItemBackGigftBinding.inflate(LayoutInflater.from(this));
 *   setContentView(binding.getRoot());
 * </pre>
 */
public final class ItemBackGigftBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout; getRoot returns this same
   * reference.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView base;

  /**
   * bind assigns the found view to this project type, so a view of another class under civ_doll
   * makes bind fail with ClassCastException.
   */
  @NonNull
  public final CusImageView civDoll;

  @NonNull
  public final Space space;

  @NonNull
  public final ShapeText stNum;

  @NonNull
  public final TextView tvBaoyou;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final TextView tvCountBot;

  /**
   * Takes the views as they are given; when the binding comes from bind, every argument has
   * already been checked for null.
   */
  public ItemBackGigftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull CusImageView civDoll, @NonNull Space space, @NonNull ShapeText stNum,
      @NonNull TextView tvBaoyou, @NonNull TextView tvContent, @NonNull AppCompatTextView tvCount,
      @NonNull TextView tvCountBot) {
    this.root = rootView;
    this.base = base;
    this.civDoll = civDoll;
    this.space = space;
    this.stNum = stNum;
    this.tvBaoyou = tvBaoyou;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvCountBot = tvCountBot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBackGigftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackGigftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the layout params for that parent without
    // adding the view; addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_back_gigft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackGigftBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each break leaves id at the lookup that just failed, and the statements after the block
    // report that ID.
    missingId: {
      id = R.id.base;
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.civ_doll;
      CusImageView civDoll = ViewBindings.findChildViewById(rootView, id);
      if (civDoll == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.st_num;
      ShapeText stNum = ViewBindings.findChildViewById(rootView, id);
      if (stNum == null) {
        break missingId;
      }

      id = R.id.tv_baoyou;
      TextView tvBaoyou = ViewBindings.findChildViewById(rootView, id);
      if (tvBaoyou == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // This lookup expects AppCompatTextView, while tv_count_bot below expects a plain TextView,
      // so each ID must match its declared class in the layout.
      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_bot;
      TextView tvCountBot = ViewBindings.findChildViewById(rootView, id);
      if (tvCountBot == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; if the root is not a ConstraintLayout, the
      // cast throws here.
      return new ItemBackGigftBinding((ConstraintLayout) rootView, base, civDoll, space, stNum,
          tvBaoyou, tvContent, tvCount, tvCountBot);
    }
    // getResourceName gives the full package:type/entry form, so a missing space child is reported
    // with the entry name space after id/.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
