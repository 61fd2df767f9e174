/* Stand-in for Minecraft 1.18's PlayerEntity (class_1657): a player that breaks blocks, as the server does with Fabric API. */
package net.minecraft;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;

public class class_1657 extends class_1309 {
	/** Removes the block at pos, then fires Fabric API's PlayerBlockBreakEvents.AFTER. */
	public void breakBlock(class_1937 world, class_2338 pos) {
		class_2680 state = world.method_8320(pos);
		world.method_8501(pos, class_2246.field_10124.method_9564());
		PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, this, pos, state, null);
	}
}
