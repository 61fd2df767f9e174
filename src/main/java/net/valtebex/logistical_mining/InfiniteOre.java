/*
 * Defines the deposit block type and the hook that plants it. init() registers a listener that
 * swaps a freshly broken configured ore for a deposit. When method_9612 is called on a deposit
 * with fromPos holding HAMMER_IRON, it finds its own index in ORE_DEPOSIT_BLOCKS and drops that
 * slot's drop or junk item without removing itself.
 */
package net.valtebex.logistical_mining;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4970;

public class InfiniteOre extends class_2248 {
	
	private static final String id = "infinite_ore";
	
		
	/**
	 * A player breaking a block that has an "imbed" line leaves, with chance_to_replace percent, that line's deposit
	 * in its place. ORE_REPLACEMENTS is read when the event fires, so Config.init() may run later.
	 */
	public static void init() {
		PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
			Config.OreDeposit od = Config.ORE_REPLACEMENTS.get(state.method_26204());
			// nextInt(100) yields 0..99, so chance=5 replaces on rolls 0..4; 100 or more always
			// replaces, 0 or less never does.
			if(od != null && world.field_9229.nextInt(100) < od.chance_to_replace)
				world.method_8501(pos, LogisticalMiningMod.ORE_DEPOSIT_BLOCKS[od.deposit_ore].method_9564());
		});
	}
	
	protected InfiniteOre(class_4970.class_2251 settings) {
		super(settings);
	}
	  
	static class_2338 nbr[] = new class_2338[] { new class_2338(-1,0,0), new class_2338(0,0,-1), new class_2338(0,0,1), new class_2338(1,0,0), new class_2338(0,1,0), new class_2338(0,-1,0)};
	
    /**
     * Example: a hash of 1234 with a 10-entry table reads entry 4. The table must be non-empty.
     */
    int ore_index(class_2338 pos) {
    	int hash = Math.abs(pos.hashCode());
    	return Config.weight_table.get(hash % Config.weight_table.size());
    }
    
	@Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 block, class_2338 fromPos, boolean notify) {
		
		if(world.method_8320(fromPos).method_26204() == LogisticalMiningMod.HAMMER_IRON) {
			
	    	// Identity search; the matching index i ties this instance to ORE_DROPS slot i.
	    	for(int i=0; i<LogisticalMiningMod.ORE_DEPOSIT_BLOCKS.length; ++i)
	    		if(LogisticalMiningMod.ORE_DEPOSIT_BLOCKS[i] == state.method_26204()) {
	    			// nextFloat() is in [0,1): with density 0.75 a roll of 0.8 gives junk and 0.3
	    			// gives the drop, so the drop comes about 75% of the time.
	    			if(world.field_9229.nextFloat() > Config.ORE_DROPS.get(i).density) {
	    				method_9577(world, pos, new class_1799(Config.ORE_DROPS.get(i).junk));
	    				world.method_8396(null, pos, class_3417.field_14542, class_3419.field_15245, 1.0F, 1.0F + (float)world.field_9229.nextGaussian() * 0.25F);
	    			}
	    			else {
	    				method_9577(world, pos, new class_1799(Config.ORE_DROPS.get(i).drop));
	    				world.method_8396(null, pos, class_3417.field_14542, class_3419.field_15245, 1.0F, 1.0F + (float)world.field_9229.nextGaussian() * 0.25F);
	    			}
	    		}		
		}
		
		// Runs the default neighbour handling after any drop.
		super.method_9612(state, world, pos, block, fromPos, notify);
	}	
	
}
