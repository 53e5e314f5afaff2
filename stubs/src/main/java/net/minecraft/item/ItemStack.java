// Stand-in for Minecraft 1.12.2's ItemStack: item, count, meta and tag, with the game's checks.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {

    /** EMPTY */
    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    private final Item item;
    private int count;
    private final int meta;
    private NBTTagCompound tag;

    public ItemStack(Block block) {
        this(Item.func_150898_a(block));
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this(item, count, 0);
    }

    public ItemStack(Item item, int count, int meta) {
        this.item = item;
        this.count = count;
        this.meta = Math.max(meta, 0);
    }

    /** Reads id, Count, Damage and tag, as written by serializeNBT. */
    public ItemStack(NBTTagCompound compound) {
        this(Item.func_111206_d(compound.func_74779_i("id")), compound.func_74771_c("Count"), compound.func_74765_d("Damage"));
        if (compound.func_150297_b("tag", 10)) tag = compound.func_74775_l("tag");
    }

    /** isEmpty */
    public boolean func_190926_b() {
        return this == field_190927_a || item == null || item == Items.field_190931_a || count <= 0;
    }

    /** getItem */
    public Item func_77973_b() {
        return func_190926_b() ? Items.field_190931_a : item;
    }

    /** getMetadata */
    public int func_77960_j() {
        return meta;
    }

    /** getCount */
    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    /** setCount */
    public void func_190920_e(int count) {
        this.count = count;
    }

    /** grow */
    public void func_190917_f(int amount) {
        count += amount;
    }

    /** shrink */
    public void func_190918_g(int amount) {
        count -= amount;
    }

    /** splitStack: takes up to amount off this stack into a new one */
    public ItemStack func_77979_a(int amount) {
        int taken = Math.min(amount, count);
        ItemStack split = func_77946_l();
        split.func_190920_e(taken);
        func_190918_g(taken);
        return split;
    }

    /** getMaxStackSize */
    public int func_77976_d() {
        return func_77973_b().getItemStackLimit(this);
    }

    /** copy */
    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, count, meta);
        if (tag != null) copy.tag = tag.func_74737_b();
        return copy;
    }

    /** getTagCompound */
    public NBTTagCompound func_77978_p() {
        return tag;
    }

    /** setTagCompound */
    public void func_77982_d(NBTTagCompound tag) {
        this.tag = tag;
    }

    /** isItemEqual: same item and meta */
    public boolean func_77969_a(ItemStack other) {
        return !other.func_190926_b() && item == other.item && meta == other.meta;
    }

    /** areItemsEqual */
    public static boolean func_179545_c(ItemStack a, ItemStack b) {
        if (a == b) return true;
        return !a.func_190926_b() && !b.func_190926_b() && a.func_77969_a(b);
    }

    /** areItemStackTagsEqual */
    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        // Emptiness is not checked here, so an empty and a non-empty stack without tags count as
        // equal; Minecraft returns false when exactly one is empty.
        return a.tag == null ? b.tag == null : a.tag.equals(b.tag);
    }

    /** getDisplayName: the name in display.Name, else the item's translated name */
    public String func_82833_r() {
        NBTTagCompound display = tag == null ? null : tag.func_74775_l("display");
        // display.LocName is ignored here; Minecraft translates it when there is no Name.
        if (display != null && display.func_150297_b("Name", 8)) return display.func_74779_i("Name");
        return func_77973_b().func_77653_i(this);
    }

    /** Stacks carry no capabilities here, so any two are compatible. */
    public boolean areCapsCompatible(ItemStack other) {
        return true;
    }

    public NBTTagCompound serializeNBT() {
        NBTTagCompound compound = new NBTTagCompound();
        compound.func_74778_a("id", String.valueOf(func_77973_b().getRegistryName()));
        compound.func_74774_a("Count", (byte) count);
        compound.func_74777_a("Damage", (short) meta);
        if (tag != null) compound.func_74782_a("tag", tag.func_74737_b());
        return compound;
    }

    @Override
    public String toString() {
        // Prints the item's registry name and the tag, where Minecraft prints the item's
        // translation key and no tag.
        return count + "x" + func_77973_b() + "@" + meta + (tag == null ? "" : tag.toString());
    }
}
