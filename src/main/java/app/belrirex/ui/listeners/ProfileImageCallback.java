/*
 * Handles the reply to a profile image upload. If the call succeeds and the body's message flag is
 * true, it saves the returned URL in default shared preferences under userProfileImagePath. It
 * then loads that URL into imagePP as a circle crop and shows a success toast. A false flag shows
 * a retry toast, while error responses and network failures show nothing.
 */
package app.belrirex.ui.listeners;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import app.remote.model.ProfileImageResponse;

import com.belrirex.app.android.my_ajker_deal.UserPanelFrontFragment;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class ProfileImageCallback implements Callback<ProfileImageResponse> {
    public final UserPanelFrontFragment fragment;

    public ProfileImageCallback(UserPanelFrontFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onResponse(Call<ProfileImageResponse> call, Response<ProfileImageResponse> response) {
        if(response.isSuccessful()){
            if (response.body().isMessage() ) {
                String imageUrl = response.body().getImageUrl();
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(fragment.context).edit();
                editor.putString("userProfileImagePath", imageUrl);
                // apply writes to disk asynchronously, but the new value is readable from the
                // preferences at once.
                editor.apply();

                // The catch drops any exception from Glide, and the success toast is skipped with
                // it.
                try {
                    Glide.with(fragment.context)
                            .load(response.body().getImageUrl())
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop())
                            .apply(RequestOptions.circleCropTransform())
                            .into(fragment.imagePP);
                    Toast.makeText(fragment.getActivity(), "আপনি সফলভাবে ছবি আপলোড করেছেন", Toast.LENGTH_SHORT).show();
                } catch (Exception ignore) {

                }
            }
            else {
                Toast.makeText(fragment.getActivity(), "Please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call<ProfileImageResponse> call, Throwable t) {

    }
}
