/*
 * Looks up each view of the sign-in layout by id, checks that it has the expected type, and
 * assigns it to a field of SignInNew, covering the sign-in form, the sign-up form, the social
 * login buttons and the toolbar. All the work happens in the constructor, so it must run after the
 * layout is inflated and before the fragment reads these fields. A missing id or a view of the
 * wrong type makes the lookup throw, with the quoted field name in the message.
 */
package com.belrirex.app.android.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrirex.app.android.R;
import com.facebook.login.widget.LoginButton;

import butterknife.internal.Utils;

/**
 * Binds the views of the sign-in screen to the fields of {@link SignInNew}.
 */
public class SignInNew_ViewBinding implements Unbinder {

  /**
   * source is the root view searched for every id; signInNew is the object whose fields receive
   * the results.
   */
  public SignInNew_ViewBinding(final SignInNew signInNew, View source) {
    super();
    // findRequiredView throws when the id is absent, and castView then checks the view against the
    // given class before assigning it.
    signInNew.mSignUpLayout = Utils.castView(Utils.findRequiredView(source, R.id.signUp_Layout, "field 'mSignUpLayout'"), R.id.signUp_Layout, "field 'mSignUpLayout'", LinearLayout.class);
    signInNew.mSignInLayout = Utils.castView(Utils.findRequiredView(source, R.id.signIn_Layout, "field 'mSignInLayout'"), R.id.signIn_Layout, "field 'mSignInLayout'", LinearLayout.class);
    // googleSignInButton and facebookBtn are plain Buttons, while facebookLoginButton must be the
    // Facebook SDK LoginButton type.
    signInNew.googleSignInButton = Utils.castView(Utils.findRequiredView(source, R.id.sign_in, "field 'googleSignInButton'"), R.id.sign_in, "field 'googleSignInButton'", Button.class);
    signInNew.facebookBtn = Utils.castView(Utils.findRequiredView(source, R.id.facebookBtn, "field 'facebookBtn'"), R.id.facebookBtn, "field 'facebookBtn'", Button.class);
    signInNew.facebookLoginButton = Utils.castView(Utils.findRequiredView(source, R.id.login_button, "field 'facebookLoginButton'"), R.id.login_button, "field 'facebookLoginButton'", LoginButton.class);
    // Email, password and the email sign-in button make up the sign-in form.
    signInNew.userEmail = Utils.castView(Utils.findRequiredView(source, R.id.signinUserEmail, "field 'userEmail'"), R.id.signinUserEmail, "field 'userEmail'", EditText.class);
    signInNew.userPassword = Utils.castView(Utils.findRequiredView(source, R.id.signInUserPassword, "field 'userPassword'"), R.id.signInUserPassword, "field 'userPassword'", EditText.class);
    signInNew.aDsigninButton = Utils.castView(Utils.findRequiredView(source, R.id.email_sign_in_button, "field 'aDsigninButton'"), R.id.email_sign_in_button, "field 'aDsigninButton'", Button.class);
    signInNew.signUpTV = Utils.castView(Utils.findRequiredView(source, R.id.signUpTV, "field 'signUpTV'"), R.id.signUpTV, "field 'signUpTV'", TextView.class);
    signInNew.forgotPassTV = Utils.castView(Utils.findRequiredView(source, R.id.forgotPasswordTV, "field 'forgotPassTV'"), R.id.forgotPasswordTV, "field 'forgotPassTV'", TextView.class);
    // The two eye icons for the sign-in password are bound separately, one for each visibility
    // state.
    signInNew.visibleBtnNot = Utils.castView(Utils.findRequiredView(source, R.id.visibleBtn2, "field 'visibleBtnNot'"), R.id.visibleBtn2, "field 'visibleBtnNot'", ImageView.class);
    signInNew.visibleBtn = Utils.castView(Utils.findRequiredView(source, R.id.visibleBtn, "field 'visibleBtn'"), R.id.visibleBtn, "field 'visibleBtn'", ImageView.class);
    // Name, email, mobile number and password fields of the sign-up form.
    signInNew.mUserName = Utils.castView(Utils.findRequiredView(source, R.id.userName, "field 'mUserName'"), R.id.userName, "field 'mUserName'", EditText.class);
    signInNew.mUserEmail = Utils.castView(Utils.findRequiredView(source, R.id.userEmail, "field 'mUserEmail'"), R.id.userEmail, "field 'mUserEmail'", EditText.class);
    signInNew.mUserMobileNumber = Utils.castView(Utils.findRequiredView(source, R.id.userMobileNumber, "field 'mUserMobileNumber'"), R.id.userMobileNumber, "field 'mUserMobileNumber'", EditText.class);
    signInNew.mUserRegPassword = Utils.castView(Utils.findRequiredView(source, R.id.userRegPassword, "field 'mUserRegPassword'"), R.id.userRegPassword, "field 'mUserRegPassword'", EditText.class);
    // Sign-up password visibility icons, mirroring the sign-in pair above.
    signInNew.visibleBtnNotsignUp = Utils.castView(Utils.findRequiredView(source, R.id.visibleBtn12, "field 'visibleBtnNotsignUp'"), R.id.visibleBtn12, "field 'visibleBtnNotsignUp'", ImageView.class);
    signInNew.visibleBtnsignUp = Utils.castView(Utils.findRequiredView(source, R.id.visibleBtn212, "field 'visibleBtnsignUp'"), R.id.visibleBtn212, "field 'visibleBtnsignUp'", ImageView.class);
    // Gender is chosen with two separate CheckBoxes; nothing in this binding links them.
    signInNew.checkBoxFemale = Utils.castView(Utils.findRequiredView(source, R.id.check_box_female, "field 'checkBoxFemale'"), R.id.check_box_female, "field 'checkBoxFemale'", CheckBox.class);
    signInNew.checkBoxMale = Utils.castView(Utils.findRequiredView(source, R.id.check_box_male, "field 'checkBoxMale'"), R.id.check_box_male, "field 'checkBoxMale'", CheckBox.class);
    // The sign-up submit button, plus signInTV just below.
    signInNew.mUserSignUpButton = Utils.castView(Utils.findRequiredView(source, R.id.userSignUpButton, "field 'mUserSignUpButton'"), R.id.userSignUpButton, "field 'mUserSignUpButton'", Button.class);
    signInNew.signInTV = Utils.castView(Utils.findRequiredView(source, R.id.signInTV, "field 'signInTV'"), R.id.signInTV, "field 'signInTV'", TextView.class);
    // These three views go into locals rather than fields; their lookups still require each id to
    // exist with the stated type.
    LinearLayout signInMainLay = Utils.castView(Utils.findRequiredView(source, R.id.signInMainLay, "field 'signInMainLay'"), R.id.signInMainLay, "field 'signInMainLay'", LinearLayout.class);
    ScrollView signInScrollView = Utils.castView(Utils.findRequiredView(source, R.id.signInScrollView, "field 'signInScrollView'"), R.id.signInScrollView, "field 'signInScrollView'", ScrollView.class);
    LinearLayout loginTypeLay = Utils.castView(Utils.findRequiredView(source, R.id.loginTypeLay, "field 'loginTypeLay'"), R.id.loginTypeLay, "field 'loginTypeLay'", LinearLayout.class);
    // Toolbar title text and back icon are bound from ids in the custom toolbar layout.
    signInNew.titleTV = Utils.castView(Utils.findRequiredView(source, R.id.customToolbarTitleTV, "field 'titleTV'"), R.id.customToolbarTitleTV, "field 'titleTV'", TextView.class);
    signInNew.backBtn = Utils.castView(Utils.findRequiredView(source, R.id.customToolbarBackBtn, "field 'backBtn'"), R.id.customToolbarBackBtn, "field 'backBtn'", ImageView.class);
  }

  /**
   * Has an empty body: calling it leaves every field assigned in the constructor as it is.
   */
  @Override
  public void unbind() {
  }
}
