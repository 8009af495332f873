/*
 * Applies a merchant-details response to MerchantViewFragment by writing the body into the
 * fragment's public fields and views. It reveals the chat button, sets a shortened name, logo and
 * banner images, and the follower count. It also wires the follow button to a new
 * FollowClickListener or UnfollowClickListener holding this callback, so later clicks act on this
 * callback's merchantId. fetchMerchantDetails creates one callback per request, and each
 * successful response redraws the header.
 */
package com.belrirex.app.android.merchant_profile.fragment;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.belrirex.app.android.R;
import com.belrirex.app.android.network.model.MerchantDetails;
import app.analytics.PriceFormatter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MerchantDetailsCallback implements Callback<MerchantDetails> {

    public final MerchantViewFragment merchantFragment;
    /**
     * Kept as the string passed to fetchMerchantDetails; the click listeners parse it with
     * Integer.parseInt, so it must be numeric.
     */
    public final String merchantId;

    public MerchantDetailsCallback(MerchantViewFragment merchantFragment, String merchantId) {
        this.merchantFragment = merchantFragment;
        this.merchantId = merchantId;
    }


    @Override
    public void onResponse(Call<MerchantDetails> call, Response<MerchantDetails> response) {
        // An unsuccessful response or an empty body leaves every view as it was.
        if (response.isSuccessful() && response.body() != null) {
            merchantFragment.merchantInfo = response.body();

            String details = "merchant details" + merchantFragment.merchantInfo;
            Intrinsics.checkNotNullParameter(new Object[0], "agrs");

            try {
                // The chat button appears once details exist; any exception here is swallowed so
                // the rest of the header still fills in.
                if (merchantFragment.followingLayChat.getVisibility() == View.INVISIBLE) {
                    merchantFragment.followingLayChat.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
            }

            merchantFragment.merchantName = response.body().getCompanyName();

            if (merchantFragment.merchantName != null && !merchantFragment.merchantName.equals("")) {
                // Names over 12 characters keep their first 12 and gain "... ": "Green Valley
                // Traders" becomes "Green Valley... ". The shortened text also replaces
                // merchantName.
                if (merchantFragment.merchantName.length() > 12) {
                    merchantFragment.merchantName = merchantFragment.merchantName.substring(0, 12) + "... ";
                    merchantFragment.mMerchantNameTv.setText(merchantFragment.merchantName);
                } else {
                    merchantFragment.mMerchantNameTv.setText(merchantFragment.merchantName);
                }
            }else{
                merchantFragment.mMerchantNameTv.setText("");
            }
            try {
                RequestOptions requestOptions = new RequestOptions().error(2131231378).fallback(2131231378).centerCrop();

                // The logo is loaded even when its link is null, in which case Glide shows the
                // fallback drawable.
                Glide.with(merchantFragment.getActivity()).load(response.body().getLogoImageLink()).apply(requestOptions).into(merchantFragment.mMerchantImage);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Unlike the logo, a null banner link skips loading, leaving the header image
            // unchanged.
            if (response.body().getBannerImageLink() != null) {
                try {
                    RequestOptions requestOptions = new RequestOptions().error(R.drawable.merchank_bg).fallback(R.drawable.merchank_bg).centerCrop();
                    Glide.with(merchantFragment.getActivity()).load(response.body().getBannerImageLink()).apply(requestOptions).into(merchantFragment.mHeaderImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            merchantFragment.totalFollowers = response.body().getTotalFollowers();

            merchantFragment.mMerChantLastActivitation.setText("Followers (" + PriceFormatter.format(String.valueOf(merchantFragment.totalFollowers)) + ")");
            // A followed merchant gets the checked icon and "Unfollow", wired to
            // FollowClickListener (action 1). Otherwise it gets the plus icon and "Follow" with
            // UnfollowClickListener (action 2).
            if (response.body().getIsFollowed()) {
                merchantFragment.mMerchantFollowLayout.setBackgroundResource(R.drawable.merchant_following);
                merchantFragment.mPlus.setImageResource(R.drawable.checked);
                merchantFragment.mMerchantFollowing.setText("Unfollow");
                merchantFragment.mMerchantFollowing.setOnClickListener(new FollowClickListener(this));
            } else {
                merchantFragment.mMerchantFollowLayout.setBackgroundResource(R.drawable.merchantfollower);
                merchantFragment.mPlus.setImageResource(R.drawable.plus);
                merchantFragment.mMerchantFollowing.setText("Follow");
                merchantFragment.mMerchantFollowing.setOnClickListener(new UnfollowClickListener(this));
            }
        }


    }

    /**
     * Network failures are ignored, so the header keeps its previous contents.
     */
    @Override
    public void onFailure(Call<MerchantDetails> call, Throwable t) {

    }
}
