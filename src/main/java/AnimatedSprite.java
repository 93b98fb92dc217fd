import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class AnimatedSprite {
    // Spritesheet containing all animation frames stacked vertically
    private Image image;
    // Total number of animation frames in the spritesheet
    public byte frameCount;
    // Pixel offset from frame origin to draw-anchor point
    private byte anchorX;
    // Pixel offset from frame origin to draw-anchor point
    private byte anchorY;
    // Width of a single animation frame in pixels
    public short frameWidth;
    // Height of a single animation frame in pixels
    public short frameHeight;
    public byte hitboxX;
    public byte hitboxY;
    // Cleared on load
    public boolean active;
    // Constructor: loads the sheet and derives the frame size
    public AnimatedSprite(String spritePath, int frames, int anchorX, int anchorY) {
        init(spritePath, frames, anchorX, anchorY);
        this.frameWidth = (short) this.image.getWidth();
        // Frames are stacked vertically and split by integer division, so a 96 px sheet with 4
        // frames gives 24 px frames. frames must be at least 1.
        this.frameHeight = (short) (this.image.getHeight() / frames);
    }

    // Load sprite image and initialise the anchor and frame fields
    private void init(String spritePath, int frames, int anchorX, int anchorY) {
        this.image = Game.loadImage(spritePath);
        // The public hitboxX/hitboxY fields are not set here.
        this.anchorX = (byte) anchorX;
        this.anchorY = (byte) anchorY;
        this.frameCount = (byte) frames;
        this.active = false;
    }

    // Draw a single frame from spritesheet at given position
    public final void drawFrame(int frame, Graphics g, int x, int y) {
        g.setClip(x - this.anchorX, y - this.anchorY, this.frameWidth, this.frameHeight);
        // The whole sheet is drawn shifted up by frame x frameHeight, and the clip shows only that
        // frame. For example, frame 2 at height 24 is drawn 48 px higher. The clip stays narrowed
        // afterwards.
        g.drawImage(this.image, x - this.anchorX, (y - this.anchorY) - (frame * this.frameHeight), Graphics.TOP | Graphics.LEFT);
    }

    // Draw the frame selected by the global frame tick (single-frame sheets draw as is)
    public final void drawAnimated(Graphics g, int x, int y) {
        g.setClip(x - this.anchorX, y - this.anchorY, this.frameWidth, this.frameHeight);
        switch (this.frameCount) {
            case 1:
                g.drawImage(this.image, x - this.anchorX, y - this.anchorY, Graphics.TOP | Graphics.LEFT);
                break;
            default:
                // frameCount must be nonzero. Frames over 127 wrap when cast to byte.
                g.drawImage(this.image, x - this.anchorX, (y - this.anchorY) - ((Game.frameTick % this.frameCount) * this.frameHeight), Graphics.TOP | Graphics.LEFT);
                break;
        }
    }
}
