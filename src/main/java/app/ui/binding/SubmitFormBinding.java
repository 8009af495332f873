/*
 * Holds a scrolling phone form's views as public final fields: the scroll root, a phone input, a
 * submit button and a loading bar. The fields match LoginFormBinding, but the constructor takes
 * its arguments in a different order, so call sites must follow this signature.
 */
package app.ui.binding;

import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SubmitFormBinding {
  public final ProgressBar loadingBar;

  public final TextInputEditText phone;

  public final NestedScrollView scrollView;

  public final MaterialButton submitButton;

  public SubmitFormBinding(NestedScrollView scrollView,
      TextInputEditText phone, MaterialButton submitButton,
      TextInputLayout phoneLayout, NestedScrollView contentLayout,
      ProgressBar loadingBar) {
    this.scrollView = scrollView;
    this.phone = phone;
    this.submitButton = submitButton;
    this.loadingBar = loadingBar;
  }
}
