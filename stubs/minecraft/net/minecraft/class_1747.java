/* Stand-in for Minecraft 1.18's BlockItem (class_1747): an item that places a block and takes its translation key. */
package net.minecraft;

public class class_1747 extends class_1792 {
	public final class_2248 block;

	public class_1747(class_2248 block, class_1792.class_1793 settings) {
		super(settings);
		this.block = block;
	}

	@Override
	public String method_7876() {
		return block.method_9539();
	}
}
