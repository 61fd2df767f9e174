/* Stand-in for Minecraft 1.18's ItemStack (class_1799). */
package net.minecraft;

public class class_1799 {
	private final class_1792 item;

	public class_1799(class_1792 item) {
		this.item = item;
	}

	public class_1792 method_7909() {
		return item;
	}

	/** The most a stack of this item holds: the item's max count. */
	public int method_7914() {
		return item.method_7882();
	}
}
