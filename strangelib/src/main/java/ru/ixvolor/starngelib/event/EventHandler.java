/*
 * Registers item models on the client when Forge fires the model registry event. It walks every
 * item that RegistryHandler holds. Blocks behind ItemBlocks and items that implement ICustomModel
 * first register their extra models. The item then gets either one inventory model per subtype
 * meta, none when it asks to ignore the defaults, or the proxy's default renderer at meta 0.
 */
package ru.ixvolor.starngelib.event;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.ixvolor.starngelib.ReferenceLib;
import ru.ixvolor.starngelib.StrangeLib;
import ru.ixvolor.starngelib.api.interfaces.ICustomModel;
import ru.ixvolor.starngelib.api.interfaces.ISubtypes;
import ru.ixvolor.starngelib.registry.RegistryHandler;

@Mod.EventBusSubscriber(modid = ReferenceLib.MOD_ID)
public class EventHandler {

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public static void onModelRegister(ModelRegistryEvent event) {
        for (ArrayList<Item> items : RegistryHandler.getRegisteredItem().values())
            for (Item item : items) {
                if (item instanceof ItemBlock) {
                    // Takes the block that the ItemBlock wraps, so a custom-model block gets its
                    // extra models through its item.
                    Block block = ((ItemBlock) item).func_179223_d();
                    if (block instanceof ICustomModel) {
                        ((ICustomModel) block).registryAdditionalModels();
                    }
                }

                if (item instanceof ICustomModel) {
                    ((ICustomModel) item).registryAdditionalModels();
                    ICustomModel customModel = (ICustomModel) item;
                    // Skips both the per-subtype models and the default meta-0 renderer.
                    if (customModel.ignoreDefaultModels()) continue;
                    if (customModel instanceof ISubtypes) {
                        ISubtypes subtypes = (ISubtypes) customModel;
                        for (int meta : subtypes.getMetas()) {
                            // For registry name "mod:ore" and subtype "iron", the model location
                            // is "mod:ore_iron" with the "inventory" variant.
                            ModelLoader.setCustomModelResourceLocation(item, meta, new ModelResourceLocation(getRegistryName(subtypes, meta), "inventory"));
                        }
                        // Stops the subtype item from also getting the default meta-0 renderer
                        // below.
                        continue;
                    }
                }

                // Reached by plain items and by ICustomModel items that are not ISubtypes.
                StrangeLib.proxy.registerItemRenderer(item, 0, "inventory");
            }
    }

    private static String getRegistryName(ISubtypes item, int meta) {
        String registryName = item.getRegistryName().toString();
        String nameSubtype = item.getRegistryNameSubtype(meta);
        // An empty subtype name leaves the bare registry name, so that meta uses the item's own
        // model.
        return nameSubtype.isEmpty() ? registryName : registryName + "_" + nameSubtype;
    }

}
