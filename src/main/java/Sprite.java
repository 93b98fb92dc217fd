/**
 * Base position, velocity and hitbox for game objects, all in hundredths of a pixel. collidesWith
 * compares box centres: two sprites with range 800 overlap only while both centre distances are
 * under 1600, i.e. 16 px, and touching edges don't count. isExpired scales its pixel margin by 100
 * before comparing against the 12800 by 16000 area.
 */
public class Sprite {
    // Position in hundredths of a pixel
    public int x;
    public int y;
    // Movement per frame in hundredths of a pixel
    public short dx;
    public short dy;
    // 0 means gone; the meaning of other values is up to the subclass
    public byte state;
    public byte kind;
    // Half-width and half-height of the hitbox around x, y
    public int rangeX;
    public int rangeY;

    // True if the two hitboxes overlap
    public boolean collidesWith(Sprite other) {
        return Math.abs(this.x - other.x) < this.rangeX + other.rangeX
                && Math.abs(this.y - other.y) < this.rangeY + other.rangeY;
    }

    // True once the sprite has left the 128x160 play area by more than margin pixels on any side
    public boolean isExpired(int margin) {
        margin *= 100;
        return this.x + this.rangeX < -margin || this.x - this.rangeX > 12800 + margin
                || this.y + this.rangeY < -margin || this.y - this.rangeY > 16000 + margin;
    }
}
