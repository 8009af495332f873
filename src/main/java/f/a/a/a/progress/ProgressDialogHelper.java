package f.a.a.a.progress;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Each show call creates a new dialog and replaces the field. dismiss only closes the latest one.
 */
public class ProgressDialogHelper {

    public ProgressDialog dialog;

    /**
     * Exceptions from showing the dialog are silently ignored.
     */
    public void showBlocking(Context context) {
        try {
            dialog = new ProgressDialog(context);
            dialog.setTitle(" লোডিং ");
            dialog.setMessage(" অপেক্ষা  করুন ");
            dialog.show();
            // Setting cancelable after show still takes effect.
            dialog.setCancelable(false);
        } catch (Exception e) {

        }

    }

    public void showCancelable(Context context) {

        try {

            dialog = new ProgressDialog(context);
            dialog.setTitle(" লোডিং ");
            dialog.setMessage(" অপেক্ষা  করুন ");
            dialog.show();
            dialog.setCancelable(true);

        } catch (Exception e) {

        }

    }

  /**
   * Calling this before any show hits a null dialog. The exception is caught and printed.
   */
  public void dismiss(){
        try {
            dialog.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
  }

}
