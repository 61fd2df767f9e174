/* Stand-in for Minecraft 1.18's BlockState (class_2680): a block's one state. */
package net.minecraft;

public record class_2680(class_2248 block) {
	public class_2248 method_26204() {
		return block;
	}
}
