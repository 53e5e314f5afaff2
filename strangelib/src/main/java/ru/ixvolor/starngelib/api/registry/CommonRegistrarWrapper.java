/*
 * Runs a wrapper's registration when it is built, then adds it to RegistryHandler.
 */
package ru.ixvolor.starngelib.api.registry;

import ru.ixvolor.starngelib.registry.RegistryHandler;

public abstract class CommonRegistrarWrapper implements IRegistrarWrapper {
    public CommonRegistrarWrapper() {
        // This runs before subclass field initializers, so registration() cannot rely on them.
        registration();
        RegistryHandler.addRegistrar(this);
    }
}
