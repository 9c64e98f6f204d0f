// Stand-in for Minecraft's game client, not the real game: one player in a world, a window, and
// the client tick that the stand-in game main runs.
package net.minecraft;

import java.io.File;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
	public final File field_1697;
	public final class_315 field_1690;
	public final class_327 field_39924 = new class_327();
	public final class_746 field_1724 = new class_746();
	public class_437 field_1755;
	private final class_1041 window = new class_1041();
	private final class_276 framebuffer = new class_276();

	public class_310(File runDirectory) {
		this.field_1697 = runDirectory;
		this.field_1690 = new class_315(runDirectory);
	}

	public void method_1507(class_437 screen) {
		// Unlike the real client, the screen being replaced gets no removal call.
		field_1755 = screen;
		if (screen != null) {
			screen.method_25423(this, window.method_4486(), window.method_4502());
		}
	}

	public class_1041 method_22683() {
		return window;
	}

	public class_276 method_1522() {
		return framebuffer;
	}

	// One client tick: with no screen open the game takes the presses of its own bindings, then the
	// end-of-tick event fires.
	public void method_1574() {
		if (field_1755 == null) {
			for (class_304 binding : field_1690.vanillaKeys) {
				while (binding.method_1436()) {
					System.out.println("[game] " + binding.method_1431());
				}
			}
		}
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}
}
