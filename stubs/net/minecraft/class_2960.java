// Stand-in for Minecraft's identifier (namespace:path), not the real game.
package net.minecraft;

public final class class_2960 {
	private final String namespace;
	private final String path;

	private class_2960(String namespace, String path) {
		this.namespace = namespace;
		this.path = path;
	}

	// "path" alone takes the minecraft namespace
	public static class_2960 method_60654(String id) {
		// Unlike Minecraft, no character is checked, so a malformed id never throws.
		int colon = id.indexOf(':');
		return colon < 0 ? new class_2960("minecraft", id) : new class_2960(id.substring(0, colon), id.substring(colon + 1));
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
