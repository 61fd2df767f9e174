/* Stand-in for Minecraft 1.18's BlockSoundGroup (class_2498): the sound group the mod's blocks use. */
package net.minecraft;

public enum class_2498 {
	field_11533
}
