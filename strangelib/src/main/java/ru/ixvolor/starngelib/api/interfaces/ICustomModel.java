/*
 * Two hooks for an implementer: register extra models, and say whether default models are ignored.
 */
package ru.ixvolor.starngelib.api.interfaces;

public interface ICustomModel {
    void registryAdditionalModels();

    boolean ignoreDefaultModels();
}
