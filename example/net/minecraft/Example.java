/*
 * The example: the game's part of a short session, run by the stand-in loader once the mod has loaded. Every result
 * it prints is computed by the mod's code.
 */
package net.minecraft;

import java.util.List;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.loader.api.FabricLoader;
import net.valtebex.logistical_mining.InfiniteOre;
import net.valtebex.logistical_mining.LogisticalMiningMod;

public class Example {
	public static void main(String[] args) {
		class_3218 world = new class_3218();
		System.out.println("config: " + FabricLoader.getInstance().getConfigDir().resolve("valtebex/logistical_mining_v01.cfg"));

		for (String id : List.of("minecraft:iron_ore", "minecraft:tuff", "minecraft:ender_pearl", "minecraft:diamond_pickaxe")) {
			class_1792 item = class_2378.field_11142.method_10223(class_2960.method_12829(id));
			System.out.println("max stack of " + id + " (base " + item.method_7882() + "): " + new class_1799(item).method_7914());
		}

		// An iron hammer set between an iron deposit and a coal deposit.
		world.method_8501(new class_2338(0, 0, 0), LogisticalMiningMod.ORE_DEPOSIT_BLOCKS[0].method_9564());
		world.method_8501(new class_2338(2, 0, 0), LogisticalMiningMod.ORE_DEPOSIT_BLOCKS[4].method_9564());
		world.method_8501(new class_2338(1, 0, 0), LogisticalMiningMod.HAMMER_IRON.method_9564());
		for (class_1799 stack : world.drops)
			System.out.println("hammer drop: " + class_2378.field_11142.method_10221(stack.method_7909()));
		System.out.println("sounds played: " + world.sounds.size());

		world.raining = true;
		for (int x = 0; x < 10; ++x)
			world.method_8501(new class_2338(x, 5, 0), LogisticalMiningMod.WOOD_RAIL.method_9564());
		for (int tick = 0; tick < 300; ++tick)
			world.randomTick();
		int left = 0;
		for (int x = 0; x < 10; ++x)
			if (world.method_8320(new class_2338(x, 5, 0)).method_26204() == LogisticalMiningMod.WOOD_RAIL)
				++left;
		System.out.println("wood rails left after 300 random ticks in the rain: " + left + " of 10");
		// A player breaks 200 iron ores, which have an "imbed" line.
		class_1657 player = new class_1657();
		class_2248 ironOre = class_2378.field_11146.method_10223(class_2960.method_12829("minecraft:iron_ore"));
		int deposits = 0;
		for (int x = 0; x < 200; ++x) {
			class_2338 pos = new class_2338(x, 10, 0);
			world.method_8501(pos, ironOre.method_9564());
			player.breakBlock(world, pos);
			if (world.method_8320(pos).method_26204() instanceof InfiniteOre)
				++deposits;
		}
		System.out.println("broken iron ores that became deposits: " + deposits + " of 200");
		System.out.println("wood rail render layer: " + BlockRenderLayerMap.INSTANCE.layers.get(LogisticalMiningMod.WOOD_RAIL).name());
	}
}
