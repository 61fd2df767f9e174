/* Stand-in for Minecraft 1.18's Item (class_1792): settings with a creative group and a max count, 64 unless set. */
package net.minecraft;

public class class_1792 {
	public final class_1761 group;
	private final int maxCount;

	public class_1792(class_1793 settings) {
		group = settings.group;
		maxCount = settings.maxCount;
	}

	public int method_7882() {
		return maxCount;
	}

	public String method_7876() {
		class_2960 id = class_2378.field_11142.method_10221(this);
		return "item." + id.namespace() + "." + id.path();
	}

	public static class class_1793 {
		private class_1761 group;
		private int maxCount = 64;

		public class_1793 method_7892(class_1761 group) {
			this.group = group;
			return this;
		}

		public class_1793 method_7889(int maxCount) {
			this.maxCount = maxCount;
			return this;
		}
	}
}
