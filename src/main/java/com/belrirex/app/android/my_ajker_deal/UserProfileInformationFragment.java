/*
 * Shows the signed-in customer's profile, registered address and delivery address, and lets the
 * user edit them. onCreateView binds the views and rebuilds the shared area list. It then creates
 * the Retrofit client and calls bindProfileData, which copies values from three preference stores
 * into public fields and onto the screen. Click listeners are then attached; each gets this
 * fragment instance. The static helpers and the listeners share state through the fragment's
 * public fields. submitProfileUpdate packs those fields into a PersonalInfoRequest and enqueues it
 * with a UserProfileUpdateCallback, so bindProfileData and the Retrofit setup must both run before
 * any update is sent.
 */
package com.belrirex.app.android.my_ajker_deal;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.belrirex.app.android.home.HomeActivity;
import com.belrirex.app.android.ui.otp.OTPVerificationActivity;
import com.google.android.material.snackbar.Snackbar;

import app.analytics.AppPrefs;
import app.analytics.UserPrefs;
import app.analytics.DeliveryPrefs;
import app.network.api.CustomerInfoApi;
import app.data.RetrofitSingleton;
import app.remote.model.AreaItem;
import app.remote.model.PersonalInfoRequest;
import app.belrirex.ui.listeners.AddressDropdownToggleListener;
import app.belrirex.ui.listeners.AddressUpdateDialogListener;
import app.belrirex.ui.listeners.DeliveryAddressToggleListener;
import app.belrirex.ui.listeners.GenderPickerClickListener;
import app.belrirex.ui.listeners.ProfileAddressClickListener;
import app.belrirex.ui.listeners.ProfileCancelDialogListener;
import app.belrirex.ui.listeners.ProfileDeliveryAddressClickListener;
import app.belrirex.ui.listeners.ProfileLinkOneAltListener;
import app.belrirex.ui.listeners.ProfileLinkOneListener;
import app.belrirex.ui.listeners.ProfileLinkTwoAltListener;
import app.belrirex.ui.listeners.ProfileLinkTwoListener;
import app.belrirex.ui.listeners.ProfileLinkTwoSecondListener;
import app.belrirex.ui.listeners.ProfileLinkTwoThirdListener;
import app.belrirex.ui.listeners.ProfileMobileClickListener;
import app.belrirex.ui.listeners.ProfileNameClickListener;
import app.belrirex.ui.listeners.ProfileNameEditClickListener;
import app.belrirex.ui.listeners.ProfileRefreshClickListener;
import app.belrirex.ui.listeners.ProfileTabClickListener;
import app.belrirex.ui.listeners.UserProfileCallback;
import app.belrirex.ui.listeners.UserProfileEditClickListener;
import app.belrirex.ui.listeners.UserProfileInfoClickListener;
import app.belrirex.ui.listeners.UserProfileTabClickListener;
import app.belrirex.ui.listeners.UserProfileUpdateCallback;
import app.checkout.confirm.DistrictSelectionFragment;
import app.checkout.confirm.ResellingConstants;

import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

/**
 * Fields are public, and the static helpers take the fragment as a parameter, so code outside the
 * instance reads and writes the same values that submitProfileUpdate later sends.
 */
