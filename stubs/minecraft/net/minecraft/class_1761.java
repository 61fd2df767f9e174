/* Stand-in for Minecraft 1.18's ItemGroup (class_1761): the creative group the mod uses. */
package net.minecraft;

public enum class_1761 {
	field_7932
}
