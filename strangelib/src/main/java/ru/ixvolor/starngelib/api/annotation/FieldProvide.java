package ru.ixvolor.starngelib.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import ru.ixvolor.starngelib.util.reflection.TypeProvider;

/**
 * Custom annotation
 * Annotation for fields in {@link ru.ixvolor.starngelib.api.tile.CustomTileEntity}
 * <p>Allows you to automatically write/read a field
 * to NBT
 * {@link FieldProvide#type()} allows you to specify how to use the field during read/write NBT
 * <p>
 * Depends on your class inheriting {@link ru.ixvolor.starngelib.util.reflection.INBTProvider}
 * <p>
 * WARNING: use ONLY for NOT FINAL!!!
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldProvide {

    /**
     * Picks the pass that uses the field: CustomTileEntity asks for SAVE when writing to disk and
     * SYNCING when building client data.
     */
    TypeProvider type() default TypeProvider.ALL;
    /**
     * The tiles here set this to their component's ID constant, so the field's NBT key matches
     * that component's ID.
     */
    String name() default "";

}
