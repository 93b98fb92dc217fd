/*
 * Checks GameData's static tables and storage. Sine and cosine take degrees and return values
 * scaled by 10000, rounded to four places. Menu labels are compared with fixed strings. Stage
 * scripts for stages 1 to 3 share one shape, and other stage numbers give null. Record-store
 * writes replace the stored bytes and read back as written.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;

public class GameDataTest {
    @BeforeClass
    public static void startEmulator() {
        Headless.main(new String[0]);
    }

    @Test
    public void sineAndCosineCoverTheFourQuadrants() {
        // The wrap cases cover negative and large angles: -30 matches 330 (sine -5000, cosine
        // 8660), -360 matches 0, and 390 matches 30.
        int[] angles = {30, 90, 120, 180, 210, 270, 300, 360, -30, -360, 390};
        int[] sines = {5000, 10000, 8660, 0, -5000, -10000, -8660, 0, -5000, 0, 5000};
        int[] cosines = {8660, 0, -5000, -10000, -8660, 0, 5000, 10000, 8660, 10000, 8660};
        for (int i = 0; i < angles.length; i++) {
            assertEquals("sine " + angles[i], sines[i], GameData.sine(angles[i]));
            assertEquals("cosine " + angles[i], cosines[i], GameData.cosine(angles[i]));
        }
    }

    @Test
    public void menuLabels() {
        assertEquals("\u65b0\u6e38\u620f", GameData.getMenuLabel(0));
        // indexOf > 0 means the substring is present but not at the start of label 7.
        assertTrue(GameData.getMenuLabel(7).indexOf("9\u5fc5\u6740") > 0);
    }

    @Test
    public void stageScripts() {
        for (int stage = 1; stage <= 3; stage++) {
            byte[][][] script = GameData.getStageScript(stage);
            for (int i = 0; i < script.length; i++) {
                // Every entry's first row holds exactly one byte.
                assertEquals(1, script[i][0].length);
            }
            byte[][] last = script[script.length - 1];
            assertArrayEquals(new byte[]{5}, last[0]);
            assertArrayEquals(new byte[]{(byte) (20 + stage), 1, (byte) (10 + stage)}, last[1]);
            // each call builds fresh arrays
            last[1][0] = 0;
            assertEquals(20 + stage, GameData.getStageScript(stage)[script.length - 1][1][0]);
        }
        assertNull(GameData.getStageScript(0));
        assertNull(GameData.getStageScript(4));
    }

    @Test
    public void saveRecordsAreWrittenAndReadBack() {
        // Reading a store that was never written returns null, and writes also return null.
        assertNull(GameData.accessRecordStore(true, null, "missing"));
        assertNull(GameData.accessRecordStore(false, new byte[]{1, 2, 3}, "save"));
        assertNull(GameData.accessRecordStore(false, new byte[]{4, 5}, "save"));
        // The second write replaced the first, so only {4, 5} reads back.
        assertArrayEquals(new byte[]{4, 5}, GameData.accessRecordStore(true, null, "save"));
        // a write with no data keeps the save
        GameData.accessRecordStore(false, null, "save");
        assertArrayEquals(new byte[]{4, 5}, GameData.accessRecordStore(true, null, "save"));
    }
}
