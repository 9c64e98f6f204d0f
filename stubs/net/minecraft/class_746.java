// Stand-in for Minecraft's client player, not the real game: chat messages are printed.
package net.minecraft;

public class class_746 {
	public final class_634 field_3944 = new class_634();

	public void method_7353(class_2561 message, boolean overlay) {
		// The overlay flag is ignored here, while the game shows such messages above the hotbar.
		System.out.println("[chat] " + message.getString());
	}
}
