/*
 * Abstract item whose subtype metas come from collectingMetas. They are computed on the first
 * getMetas call and cached in metas, and subclasses also supply a registry name suffix for each
 * meta. Two static helpers build int arrays, one from an inclusive range and one from a collection
 * of integers.
 */
package ru.ixvolor.starngelib.api.item;

import java.util.Collection;

import net.minecraft.creativetab.CreativeTabs;

import ru.ixvolor.starngelib.api.interfaces.ISubtypes;
import ru.ixvolor.starngelib.api.registry.IRegistrar;

public abstract class ItemWithSubtypes extends CustomItem implements ISubtypes {
    protected int[] metas;

    public ItemWithSubtypes(String modId, CreativeTabs creativeTabs, String name) {
        super(modId, creativeTabs, name);
        // Zero max damage plus the subtype flag let the stack's damage value serve as the meta.
        func_77656_e(0);
        func_77627_a(true);
    }

    public ItemWithSubtypes(IRegistrar registrar, String name) {
        this(registrar.getModId(), registrar.getDefaultCreativeTab(), name);
    }

    @Override
    public int[] getMetas() {
        // Lazy cache: collectingMetas runs again only if it returned null.
        if(metas == null)
            metas = collectingMetas();
        return metas;
    }

    public abstract int[] collectingMetas();

    public abstract String getRegistryNameSubtype(int subtype);

    /**
     * The range is inclusive and may be given in either order: (5, 2) is swapped to 2..5, giving
     * length 5 - 2 + 1 = 4 and the array {2, 3, 4, 5}.
     */
    public static int[] getNumberInterval(int startIndex, int endIndex) {
        if(endIndex < startIndex){
            int temp  = startIndex;
            startIndex = endIndex;
            endIndex = temp;
        }

        int temp = startIndex;
        int[] numbers = new int[endIndex - startIndex + 1];

        for (int i = 0; i < numbers.length; i++)
            numbers[i] = temp++;
        return numbers;
    }

    /**
     * Copies in the collection's iteration order; a null element fails when unboxed.
     */
    public static int[] collectionToArray(Collection<Integer> collection) {
        int[] numbers = new int[collection.size()];
        int i = 0;
        for (Integer number : collection) {
            numbers[i] = number;
            i++;
        }
        return numbers;
    }
}
