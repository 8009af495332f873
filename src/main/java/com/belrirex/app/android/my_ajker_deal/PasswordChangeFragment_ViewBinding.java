/*
 * Fills each bound field of a PasswordChangeFragment by looking up its view id in the inflated
 * layout and casting the result to the widget type of that field. findRequiredView throws when an
 * id is absent from the layout, and castView throws when the view is of another type; both
 * messages quote the field description.
 */
package com.belrirex.app.android.my_ajker_deal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import butterknife.internal.Utils;

public class PasswordChangeFragment_ViewBinding implements Unbinder {
    /**
     * All lookups happen in the constructor, and source is the root view that the fragment passes
     * to ButterKnife.bind.
     */
    public PasswordChangeFragment_ViewBinding(PasswordChangeFragment target, View source) {
        target.mOldPasswordEditText = Utils.castView(Utils.findRequiredView(source, R.id.oldpassword, "field 'mOldPasswordEditText'"),
                R.id.oldpassword, "field 'mOldPasswordEditText'", EditText.class);
        target.mNewPasswordEditText = Utils.castView(Utils.findRequiredView(source, R.id.newpassword, "field 'mNewPasswordEditText'"),
                R.id.newpassword, "field 'mNewPasswordEditText'", EditText.class);
        target.mWriteAgainPasswordEditText = Utils.castView(Utils.findRequiredView(source, R.id.writeagainpassword,
                "field 'mWriteAgainPasswordEditText'"), R.id.writeagainpassword, "field 'mWriteAgainPasswordEditText'",
                EditText.class);
        target.mChangePasswordButton = Utils.castView(Utils.findRequiredView(source, R.id.changepassword, "field 'mChangePasswordButton'"),
                R.id.changepassword, "field 'mChangePasswordButton'", Button.class);
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbarForPasswordChange, "field 'toolbar'"),
                R.id.toolbarForPasswordChange, "field 'toolbar'", Toolbar.class);
    }

  /**
   * Holds no state, so there is nothing to release and the body is empty.
   */
  @Override
  public void unbind() {
  }
}
