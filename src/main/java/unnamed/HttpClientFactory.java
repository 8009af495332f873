package unnamed;

import a0.r.a.p;
import a0.r.b.h;
import a0.r.b.i;

import c0.d;
import c0.d0_2;

import java.util.concurrent.TimeUnit;

// Builds the HTTP client with the shared cache and the timeouts of the chosen mode
public final class HttpClientFactory extends i implements p {
   public static final HttpClientFactory SHORT_TIMEOUT = new HttpClientFactory(0);
   public static final HttpClientFactory LONG_TIMEOUT = new HttpClientFactory(1);
   public final int mode;

   public HttpClientFactory(int mode) {
      super(2);
      this.mode = mode;
   }

   @Override
   public final Object h(Object receiver, Object parameters) {
      Object client;
      e0.b.b.o.a scope;
      e0.b.b.l.a params;
      d cache;
      d0_2.a builder;
      TimeUnit unit;
      switch (this.mode) {
         case 0:

            scope = (e0.b.b.o.a)receiver;
            params = (e0.b.b.l.a)parameters;
            h.e(scope, "$receiver");
            h.e(params, "it");
            cache = (d)scope.a(a0.r.b.o.a(d.class), null, null);
            builder = new d0_2.a();
            builder.k = cache;
            unit = TimeUnit.SECONDS;
            builder.b(30L, unit);
            builder.c(1L, TimeUnit.MINUTES);
            builder.a(30L, unit);
            client = new d0_2(builder);
            return client;
         case 1:

            scope = (e0.b.b.o.a)receiver;
            params = (e0.b.b.l.a)parameters;
            h.e(scope, "$receiver");
            h.e(params, "it");
            cache = (d)scope.a(a0.r.b.o.a(d.class), null, null);
            builder = new d0_2.a();
            builder.k = cache;
            unit = TimeUnit.MINUTES;
            builder.b(1L, unit);
            builder.c(1L, unit);
            builder.a(1L, unit);
            client = new d0_2(builder);
            return client;
         default:
            throw  null;       }
   }
}
