package net.valtebex.logistical_mining;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.*;

/** Runs in target/test-run with the stand-in loader as the system class loader, as the start does. */
class LogisticalMiningTest {
	/**
	 * Relative to the working directory, so it is the same file the mod finds under FabricLoader's
	 * config dir plus valtebex/logistical_mining_v01.cfg.
	 */
	static final Path CONFIG = Path.of("config/valtebex/logistical_mining_v01.cfg");

	@BeforeAll
	static void start() throws Exception {
		// Deleting the file first makes the mod's start write the defaults, which the config test
		// then checks exist.
		Files.deleteIfExists(CONFIG);
		// Launch returns at once on a second call, so bootstrap and the main and client
		// entrypoints run only once per JVM.
		Launcher.launch();
	}

	/**
	 * An unknown id gives the registry's minecraft:air entry, and so does text that is no valid
	 * id, since it parses to null.
	 */
	static class_1792 item(String id) {
		return class_2378.field_11142.method_10223(class_2960.method_12829(id));
	}

	static class_2248 block(String id) {
		return class_2378.field_11146.method_10223(class_2960.method_12829(id));
	}

	@Test
	void loadingRegistersBlocksAndItems() {
		// The 13 deposits are registered as logmin:ore_deposit_0 to logmin:ore_deposit_12, in
		// array order.
		for (int i = 0; i < 13; ++i)
			assertSame(LogisticalMiningMod.ORE_DEPOSIT_BLOCKS[i], block("logmin:ore_deposit_" + i));
		for (class_2248 block : List.of(LogisticalMiningMod.WOOD_RAIL, LogisticalMiningMod.HAMMER_IRON)) {
			// The item sits under the block's own id; the cast fails if what is registered there
			// is not a block item.
			class_1747 item = (class_1747) item(class_2378.field_11146.method_10221(block).toString());
			assertSame(block, item.block);
			assertEquals(class_1761.field_7932, item.group);
		}
	}

	@Test
	void configFirstStartWritesDefaultsAndLaterStartReadsEdits() throws Exception {
		assertTrue(Files.exists(CONFIG));
		// Override keys use a dot where the item id has a colon.
		assertEquals(1, Config.overrides.get("minecraft.iron_ore"));
		assertEquals(5, Config.ORE_REPLACEMENTS.get(block("minecraft:iron_ore")).chance_to_replace);
		assertSame(item("minecraft:raw_iron"), Config.ORE_DROPS.get(0).drop);
		assertSame(item("minecraft:tuff"), Config.ORE_DROPS.get(0).junk);

		// One line of each kind: a default, a per-item override, an imbed line and a drop line.
		Files.writeString(CONFIG, "default_8=2\nminecraft:diamond=5\nimbed ore=minecraft:gold_ore deposit=emerald chance=50\n"
				+ "drop gold minecraft:emerald density=0.5 junk=gravel\n");
		Config.init();
		assertEquals(2, Config.DEFAULT_8);
		assertEquals(5, Config.overrides.get("minecraft.diamond"));
		Config.OreDeposit gold = Config.ORE_REPLACEMENTS.get(block("minecraft:gold_ore"));
		// The deposit named emerald is index 6, and the drop line for gold fills ORE_DROPS slot
		// 12.
		assertEquals(6, gold.deposit_ore);
		assertEquals(50, gold.chance_to_replace);
		assertSame(item("minecraft:emerald"), Config.ORE_DROPS.get(12).drop);
		assertEquals(0.5f, Config.ORE_DROPS.get(12).density);
		assertSame(item("minecraft:gravel"), Config.ORE_DROPS.get(12).junk);
	}

	@Test
	void configParserSkipsCommentsBlanksNonNumbersAndBrokenLines() throws Exception {
		Files.writeString(CONFIG, "#minecraft:cobblestone=2\n\nminecraft:diorite=lots\nminecraft:andesite=3\n"
				+ "imbed ore=minecraft:calcite deposit=nosuch chance=7\nimbed ore=minecraft:granite\nminecraft:gravel=9\n");
		Config.Load();
		// Both a commented line and a non-numeric value are skipped, and a deposit name that is
		// not known falls back to deposit 0. An imbed line without deposit and chance adds
		// nothing, and parsing carries on past it to the gravel line.
		assertFalse(Config.overrides.containsKey("#minecraft.cobblestone"));
		assertFalse(Config.overrides.containsKey("minecraft.diorite"));
		assertEquals(3, Config.overrides.get("minecraft.andesite"));
		assertEquals(0, Config.ORE_REPLACEMENTS.get(block("minecraft:calcite")).deposit_ore);
		assertFalse(Config.ORE_REPLACEMENTS.containsKey(block("minecraft:granite")));
		assertEquals(9, Config.overrides.get("minecraft.gravel"));
	}

	@Test
	void stackSizesFollowOverridesAndDefaults() {
		// These counts come from the defaults written at first start, not from each item's base
		// max count.
		assertEquals(1, new class_1799(item("minecraft:iron_ore")).method_7914());
		assertEquals(16, new class_1799(item("minecraft:tuff")).method_7914());
		assertEquals(4, new class_1799(item("minecraft:ender_pearl")).method_7914());
		assertEquals(1, new class_1799(item("minecraft:diamond_pickaxe")).method_7914());
	}

