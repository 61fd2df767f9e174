/* Stand-in for Minecraft 1.18's Block (class_2248): one default state, a translation key from its registry id, drops. */
package net.minecraft;

public class class_2248 extends class_4970 {
	private final class_2680 defaultState = new class_2680(this);

	public class_2248(class_4970.class_2251 settings) {
		super(settings);
	}

	public class_2680 method_9564() {
		return defaultState;
	}

	public String method_9539() {
		class_2960 id = class_2378.field_11146.method_10221(this);
		return "block." + id.namespace() + "." + id.path();
	}

	/** Drops the stack at pos: the world keeps it; an empty stack drops nothing. */
	public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
		if (stack.method_7909() != null)
			world.drops.add(stack);
	}

	/** Called when a player places the block. */
	public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 itemStack) {
	}
}
