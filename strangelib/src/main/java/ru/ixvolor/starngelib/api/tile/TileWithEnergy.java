/*
 * Tile base that builds an EnergyComponent from the given container, registers it through
 * addComponent and keeps it in a field marked FieldProvide under EnergyComponent.ID.
 */
package ru.ixvolor.starngelib.api.tile;

import ru.ixvolor.starngelib.api.annotation.FieldProvide;
import ru.ixvolor.starngelib.api.common.energy.EnergyContainer;
import ru.ixvolor.starngelib.core.component.EnergyComponent;

public abstract class TileWithEnergy extends TileWithUpgrade {
  
  @FieldProvide(name = EnergyComponent.ID)
  protected EnergyComponent energyComponent;
  
  public TileWithEnergy(EnergyContainer energyContainer) {
    // The field holds whatever addComponent returns, so later code sees the registered instance.
    this.energyComponent = addComponent(new EnergyComponent(this, energyContainer));
  }
  
  public EnergyComponent getEnergyComponent() {
    return energyComponent;
    
  }
}