public class UserProfileInformationFragment extends Fragment {
    /**
     * Current gender selection in bangla, male/female
     */
    public String genderValue = "";
    /**
     * Built in onCreateView; its getUserId supplies customerId.
     */
    public AppPrefs userSession;
    /**
     * Supplies the user details map, the delivery info map and raw preference reads for the
     * registered-address ids and names.
     */
    public UserPrefs profileStore;
    /**
     * User profile data what was already stored in sharedPreferences
     * Key value pairs:
     * name, name of the user
     * email, email of the user
     * mobilenumber, mobile number of the user
     * gender, gender both male/female
     * districtenglish, district of the user in english
     * knowaboutus
     * address, user address
     * districtbangla, district of the user in bangla
     */
    public HashMap<String, String> profileData;
    /**
     * User's location, contains actual numbers for district and area
     * area_id user's original area
     * district_id user's original district
     */
    public HashMap<String, Integer> locationIds;
    /**
     * Created once in onCreateView with the "apiBase" key; submitProfileUpdate builds profileApi
     * from it, so it must be set before any submit.
     */
    public Retrofit apiFactoryProvider;
    /**
     * Re-created from apiFactoryProvider on every submitProfileUpdate call.
     */
    public CustomerInfoApi profileApi;
    // user info
    public String userName;
    public int pendingNameUpdate = -1;
    public String userEmail;
    public String mobileNumber;
    public String address;
    public String districtEnglish;
    public String knowAboutUs;
    public String deliveryAddress;
    public String districtBangla;
    public String thanaNameBangla;
    public String areaNameBangla;
    /**
     * Read from the "post_code" preference; an empty string hides the registered postal-code row.
     */
    public String postCode;
    public String deliveryDistrict;
    public String deliveryThana;
    public String deliveryPostalArea;
    public String deliveryPostCode;
    public int retryCount;
    public int lastVersion;
    public int retryLimit;
    public int lastSyncedId;
    public int pendingRequestId;
    public String otherMobile;
    public String gender;
    /**
     * Read once in onCreateView from AppPrefs. It is sent with every profile update and passed as
     * the "customerId" extra to OTPVerificationActivity.
     */
    public int customerId;

    // snackbar
    public Snackbar snackbar;
    /**
     * Registered-address ids read from raw UserPrefs preferences in bindProfileData, defaulting to
     * 0 when the key is absent; areaId and thanaId go into every PersonalInfoRequest.
     */
    public int areaId;
    public int thanaId;
    public int thirdPartyThanaId;
    public int chargeTract;
    public int hasArea;
    /**
     * Taken from locationIds "area_id"; bindProfileData replaces any value of 0 or below with 14
     * before it can be sent.
     */
    public int selectedAreaId;
    /**
     * fetchedAreaId comes from DeliveryPrefs.getThanaId() and fetchedChargeFlag from
     * DeliveryPrefs.getAreaId(); both are sent with the delivery fields of the request.
     */
    public int fetchedAreaId;
    public int fetchedChargeFlag;
    /**
     * Taken from locationIds "district_id"; like selectedAreaId, it is forced to 14 when it is 0
     * or negative.
     */
    public int selectedDistrictId;
    /**
     * Read from DeliveryPrefs under the key held in its districtId field, defaulting to 0.
     */
    public int thanaFlag;

    // referral amount
    public int referrerAmount;
    /**
     * Both referral amounts fall back to 50 when their preference key has never been written.
     */
    public int referralAmount;
    /**
     * Holds the delivery address fields and the alternate mobile number; created in onCreateView
     * before bindProfileData reads it.
     */
    public DeliveryPrefs sharedPrefs;

    /**
     * 0: Male, 1: Female
     */
    public int genderIndex;

    public boolean isDialogOpen;

    public boolean isSaving;

    /*************************************************
     *
     ************************** Values *************************
     *
     *************************************************/

    public static String[] genderLabels;

    public int defaultSelection = -1;

    /**
     * After onCreateView this points at the same list object as ResellingConstants.items, so later
     * changes made through either reference show in both.
     */
    public static List<AreaItem> areaList;

    static {
        new ArrayList<>();
        new ArrayList<>();
        // Index 0 is used for a stored "Male" and index 1 for "Female"; these indices match
        // genderIndex.
        genderLabels = new String[]{"পুরুষ", "মহিলা"};
    }

    /*************************************************
     *
     ************************** Views ************************
     *
     *************************************************/

