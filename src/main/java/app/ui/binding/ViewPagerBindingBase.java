/*
 * Abstract data binding base declaring the root ConstraintLayout and ViewPager2 fields. It
 * forwards component, root and local field count to ViewDataBinding before storing the two views.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ViewPagerBindingBase extends ViewDataBinding {
  public static final int defaultIndex = 0;
  public final ConstraintLayout rootLayout;
  public final ViewPager2 viewPager;


  public ViewPagerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
  }

}
