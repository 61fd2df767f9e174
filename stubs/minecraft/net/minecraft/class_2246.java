/* Stand-in for Minecraft 1.18's Blocks (class_2246): air, which the bootstrap registers. */
package net.minecraft;

public class class_2246 {
	public static final class_2248 field_10124 = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15919).method_9634());
}
