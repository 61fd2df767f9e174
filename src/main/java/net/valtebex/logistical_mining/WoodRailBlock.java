/*
 * Rail type that can disappear: each method_9514 call may set its position to
 * class_2246.field_10124's default state, more likely when world.method_8419() is true.
 */
package net.valtebex.logistical_mining;

import java.util.Random;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2443;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;

public class WoodRailBlock extends class_2443 {
    
	protected WoodRailBlock(class_4970.class_2251 settings) {
		super(settings);
	}

    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, Random random) { 			
		
		// A roll of 997..999 is 3 in 1000; the second test always passes if method_8419() is true,
		// otherwise on 76..99, 24 in 100, giving 0.3% or 0.072% per call.
		if ((random.nextInt(1000) > 996) &&
			(world.method_8419() || random.nextInt(100) > 75)) // randomly wear out
		{
			world.method_8501(pos, class_2246.field_10124.method_9564());  
		}
	} 

}
