/*
 * Declares the mod's items in the tungtung item register. It is hooked to the event bus by
 * MainMod. Each entry is created when the registry event fires, and all three entries share one
 * creative tab wrapper.
 */
package net.qualevex.tungtungdweller.common.registry;

import net.sydetix.world.item.EverCreativeTab;
import net.sydetix.world.item.EverItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.qualevex.tungtungdweller.common.items.BaseballBatItem;
import net.qualevex.tungtungdweller.common.items.SpikedBaseballBatItem;

public class ModItems {
    public static final DeferredRegister<Item> REGISTRY =
            DeferredRegister.create(ForgeRegistries.ITEMS, "tungtung");

    /**
     * One wrapper around a vanilla creative tab, shared by every item here so they all list
     * together.
     */
    private static final EverCreativeTab TAB = new EverCreativeTab(CreativeModeTab.f_40757_);

    /**
     * The plain bat has 250 durability and the spiked bat 500, so the spiked one lasts twice as
     * many uses.
     */
    public static final RegistryObject<Item> BASEBALL_BAT = REGISTRY.register("baseball_bat",
            () -> new BaseballBatItem(new EverItem.Properties().tab(TAB).durability(250)));

    public static final RegistryObject<Item> SPIKED_BASEBALL_BAT = REGISTRY.register("spiked_baseball_bat",
            () -> new SpikedBaseballBatItem(new EverItem.Properties().tab(TAB).durability(500)));

    public static final RegistryObject<Item> NAIL = REGISTRY.register("nail",
            new EverItem.Properties().tab(TAB).stacksTo(64));
}
