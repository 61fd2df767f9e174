/* Stand-in for Minecraft 1.18's RailBlock (class_2443); its shape property plays no part here. */
package net.minecraft;

public class class_2443 extends class_2248 {
	protected class_2443(class_4970.class_2251 settings) {
		super(settings);
	}
}
