package app.notification;

import android.view.View;

import com.belrirex.app.android.notification.NotificationFragment;

import app.remote.model.NotificationList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Appends a page of notifications to the fragment's list.
 */
public class NotificationListCallback implements Callback<NotificationList> {

    public final NotificationFragment fragment;
    public final int position;

    public NotificationListCallback(NotificationFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }



    @Override
    public void onResponse(Call<NotificationList> call, Response<NotificationList> response) {
        // The load-more spinner is hidden on every response, whatever its outcome.
        fragment.mLoadMoreProgressBar.setVisibility(View.GONE);

        if(response.isSuccessful()){

            if(response.body()!=null){

                if(!response.body().getNotificationDataList().isEmpty()){

                    // The start is read before addAll so the insert notice covers only the new
                    // rows. For example, 20 existing plus 10 new gives rows 20 to 29.
                    int startPosition = fragment.notificationList.size();
                    fragment.notificationList.addAll(response.body().getNotificationDataList());
                    fragment.adapter.notifyItemRangeInserted(startPosition, response.body().getNotificationDataList().size());
                    // A successful response with a null body or an empty page leaves isLoadingMore
                    // unchanged.
                    fragment.isLoadingMore = false;

                }

            }
        } else {
            fragment.isLoadingMore = false;
        }
    }

    @Override
    public void onFailure(Call<NotificationList> call, Throwable t) {
        fragment.isLoadingMore = false;
        // Exceptions from hiding the spinner are printed and not rethrown.
        try{
            fragment.mLoadMoreProgressBar.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
