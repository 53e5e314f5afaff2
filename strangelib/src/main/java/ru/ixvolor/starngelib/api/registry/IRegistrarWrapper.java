/*
 * Groups a mod's registration steps: registration runs block, item, fluid and tile entity setup in
 * that order, and both post hooks do nothing by default.
 */
package ru.ixvolor.starngelib.api.registry;

public interface IRegistrarWrapper {
    default void registration(){
        initBlocks();
        initItems();
        initFluids();
        initTileEntity();
    }

    void preInit();

    void initBlocks();
    void initItems();

    void initFluids();
    void initTileEntity();

    IRegistrar getRegistrar();

    default void postBlockRegistry(){

    }
    default void postItemRegistry(){

    }
}
