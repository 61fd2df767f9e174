/* Stand-in for Minecraft 1.18's SoundEvents (class_3417): the sound the mod plays. */
package net.minecraft;

public class class_3417 {
	public static final class_3414 field_14542 = new class_3414("field_14542");
}
