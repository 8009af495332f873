/*
 * Runs a password-change screen: it binds three text fields and a button from the inflated layout,
 * sets up the host's toolbar and menu, and checks the input on each click before sending an update
 * request. The user id and stored credential come from AppPrefs, and the old password is checked
 * locally by hashing it with the user id and comparing the result to the stored value. Only when
 * every check passes is a request enqueued through a Retrofit service, with the response handed to
 * PasswordChangeCallback along with this fragment and the new password. onCreateView must run
 * before any click, because it creates the service and prefs the listener reads.
 */
package com.belrirex.app.android.my_ajker_deal;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.belrirex.app.android.home.HomeActivity;

import app.analytics.AppPrefs;
import app.network.api.CustomerInfoApi;
import app.data.RetrofitSingleton;
import app.remote.model.PasswordChangeRequest;
import app.belrirex.ui.listeners.PasswordChangeCallback;

import retrofit2.Retrofit;

import androidx.appcompat.app.ActionBar;

public class PasswordChangeFragment extends Fragment {

    @BindView(R.id.oldpassword)
    public EditText mOldPasswordEditText;
    @BindView(R.id.newpassword)
    public EditText mNewPasswordEditText;
    @BindView(R.id.writeagainpassword)
    public EditText mWriteAgainPasswordEditText;
    @BindView(R.id.changepassword)
    public Button mChangePasswordButton;
    @BindView(R.id.toolbarForPasswordChange)
    public Toolbar toolbar;
    public CustomerInfoApi apiService;
    public AppPrefs sessionManager;


    public Retrofit apiClient;


    public PasswordChangeFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the framework never calls onCreateOptionsMenu for this fragment, so
        // the host's items would stay visible.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Menu.findItem returns null for an id it does not hold, so all three ids must be in the
        // menu the host inflates, or this throws.
        menu.findItem(R.id.wishlistSeletedItem).setVisible(false);
        menu.findItem(R.id.action_settings).setVisible(false);
        menu.findItem(R.id.cartaddItem).setVisible(false);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_password_change_layout, container, false);

        // The annotated fields stay null until this bind, so it must come before the toolbar and
        // button are used below.
        ButterKnife.bind(this, rootView);

        ((HomeActivity) getActivity()).setSupportActionBar(toolbar);


        // The casts need the fragment to be hosted by HomeActivity; any other host throws
        // ClassCastException.
        ActionBar actionBar = ((HomeActivity) getActivity()).getSupportActionBar();

        if (actionBar != null) {
            // Enable the Up button
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        apiClient = RetrofitSingleton.getRetrofit(getActivity(), "apiBase");
        apiService = apiClient.create(CustomerInfoApi.class);
        sessionManager = new AppPrefs(getActivity());

        mChangePasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored id is unboxed to int, so a missing "userIdKey" entry throws
                // NullPointerException on click.
                int userId = (int) sessionManager.getUserAndDistrictIds().get("userIdKey");

                String oldPassword1 = (String) sessionManager.getCredentials().get("password");
                String oldPassword = mOldPasswordEditText.getText().toString();
                String newPassword = mNewPasswordEditText.getText().toString();
                String writeAgainPasword = mWriteAgainPasswordEditText.getText().toString();

                // Checks run in order and only the first failing one shows a toast; empty fields
                // are caught before any hashing or request.
                if (TextUtils.isEmpty(oldPassword)) {
                    Toast.makeText(getActivity(), "\u09aa\u09c1\u09b0\u09be\u09a4\u09a8 \u09aa\u09be\u09b8\u0993\u09df\u09be\u09b0\u09cd\u09a1 \u099f\u09bf \u09b2\u09bf\u0996\u09c1\u09a8", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(newPassword)) {
                    Toast.makeText(getActivity(), "\u09a8\u09a4\u09c1\u09a8 \u09aa\u09be\u09b8\u0993\u09df\u09be\u09b0\u09cd\u09a1 \u099f\u09bf \u09b2\u09bf\u0996\u09c1\u09a8", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(writeAgainPasword)) {
                    Toast.makeText(getActivity(), "\u09a8\u09a4\u09c1\u09a8 \u09aa\u09be\u09b8\u0993\u09df\u09be\u09b0\u09cd\u09a1 \u099f\u09bf \u09aa\u09c1\u09a8\u09b0\u09be\u09df \u09b2\u09bf\u0996\u09c1\u09a8", Toast.LENGTH_SHORT).show();
                } else if (!oldPassword1.equals(AppPrefs.passwordHash(oldPassword, userId))) {
                    Toast.makeText(getActivity(), R.string.old_password_didnt_match, Toast.LENGTH_SHORT).show();
                } else if (!writeAgainPasword.equals(newPassword)) {
                    Toast.makeText(getActivity(), R.string.new_password_rewritten_mistake, Toast.LENGTH_SHORT).show();
                } else {
                    // The request carries the old and new passwords as typed, not hashed.
                    PasswordChangeRequest passwordChangeRequest = new PasswordChangeRequest(oldPassword, newPassword);
                    apiService.updatePassword(userId, passwordChangeRequest).enqueue(new PasswordChangeCallback(PasswordChangeFragment.this, newPassword));
                }

                // These three calls run after every click, whatever branch was taken, sending the
                // Done editor action to each field.
                mOldPasswordEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
                mNewPasswordEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
                mWriteAgainPasswordEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);

            }
        });
        sessionManager = new AppPrefs( getActivity());

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // getActivity or its current focus can be null while the view is torn down; the catch
        // turns that into a printed stack trace instead of a crash.
        try {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(
                    getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
