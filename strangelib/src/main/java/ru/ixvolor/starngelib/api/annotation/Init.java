/*
 * Marks a static method for AbstractMainMod to run at one lifecycle stage for one mod id, before
 * or after that stage's event work, with higher priority running first.
 */
package ru.ixvolor.starngelib.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Init {

    Stage stage();

    String modId();

    boolean beforeEvent() default false;
    int priority() default 0;

    enum Stage {
        PRE_INIT,
        INIT,
        POST_INIT,
        LOAD_COMPLETE
    }

}
