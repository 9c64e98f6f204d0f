// Stand-in for Minecraft's screenshot recorder, not the real game: nothing is rendered here, so it
// writes a blank placeholder PNG under the run directory's screenshots/.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.Consumer;
import javax.imageio.ImageIO;

public class class_318 {
	public static void method_1659(File gameDirectory, class_276 framebuffer, Consumer<class_2561> messageReceiver) {
		File directory = new File(gameDirectory, "screenshots");
		String name = new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss").format(new Date());
		File file = new File(directory, name + ".png");
		for (int i = 1; file.exists(); i++) {
			file = new File(directory, name + "_" + i + ".png");
		}
		try {
			directory.mkdirs();
			// The framebuffer argument is ignored here, while the game saves the framebuffer's
			// contents.
			ImageIO.write(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB), "png", file);
			messageReceiver.accept(class_2561.method_43469("screenshot.success", class_2561.method_43470(file.getName())));
		} catch (IOException e) {
			messageReceiver.accept(class_2561.method_43469("screenshot.failure", e.getMessage()));
		}
	}
}
