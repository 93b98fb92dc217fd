import javax.microedition.lcdui.Graphics;

public final class Pickup extends Sprite {
    // Bounce count / feedback duration counter
    byte bounces;
    // Pixels the pickup may go past the play area before it expires
    int expiryMargin;
    // Kind-specific payload added to the player on collection
    int amount;

    // Constructor: sets position, state, and spawn motion for pickup type
    public Pickup(int x, int y, int type, int amount) {
        this.bounces = 0;
        this.x = x;
        this.y = y;
        this.expiryMargin = 15;
        this.state = 1;
        // Positions are in hundredths of a pixel, since draw divides by 100. 6400 is the middle of
        // the 12800-wide area, so a pickup spawned on the left drifts right and one on the right
        // drifts left.
        this.dx = (x <= 6400) ? ((short) 300) : ((short) -300);
        this.dy = (Game.random() % 2 == 0) ? ((short) -300) : ((short) 300);
        // This overrides the 0 set above. Kinds 3 and 4 reset it to 0, so they never reflect off
        // walls and only drift left until they expire.
        this.bounces = 6;
        this.amount = amount;
        this.kind = (byte) type;
        switch (type) {
            case 0:
                this.rangeX = 700;
                this.rangeY = 900;
                break;
            case 1:
                this.rangeX = 800;
                this.rangeY = 1200;
                break;
            case 2:
                this.rangeX = 700;
                this.rangeY = 1500;
                break;
            case 3:
                this.rangeX = 1000;
                this.rangeY = 1000;
                this.dx = -200;
                this.dy = 0;
                this.bounces = 0;
                this.expiryMargin = 1;
                break;
            case 4:
                this.rangeX = 600;
                this.rangeY = 700;
                this.dx = -200;
                this.dy = 0;
                this.bounces = 0;
                this.expiryMargin = 1;
                break;
        }
    }

    // Draw: shows floating amount text after collection, otherwise the item sprite
    public void draw(Graphics g, AnimatedSprite pickupImg) {
        if (this.state == 2) {
            // The clip is reset to the whole 128x160 screen because sprite drawing leaves it
            // narrowed to one frame. The text sits rangeY above the pickup and alternates red and
            // yellow each tick.
            g.setClip(0, 0, 128, 160);
            g.setColor((Game.frameTick % 2 == 0) ? 0xFF0000 : 0xFFFF00);
            g.drawString(String.valueOf(this.amount), this.x / 100, (this.y - this.rangeY) / 100, Graphics.TOP | Graphics.LEFT);
        } else {
            pickupImg.drawAnimated(g, this.x / 100, this.y / 100);
        }
    }

    // Update: move the pickup, bounce off walls, and collect on player contact
    public void update() {
        if (this.state == 2) {
            // In state 2, bounces is reused as a frame countdown for the floating text, starting
            // at 10.
            this.bounces--;
            if (this.bounces == 0) {
                this.state = 0;
            }
            return;
        }
        this.x += this.dx;
        this.y += this.dy;
        if (this.bounces > 0) {
            if (this.x - this.rangeX <= 0) {
                // Using abs points the velocity inward even if the pickup stays past the wall for
                // several frames, so it cannot flip back and forth. A corner hit costs two bounces
                // in one frame.
                this.dx = (short) Math.abs(this.dx);
                this.bounces--;
            }
            if (this.x + this.rangeX >= 12800) {
                this.dx = (short) (-Math.abs(this.dx));
                this.bounces--;
            }
            if (this.y - 2000 <= 0) {
                this.dy = (short) Math.abs(this.dy);
                this.bounces--;
            }
            if (this.y + 1000 >= 16000) {
                this.dy = (short) (-Math.abs(this.dy));
                this.bounces--;
            }
        }
        if (collideWithPlayer()) {
            if (this.kind == 3 || this.kind == 4) {
                this.state = 2; // switch to floating amount text
                this.bounces = 10;
            } else {
                this.state = 0;
            }
        }
        // This runs after collection, so expiring on the same frame as a kind 3/4 pickup sets
        // state 0 and no text is shown.
        if (isExpired(this.expiryMargin)) {
            this.state = 0;
        }
    }

    // Returns true if the player touches the pickup, and applies the pickup effect
    private boolean collideWithPlayer() {
        // A player in state 0 or 6 cannot collect anything.
        if (Game.player.state == 0 || Game.player.state == 6) {
            return false;
        }
        if (!super.collidesWith(Game.player)) {
            return false;
        }
        switch (this.kind) {
            case 0: // add to player energy, capped at 24
                Game.player.energy += this.amount;
                if (Game.player.energy > 24) {
                    Game.player.energy = 24;
                }
                // The byte copy always fits because energy was just capped at 24.
                Game.playerEnergy = (byte) Game.player.energy;
                break;
            case 1: // add charges, capped at 3
                // The amount is added only while charges are below 3. Once at 3 or more, charges
                // are set to 3.
                if (Game.charges < 3) {
                    Game.charges += this.amount;
                    break;
                } else {
                    Game.charges = 3;
                    break;
                }
            case 2:
                Game.player.useSpecial();
                break;
            case 3:
            case 4:
                Game.souls += this.amount;
                break;
        }
        return true; // consumed on collision
    }
}
