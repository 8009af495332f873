/*
 * Holds a scrolling phone-entry form's views as public final fields: the scroll root, a phone
 * input, a submit button and a loading bar. All are assigned from constructor arguments.
 */
package app.ui.binding;

import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginFormBinding {
  public final ProgressBar loadingBar;

  public final TextInputEditText phone;

  public final NestedScrollView scrollView;

  public final MaterialButton submitButton;

  public LoginFormBinding(NestedScrollView scrollView, MaterialButton button,
      TextInputLayout phoneLayout, TextInputEditText phone,
      NestedScrollView contentLayout, ProgressBar loadingBar) {
    this.scrollView = scrollView;
    // submitButton is filled from the parameter named button.
    this.submitButton = button;
    this.phone = phone;
    this.loadingBar = loadingBar;
  }
}