    @BindView(R.id.contactName)
    public TextView mContactName;
    @BindView(R.id.mobileEdit)
    public TextView mMobileEdit;
    @BindView(R.id.otherMobileEdit)
    public TextView mOtherMobileEdit;
    @BindView(R.id.emailforProfile)
    public TextView mEmailforProfile;
    @BindView(R.id.addressEdit)
    public TextView mAddressEdit;
    @BindView(R.id.delivery_addressEdit)
    public TextView deliveryAddressTV;
    @BindView(R.id.districtEdit)
    public TextView mDistrictEdit;
    @BindView(R.id.ThanaEdit)
    public TextView mThanaEdit;
    @BindView(R.id.PostalEdit)
    public TextView PostalEdit;
    @BindView(R.id.PostalCodeEdit)
    public TextView PostalCodeEdit;
    /**
     * Both checkboxes are disabled in onCreateView, so they only display the stored gender;
     * changes go through the gender row's click listener.
     */
    @BindView(R.id.checkbox_male)
    public CheckBox mMaleCheckBox;
    @BindView(R.id.checkbox_female)
    public CheckBox mFemaleCheckBox;
    @BindView(R.id.proInfoChangeLayout)
    public CoordinatorLayout proInfoChangeLayout;
    @BindView(R.id.contactNameLinearLayout)
    public LinearLayout mContactNameLinearLayout;
    @BindView(R.id.mobileLinearLayout)
    public LinearLayout mMobileLinearLayout;
    @BindView(R.id.addressLinearLayout)
    public LinearLayout mAddressLinearLayout;
    @BindView(R.id.delivery_addressLinearLayout)
    public LinearLayout deliveryAddressLayout;
    @BindView(R.id.delivery_PostalChoiceLinearLayout)
    public LinearLayout deliveryPostalAddressLayout;
    @BindView(R.id.delivery_PostalCodeChoiceLinearLayout)
    public LinearLayout deliveryPostalCodeLayout;
    @BindView(R.id.otherMobileLinearLayout)
    public LinearLayout mOtherMobileLinearLayout;
    @BindView(R.id.genderLinearLayout)
    public LinearLayout mGenderLinearLayout;
    @BindView(R.id.thanaChoiceLinearLayout)
    public LinearLayout mthanaChoiceLinearLayout;
    @BindView(R.id.districtChoiceLinearLayout)
    public LinearLayout mDistrictChoiceLinearLayout;
    @BindView(R.id.delivery_districtChoiceLinearLayout)
    public LinearLayout deliveryDistrictLayout;
    @BindView(R.id.delivery_thanaChoiceLinearLayout)
    public LinearLayout deliveryThanaLayout;
    @BindView(R.id.PostalChoiceLinearLayout)
    public LinearLayout PostalChoiceLinearLayout;
    @BindView(R.id.PostalCodeChoiceLinearLayout)
    public LinearLayout PostalCodeChoiceLinearLayout;
    @BindView(R.id.register_update_btn)
    public Button registerAddressUpdateBtn;
    @BindView(R.id.delivery_update_btn)
    public Button deliveryAddressUpdateBtn;
    @BindView(R.id.user_profile_update_register_address_dropDown)
    public ImageView mRegisterAddressDropIcon;
    @BindView(R.id.register_drop_down_layout)
    public LinearLayout mRegisterAddressDropDownLayout;
    @BindView(R.id.user_profile_update_register_address)
    public ConstraintLayout mRegisterAddressLayout;
    @BindView(R.id.user_profile_update_delivery_address_dropDown)
    public ImageView mDeliveryAddressDropIcon;
    @BindView(R.id.delivery_drop_down_layout)
    public LinearLayout mDeliveryAddressDropDownLayout;
    @BindView(R.id.user_profile_update_delivery_address)
    public ConstraintLayout mDeliveryAddressLayout;
    /**
     * Made visible by submitProfileUpdate before the request is enqueued; nothing in this class
     * hides it again.
     */
    @BindView(R.id.userInfoUpdateProgress)
    public ProgressBar userInfoUpdateProgress;
    /**
     * Shown whenever the stored verification flag is not 1. Its click opens OTP verification for
     * customerId.
     */
    @BindView(R.id.alertVerifyBtn)
    public Button alertVerifyBtn;

    // delivery
    @BindView(R.id.delivery_districtEdit)
    public TextView deliveryDiscrictTV;
    @BindView(R.id.delivery_ThanaEdit)
    public TextView deliveryThanaTV;
    @BindView(R.id.delivery_PostalEdit)
    public TextView deliveryPostalAddressTV;
    @BindView(R.id.delivery_PostalCodeEdit)
    public TextView deliveryPostalCodeTV;

    /*************************************************
     *
     ************************** LIFECYCLE ************************
     *
     *************************************************/

