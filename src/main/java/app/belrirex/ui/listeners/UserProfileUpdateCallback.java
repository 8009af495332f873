/*
 * Handles the reply to a profile update request. On a successful reply with a body, while the
 * fragment is still added, both address update buttons are hidden. A positive count then lets the
 * tabIndex given at construction choose what is saved: 1 writes personal profile fields through
 * profileStore, and 2 writes delivery fields through sharedPrefs; each then rebinds the view and
 * shows the server message in a snackbar. A zero count shows the message as a toast, and a failed
 * call shows a fixed toast.
 */
package app.belrirex.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.belrirex.app.android.home.HomeActivity;
import com.belrirex.app.android.my_ajker_deal.UserProfileInformationFragment;

import app.remote.model.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the profile update request.
 * Stores the updated profile or delivery data in preferences and refreshes the view.
 */
public class UserProfileUpdateCallback implements Callback<ApiResponse> {

    public final UserProfileInformationFragment profileFragment;
    public final int tabIndex;

    public UserProfileUpdateCallback(UserProfileInformationFragment fragment, int tabIndex) {
        this.profileFragment = fragment;
        this.tabIndex = tabIndex;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        // Hidden before any check, so the spinner clears even for an error reply or a detached
        // fragment.
        profileFragment.userInfoUpdateProgress.setVisibility(View.GONE);
        // The isAdded check guards the getActivity calls below, which can return null once the
        // fragment is detached. An unsuccessful or empty-body reply only hides the progress.
        if (response.isSuccessful() && response.body() != null && profileFragment.isAdded()) {
            profileFragment.registerAddressUpdateBtn.setVisibility(View.GONE);
            profileFragment.deliveryAddressUpdateBtn.setVisibility(View.GONE);
            // A count above zero counts as success. Zero or less falls through to the toast.
            if (response.body().getCount() > 0) {
                // Any tabIndex other than 1 or 2 saves nothing and shows no message.
                if (tabIndex == 1) {
                    // clearUserInfo runs before saveUserInfo and the setters, so their writes land
                    // after the clear.
                    profileFragment.profileStore.clearUserInfo(profileFragment.getActivity());
                    profileFragment.profileStore.saveUserInfo(profileFragment.userEmail, profileFragment.userName, profileFragment.mobileNumber, profileFragment.gender, profileFragment.address,
                            profileFragment.districtBangla, profileFragment.districtEnglish, profileFragment.knowAboutUs, profileFragment.selectedDistrictId,
                            profileFragment.selectedAreaId, profileFragment.referrerAmount, profileFragment.referralAmount);

                    profileFragment.profileStore.setThanaId(profileFragment.thanaId);
                    profileFragment.profileStore.setThanaNameBangla(profileFragment.thanaNameBangla);
                    profileFragment.profileStore.setAreaId(profileFragment.areaId);
                    profileFragment.profileStore.setAreaNameBangla(profileFragment.areaNameBangla);
                    profileFragment.profileStore.setPostCode(profileFragment.postCode);
                    profileFragment.profileStore.setHasArea(profileFragment.hasArea);
                    profileFragment.profileStore.setThirdPartyThanaId(profileFragment.thirdPartyThanaId);
                    profileFragment.profileStore.setChargeTract(profileFragment.chargeTract);
                    profileFragment.profileStore.setCustomerAlterMobileNumber(profileFragment.otherMobile);

                    // A pending name change (flag 1) updates the static HomeActivity header once.
                    // The flag is then set to -1, so later saves leave the header alone until it
                    // is set to 1 again.
                    if (profileFragment.pendingNameUpdate == 1) {
                        HomeActivity.headerTitle.setText(profileFragment.userName);
                        profileFragment.pendingNameUpdate = -1;
                    }
                    // Runs last, so the rebind happens after every write above.
                    profileFragment.bindProfileData();
                    UserProfileInformationFragment.showSnackbar(profileFragment, response.body().getMessage());
                } else if (tabIndex == 2) {
                    // Delivery path: the delivery preferences are cleared first, then each
                    // delivery field from the fragment is written back.
                    profileFragment.sharedPrefs.clearDeliveryPref(profileFragment.getActivity());
                    profileFragment.sharedPrefs.setDistrictNameBng(profileFragment.deliveryDistrict);
                    profileFragment.sharedPrefs.setThanaName(profileFragment.deliveryThana);
                    profileFragment.sharedPrefs.setDistrictId(profileFragment.thanaFlag);
                    profileFragment.sharedPrefs.setThanaId(profileFragment.fetchedAreaId);
                    profileFragment.sharedPrefs.setPostCode(profileFragment.deliveryPostCode);
                    profileFragment.sharedPrefs.setAreaName(profileFragment.deliveryPostalArea);
                    profileFragment.sharedPrefs.setRetryCount(profileFragment.retryCount);
                    profileFragment.sharedPrefs.setHasArea(profileFragment.retryLimit);
                    profileFragment.sharedPrefs.setChargeTract(profileFragment.retryLimit);
                    profileFragment.sharedPrefs.setPendingReqId(profileFragment.pendingRequestId);
                    profileFragment.sharedPrefs.setLastSyncedId(profileFragment.lastSyncedId);
                    profileFragment.sharedPrefs.setAreaId(profileFragment.fetchedChargeFlag);
                    profileFragment.sharedPrefs.setHasArea(profileFragment.lastVersion);
                    profileFragment.sharedPrefs.setCustomerAlterMobileNumber(profileFragment.otherMobile);
                    profileFragment.sharedPrefs.setDeliveryAddress(profileFragment.deliveryAddress);
                    profileFragment.bindProfileData();
                    UserProfileInformationFragment.showSnackbar(profileFragment, response.body().getMessage());
                }
            } else {
                // The server's message is shown as a toast, and the update buttons stay hidden.
                Toast.makeText(profileFragment.getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        // Unlike onResponse, the progress is hidden only when the fragment is still added.
        if (profileFragment.isAdded()) {
            profileFragment.userInfoUpdateProgress.setVisibility(View.GONE);
            // The same fixed message is shown for any failure Retrofit reports here, such as a
            // network error or a response that cannot be converted.
            Toast.makeText(profileFragment.getActivity(),
                    "\u0985\u09a8\u09c1\u0997\u09cd\u09b0\u09b9 \u0995\u09b0\u09c7 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8\u0964",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
