/*
 * Stand-in for the foundation service registry (outside code): finds the classes marked with
 * {@code @ServiceProvider} through the META-INF/services files that the project ships, using
 * java.util.ServiceLoader.
 */
package com.didichuxing.foundation.service;

import java.util.Iterator;

public final class ServiceRegistry<T> {

    private final Class<T> type;

    private ServiceRegistry(Class<T> type) {
        this.type = type;
    }

    public static <T> ServiceRegistry<T> load(Class<T> type) {
        return new ServiceRegistry<>(type);
    }

    /** The first registered provider of the type, or null when none is registered. */
    public T get() {
        Iterator<T> providers = java.util.ServiceLoader.load(type, type.getClassLoader()).iterator();
        return providers.hasNext() ? providers.next() : null;
    }
}
