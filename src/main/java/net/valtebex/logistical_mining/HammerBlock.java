/*
 * Block type for the iron hammer; its method_9567 override is empty, so the superclass's version
 * never runs, and InfiniteOre reacts when one of these sits at fromPos.
 */
package net.valtebex.logistical_mining;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class HammerBlock extends class_2248 {

	public HammerBlock(class_4970.class_2251 settings) {
		super(settings);
	}
	
	@Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) { 
		
	}
}
