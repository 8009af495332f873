/*
 * Restarts the search screen on tap by finishing the activity and starting it again with the same
 * intent. Transition animations are turned off for both steps, so the reload shows no animation.
 */
package app.search.listeners;

import android.view.View;

import com.belrirex.app.android.search.activity.ElasticSearchActivity;

public class RestartSearchClickListener implements View.OnClickListener {
    private final ElasticSearchActivity activity;

    public RestartSearchClickListener(ElasticSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(0, 0);
        activity.startActivity(activity.getIntent());
        activity.overridePendingTransition(0, 0);
    }
}
