/* Stand-in for Minecraft 1.18's Registry (class_2378): the block and item registries, defaulted to minecraft:air. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
	public static final class_2378<class_2248> field_11146 = new class_2378<>();
	public static final class_2378<class_1792> field_11142 = new class_2378<>();
	private static final class_2960 AIR = new class_2960("minecraft", "air");

	private final Map<class_2960, T> values = new HashMap<>();
	private final Map<T, class_2960> ids = new HashMap<>();

	public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
		registry.values.put(id, value);
		registry.ids.put(value, id);
		return value;
	}

	/** The value registered under id; the default entry, minecraft:air, for an unknown or null id. */
	public T method_10223(class_2960 id) {
		return values.getOrDefault(id, values.get(AIR));
	}

	public class_2960 method_10221(T value) {
		return ids.get(value);
	}
}
