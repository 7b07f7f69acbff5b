/*
 * Stand-in for the foundation service library's keep mark (outside code): tells a shrinker to keep
 * the marked type.
 */
package com.didichuxing.foundation.service.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface KeepAnnotation {
}
