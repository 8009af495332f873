/*
 * Wraps a SignInResultListener, fixed at construction, in an object of type o.d; no methods are
 * declared here.
 */
package app.authentication.callbacks;

import com.belrirex.app.android.authentication.SignInNew.SignInResultListener;

import f.g.o;

public class SignInListenerHolder implements o.d {

    public final SignInResultListener listener;

    public SignInListenerHolder(SignInResultListener listener) {
        this.listener = listener;
    }
}
