/* Stand-in for Minecraft 1.18's SoundCategory (class_3419): the category the mod plays its sounds in. */
package net.minecraft;

public enum class_3419 {
	field_15245
}
