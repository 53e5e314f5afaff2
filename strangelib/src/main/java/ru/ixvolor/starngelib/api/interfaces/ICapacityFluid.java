/*
 * Exposes an object's FluidComponent through one getter.
 */
package ru.ixvolor.starngelib.api.interfaces;

import ru.ixvolor.starngelib.core.component.FluidComponent;

public interface ICapacityFluid {
	/**
	 * @return экземпляр {@link FluidComponent}
	 */
	FluidComponent getFluid();
}
