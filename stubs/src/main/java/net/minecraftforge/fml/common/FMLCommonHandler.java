// Stand-in for Forge 1.12.2's FMLCommonHandler: the side the game runs on, set by the host.
package net.minecraftforge.fml.common;

import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler {

    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    private Side side = Side.CLIENT;
    private Side effectiveSide;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public Side getSide() {
        return side;
    }

    public void setSide(Side side) {
        this.side = side;
    }

    /** The side of the running logic: the game's side unless the host sets another. */
    public Side getEffectiveSide() {
        return effectiveSide == null ? side : effectiveSide;
    }

    public void setEffectiveSide(Side effectiveSide) {
        this.effectiveSide = effectiveSide;
    }
}
