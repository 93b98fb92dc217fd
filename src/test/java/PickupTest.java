/*
 * Drives Pickup.update directly and checks its effects on Game's shared player, charges and souls:
 * wall bounces, drifting off screen, each kind's effect when it touches the player, and no
 * collection in states 0 or 6.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

public class PickupTest {
    @Before
    public void newPlayer() {
        // Pickup updates read and write Game's statics, so each test starts from a new player and
        // zero counters.
        Game.player = new Player();
        Game.charges = 0;
        Game.souls = 0;
    }

    // A pickup on the player, collected on its next update
    private static Pickup onPlayer(int kind, int amount) {
        return new Pickup(Game.player.x, Game.player.y, kind, amount);
    }

    @Test
    public void wallBouncesRunOutThenThePickupFliesOffAndExpires() {
        Pickup p = new Pickup(900, 8000, 0, 1);
        p.dx = -300;
        p.dy = 0;
        p.bounces = 1;
        // The first update reverses dx and uses up the only bounce.
        p.update();
        assertEquals(300, p.dx);
        assertEquals(0, p.bounces);
        p.dx = -300;
        // no bounce left: it flies off and expires once more than 15 px past the edge
        for (int i = 0; i < 9; i++) {
            p.update();
        }
        assertEquals(-300, p.dx);
        assertEquals(1, p.state);
        p.update();
        assertEquals(0, p.state);
    }

    @Test
    public void soulsDriftLeftWithoutBouncingAndExpireOffScreen() {
        Pickup p = new Pickup(1000, 8000, 3, 10);
        int frames = 0;
        while (p.state != 0) {
            p.update();
            frames++;
        }
        // off the left edge by more than 1 px: x + 1000 < -100, moving 200 per frame
        assertEquals(11, frames);
    }

    @Test
    public void collectingAppliesEachKindsEffect() {
        Pickup energy = onPlayer(0, 20);
        energy.update();
        assertEquals(0, energy.state);
        // An amount of 20 on energy 12 stops at 24, not 32, and the Game.playerEnergy copy
        // follows.
        assertEquals(24, Game.player.energy);
        assertEquals(24, Game.playerEnergy);

        Game.charges = 2;
        onPlayer(1, 1).update();
        assertEquals(3, Game.charges);
        onPlayer(1, 1).update();
        // Charges stop at 3.
        assertEquals(3, Game.charges);

        onPlayer(2, 0).update();
        // Kind 2 starts the player's special move.
        assertEquals(6, Game.player.state);

        // Puts the player back in state 1, because state 6 would block collection.
        Game.player.state = 1;
        Pickup souls = onPlayer(4, 50);
        souls.update();
        assertEquals(50, Game.souls);
        // After giving souls, the pickup stays in state 2 for 9 updates with one bounce left, then
        // is gone on the next.
        for (int i = 0; i < 9; i++) {
            assertEquals(2, souls.state);
            souls.update();
        }
        assertEquals(1, souls.bounces);
        souls.update();
        assertEquals(0, souls.state);
    }

    @Test
    public void nothingIsCollectedInState0Or6() {
        byte[] states = {0, 6};
        for (int i = 0; i < states.length; i++) {
            Game.player.state = states[i];
            Pickup p = onPlayer(0, 5);
            p.update();
            // The pickup stays in state 1 and energy stays 12.
            assertEquals(1, p.state);
            assertEquals(12, Game.player.energy);
        }
    }

    @Test
    public void specialMoveEndsAfterItsFrames() {
        Game.player.useSpecial();
        for (int i = 0; i < 19; i++) {
            Game.player.update();
        }
        // Nineteen updates leave the special running, and the twentieth ends it.
        assertEquals(6, Game.player.state);
        Game.player.update();
        assertEquals(1, Game.player.state);
    }
}
