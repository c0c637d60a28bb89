// Stand-in for the ad SDK's service locator: no service module is here, so every service call does nothing.
package com.xm.ark.base.services;

import java.lang.reflect.Proxy;

public class ModuleService {
    public static <T> T getService(Class<T> serviceClass) {
        return serviceClass.cast(Proxy.newProxyInstance(serviceClass.getClassLoader(), new Class<?>[]{serviceClass},
                (proxy, method, args) -> null));
    }
}
