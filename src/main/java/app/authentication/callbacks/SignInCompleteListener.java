/*
 * A completion listener that does nothing: the constructor ignores its SignInNew argument, and
 * onComplete ignores the task's result.
 */
package app.authentication.callbacks;

import com.belrirex.app.android.authentication.SignInNew;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class SignInCompleteListener implements OnCompleteListener<Void> {


    public SignInCompleteListener(SignInNew activity) {

    }

    @Override
    public void onComplete(Task<Void> task) {

    }
}
