/*
 * Wires the profile fragment's view fields to views in an already-inflated layout, using Butter
 * Knife's required-view lookup. The constructor does all the work. Each statement looks up one id
 * under the given root view, checks its type and stores it in a field of the target, in a fixed
 * top-to-bottom order. The fields cover the contact details, the gender check boxes, and two
 * parallel address groups, one registered and one delivery, each with its own update button.
 * Nothing is kept for later, so unbind has nothing to release.
 */
package com.belrirex.app.android.my_ajker_deal;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import butterknife.internal.Utils;

/**
 * Implements Unbinder so it can serve as the handle for this binding. Because the constructor
 * writes straight into the target's fields, those fields must be visible from this package and
 * must not be private.
 */
public class UserProfileInformationFragment_ViewBinding implements Unbinder {

    /**
     * Must be called after the fragment's layout is inflated, with source as a root that contains
     * every id below. Utils.findRequiredView throws IllegalStateException when an id is absent,
     * and Utils.castView throws when the view is not the named class; the quoted 'field ...' text
     * only goes into those messages. Because assignment is sequential, a failure stops binding
     * midway. For example, if R.id.alertVerifyBtn were missing, every field assigned above it
     * would already be set, while it and every later field would keep its previous value.
     */
    public UserProfileInformationFragment_ViewBinding(UserProfileInformationFragment target, View source) {
        // The id is passed twice, once for the lookup and once so that a type-mismatch error can
        // name it, so keep both in step when changing an id.
        target.mContactNameLinearLayout = Utils.castView(Utils.findRequiredView(source, R.id.contactNameLinearLayout, "field 'mContactNameLinearLayout'"), R.id.contactNameLinearLayout, "field 'mContactNameLinearLayout'", LinearLayout.class);
        // The root of the profile-change area is bound as a CoordinatorLayout, unlike the other
        // containers here, so the layout must declare that exact type or castView fails.
        target.proInfoChangeLayout = Utils.castView(Utils.findRequiredView(source, R.id.proInfoChangeLayout, "field 'proInfoChangeLayout'"), R.id.proInfoChangeLayout, "field 'proInfoChangeLayout'", CoordinatorLayout.class);
        target.mMobileLinearLayout = Utils.castView(Utils.findRequiredView(source, R.id.mobileLinearLayout, "field 'mMobileLinearLayout'"), R.id.mobileLinearLayout, "field 'mMobileLinearLayout'", LinearLayout.class);
        target.mOtherMobileLinearLayout = Utils.castView(Utils.findRequiredView(source, R.id.otherMobileLinearLayout, "field 'mOtherMobileLinearLayout'"), R.id.otherMobileLinearLayout, "field 'mOtherMobileLinearLayout'", LinearLayout.class);
        target.mGenderLinearLayout = Utils.castView(Utils.findRequiredView(source, R.id.genderLinearLayout, "field 'mGenderLinearLayout'"), R.id.genderLinearLayout, "field 'mGenderLinearLayout'", LinearLayout.class);
        target.mAddressLinearLayout = Utils.castView(Utils.findRequiredView(source, R.id.addressLinearLayout, "field 'mAddressLinearLayout'"), R.id.addressLinearLayout, "field 'mAddressLinearLayout'", LinearLayout.class);
        target.userInfoUpdateProgress = Utils.castView(Utils.findRequiredView(source, R.id.userInfoUpdateProgress, "field 'userInfoUpdateProgress'"), R.id.userInfoUpdateProgress, "field 'userInfoUpdateProgress'", ProgressBar.class);
        target.mDistrictChoiceLinearLayout = Utils.castView(Utils.findRequiredView(source, R.id.districtChoiceLinearLayout, "field 'mDistrictChoiceLinearLayout'"), R.id.districtChoiceLinearLayout, "field 'mDistrictChoiceLinearLayout'", LinearLayout.class);
        target.mContactName = Utils.castView(Utils.findRequiredView(source, R.id.contactName, "field 'mContactName'"), R.id.contactName, "field 'mContactName'", TextView.class);
        target.mEmailforProfile = Utils.castView(Utils.findRequiredView(source, R.id.emailforProfile, "field 'mEmailforProfile'"), R.id.emailforProfile, "field 'mEmailforProfile'", TextView.class);
        target.mMobileEdit = Utils.castView(Utils.findRequiredView(source, R.id.mobileEdit, "field 'mMobileEdit'"), R.id.mobileEdit, "field 'mMobileEdit'", TextView.class);
        target.mOtherMobileEdit = Utils.castView(Utils.findRequiredView(source, R.id.otherMobileEdit, "field 'mOtherMobileEdit'"), R.id.otherMobileEdit, "field 'mOtherMobileEdit'", TextView.class);
        // Male and female are two separate CheckBox views rather than a radio group, so nothing in
        // this binding makes them mutually exclusive.
        target.mMaleCheckBox = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_male, "field 'mMaleCheckBox'"), R.id.checkbox_male, "field 'mMaleCheckBox'", CheckBox.class);
        target.mFemaleCheckBox = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_female, "field 'mFemaleCheckBox'"), R.id.checkbox_female, "field 'mFemaleCheckBox'", CheckBox.class);
        target.alertVerifyBtn = Utils.castView(Utils.findRequiredView(source, R.id.alertVerifyBtn, "field 'alertVerifyBtn'"), R.id.alertVerifyBtn, "field 'alertVerifyBtn'", Button.class);
        // Start of the registered-address group: a ConstraintLayout header, its drop-down icon,
        // the drop-down LinearLayout holding the fields, and the button that submits them.
        target.mRegisterAddressLayout = Utils.castView(Utils.findRequiredView(source, R.id.user_profile_update_register_address, "field 'mRegisterAddressLayout'"), R.id.user_profile_update_register_address, "field 'mRegisterAddressLayout'", ConstraintLayout.class);
        target.mRegisterAddressDropIcon = Utils.castView(Utils.findRequiredView(source, R.id.user_profile_update_register_address_dropDown, "field 'mRegisterAddressDropIcon'"), R.id.user_profile_update_register_address_dropDown, "field 'mRegisterAddressDropIcon'", ImageView.class);
        target.mRegisterAddressDropDownLayout = Utils.castView(Utils.findRequiredView(source, R.id.register_drop_down_layout, "field 'mRegisterAddressDropDownLayout'"), R.id.register_drop_down_layout, "field 'mRegisterAddressDropDownLayout'", LinearLayout.class);
        target.registerAddressUpdateBtn = Utils.castView(Utils.findRequiredView(source, R.id.register_update_btn, "field 'registerAddressUpdateBtn'"), R.id.register_update_btn, "field 'registerAddressUpdateBtn'", Button.class);
        // Registered-address text fields and their choice rows. These ids have no prefix, while
        // the delivery group below uses a delivery_ prefix on otherwise matching names, so
        // renaming an id in one group does not affect the other.
        target.mAddressEdit = Utils.castView(Utils.findRequiredView(source, R.id.addressEdit, "field 'mAddressEdit'"), R.id.addressEdit, "field 'mAddressEdit'", TextView.class);
        target.mDistrictEdit = Utils.castView(Utils.findRequiredView(source, R.id.districtEdit, "field 'mDistrictEdit'"), R.id.districtEdit, "field 'mDistrictEdit'", TextView.class);
        // Ids here keep their mixed case, such as R.id.ThanaEdit and R.id.PostalEdit, and must
        // match the layout exactly, since resource ids are case-sensitive.
        target.mThanaEdit = Utils.castView(Utils.findRequiredView(source, R.id.ThanaEdit, "field 'mThanaEdit'"), R.id.ThanaEdit, "field 'mThanaEdit'", TextView.class);
        target.PostalEdit = Utils.castView(Utils.findRequiredView(source, R.id.PostalEdit, "field 'PostalEdit'"), R.id.PostalEdit, "field 'PostalEdit'", TextView.class);
        target.PostalCodeEdit = Utils.castView(Utils.findRequiredView(source, R.id.PostalCodeEdit, "field 'PostalCodeEdit'"), R.id.PostalCodeEdit, "field 'PostalCodeEdit'", TextView.class);
        target.mthanaChoiceLinearLayout = Utils.castView(Utils.findRequiredView(source, R.id.thanaChoiceLinearLayout, "field 'mthanaChoiceLinearLayout'"), R.id.thanaChoiceLinearLayout, "field 'mthanaChoiceLinearLayout'", LinearLayout.class);
        target.PostalChoiceLinearLayout = Utils.castView(Utils.findRequiredView(source, R.id.PostalChoiceLinearLayout, "field 'PostalChoiceLinearLayout'"), R.id.PostalChoiceLinearLayout, "field 'PostalChoiceLinearLayout'", LinearLayout.class);
        target.PostalCodeChoiceLinearLayout = Utils.castView(Utils.findRequiredView(source, R.id.PostalCodeChoiceLinearLayout, "field 'PostalCodeChoiceLinearLayout'"), R.id.PostalCodeChoiceLinearLayout, "field 'PostalCodeChoiceLinearLayout'", LinearLayout.class);
        // Delivery-address group, mirroring the registered one: header, drop-down icon and
        // drop-down body, then each field's row and text view in pairs, ending with its own update
        // button.
        target.mDeliveryAddressLayout = Utils.castView(Utils.findRequiredView(source, R.id.user_profile_update_delivery_address, "field 'mDeliveryAddressLayout'"), R.id.user_profile_update_delivery_address, "field 'mDeliveryAddressLayout'", ConstraintLayout.class);
        target.mDeliveryAddressDropIcon = Utils.castView(Utils.findRequiredView(source, R.id.user_profile_update_delivery_address_dropDown, "field 'mDeliveryAddressDropIcon'"), R.id.user_profile_update_delivery_address_dropDown, "field 'mDeliveryAddressDropIcon'", ImageView.class);
        target.mDeliveryAddressDropDownLayout = Utils.castView(Utils.findRequiredView(source, R.id.delivery_drop_down_layout, "field 'mDeliveryAddressDropDownLayout'"), R.id.delivery_drop_down_layout, "field 'mDeliveryAddressDropDownLayout'", LinearLayout.class);
        target.deliveryAddressLayout = Utils.castView(Utils.findRequiredView(source, R.id.delivery_addressLinearLayout, "field 'deliveryAddressLayout'"), R.id.delivery_addressLinearLayout, "field 'deliveryAddressLayout'", LinearLayout.class);
        target.deliveryAddressTV = Utils.castView(Utils.findRequiredView(source, R.id.delivery_addressEdit, "field 'deliveryAddressTV'"), R.id.delivery_addressEdit, "field 'deliveryAddressTV'", TextView.class);
        target.deliveryDistrictLayout = Utils.castView(Utils.findRequiredView(source, R.id.delivery_districtChoiceLinearLayout, "field 'deliveryDistrictLayout'"), R.id.delivery_districtChoiceLinearLayout, "field 'deliveryDistrictLayout'", LinearLayout.class);
        // The field is named deliveryDiscrictTV in the fragment, and the quoted text must name the
        // field as it is spelled there for error messages to point at it.
        target.deliveryDiscrictTV = Utils.castView(Utils.findRequiredView(source, R.id.delivery_districtEdit, "field 'deliveryDiscrictTV'"), R.id.delivery_districtEdit, "field 'deliveryDiscrictTV'", TextView.class);
        target.deliveryThanaLayout = Utils.castView(Utils.findRequiredView(source, R.id.delivery_thanaChoiceLinearLayout, "field 'deliveryThanaLayout'"), R.id.delivery_thanaChoiceLinearLayout, "field 'deliveryThanaLayout'", LinearLayout.class);
        target.deliveryThanaTV = Utils.castView(Utils.findRequiredView(source, R.id.delivery_ThanaEdit, "field 'deliveryThanaTV'"), R.id.delivery_ThanaEdit, "field 'deliveryThanaTV'", TextView.class);
        target.deliveryPostalAddressLayout = Utils.castView(Utils.findRequiredView(source, R.id.delivery_PostalChoiceLinearLayout, "field 'deliveryPostalAddressLayout'"), R.id.delivery_PostalChoiceLinearLayout, "field 'deliveryPostalAddressLayout'", LinearLayout.class);
        target.deliveryPostalAddressTV = Utils.castView(Utils.findRequiredView(source, R.id.delivery_PostalEdit, "field 'deliveryPostalAddressTV'"), R.id.delivery_PostalEdit, "field 'deliveryPostalAddressTV'", TextView.class);
        target.deliveryPostalCodeLayout = Utils.castView(Utils.findRequiredView(source, R.id.delivery_PostalCodeChoiceLinearLayout, "field 'deliveryPostalCodeLayout'"), R.id.delivery_PostalCodeChoiceLinearLayout, "field 'deliveryPostalCodeLayout'", LinearLayout.class);
        target.deliveryPostalCodeTV = Utils.castView(Utils.findRequiredView(source, R.id.delivery_PostalCodeEdit, "field 'deliveryPostalCodeTV'"), R.id.delivery_PostalCodeEdit, "field 'deliveryPostalCodeTV'", TextView.class);
        target.deliveryAddressUpdateBtn = Utils.castView(Utils.findRequiredView(source, R.id.delivery_update_btn, "field 'deliveryAddressUpdateBtn'"), R.id.delivery_update_btn, "field 'deliveryAddressUpdateBtn'", Button.class);
    }

    /**
     * Does nothing, so the target's fields keep pointing at the bound views after unbind is
     * called.
     */
    @Override
    public void unbind() {
        // No references are held by this binding.
    }

}
