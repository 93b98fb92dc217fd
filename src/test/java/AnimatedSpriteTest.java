/*
 * Checks AnimatedSprite against the real sprite sheets: it reads frame size from the sheet, draws
 * one frame centred on a point, and picks the frame from Game.frameTick. Results are read back
 * pixel by pixel from a mutable Image, which starts all white.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;

public class AnimatedSpriteTest {
    private static final int GREEN = 0x00ff00;
    private static final int MAGENTA = 0xff00ff;
    private static final int WHITE = 0xffffff;

    @BeforeClass
    public static void startEmulator() {
        // Starts the emulator without a window so lcdui images and graphics work under JUnit. It
        // runs once for the class.
        Headless.main(new String[0]);
    }

    private static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Masking drops alpha so only RGB is compared.
        return rgb[0] & 0xffffff;
    }

    @Test
    public void frameSizeComesFromTheSheet() {
        AnimatedSprite player = new AnimatedSprite("/player.png", 2, 8, 8);
        assertEquals(16, player.frameWidth);
        assertEquals(16, player.frameHeight);
    }

    @Test
    public void drawsOnlyTheChosenFrameAroundTheAnchor() {
        AnimatedSprite player = new AnimatedSprite("/player.png", 2, 8, 8);
        Image screen = Image.createImage(32, 32);
        Graphics g = screen.getGraphics();
        player.drawFrame(0, g, 8, 8);
        // With anchor 8,8 drawn at (8,8), frame 0 covers 0..15, and green at both corners shows
        // the whole frame landed.
        assertEquals(GREEN, pixel(screen, 0, 0));
        assertEquals(GREEN, pixel(screen, 15, 15));
        // frame 1 lies below frame 0 in the sheet but the clip hides it
        assertEquals(WHITE, pixel(screen, 8, 20));
        player.drawFrame(1, g, 24, 24);
        // Frame 1 drawn at (24,24) covers 16..31, while the earlier green frame stays untouched.
        assertEquals(MAGENTA, pixel(screen, 16, 16));
        assertEquals(GREEN, pixel(screen, 8, 8));
    }

    @Test
    public void drawAnimatedFollowsTheFrameTick() {
        AnimatedSprite player = new AnimatedSprite("/player.png", 2, 8, 8);
        Image screen = Image.createImage(16, 16);
        Graphics g = screen.getGraphics();
        // On this two-frame sheet, tick 3 shows frame 1 (magenta) and tick 4 shows frame 0
        // (green).
        Game.frameTick = 3;
        player.drawAnimated(g, 8, 8);
        assertEquals(MAGENTA, pixel(screen, 8, 8));
        Game.frameTick = 4;
        player.drawAnimated(g, 8, 8);
        assertEquals(GREEN, pixel(screen, 8, 8));
        // A one-frame sheet draws its only frame whatever the tick.
        new AnimatedSprite("/pickup0.png", 1, 8, 8).drawAnimated(g, 8, 8);
        assertEquals(0xff0000, pixel(screen, 8, 8));
    }
}
