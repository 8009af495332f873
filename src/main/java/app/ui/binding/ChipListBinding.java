/*
 * Exposes the views of a screen built around a chip group, a comment list with its loading bar, a
 * like count and a back image as public final fields. It is a plain holder: the constructor copies
 * arguments into fields and does no inflation, lookup or listener setup.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class ChipListBinding {
  public final ImageView back;

  public final Chip chip;

  public final ChipGroup chipGroup;

  public final TextView comment;

  public final ImageView iconImage;

  public final ProgressBar commentLoading;

  public final RecyclerView commentList;

  public final TextView likeCount;

  /**
   * Filled from the constructor's rootView argument, not from a parameter with this field's name.
   */
  public final CoordinatorLayout rootLayout;

  public ChipListBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
      ImageView back, ChipGroup chipGroup, TextView comment, ImageView iconImage,
      ProgressBar commentLoading, RecyclerView commentList,
      Chip chip, TextView likeCount, Toolbar toolbar,
      ConstraintLayout buttonLayout) {
    this.rootLayout = rootView;
    this.back = back;
    this.chipGroup = chipGroup;
    this.comment = comment;
    this.iconImage = iconImage;
    this.commentLoading = commentLoading;
    this.commentList = commentList;
    this.chip = chip;
    this.likeCount = likeCount;
  }
}
