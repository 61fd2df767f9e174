/*
 * Creates the mod's block instances when the class loads and registers them during onInitialize:
 * 13 deposit blocks, a wood rail and an iron hammer, the latter two each with a class_1747 item in
 * group class_1761.field_7932. The break listener is registered first and Config.init() runs last,
 * after every registration in the method.
 */
package net.valtebex.logistical_mining;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_4970;

public class LogisticalMiningMod implements ModInitializer {
		
	/**
	 * Thirteen instances with identical settings; position is the deposit index, matching Config's
	 * MIN_ constants (0 iron through 12 gold) and the registered name, so index 5 becomes
	 * logmin:ore_deposit_5, the diamond deposit.
	 */
	public final static InfiniteOre[] ORE_DEPOSIT_BLOCKS = new InfiniteOre[] {
			
			new InfiniteOre(class_4970.class_2251.method_9637(class_3614.field_15919).method_9629(4.0f, 4.0f)),
			new InfiniteOre(class_4970.class_2251.method_9637(class_3614.field_15919).method_9629(4.0f, 4.0f)),
			new InfiniteOre(class_4970.class_2251.method_9637(class_3614.field_15919).method_9629(4.0f, 4.0f)),
			new InfiniteOre(class_4970.class_2251.method_9637(class_3614.field_15919).method_9629(4.0f, 4.0f)),
			new InfiniteOre(class_4970.class_2251.method_9637(class_3614.field_15919).method_9629(4.0f, 4.0f)),
			new InfiniteOre(class_4970.class_2251.method_9637(class_3614.field_15919).method_9629(4.0f, 4.0f)),
			new InfiniteOre(class_4970.class_2251.method_9637(class_3614.field_15919).method_9629(4.0f, 4.0f)),
			new InfiniteOre(class_4970.class_2251.method_9637(class_3614.field_15919).method_9629(4.0f, 4.0f)),
			new InfiniteOre(class_4970.class_2251.method_9637(class_3614.field_15919).method_9629(4.0f, 4.0f)),
			new InfiniteOre(class_4970.class_2251.method_9637(class_3614.field_15919).method_9629(4.0f, 4.0f)),
			new InfiniteOre(class_4970.class_2251.method_9637(class_3614.field_15919).method_9629(4.0f, 4.0f)),
			new InfiniteOre(class_4970.class_2251.method_9637(class_3614.field_15919).method_9629(4.0f, 4.0f)),
			new InfiniteOre(class_4970.class_2251.method_9637(class_3614.field_15919).method_9629(4.0f, 4.0f)),
		};
	
	 /**
	  * Also handed to BlockRenderLayerMap by the client initializer.
	  */
	 public final static WoodRailBlock WOOD_RAIL = new WoodRailBlock(class_4970.class_2251.method_9637(class_3614.field_15932).method_9634().method_9640().method_9632(0.7f).method_9626(class_2498.field_11533));
	 /**
	  * InfiniteOre compares a neighbour's block against this exact instance to decide whether to
	  * drop items.
	  */
	 public final static HammerBlock HAMMER_IRON = new HammerBlock(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(0.4f, 0.4f).method_9626(class_2498.field_11533));
	 
	@Override
	public void onInitialize() {	
		 
		 InfiniteOre.init(); 
		 
		// ORE_DEPOSIT_BLOCKS.length must equal the size of Config.ORE_DROPS.
		for(int i=0; i<ORE_DEPOSIT_BLOCKS.length; ++i) {
			class_2378.method_10230(class_2378.field_11146, new class_2960("logmin",  "ore_deposit_"+i), ORE_DEPOSIT_BLOCKS[i]);
		}
		 
		 class_2378.method_10230(class_2378.field_11146, new class_2960("logmin",  "woodrail"), WOOD_RAIL);
		 // The item shares the id logmin:woodrail with the block, in class_2378.field_11142
		 // instead of field_11146.
		 class_2378.method_10230(class_2378.field_11142, new class_2960("logmin",  "woodrail"), new class_1747(WOOD_RAIL, new class_1792.class_1793().method_7892(class_1761.field_7932)));
		 
		 class_2378.method_10230(class_2378.field_11146, new class_2960("logmin",  "hammer_iron"), HAMMER_IRON);
		 class_2378.method_10230(class_2378.field_11142, new class_2960("logmin",  "hammer_iron"), new class_1747(HAMMER_IRON, new class_1792.class_1793().method_7892(class_1761.field_7932)));
		 
		 // Load configuration
		 Config.init();
	}
}
