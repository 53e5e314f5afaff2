/*
 * Marks a field with a capability string, kept at runtime so reflection can read it.
 */
package ru.ixvolor.starngelib.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface CapabilityProvide {
    String capability();
}
