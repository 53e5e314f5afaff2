/*
 * Lets a slot report its enlargement factor as a double.
 */
package ru.ixvolor.starngelib.api.container.slot;

public interface EnlargedSlot {
    double getEnlargementFactor();
}