    @Override
    public void onPause() {
        // snackbar stays null until showSnackbar has run; the catch keeps onPause from failing in
        // that case or if the snackbar is already gone.
        super.onPause();
        try {
            snackbar.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the framework calls onCreateOptionsMenu, which hides the host menu items that
        // do not apply on this screen.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // findItem returns null for an id the menu lacks, so the host menu must already contain
        // all three items.
        menu.findItem(R.id.wishlistSeletedItem).setVisible(false);
        menu.findItem(R.id.action_settings).setVisible(false);
        menu.findItem(R.id.cartaddItem).setVisible(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager.
        View rootView = inflater.inflate(R.layout.fragment_user_profile_informaton_new, container, false);
        // Must run before any @BindView field is touched; every later step in this method and in
        // bindProfileData depends on it.
        ButterKnife.bind(this, rootView);

        // set toolbar
        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbarForProfileInfo);
        ((HomeActivity) getActivity()).setSupportActionBar(toolbar);

        androidx.appcompat.app.ActionBar actionBar = ((HomeActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("আমার তথ্য");
        }

        // disable checkboxes
        mMaleCheckBox.setEnabled(false);
        mFemaleCheckBox.setEnabled(false);

        // Both stores must exist before bindProfileData, which reads them directly.
        userSession = new AppPrefs(getActivity());
        profileStore = new UserPrefs(getActivity());

        // prepare areas
        List<AreaItem> areaItems = ResellingConstants.items;
        if (areaItems != null) {
            areaItems.clear();
        }
        // Pairs emptyIndices[i] with placeholders[i], inserting at position i. With three indices,
        // the list ends as three items at positions 0, 1 and 2, so placeholders must be at least
        // as long as emptyIndices.
        for (int index = 0; index < ResellingConstants.emptyIndices.length; ++index) {
            AreaItem areaItem = new AreaItem(ResellingConstants.emptyIndices[index], ResellingConstants.placeholders[index]);
            ResellingConstants.items.add(index, areaItem);
        }
        areaList = ResellingConstants.items;

        // get user session data
        customerId = userSession.getUserId();

        // Created before bindProfileData, which reads the delivery fields and alternate mobile
        // from it.
        sharedPrefs = new DeliveryPrefs(getActivity());

        // API client
        apiFactoryProvider = RetrofitSingleton.getRetrofit(getActivity(), "apiBase");

        // Runs after ButterKnife binding and after all three preference stores exist, because it
        // both reads preferences and writes views.
        bindProfileData();

        // edit listeners
        mContactNameLinearLayout.setOnClickListener(new ProfileNameEditClickListener(this));
        mMobileLinearLayout.setOnClickListener(new ProfileRefreshClickListener(this));
        mOtherMobileLinearLayout.setOnClickListener(new UserProfileInfoClickListener(this));
        mGenderLinearLayout.setOnClickListener(new GenderPickerClickListener(this));
        mAddressLinearLayout.setOnClickListener(new ProfileAddressClickListener(this));
        deliveryAddressLayout.setOnClickListener(new ProfileDeliveryAddressClickListener(this));

        // individual district & area selections
        mDistrictChoiceLinearLayout.setOnClickListener(new ProfileMobileClickListener(this));
        mthanaChoiceLinearLayout.setOnClickListener(new ProfileNameClickListener(this));
        PostalChoiceLinearLayout.setOnClickListener(new ProfileLinkOneListener(this));
        PostalCodeChoiceLinearLayout.setOnClickListener(new ProfileLinkOneAltListener(this));

        // delivery district & area selection
        deliveryDistrictLayout.setOnClickListener(new ProfileLinkTwoListener(this));
        deliveryThanaLayout.setOnClickListener(new ProfileLinkTwoAltListener(this));
        deliveryPostalAddressLayout.setOnClickListener(new ProfileLinkTwoSecondListener(this));
        deliveryPostalCodeLayout.setOnClickListener(new ProfileLinkTwoThirdListener(this));

        // address layout toggling listeners
        mRegisterAddressLayout.setOnClickListener(new AddressDropdownToggleListener(this));
        mDeliveryAddressLayout.setOnClickListener(new DeliveryAddressToggleListener(this));

        // update buttons
        registerAddressUpdateBtn.setOnClickListener(new UserProfileEditClickListener(this));
        deliveryAddressUpdateBtn.setOnClickListener(new ProfileTabClickListener(this));

        return rootView;
    }

    /*************************************************
     *
     ************************** Data ************************
     *
     *************************************************/

    public final void bindProfileData() {

        // Each key below is trimmed directly, so every one of them must be present with a non-null
        // value in the details map; "address" is the exception and is used untrimmed.
        profileData = profileStore.getUserDetails();
        locationIds = profileStore.getDeliveryInfo();

        userName = profileData.get("name").trim();
        userEmail = profileData.get("email").trim();
        mobileNumber = profileData.get("mobilenumber").trim();
        gender = profileData.get("gender").trim();
        districtEnglish = profileData.get("districtenglish").trim();
        knowAboutUs = profileData.get("knowaboutus").trim();
        address = profileData.get("address");
        districtBangla = profileData.get("districtbangla").trim();

        // get extra info
        thanaId = profileStore.prefs.getInt("thana_id", 0);
        areaId = profileStore.prefs.getInt("area_id", 0);
        thanaNameBangla = profileStore.prefs.getString("thana_name_bangla", "");
        areaNameBangla = profileStore.prefs.getString("area_name_bng", "");
        postCode = profileStore.prefs.getString("post_code", "");
        thirdPartyThanaId = profileStore.prefs.getInt("third_party_thana_id", 0);
        chargeTract = profileStore.prefs.getInt("charge_tract", 0);
        hasArea = profileStore.prefs.getInt("has_area", 0);

        // referral amount
        referralAmount = profileStore.prefs.getInt("ReferralAmount", 50);
        referrerAmount = profileStore.prefs.getInt("ReferrerAmount", 50);

        // locations
        selectedDistrictId = locationIds.get("district_id").intValue();
        selectedAreaId = locationIds.get("area_id").intValue();

        sharedPrefs.getDistrictName();
        Intrinsics.checkNotNullParameter(new Object[0], "agrs");

        // load other mobile number
        String storedOtherMobile = sharedPrefs.prefs.getString(sharedPrefs.customerAlterMobileNo, "");
        Intrinsics.checkNotNull(storedOtherMobile);
        mOtherMobileEdit.setText(storedOtherMobile);

        // The district is always shown; each lower-level row is shown only when its text is
        // non-empty. For example, a stored thana name of "" sets the thana row to GONE and leaves
        // its text untouched.
        mDistrictEdit.setText(districtBangla);

        if(!thanaNameBangla.equals("")) {
            mthanaChoiceLinearLayout.setVisibility(View.VISIBLE);
            mThanaEdit.setText(thanaNameBangla);
        } else {
            mthanaChoiceLinearLayout.setVisibility(View.GONE);
        }
        if(!areaNameBangla.equals("")) {
            PostalChoiceLinearLayout.setVisibility(View.VISIBLE);
            PostalEdit.setText(areaNameBangla);
        } else {
            PostalChoiceLinearLayout.setVisibility(View.GONE);
        }

        if(!postCode.equals("")) {
            PostalCodeChoiceLinearLayout.setVisibility(View.VISIBLE);
            PostalCodeEdit.setText(postCode);
        } else {
            PostalCodeChoiceLinearLayout.setVisibility(View.GONE);
        }

        /***************************************************************************************/

        deliveryAddress = sharedPrefs.prefs.getString(sharedPrefs.deliveryAddress, "");
        Intrinsics.checkNotNull(deliveryAddress);
        thanaFlag = sharedPrefs.prefs.getInt(sharedPrefs.districtId, 0);
        fetchedAreaId = sharedPrefs.getThanaId();
        fetchedChargeFlag = sharedPrefs.getAreaId();
        deliveryPostCode = sharedPrefs.prefs.getString(sharedPrefs.postCode, "");
        Intrinsics.checkNotNull(deliveryPostCode);
        deliveryDistrict = sharedPrefs.getDistrictName();
        deliveryThana = sharedPrefs.prefs.getString(sharedPrefs.thanaName, "");
        Intrinsics.checkNotNull(deliveryThana);
        deliveryPostalArea = sharedPrefs.prefs.getString(sharedPrefs.areaName, "");
        Intrinsics.checkNotNull(deliveryPostalArea);
        otherMobile = sharedPrefs.prefs.getString(sharedPrefs.customerAlterMobileNo, "");
        Intrinsics.checkNotNull(otherMobile);

        mOtherMobileEdit.setText(otherMobile);

        // Delivery rows follow the same empty-string rule as the registered rows, except the
        // district row, which is always filled.
        deliveryDiscrictTV.setText(deliveryDistrict);
        if(!deliveryThana.equals("")) {
            deliveryThanaLayout.setVisibility(View.VISIBLE);
            deliveryThanaTV.setText(deliveryThana);
        } else {
            deliveryThanaLayout.setVisibility(View.GONE);
        }
        if(!deliveryPostalArea.equals("")) {
            deliveryPostalAddressLayout.setVisibility(View.VISIBLE);
            deliveryPostalAddressTV.setText(deliveryPostalArea);
        } else {
            deliveryPostalAddressLayout.setVisibility(View.GONE);
        }

        if(!deliveryPostCode.equals("")) {
            deliveryPostalCodeLayout.setVisibility(View.VISIBLE);
            deliveryPostalCodeTV.setText(deliveryPostCode);
        } else {
            deliveryPostalCodeLayout.setVisibility(View.GONE);
        }

        // update default values
        if(selectedDistrictId <= 0) selectedDistrictId = 14;
        if(selectedAreaId <= 0) selectedAreaId = 14;

        // The comparison is case-sensitive. A stored "female" falls through to the last branch,
        // which clears genderValue, sets index 0 and leaves both checkboxes as they were.
        if (gender.equals("Female")) {
            genderValue = genderLabels[1];
            genderIndex = 1;
            mMaleCheckBox.setChecked(false);
            mFemaleCheckBox.setChecked(true);

        } else {
            if (gender.equals("Male")) {
                genderValue = genderLabels[0];
                genderIndex = 0;
                mMaleCheckBox.setChecked(true);
                mFemaleCheckBox.setChecked(false);
            } else {
                genderValue = "";
                genderIndex =0;
            }
        }

        // Fills the remaining text fields from the values read above; address keeps any
        // surrounding whitespace because it was not trimmed.
        mContactName.setText(userName);
        mEmailforProfile.setText(userEmail);
        mMobileEdit.setText(mobileNumber);
        mAddressEdit.setText(address);
        deliveryAddressTV.setText(deliveryAddress);


        try {
            Log.e("isVerifyyP!","ffjff");
            // Verification lives in a separate preferences file: "userVerify" equal to 1 shows the
            // verified icon and hides the button. Any other value, including a missing key read as
            // 0, shows the unverified icon and wires the button to OTP verification.
            SharedPreferences isVerify = getActivity().getSharedPreferences("UserVrification",Context.MODE_PRIVATE);
            int isVerifyMob=isVerify.getInt("userVerify",0);

            if(isVerifyMob==1){
                mMobileEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.verified_two, 0);
                alertVerifyBtn.setVisibility(View.GONE);
            }else {
                mMobileEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.not_verified_two, 0);
                alertVerifyBtn.setVisibility(View.VISIBLE);

                alertVerifyBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent otpVarification=new Intent(getActivity(), OTPVerificationActivity.class);
                        otpVarification.putExtra("customerId", customerId);
                        startActivity(otpVarification);
                    }
                });

            }

        }catch (Exception e){
            // getActivity() returns null once the fragment is detached. Any exception here,
            // including that one, is only printed, so the verification icon and button keep
            // whatever state they had.
            e.printStackTrace();
        }


    }

    /*************************************************
     *
     ************************** General ************************
     *
     *************************************************/

    /**
     * Shows dialog box and sets callback to update address value
     *
     * @param addressType 1: address update; 2: delivery address update
     */
    public static void showAddressDialog(UserProfileInformationFragment fragment, int addressType) {
        // addressType 1 prefills the registered address and 2 prefills the delivery address; any
        // other value leaves the field empty but is still passed on to the save listener.
        LayoutInflater layoutInflater = LayoutInflater.from(fragment.getActivity());
        View promptView = layoutInflater.inflate(R.layout.edit_profile_box_layout, null);
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(fragment.getActivity());
        dialogBuilder.setView(promptView);

        TextView title = (TextView) promptView.findViewById(R.id.textView1);
        title.setText("ঠিকানা");
        final EditText input = (EditText) promptView.findViewById(R.id.editTextDialogUserInput);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        if (addressType == 1) {
            input.setText(fragment.address);
        } else if (addressType == 2) {
            input.setText(fragment.deliveryAddress);
        }

        // Not cancelable, so only the save or cancel button closes it. Saving is handled by
        // AddressUpdateDialogListener with the same fragment, type and input field.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton("সেভ", new AddressUpdateDialogListener(fragment, addressType, input));
        dialogBuilder.setNegativeButton("বাতিল", new ProfileCancelDialogListener(fragment));
        dialogBuilder.create().show();
    }

    /**
     * Opens the district selection screen and sets the callback for the chosen address type
     *
     * @param addressType 1: address; 2: delivery address
     */
    public static void showDistrictChooser(UserProfileInformationFragment fragment, int addressType) {

        // district & area selection
        LayoutInflater layoutInflater = LayoutInflater.from(fragment.getActivity());
        View dialogDistrict = layoutInflater.inflate(R.layout.choose_dialog_district_layout, null);
        TextView title = (TextView) dialogDistrict.findViewById(R.id.titleactivity);
        title.setText("জেলা নির্বাচন করুন");

        // The chooser fragment is added on top of containerHome, so this screen stays underneath;
        // selectionMode is set before the transaction commits.
        DistrictSelectionFragment districtSelectionFragment = new DistrictSelectionFragment();
        districtSelectionFragment.selectionMode = 11;

        FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        int containerId = R.id.containerHome;
        transaction.add(containerId, districtSelectionFragment, "DistrictFragment");
        // Adding to the back stack makes Back return to this screen. The chosen district comes
        // back through HomeActivity.callbackListener, which is then replaced with a
        // UserProfileCallback for this addressType; HomeActivity holds one such callback at a
        // time, so opening the chooser again overwrites it.
        transaction.addToBackStack("DistrictFragment");
        transaction.commit();
        ((HomeActivity) fragment.getActivity()).callbackListener = new UserProfileCallback(fragment, addressType);
    }

    /**
     * Shows an indefinite Snackbar with an OK action
     */
    public static void showSnackbar(UserProfileInformationFragment fragment, String message) {
        // Indefinite length keeps it visible until its action is tapped or onPause dismisses it.
        // It is stored in fragment.snackbar so that onPause can reach it.
        Snackbar  snack = Snackbar.make(fragment.proInfoChangeLayout, message, Snackbar.LENGTH_INDEFINITE);
        snack.setAction("ঠিক আছে", new UserProfileTabClickListener(fragment));
        fragment.snackbar = snack;
        View view = fragment.snackbar.getView();
        // The snackbar's own text view is looked up by id so its text can be drawn in white.
        TextView textView = (TextView) view.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        fragment.snackbar.show();
    }

    /**
     * Initialize dialog and set callback to mobile number update operation
     *
     * @param mode 1: mobile number; 2: other mobile number
     */
    public final void showMobileDialog(final int mode) {
        // mode 1 prefills the primary mobile number and mode 2 prefills the alternate one; any
        // other mode leaves the field empty and saving does nothing.
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View promptView = layoutInflater.inflate(R.layout.edit_profile_box_layout, null);
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        dialogBuilder.setView(promptView);

        TextView title = (TextView) promptView.findViewById(R.id.textView1);
        title.setText("\u09ae\u09c7\u09be\u09ac\u09be\u0987\u09b2");
        final EditText input = (EditText) promptView.findViewById(R.id.editTextDialogUserInput);
        // Phone input type brings up a phone keypad but does not limit which characters can be
        // entered.
        input.setInputType(InputType.TYPE_CLASS_PHONE);
        if (mode == 1) {
            input.setText(mobileNumber);
        } else {
            if (mode == 2) {
                input.setText(otherMobile);
            }
        }
        // set dialog message
        dialogBuilder.setCancelable(false);
        // positive
        DialogInterface.OnClickListener SaveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                if (input.getText().toString() != null) {
                    // The check counts characters, not digits. A 10-character entry shows the
                    // toast and sends nothing, while an 11-character entry containing a dash
                    // passes.
                    if (input.getText().toString().length() >= 11) {
                        String mobilenumber = input.getText().toString();

                        if(mode == 1){
                            // The field is overwritten before the comparison. When the entry
                            // equals the stored trimmed number, only the toast is shown and no
                            // request is sent.
                            mobileNumber = mobilenumber;
                            // number unchanged from the stored one
                            if(mobileNumber.equals(profileData.get("mobilenumber").trim())){
                                Toast.makeText(getActivity(),"\u098f\u0987 \u09a8\u09be\u09ae\u09cd\u09ac\u09be\u09b0 \u099f\u09bf \u0986\u0997\u09c7 \u09ac\u09cd\u09af\u09ac\u09b9\u09c3\u09a4 \u09b9\u09df\u09c7\u099b\u09c7",Toast.LENGTH_SHORT).show();
                            } else {
                                // A new primary number removes "userVerify", so later checks treat
                                // the number as unverified. The update is then sent with code 1
                                // and the verify button is shown at once.
                                SharedPreferences isVerify = getActivity().getSharedPreferences("UserVrification",Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = isVerify.edit();
                                editor.remove("userVerify").apply();

                                submitProfileUpdate(UserProfileInformationFragment.this, 1);
                                alertVerifyBtn.setVisibility(View.VISIBLE);
                                alertVerifyBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent otpVarification=new Intent(getActivity(), OTPVerificationActivity.class);
                                        otpVarification.putExtra("customerId", customerId);
                                        startActivity(otpVarification);
                                    }
                                });
                            }
                        }else if(mode == 2){
                            // The alternate number is not compared with the stored one; any entry
                            // of 11 or more characters is sent with code 2.
                            otherMobile = mobilenumber;
                            submitProfileUpdate(UserProfileInformationFragment.this, 2);
                        }


                    } else {
                        Toast.makeText(getActivity(), "সঠিক নাম্বার টি প্রদান করুন", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        };
        dialogBuilder.setPositiveButton("সেভ", SaveListener);

        // negative
        DialogInterface.OnClickListener cancelClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Only closes the dialog; neither number field changes.
                dialog.cancel();
            }
        };

        dialogBuilder.setNegativeButton("বাতিল", cancelClick);

        // create alert dialog
        dialogBuilder.create().show();
    }

    /**
     * Submits user profile update information
     *
     * @param requestCode 1: mobile number update; 2: other mobile number update
     */
    public static void submitProfileUpdate(UserProfileInformationFragment fragment, int requestCode) {

        // without a mobile number, ask for it first
        if (TextUtils.isEmpty(fragment.mobileNumber)) {
            fragment.showMobileDialog(1);
            return;
        }

        // Shown before the request is built; hiding it is left to the code that handles the reply.
        fragment.userInfoUpdateProgress.setVisibility(View.VISIBLE);

        // create endpoints
        fragment.profileApi = fragment.apiFactoryProvider.create(CustomerInfoApi.class);

        // Every value comes from the fragment's current fields, so any pending edit must be
        // written to its field before this call. The argument order must follow
        // PersonalInfoRequest's parameter order. The request is then enqueued asynchronously, and
        // requestCode travels with the UserProfileUpdateCallback so the reply can tell a
        // primary-number update from an alternate-number update.
        PersonalInfoRequest personalInfoRequest = new PersonalInfoRequest(
                fragment.customerId,
                fragment.userName,
                fragment.mobileNumber,
                fragment.selectedAreaId,
                fragment.address,
                fragment.selectedDistrictId,
                fragment.gender,
                fragment.knowAboutUs,
                fragment.thanaId,
                fragment.areaId,
                fragment.postCode,
                fragment.districtBangla,
                fragment.thanaNameBangla,
                fragment.areaNameBangla,
                fragment.thanaFlag,
                fragment.fetchedAreaId,
                fragment.fetchedChargeFlag,
                fragment.deliveryPostCode,
                fragment.deliveryAddress,
                fragment.deliveryDistrict,
                fragment.deliveryThana,
                fragment.deliveryPostalArea,
                fragment.otherMobile
        );
        Intrinsics.checkNotNullParameter(new Object[]{personalInfoRequest.toString()}, "agrs");

        // call retrofit request
        fragment.profileApi.updatePersonalInfo(personalInfoRequest).enqueue(new UserProfileUpdateCallback(fragment, requestCode));
    }
}
