/* Stand-in for Minecraft 1.18's Material (class_3614): the materials the mod's blocks are of. */
package net.minecraft;

public enum class_3614 {
	field_15919, field_15932, field_15953
}
