/*
 * Receives a submitted review from the review dialog and, while the fragment is attached, passes
 * it to ReviewUploadSrvice for upload. The review is serialized to JSON with Gson and the images
 * are passed as a string list extra, so the upload runs in a service rather than the fragment. A
 * toast is shown before the service starts.
 */
package app.customer.order.list;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belrirex.app.android.my_ajker_deal.services.ReviewUploadSrvice;
import com.belrirex.app.android.new_user_panel.CustomerOrderListbyStatusFragment;

import app.remote.model.ReviewData;
import app.deal.review.ReviewDialogFragment;

import java.util.ArrayList;
import java.util.List;

public final class ReviewUploadCallback implements ReviewDialogFragment.OnReviewSubmitListener {
    public final CustomerOrderListbyStatusFragment fragment;

    public ReviewUploadCallback(CustomerOrderListbyStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReviewSubmit(ReviewData review, List imageList) {
        CustomerOrderListbyStatusFragment customerOrderListbyStatusFragment = this.fragment;
        if (customerOrderListbyStatusFragment.isAdded()) {
            Toast.makeText(customerOrderListbyStatusFragment.context, "আপনার রিভিউটি সাবমিট হচ্ছে, অনুগ্রহপূর্বক অপেক্ষা করুন...", Toast.LENGTH_SHORT).show();
            Gson gson = new GsonBuilder().create();
            Intent intent = new Intent(customerOrderListbyStatusFragment.context, ReviewUploadSrvice.class);
            intent.putExtra("review", gson.toJson(review));
            // The cast needs the list to be an ArrayList; any other List implementation throws
            // ClassCastException here.
            intent.putStringArrayListExtra("imageList", (ArrayList) imageList);
            Context context = customerOrderListbyStatusFragment.context;
            // From API 26, apps in the background must start services as foreground services,
            // hence startForegroundService on those versions and startService on older ones.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }
    }
}
