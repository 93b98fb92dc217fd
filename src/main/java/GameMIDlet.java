/*
 * Entry point: the first startApp builds the single Game canvas, shows it and starts its loop
 * thread. pauseApp and destroyApp leave that thread running.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class GameMIDlet extends MIDlet {
    private Game game;

    // Create the game canvas, show it and start its loop (once: startApp is called again on resume)
    protected void startApp() {
        if (game == null) {
            game = new Game();
            Display.getDisplay(this).setCurrent(game);
            new Thread(game).start();
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
