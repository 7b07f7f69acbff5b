/*
 * Stand-in for the foundation util type resolver (outside code): reads back the type argument that
 * a subclass of a generic holder, such as {@code new TypeHolder<Foo>() {}}, captured.
 */
package com.didichuxing.foundation.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeResolver {

    private TypeResolver() {
    }

    public static Type resolve(Object holder) {
        Type superType = holder.getClass().getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("No type argument captured by " + holder.getClass());
        }
        return ((ParameterizedType) superType).getActualTypeArguments()[0];
    }
}
