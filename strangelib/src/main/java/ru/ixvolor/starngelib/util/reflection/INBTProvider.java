/*
 * Empty marker interface; FieldUtil and converters get and set fields on its instances.
 */
package ru.ixvolor.starngelib.util.reflection;

public interface INBTProvider {

}
