/*
 * Stand-in for the foundation SPI's provider mark (outside code): the marked class is listed in
 * META-INF/services under the type it provides; {@code alias} names it among the providers.
 */
package com.didichuxing.foundation.spi.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServiceProvider {
    Class<?>[] value() default {};

    Class<?> type() default Object.class;

    String alias() default "";
}
