/**
 * Holds the player's state and energy. It starts in state 1 with energy 12 at (64, 140) px.
 * useSpecial sets state 6 and a 20-frame timer, and calling it again restarts the timer. Each
 * update in state 6 counts the timer down, and the twentieth update restores state 1. Game calls
 * update once per frame, so the special lasts at least 1.6 s.
 */
public final class Player extends Sprite {
    // Frames the special move lasts
    private static final int SPECIAL_FRAMES = 20;
    // Energy, 0..24
    public int energy;
    // Frames left of the special move
    private int specialTimer;

    // Starts in state 1 near the bottom centre of the play area
    public Player() {
        this.x = 6400;
        this.y = 14000;
        this.rangeX = 800;
        this.rangeY = 800;
        this.state = 1;
        this.energy = 12;
    }

    // Release the special move: state 6, in which nothing is collected, for a fixed time
    public void useSpecial() {
        this.state = 6;
        this.specialTimer = SPECIAL_FRAMES;
    }

    // Count the special move down and return to state 1 when it ends
    public void update() {
        if (this.state == 6) {
            this.specialTimer--;
            if (this.specialTimer == 0) {
                this.state = 1;
            }
        }
    }
}
