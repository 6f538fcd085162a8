// Stand-in for Minecraft's MainWindow: an image that fills, text, items and the scissor paint into, and a log of the text drawn.
package net.minecraft.client;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public class MainWindow {
    public final BufferedImage image;
    public final List<String> drawnText = new ArrayList<>();
    private final int scale;
    private Rectangle scissor;

    public MainWindow(int width, int height, int scale) {
        this.image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        this.scale = scale;
    }

    /**
     * Rounds down; the game rounds the scaled size up.
     */
    public int func_198107_o() { return image.getWidth() / scale; }
    public int func_198087_p() { return image.getHeight() / scale; }
    public double func_198100_s() { return scale; }
    public int func_198091_l() { return image.getHeight(); }

    /** Fills a rectangle given in GUI coordinates, blending its alpha, inside the scissor. */
    public void fill(int x1, int y1, int x2, int y2, int argb) {
        Graphics2D graphics = image.createGraphics();
        graphics.setClip(scissor);
        graphics.setColor(new Color(argb, true));
        graphics.fillRect(Math.min(x1, x2) * scale, Math.min(y1, y2) * scale, Math.abs(x2 - x1) * scale, Math.abs(y2 - y1) * scale);
        graphics.dispose();
    }

    /** Sets the scissor in framebuffer pixels with the origin at the bottom left; null turns it off. */
    public void scissor(Rectangle bottomLeftBox) {
        scissor = bottomLeftBox == null ? null
                : new Rectangle(bottomLeftBox.x, image.getHeight() - bottomLeftBox.y - bottomLeftBox.height, bottomLeftBox.width, bottomLeftBox.height);
    }

    /** Clears the image to black and forgets the text drawn. */
    public void clear() {
        scissor = null;
        fill(0, 0, func_198107_o(), func_198087_p(), 0xFF000000);
        drawnText.clear();
    }
}
