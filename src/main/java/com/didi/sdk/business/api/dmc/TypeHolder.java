package com.didi.sdk.business.api.dmc;

/**
 * Captures a message body's type: subclass it with the type argument, as in
 * {@code new TypeHolder<Foo>() {}}, and TypeResolver reads T back.
 */
public abstract class TypeHolder<T> {
}
