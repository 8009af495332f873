package unnamed;

import a0.r.a.p;
import a0.r.b.h;
import a0.r.b.i;

import c0.d0_2;

import f.k.a.f_2;

import f0.c0_2;

// Builds one Retrofit client per backend base URL, chosen by mode
public final class RetrofitClientFactory extends i implements p {
  public static final RetrofitClientFactory API = new RetrofitClientFactory(0);
  public static final RetrofitClientFactory ADM = new RetrofitClientFactory(1);
  public static final RetrofitClientFactory ANALYTICS = new RetrofitClientFactory(2);
  public static final RetrofitClientFactory MERCHANT = new RetrofitClientFactory(3);
  public static final RetrofitClientFactory UPLOAD = new RetrofitClientFactory(4);
  public final int mode;

  public RetrofitClientFactory(int mode) {
   super(2);
   this.mode = mode;
  }

  @Override
  public final Object h(Object receiver, Object parameters) {
   Object retrofit;
   e0.b.b.o.a scope;
   e0.b.b.l.a params;
   f.j.h.k gson;
   e0.b.b.m.b qualifier;
   d0_2 httpClient;
   c0_2.b builder;
   f0.h0.a.a converterFactory;
   f_2 callAdapterFactory;
   switch (this.mode) {
    case 0:

     scope = (e0.b.b.o.a)receiver;
     params = (e0.b.b.l.a)parameters;
     h.e(scope, "$receiver");
     h.e(params, "it");
     gson = (f.j.h.k)scope.a(a0.r.b.o.a(f.j.h.k.class), null, null);
     h.f("clientUpload", "name");
     qualifier = new e0.b.b.m.b("clientUpload");
     httpClient = (d0_2)scope.a(a0.r.b.o.a(d0_2.class), qualifier, null);
     h.e("https://api.shop.example/", "baseUrl");
     h.e(gson, "gson");
     h.e(httpClient, "httpClient");
     builder = new c0_2.b();
     converterFactory = new f0.h0.a.a(gson);
     builder.d.add(converterFactory);
     callAdapterFactory = new f_2();
     builder.e.add(callAdapterFactory);
     builder.a("https://api.shop.example/");
     builder.c(httpClient);
    retrofit = builder.b();
    h.d(retrofit, "Retrofit.Builder()\n     \u2026ent)\n            .build()");
     return retrofit;
    case 1:

     scope = (e0.b.b.o.a)receiver;
     params = (e0.b.b.l.a)parameters;
     h.e(scope, "$receiver");
     h.e(params, "it");
     gson = (f.j.h.k)scope.a(a0.r.b.o.a(f.j.h.k.class), null, null);
     h.f("clientUpload", "name");
     qualifier = new e0.b.b.m.b("clientUpload");
     httpClient = (d0_2)scope.a(a0.r.b.o.a(d0_2.class), qualifier, null);
     h.e("https://adm.shop.example/", "baseUrl");
     h.e(gson, "gson");
     h.e(httpClient, "httpClient");
     builder = new c0_2.b();
     converterFactory = new f0.h0.a.a(gson);
     builder.d.add(converterFactory);
     callAdapterFactory = new f_2();
     builder.e.add(callAdapterFactory);
     builder.a("https://adm.shop.example/");
     builder.c(httpClient);
    retrofit = builder.b();
    h.d(retrofit, "Retrofit.Builder()\n     \u2026ent)\n            .build()");
     return retrofit;
    case 2:

     scope = (e0.b.b.o.a)receiver;
     params = (e0.b.b.l.a)parameters;
     h.e(scope, "$receiver");
     h.e(params, "it");
     gson = (f.j.h.k)scope.a(a0.r.b.o.a(f.j.h.k.class), null, null);
     h.f("clientUpload", "name");
     qualifier = new e0.b.b.m.b("clientUpload");
     httpClient = (d0_2)scope.a(a0.r.b.o.a(d0_2.class), qualifier, null);
     h.e("https://analytics.shop.example/", "baseUrl");
     h.e(gson, "gson");
     h.e(httpClient, "httpClient");
     builder = new c0_2.b();
     converterFactory = new f0.h0.a.a(gson);
     builder.d.add(converterFactory);
     callAdapterFactory = new f_2();
     builder.e.add(callAdapterFactory);
     builder.a("https://analytics.shop.example/");
     builder.c(httpClient);
    retrofit = builder.b();
    h.d(retrofit, "Retrofit.Builder()\n     \u2026ent)\n            .build()");
     return retrofit;
    case 3:

     scope = (e0.b.b.o.a)receiver;
     params = (e0.b.b.l.a)parameters;
     h.e(scope, "$receiver");
     h.e(params, "it");
     gson = (f.j.h.k)scope.a(a0.r.b.o.a(f.j.h.k.class), null, null);
     h.f("clientUpload", "name");
     qualifier = new e0.b.b.m.b("clientUpload");
     httpClient = (d0_2)scope.a(a0.r.b.o.a(d0_2.class), qualifier, null);
     h.e("https://merchantapi.shop.example/", "baseUrl");
     h.e(gson, "gson");
     h.e(httpClient, "httpClient");
     builder = new c0_2.b();
     converterFactory = new f0.h0.a.a(gson);
     builder.d.add(converterFactory);
     callAdapterFactory = new f_2();
     builder.e.add(callAdapterFactory);
     builder.a("https://merchantapi.shop.example/");
     builder.c(httpClient);
    retrofit = builder.b();
    h.d(retrofit, "Retrofit.Builder()\n     \u2026ent)\n            .build()");
     return retrofit;
    case 4:

     scope = (e0.b.b.o.a)receiver;
     params = (e0.b.b.l.a)parameters;
     h.e(scope, "$receiver");
     h.e(params, "it");
     gson = (f.j.h.k)scope.a(a0.r.b.o.a(f.j.h.k.class), null, null);
     h.f("clientUpload", "name");
     qualifier = new e0.b.b.m.b("clientUpload");
     httpClient = (d0_2)scope.a(a0.r.b.o.a(d0_2.class), qualifier, null);
     h.e("https://API_ID.execute-api.ap-southeast-1.amazonaws.com/", "baseUrl");
     h.e(gson, "gson");
     h.e(httpClient, "httpClient");
     builder = new c0_2.b();
     converterFactory = new f0.h0.a.a(gson);
     builder.d.add(converterFactory);
     callAdapterFactory = new f_2();
     builder.e.add(callAdapterFactory);
     builder.a("https://API_ID.execute-api.ap-southeast-1.amazonaws.com/");
     builder.c(httpClient);
    retrofit = builder.b();
    h.d(retrofit, "Retrofit.Builder()\n     \u2026ent)\n            .build()");
     return retrofit;
    default:
     throw null;   }

  }
 }
