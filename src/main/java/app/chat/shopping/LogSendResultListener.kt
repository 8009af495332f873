/*
 * A shared, stateless completion listener that only logs whether a message send succeeded, and
 * adds the exception message on failure.
 */
package app.chat.shopping

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import timber.log.Timber

object LogSendResultListener : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            Timber.d("Msg send successfully")
        } else {
            Timber.d("Msg send error. " + task.exception?.message)
        }
    }
}
