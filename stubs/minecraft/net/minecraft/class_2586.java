/* Stand-in for Minecraft 1.18's BlockEntity (class_2586). */
package net.minecraft;

public class class_2586 {
}
