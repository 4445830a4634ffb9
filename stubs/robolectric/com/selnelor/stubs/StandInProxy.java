/*
 * Part of the framework stand-ins: builds a stand-in for a large framework binder interface as a
 * java.lang.reflect.Proxy. Methods the stand-in handles are answered by it; every other method
 * answers as an idle service would: nothing, zero, false or an empty list.
 */
package com.selnelor.stubs;

import android.os.Binder;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

final class StandInProxy {
    /** Returned by a handler for a method it does not handle. */
    static final Object UNHANDLED = new Object();

    private StandInProxy() {
    }

    static <T> T create(Class<T> type, InvocationHandler handler) {
        Binder binder = new Binder();
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (method.getName().equals("asBinder")) {
                return binder;
            }
            Object result = handler.invoke(proxy, method, args);
            if (result != UNHANDLED) {
                return result;
            }
            Class<?> r = method.getReturnType();
            if (r == boolean.class) {
                return false;
            } else if (r == int.class) {
                return 0;
            } else if (r == long.class) {
                return 0L;
            } else if (r == float.class) {
                return 0f;
            } else if (r == List.class) {
                return new ArrayList<>();
            } else if (r == int[].class) {
                return new int[0];
            }
            return null;
        }));
    }
}
