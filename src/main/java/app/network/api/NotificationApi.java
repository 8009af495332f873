/*
 * Retrofit endpoints that load a notification list from a request object, mark one notification
 * deleted or seen by id, and send a batch of assignments.
 */
package app.network.api;

import app.remote.model.NotificationAssignRequestBody;
import app.remote.model.NotificationList;
import app.remote.model.NotificationRequest;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.List;

public interface NotificationApi {

    @POST("/notification/load")
    Call<NotificationList> loadNotifications(@Body NotificationRequest request);

    /**
     * The bare id is the whole request body, not a field inside an object; the seen call below
     * works the same way.
     */
    @POST("/notification/makedeleted")
    Call<Object> deleteNotification(@Body int id);

    @POST("/notification/makeseen")
    Call<Object> markNotificationSeen(@Body int id);

    @POST("/notification/assign/send")
    Call<Boolean> assignNotifications(@Body List<NotificationAssignRequestBody> requestBodies);
}
