/*
 * On a successful reply with a body, passes the owner, its context, the image URL and the full
 * body to HomeMainFragment.showAppOpenDialog. Any exception thrown while doing this is printed and
 * swallowed, and network failures are ignored.
 */
package app.checkout.web;

import app.remote.model.ProductImageResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageResponseCallback implements Callback<ProductImageResponse> {

    public final HomeMainFragment owner;

    public ImageResponseCallback(HomeMainFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<ProductImageResponse> call, Response<ProductImageResponse> response) {
        try {
            if (response.body() != null && response.isSuccessful()) {
                HomeMainFragment.showAppOpenDialog(owner, owner.context, response
                        .body().getImageURL(), response.body());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ProductImageResponse> call, Throwable t) { }
}
