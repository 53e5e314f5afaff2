// Stand-in for Forge 1.12.2's FMLLoadCompleteEvent.
package net.minecraftforge.fml.common.event;

public class FMLLoadCompleteEvent {
}
