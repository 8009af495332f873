package app.notification;

import android.widget.Toast;

import com.belrirex.app.android.R;
import com.belrirex.app.android.notification.NotificationFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.analytics.AnalyticsTracker;
import app.analytics.AppPrefs;
import app.dealdetails.DealDetailsFragment;
import app.product.model.Product;
import app.product.model.ProductsThumbnail;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Opens deal details for the first product in the response.
 */
public class NotificationProductCallback implements Callback<ProductsThumbnail<Product>> {

    public final NotificationFragment fragment;

    public NotificationProductCallback(NotificationFragment fragment) {
        this.fragment = fragment;
    }



    @Override
    public void onResponse(Call<ProductsThumbnail<Product>> call, Response<ProductsThumbnail<Product>> response) {

        if(response.isSuccessful()){

            // Only the first product is used. An empty list does nothing.
            if(!response.body().getData().getAppProductResponseModel().isEmpty()){
                Product product = response.body().getData().getAppProductResponseModel().get(0);


                Fragment targetFragment = DealDetailsFragment.newInstance(product);
                String targetTag = DealDetailsFragment.getFragmentTag();

                FragmentManager manager = fragment.getActivity().getSupportFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();
                // The order is enter, exit, pop enter, pop exit. The last two play when Back pops
                // this fragment.
                ft.setCustomAnimations(R.animator.fragment_slide_left_enter,
                        R.animator.fragment_slide_left_exit,
                        R.animator.fragment_slide_right_enter,
                        R.animator.fragment_slide_right_exit);
                ft.add(R.id.containerHome, targetFragment, targetTag);
                ft.addToBackStack(targetTag);
                ft.commit();


                String domain = "Notification";

                // Builds category, sub-category and sub-sub-category ids joined by underscores,
                // for example 3_12_45.
                String category = product.getProductCategoryDetails().getCategoryId() + "_" +
                        product.getProductCategoryDetails().getSubCategoryId() + "_" +
                        product.getProductCategoryDetails().getSubSubCategoryId();

                AppPrefs.cachedTextOne = domain;
                // Clears the count EventAdapter stores here, so it is not reported with this
                // product.
                AppPrefs.cachedTextTwo = "";

                AnalyticsTracker.trackProduct(
                        fragment.context,
                        product.getDealId(),
                        product.getBasicInfo().getDealTitle(),
                        product.getProductPrice().getAppDiscountPrice() ,
                        category,
                        product.getMerchantInfo().getProfileId(),
                        domain
                );

            }

        }

    }

    @Override
    public void onFailure(Call<ProductsThumbnail<Product>> call, Throwable t) {
        // On failure only a short toast is shown; nothing is retried.
        Toast.makeText(fragment.getActivity(), "আবার চেস্টা করুন", Toast.LENGTH_SHORT).show();
    }
}
