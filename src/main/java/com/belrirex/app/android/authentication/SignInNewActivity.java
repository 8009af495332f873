/*
 * Hosts the sign-in screen: it inflates the layout, binds views, and places a new SignInNew
 * fragment in the sign-in container. Back presses pop the fragment back stack when it has entries
 * and otherwise go to the back-press dispatcher.
 */
package com.belrirex.app.android.authentication;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.belrirex.app.android.R;

public class SignInNewActivity extends AppCompatActivity {

    @SuppressLint("HardwareIds")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_new);
        ButterKnife.bind(this, getWindow().getDecorView());
        replaceFragment(SignInNew.zeroValue);
    }

    /**
     * Replaces whatever is in container_signIn with a new SignInNew tagged with its class name;
     * the transaction is not added to the back stack, so back does not undo it.
     */
    private void replaceFragment(int position) {
        FragmentManager fragmentManager;
        FragmentTransaction transaction;
        String backStateName = SignInNew.class.getName();
        Fragment fragment = new SignInNew();
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container_signIn, fragment, backStateName);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Only entries added to the back stack elsewhere are counted, since the initial replace
        // adds none.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
