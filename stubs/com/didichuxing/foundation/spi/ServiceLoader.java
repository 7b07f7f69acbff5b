/*
 * Stand-in for the foundation SPI loader (outside code), built on java.util.ServiceLoader: the
 * providers come from the META-INF/services files that the project ships, and an alias is read
 * from each provider's {@code @ServiceProvider}.
 */
package com.didichuxing.foundation.spi;

import com.didichuxing.foundation.spi.annotation.ServiceProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ServiceLoader<S> implements Iterable<S> {

    private final List<S> providers = new ArrayList<>();

    private ServiceLoader(Class<S> type, String alias) {
        for (S provider : java.util.ServiceLoader.load(type, type.getClassLoader())) {
            ServiceProvider mark = provider.getClass().getAnnotation(ServiceProvider.class);
            if (alias == null || (mark != null && alias.equals(mark.alias()))) {
                providers.add(provider);
            }
        }
    }

    public static <S> ServiceLoader<S> load(Class<S> type) {
        return new ServiceLoader<>(type, null);
    }

    /** Only the providers whose {@code @ServiceProvider} carries this alias. */
    public static <S> ServiceLoader<S> load(Class<S> type, String alias) {
        return new ServiceLoader<>(type, alias);
    }

    /** The first provider found, or null when there is none. */
    public S get() {
        return providers.isEmpty() ? null : providers.get(0);
    }

    @Override
    public Iterator<S> iterator() {
        return providers.iterator();
    }
}
