/*
 * Single-argument callback over an owner of type b. Both modes return Boolean.FALSE. Mode 0 passes
 * the MotionEvent to b.b together with the owner's A, but only when the owner's s.j0 is true. Mode
 * 1 stores the negation of the owner's f() into z.
 */
package unnamed;

import android.view.MotionEvent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import f.m.a.e.d.b;

public final class TouchEventHandler extends Lambda implements Function1 {
    public final int mode;

    public TouchEventHandler(int mode, Object owner) {
        super(1);
        this.mode = mode;
        this.owner = owner;
    }

    public final Object owner;

    @Override
    public final Object invoke(Object input) {
    switch (this.mode) {
        case 0:
        MotionEvent event = (MotionEvent) input;
        h.f(event, "it");
       b target = (b)this.owner;
        if (target.s.j0) {
           b.b(target, event, target.A);
        }

        return Boolean.FALSE;
        case 1:
        h.f(input, "it");
       target = (b)this.owner;
        // f() ^ true equals !f(). For example, f() returning true leaves z false.
        target.z = target.f() ^ true;
        return Boolean.FALSE;
        default:
            throw  null;      }

    }
}
