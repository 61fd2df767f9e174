/*
 * Stand-in for Minecraft 1.18's Bootstrap (class_2966), run before mods load: registers air and the vanilla blocks
 * (each with its block item) and items that the mod's default config names, and a few items of base max count 16 and 1.
 */
package net.minecraft;

import java.util.List;

public class class_2966 {
	private static boolean done;

	public static void method_12851() {
		if (done)
			return;
		done = true;
		block("air", class_2246.field_10124);
		for (String name : List.of("iron_ore", "deepslate_iron_ore", "copper_ore", "deepslate_copper_ore", "coal_ore",
				"deepslate_coal_ore", "redstone_ore", "deepslate_redstone_ore", "lapis_ore", "deepslate_lapis_ore",
				"gold_ore", "deepslate_gold_ore", "diamond_ore", "deepslate_diamond_ore", "emerald_ore",
				"deepslate_emerald_ore", "tuff", "granite", "cobblestone", "gravel", "diorite", "andesite",
				"cobbled_deepslate", "calcite"))
			block(name, new class_2248(class_4970.class_2251.method_9637(class_3614.field_15919).method_9629(3.0f, 3.0f)));
		for (String name : List.of("raw_iron", "raw_copper", "coal", "redstone", "lapis_lazuli", "raw_gold", "diamond", "emerald"))
			item(name, new class_1792(new class_1792.class_1793()));
		item("ender_pearl", new class_1792(new class_1792.class_1793().method_7889(16)));
		item("diamond_pickaxe", new class_1792(new class_1792.class_1793().method_7889(1)));
	}

	private static void block(String name, class_2248 block) {
		class_2378.method_10230(class_2378.field_11146, new class_2960("minecraft", name), block);
		item(name, new class_1747(block, new class_1792.class_1793()));
	}

	private static void item(String name, class_1792 item) {
		class_2378.method_10230(class_2378.field_11142, new class_2960("minecraft", name), item);
	}
}