	@Test
	void hammerBesideDepositGivesOneRollEachTime() {
		class_3218 world = new class_3218();
		// A fixed seed keeps the ore-to-junk split repeatable.
		world.field_9229.setSeed(4);
		class_2338 hammer = new class_2338(1, 0, 0);
		world.method_8501(new class_2338(0, 0, 0), LogisticalMiningMod.ORE_DEPOSIT_BLOCKS[0].method_9564());
		// Placing the hammer sends the deposit a neighbour update from the hammer, which is
		// expected to give one drop and one sound. Setting the spot back to air also sends an
		// update, which is expected to give nothing, so 400 rounds give 400 drops.
		for (int i = 0; i < 400; ++i) {
			world.method_8501(hammer, LogisticalMiningMod.HAMMER_IRON.method_9564());
			world.method_8501(hammer, class_2246.field_10124.method_9564());
		}
		assertEquals(400, world.drops.size());
		assertEquals(400, world.sounds.size());
		long ores = world.drops.stream().filter(stack -> stack.method_7909() == Config.ORE_DROPS.get(0).drop).count();
		long junk = world.drops.stream().filter(stack -> stack.method_7909() == Config.ORE_DROPS.get(0).junk).count();
		assertEquals(400, ores + junk);
		// At density 0.75, 400 rolls give about 300 ores; the window is 260 to 340.
		assertTrue(ores > 260 && ores < 340, "drops at density 0.75: " + ores);
	}

	@Test
	void otherNeighboursGiveNothing() {
		class_3218 world = new class_3218();
		world.method_8501(new class_2338(0, 0, 0), LogisticalMiningMod.ORE_DEPOSIT_BLOCKS[0].method_9564());
		// The tuff placed beside the deposit is expected to give no drop and no sound.
		world.method_8501(new class_2338(0, 1, 0), block("minecraft:tuff").method_9564());
		assertTrue(world.drops.isEmpty() && world.sounds.isEmpty());
	}

	@Test
	void brokenImbeddedOresBecomeDepositsAtTheirChance() {
		class_3218 world = new class_3218();
		world.field_9229.setSeed(5);
		class_1657 player = new class_1657();
		int deposits = 0;
		for (int x = 0; x < 400; ++x) {
			// The tuff is two blocks above the ore, so it gets no neighbour update from it. Tuff
			// has no imbed line, so breaking it must always leave air.
			class_2338 ore = new class_2338(x, 0, 0), tuff = new class_2338(x, 2, 0);
			world.method_8501(ore, block("minecraft:iron_ore").method_9564());
			world.method_8501(tuff, block("minecraft:tuff").method_9564());
			player.breakBlock(world, ore);
			player.breakBlock(world, tuff);
			if (world.method_8320(ore).method_26204() == LogisticalMiningMod.ORE_DEPOSIT_BLOCKS[0])
				++deposits;
			assertSame(class_2246.field_10124, world.method_8320(tuff).method_26204());
		}
		// At chance 5 (out of 100), 400 breaks give about 20 deposits; the window is 8 to 36.
		assertTrue(deposits > 8 && deposits < 36, "deposits at chance 5: " + deposits);
	}

	@Test
	void woodRailsWearOutFasterInTheRain() {
		assertFalse(LogisticalMiningMod.WOOD_RAIL.settings.collidable);
		for (boolean rain : new boolean[] {true, false}) {
			class_3218 world = new class_3218();
			// Both runs share a seed, so the only difference between them is the rain.
			world.field_9229.setSeed(6);
			world.raining = rain;
			for (int x = 0; x < 2000; ++x)
				world.method_8501(new class_2338(x, 0, 0), LogisticalMiningMod.WOOD_RAIL.method_9564());
			for (int tick = 0; tick < 100; ++tick)
				world.randomTick();
			// The map holds every position set, so this counts the rails that are still in place.
			long left = world.blocks.values().stream().filter(state -> state.method_26204() == LogisticalMiningMod.WOOD_RAIL).count();
			// 2000 x (997/1000)^100 = 1481 in the rain, 2000 x (1 - 3/1000 x 24/100)^100 = 1861 otherwise
			assertTrue(rain ? left > 1420 && left < 1540 : left > 1820 && left < 1900, "rain " + rain + ": " + left);
		}
	}

	@Test
	void clientPutsWoodRailInCutoutLayer() {
		// The client entrypoint puts the rail in the cutout layer through BlockRenderLayerMap.
		assertSame(class_1921.method_23581(), BlockRenderLayerMap.INSTANCE.layers.get(LogisticalMiningMod.WOOD_RAIL));
	}

	@Test
	void everyBlockHasItsBlockstateModelsTexturesAndName() throws Exception {
		JsonObject lang = json("lang/en_us.json");
		// These are the first and last deposits, the rail and the hammer. The lang key is the
		// block's translation key, block.logmin.<name>.
		for (String block : List.of("ore_deposit_0", "ore_deposit_12", "woodrail", "hammer_iron")) {
			assertTrue(lang.has(block("logmin:" + block).method_9539()), block);
			for (Map.Entry<String, JsonElement> variant : json("blockstates/" + block + ".json").getAsJsonObject("variants").entrySet())
				model(variant.getValue().getAsJsonObject().get("model").getAsString());
		}
		// Item models are named by no blockstate, so they are checked on their own.
		model("logmin:item/woodrail");
		model("logmin:item/hammer_iron");
	}

	static JsonObject json(String path) throws Exception {
		// Assets are read through the system class loader; a missing file gives a null stream, and
		// the parse then throws.
		return new JsonParser().parse(new InputStreamReader(ClassLoader.getSystemResourceAsStream("assets/logmin/" + path))).getAsJsonObject();
	}

	/** Checks that the model exists and that each texture it names does. */
	static void model(String id) throws Exception {
		// The id must start with logmin:, which is cut off to form the path under models/.
		JsonObject model = json("models/" + id.substring("logmin:".length()) + ".json");
		if (model.has("textures"))
			for (Map.Entry<String, JsonElement> texture : model.getAsJsonObject("textures").entrySet())
				assertNotNull(ClassLoader.getSystemResource("assets/logmin/textures/" + texture.getValue().getAsString().substring("logmin:".length()) + ".png"), id);
	}
}
