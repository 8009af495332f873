package app.authentication.callbacks;

import com.belrirex.app.android.authentication.SignInNew;

import f.j.a.d.o.d;
import f.j.a.d.o.h;

public class SignInCompleteListener implements d<Void> {


    public SignInCompleteListener(SignInNew activity) {

    }

    @Override
    public void a(h<Void> task) {

    }
}
