/*
 * Runs the game on a Canvas whose own thread advances frameTick, spawns a random pickup every 20
 * frames, updates the player and every pickup, drops pickups whose state is 0, then paints and
 * sleeps 80 ms. The player, charges and souls are static, so pickups and tests reach them through
 * Game. keyPressed changes the player from the event thread.
 */
import java.io.IOException;
import java.util.Random;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Game extends Canvas implements Runnable {
    // Global frame counter, advanced once per loop
    public static int frameTick;
    public static Player player;
    // Copy of the player's energy shown at the top
    public static byte playerEnergy;
    // Special charges, 0..3
    public static int charges;
    public static int souls;
    private static final Random rng = new Random();
    // Amount given by a pickup of each kind when it spawns
    private static final int[] pickupAmounts = {4, 1, 0, 10, 50};
    final Vector pickups = new Vector();
    private final AnimatedSprite playerImg;
    private final AnimatedSprite[] pickupImgs = new AnimatedSprite[5];

    // Load a PNG from the jar's resources
    public static Image loadImage(String path) {
        try {
            return Image.createImage(path);
        } catch (IOException e) {
            throw new RuntimeException(path);
        }
    }

    // Non-negative random int
    public static int random() {
        // The unsigned shift clears the sign bit, giving 0..2^31-1, so callers' % results are
        // never negative.
        return rng.nextInt() >>> 1;
    }

    public Game() {
        player = new Player();
        playerEnergy = (byte) player.energy;
        // All sheets are 16 px wide with 16 px frames, anchored at the frame's centre
        playerImg = new AnimatedSprite("/player.png", 2, 8, 8);
        for (int i = 0; i < 5; i++) {
            pickupImgs[i] = new AnimatedSprite("/pickup" + i + ".png", 1, 8, 8);
        }
    }

    // Game loop: one frame every 80 ms
    public void run() {
        while (true) {
            frameTick++;
            if (frameTick % 20 == 0) {
                int kind = random() % 5;
                // Coordinates are in hundredths: x 0..12799 spans the 128 px width, and y
                // 2000..14999 is 20..149 px, which starts below the 20 px HUD strip. The kind
                // indexes pickupAmounts, so kind 3 brings 10.
                pickups.addElement(new Pickup(random() % 12800, 2000 + random() % 13000, kind, pickupAmounts[kind]));
            }
            player.update();
            // Walking backwards means removeElementAt(i) only shifts elements already visited. A
            // forward loop would skip the pickup after each removal.
            for (int i = pickups.size() - 1; i >= 0; i--) {
                Pickup p = (Pickup) pickups.elementAt(i);
                p.update();
                if (p.state == 0) {
                    pickups.removeElementAt(i);
                }
            }
            repaint();
            // serviceRepaints blocks until the queued paint has run, so each frame is drawn before
            // the sleep.
            serviceRepaints();
            try {
                Thread.sleep(80);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    protected void paint(Graphics g) {
        // Widening the clip keeps the full-screen clear from being limited by whatever clip the
        // Graphics arrives with.
        g.setClip(0, 0, getWidth(), getHeight());
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
        for (int i = 0; i < pickups.size(); i++) {
            Pickup p = (Pickup) pickups.elementAt(i);
            p.draw(g, pickupImgs[p.kind]);
        }
        // Pickups are drawn first, so the player stays on top. Dividing by 100 converts to pixels,
        // and frame 1 shows while the player is in state 6.
        playerImg.drawFrame(player.state == 6 ? 1 : 0, g, player.x / 100, player.y / 100);
        g.setClip(0, 0, 128, 20);
        g.setColor(0xFFFFFF);
        g.drawString("E" + playerEnergy + " C" + charges + " S" + souls, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    // Keys as the help text gives them: 2 up, 8 down, 4 left, 6 right, 9 special
    protected void keyPressed(int keyCode) {
        switch (keyCode) {
            case KEY_NUM2:
                // Each press moves the player 400 hundredths, which is 4 px.
                player.y -= 400;
                break;
            case KEY_NUM8:
                player.y += 400;
                break;
            case KEY_NUM4:
                player.x -= 400;
                break;
            case KEY_NUM6:
                player.x += 400;
                break;
            case KEY_NUM9:
                // A charge is spent only when one is left, so charges never goes below 0 here. For
                // example, with 1 charge, pressing 9 leaves 0 and sets state 6 for 20 frames.
                if (charges > 0) {
                    charges--;
                    player.useSpecial();
                }
                break;
        }
    }
}
