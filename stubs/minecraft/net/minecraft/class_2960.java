/* Stand-in for Minecraft 1.18's Identifier (class_2960): namespace:path, namespace minecraft when none is given. */
package net.minecraft;

public record class_2960(String namespace, String path) {
	/** The id that the text names, or null when it is no valid id. */
	public static class_2960 method_12829(String text) {
		String[] parts = text.split(":", 2);
		class_2960 id = parts.length == 1 ? new class_2960("minecraft", parts[0]) : new class_2960(parts[0], parts[1]);
		return id.namespace.matches("[a-z0-9_.-]+") && id.path.matches("[a-z0-9/._-]+") ? id : null;
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
