/*
 * Runs GameMIDlet end to end in the headless emulator. It waits until the Game canvas is current
 * and has spawned a pickup, then sends key 6 and waits for the player to move right.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class GameMIDletTest {
    @Test
    public void gameRunsSpawnsPickupsAndMovesThePlayerOnKeys() throws Exception {
        // The system class loader is used so the Game statics read here are the ones the running
        // game writes.
        Headless.main(new String[]{"--appclassloader", "system", "GameMIDlet"});
        DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        long end = System.currentTimeMillis() + 10000;
        // Polls for up to 10 s. The first pickup needs frameTick 20, which is at least 20 × 80 ms
        // = 1.6 s.
        while (!(display.getCurrent() instanceof Game && ((Game) display.getCurrent()).pickups.size() > 0)
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertFalse(((Game) display.getCurrent()).pickups.isEmpty());
        // Pickups spawn only on multiples of 20, so a non-empty list implies at least 20 frames.
        assertTrue(Game.frameTick >= 20);
        int x = Game.player.x;
        display.keyPressed(Canvas.KEY_NUM6);
        end = System.currentTimeMillis() + 2000;
        // The key is handled on another thread, so this polls up to 2 s. One press must move the
        // player exactly 400.
        while (Game.player.x == x && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(x + 400, Game.player.x);
    }
}
