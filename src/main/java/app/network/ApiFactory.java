package app.network;

import app.UtilsHelper;

import i.h.e.i_2;

import j.o.b.d;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executor;

import k.d0;
import k.f;

import m.b0;
import m.c0;
import m.e;
import m.g_2;
import m.t;
import m.x;

public class ApiFactory {

    /**
     * Built once when the class loads; later changes to UtilsHelper's parts are not picked up.
     */
    public static String baseUrl = UtilsHelper.baseUrlPrefix + UtilsHelper.baseUrlSuffix;
    /**
     * Replaced on every create() call with the newest instance.
     */
    public static c0 retrofit = null;

    public static ApiService create() {
        k.p0.a interceptor = new k.p0.a();
        // Level is NONE, so this interceptor is added but set to log nothing.
        k.p0.a.a_2 level = k.p0.a.a_2.NONE;
        d.e(level, "level");
        interceptor.b_3 = level;
        d0.a builder = new d0.a();
        d.e(interceptor, "interceptor");
        builder.c_3.add(interceptor);
        d0 client = new d0(builder);
        c0.a retrofitBuilder = new c0.a();
        retrofitBuilder.b(baseUrl);
        i_2 gson = new i_2();
        retrofitBuilder.a(new m.h0.a.a(gson));
        retrofitBuilder.e(client);

        // build the Retrofit instance from the builder
        if (retrofitBuilder.c == null) {
            throw new IllegalStateException("Base URL required.");
        }
        // With no call factory set on the builder, a client with default settings is used instead.
        f.a callFactory = retrofitBuilder.b;
        if (callFactory == null) {
            callFactory = new d0(new d0.a());
        }
        Executor callbackExecutor = retrofitBuilder.a.a();
        // The builder's own adapter factories come first; defaults are appended after them.
        ArrayList callAdapterFactories = new ArrayList<>(retrofitBuilder.e);
        x platform = retrofitBuilder.a;
        m.i_2 defaultCallAdapterFactory = new m.i_2(callbackExecutor);
        callAdapterFactories.addAll(platform.a
                ? Arrays.asList(new e.a[]{g_2.a, defaultCallAdapterFactory})
                : Collections.singletonList(defaultCallAdapterFactory));
        // Capacity matches the entries added below: builder converters + 1, plus 1 when the
        // platform flag is set; two builder entries with the flag set give 4.
        ArrayList converterFactories = new ArrayList<>(
                retrofitBuilder.d_3.size() + 1 + (retrofitBuilder.a.a ? 1 : 0));
        // This converter goes in first, ahead of those added to the builder.
        converterFactories.add(new m.c());
        converterFactories.addAll(retrofitBuilder.d_3);
        converterFactories.addAll(retrofitBuilder.a.a ? Collections.singletonList(t.a) : Collections.emptyList());
        c0 retrofitInstance = new c0(callFactory, retrofitBuilder.c,
                Collections.unmodifiableList(converterFactories),
                Collections.unmodifiableList(callAdapterFactories), callbackExecutor, false);
        retrofit = retrofitInstance;

        // create the service proxy
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Breadth-first walk over ApiService and every interface it extends.
        ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
        deque.add(ApiService.class);
        while (!deque.isEmpty()) {
            Class<?> candidate = deque.removeFirst();
            // Any generic interface in the hierarchy is rejected, not only ApiService itself.
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                // Names the outer interface too when the offending one is a parent.
                if (candidate != ApiService.class) {
                    message.append(" which is an interface of ");
                    message.append(ApiService.class.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        // Methods are passed to a up front only when g is set; static ones are skipped, and
        // default ones too when the platform flag is set.
        if (retrofitInstance.g) {
            x currentPlatform = x.c;
            for (Method method : ApiService.class.getDeclaredMethods()) {
                if (!(currentPlatform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofitInstance.a(method);
                }
            }
        }
        // Every call on the returned service goes through the b0 handler bound to this instance.
        return (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                new Class[]{ApiService.class}, new b0(retrofitInstance, ApiService.class));
    }
}
