/*
 * Plain enum of three constants that carry no fields or behaviour.
 */
package ru.ixvolor.starngelib.util.reflection;

public enum TypeProvider {
    SYNCING,
    SAVE,
    ALL
}
