/*
 * Sets up the mod at load time: the constructor registers the COMMON config spec and attaches a
 * deferred item register to the mod event bus, and that register then creates the two netherite
 * swords when Forge fires item registration.
 */
package org.example.xianziyu.murasama;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.example.xianziyu.murasama.config.Murasama_Config;
import org.example.xianziyu.murasama.murasamaabyssal.MurasamaAbyssalItem;
import org.example.xianziyu.murasama.murasamamithras.MurasamaMithrasItem;

/**
 * 模组入口：注册配置与两把魔剑
 */
@Mod(Murasama.MODID)
public class Murasama {

    public static final String MODID = "murasama";

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    /**
     * Damage and speed are offsets for SwordItem: netherite adds its own 4, so 0 gives this sword
     * +4 and 8 gives Mithras +12, while -2.4 on the player's base 4 leaves 1.6 attacks a second.
     */
    public static final RegistryObject<MurasamaAbyssalItem> MURASAMA_ABYSSAL = ITEMS.register("murasama_abyssal",
            () -> new MurasamaAbyssalItem(Tiers.NETHERITE, 0, -2.4f, new Item.Properties()));
    public static final RegistryObject<MurasamaMithrasItem> MURASAMA_MITHRAS = ITEMS.register("murasama_mithras",
            () -> new MurasamaMithrasItem(Tiers.NETHERITE, 8, -2.4f, new Item.Properties()));

    public Murasama() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Murasama_Config.SPEC);
        ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
