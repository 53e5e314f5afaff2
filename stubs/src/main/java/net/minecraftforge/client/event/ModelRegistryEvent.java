// Stand-in for Forge 1.12.2's ModelRegistryEvent: the time to register item models.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class ModelRegistryEvent extends Event {
}
