/*
 * Binds the filter button, spinner and search text of AjkerPointBottomSheet from its root view,
 * requiring each id with the stated widget type.
 */
package com.belrirex.app.android.my_ajker_deal;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import butterknife.internal.Utils;

public class AjkerPointBottomSheet_ViewBinding implements Unbinder {
    /**
     * A missing id or a wrong type ends construction with an exception that names the field.
     */
    public AjkerPointBottomSheet_ViewBinding(AjkerPointBottomSheet target, View sourceView) {
        target.mFilterButton = Utils.castView(Utils.findRequiredView(sourceView, R.id.pointBottomSheetFilter, "field 'mFilterButton'"), R.id.pointBottomSheetFilter, "field 'mFilterButton'", Button.class);
        target.mSpinner = Utils.castView(Utils.findRequiredView(sourceView, R.id.pointSpinner, "field 'mSpinner'"), R.id.pointSpinner, "field 'mSpinner'", Spinner.class);
        target.mSearchText = Utils.castView(Utils.findRequiredView(sourceView, R.id.pointSearchText, "field 'mSearchText'"), R.id.pointSearchText, "field 'mSearchText'", TextView.class);
    }

  /**
   * Leaves all three fields assigned when called.
   */
  @Override
  public void unbind() {
  }
}
