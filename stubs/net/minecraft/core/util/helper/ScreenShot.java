// Stand-in for the game engine's screenshot: there is no frame buffer, so it writes a blank image of the window's size.
package net.minecraft.core.util.helper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

public class ScreenShot {
	public static String saveScreenshot(File gameDir, int width, int height) {
		File dir = new File(gameDir, "screenshots");
		dir.mkdirs();
		String stamp = new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss").format(new Date());
		File file = new File(dir, stamp + ".png");
		for (int i = 1; file.exists(); i++) {
			file = new File(dir, stamp + "_" + i + ".png");
		}
		try {
			ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
			return "Saved screenshot as " + file.getName();
		} catch (IOException e) {
			return "Failed to save screenshot: " + e;
		}
	}
}
