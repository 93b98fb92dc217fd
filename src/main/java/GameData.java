/*
 * Holds shared static game settings and lookup data: a table of label strings fetched by index,
 * integer sine and cosine built from one quarter-wave table, a helper that saves or loads a single
 * byte record in the device record store, and hard-coded per-stage script data. Every member is
 * static, so all callers share the same settings and tables. The stage script is the exception:
 * its arrays are built fresh on each call.
 */
import javax.microedition.rms.RecordStore;

public final class GameData {
    /**
     * These settings are plain mutable statics, so a write from any caller changes the value every
     * other reader sees.
     */
    public static byte difficulty = 3;
    public static byte soundMode = 1;
    public static int selectedIndex = 0;
    /**
     * The six values 0 to 5 fall within the index range of the label table.
     */
    public static final byte[] menuIndices = {0, 1, 2, 3, 4, 5};
    // UI label strings: Chinese text for all menu items, headers, instructions
    private static final String[] menuLabels = {
            "\u65b0\u6e38\u620f",
            "\u7ee7\u7eed\u6e38\u620f",
            "\u6392\u884c\u699c",
            "\u6e38\u620f\u8bbe\u7f6e",
            "\u5e2e\u52a9\u8bf4\u660e",
            "\u9000\u51fa",
            "",
            "\u6e38\u620f\u8bf4\u660e\uff1a\n\u795e\u79d8\u7684\u4ed9\u8e2a\u6797\u4e16\u754c\u7a81\u7136\u53d7\u5230\u6765\u81ea\u602a\u7269\u5927\u519b\u7684\u88ad\u51fb\uff0c\u5728\u5404\u4e2a\u62b5\u6297\u52bf\u529b\u5931\u8d25\u540e\u602a\u7269\u4eec\u7ec8\u4e8e\u63a7\u5236\u4e86\u8fd9\u91cc\u3002\u96be\u9053\u4ed9\u8e2a\u6797\u4e16\u754c\u5c31\u6b64\u6c89\u6ca6\u4e0b\u53bb\u4e86\u5417\uff0c\u6b63\u5728\u4ed9\u8e2a\u6797\u91cd\u751f\u7269\u4e3a\u4e4b\u54c0\u4f24\u7684\u65f6\u5019\u4e00\u53ea\u871c\u8702\u7ad9\u4e86\u51fa\u6765\uff0c\u4ed6\u5c06\u9762\u5bf9\u6765\u81ea\u602a\u7269\u5927\u519b\u7684\u653b\u51fb\uff0c\u5e76\u8981\u6210\u529f\u7684\u5c06\u91cd\u751f\u7075\u4ece\u602a\u7269\u7684\u63a7\u5236\u4e0b\u89e3\u6551\u51fa\u6765\u3002\n\n\u6e38\u620f\u89c4\u5219\uff1a\n\u89d2\u8272\u6709\u4e24\u79cd\u6a21\u5f0f\uff0c\u4ee5\u989c\u8272\u6765\u8fdb\u884c\u533a\u5206\uff08\u9ec4\u8272\uff0c\u84dd\u8272\uff09\u5728\u76f8\u5bf9\u5e94\u7684\u6a21\u5f0f\u4e0b\u53ef\u6210\u529f\u5438\u6536\u654c\u4eba\u53d1\u51fa\u7684\u653b\u51fb\u3002\u6bcf\u6b21\u6210\u529f\u5438\u6536\u653b\u51fb\u540e\u4f1a\u589e\u957f\u5fc5\u6740\u6761\u5f53\u5fc5\u6740\u6761\u6ee1\u65f6\u4f1a\u5c4f\u5e55\u53f3\u4fa7\u51fa\u73b0\u4e00\u4e2a\u53ef\u91ca\u653e\u5fc5\u6740\u7684\u56fe\u6807\u3002\n\n\u64cd\u4f5c\u8bf4\u660e\uff1a\n\u624b\u673a\u952e\uff1a2\u4e0a8\u4e0b4\u5de66\u53f35 \u53d8\u6362\u89d2\u8272\u5f62\u60019\u5fc5\u6740\n\u5de6\u8f6f\u6309\u952e\uff1a\u786e\u8ba4/\u8fd4\u56de\u4e3b\u83dc\u5355 \n\u53f3\u8f6f\u6309\u952e\uff1a\u8fd4\u56de/\u6682\u505c\u6e38\u620f\n\n",
            "\u5e2e\u52a9\u8bf4\u660e",
            "\u4f7f\u7528\u89c4\u5219",
            "\u64cd\u4f5c\u65b9\u6cd5",
            "\u6309\u4efb\u610f\u952e\u7ee7\u7eed",
            "......1\u6e38\u620f\u7b80\u4ecb\u5177\u4f53\u5185\u5bb9",
            "......2\u4f7f\u7528\u89c4\u5219\u5177\u4f53\u5185\u5bb9",
            "......3\u64cd\u4f5c\u65b9\u6cd5\u5177\u4f53\u5185\u5bb9",
            "\u901a\u5173",
            "\u8fd4\u56de",
            "\u58f0\u97f3",
            "\u8bf7\u7a0d\u5019...",
            "\u786e\u5b9a",
            "\u80dc\u5229",
            "\u8bf7\u8f93\u5165\u59d3\u540d",
            "",
            "",
            "",
            "\u5f00",
            "\u5173",
            "",
            ""
    };
    // Return the UI label string for given index
    public static final String getMenuLabel(int index) {
        // There is no bounds check here, so an index outside the label table throws
        // ArrayIndexOutOfBoundsException.
        return menuLabels[index];
    }

    // Precomputed sine table (1/10000th units, 0-90 degrees)
    private static final short[] sineTable = {0, 175, 349, 524, 698, 872, 1045, 1219, 1392, 1564, 1736, 1908, 2079, 2249, 2419, 2588, 2756, 2924, 3090, 3255, 3420, 3584, 3746, 3907, 4067, 4226, 4384, 4540, 4695, 4848, 5000, 5150, 5299, 5446, 5592, 5736, 5878, 6018, 6156, 6293, 6428, 6561, 6691, 6820, 6947, 7071, 7193, 7314, 7431, 7547, 7660, 7771, 7880, 7986, 8090, 8192, 8290, 8387, 8480, 8572, 8660, 8746, 8829, 8910, 8988, 9063, 9135, 9205, 9272, 9336, 9397, 9455, 9511, 9563, 9612, 9659, 9703, 9744, 9781, 9816, 9848, 9877, 9902, 9925, 9945, 9962, 9976, 9986, 9994, 9998, 10000};

    // Return sine value in 1/10000th units for an angle in degrees
    public static final short sine(int angle) {
        // Angles above 360 are reduced to 0..359. Exactly 360 passes through unchanged and later
        // falls into the last branch, giving -sineTable[0], which is 0.
        if (angle > 360) {
            angle %= 360;
        }
        if (angle < 0) {
            // Negative angles map into 1..360: for example, -30 becomes 330 and -360 becomes 360.
            angle = 360 - ((-angle) % 360);
        }
        // The first half-turn folds onto the 0..90 table using sin(a) = sin(180 - a), so 150 reads
        // sineTable[30] = 5000.
        if (angle < 180) {
            return angle < 90 ? sineTable[angle] : sineTable[180 - angle];
        }
        if (angle < 270) {
            // In the third quadrant sin(a) = -sin(a - 180), so 200 gives -sineTable[20] = -3420.
            return (short) (-sineTable[angle - 180]);
        }
        // In the fourth quadrant, 300 gives -sineTable[60] = -8660.
        return (short) (-sineTable[360 - angle]);
    }

    // Return cosine value in 1/10000th units using the sine table
    public static final short cosine(int angle) {
        if (angle > 360) {
            angle %= 360;
        }
        if (angle < 0) {
            angle = 360 - ((-angle) % 360);
        }
        if (angle < 180) {
            // Uses cos(a) = sin(90 - a) below 90; the second quadrant is negated, so 120 gives
            // -sineTable[30] = -5000.
            return angle < 90 ? sineTable[90 - angle] : (short) (-sineTable[angle - 90]);
        }
        if (angle < 270) {
            // In the third quadrant, 240 gives -sineTable[30] = -5000.
            return (short) (-sineTable[270 - angle]);
        }
        // In the fourth quadrant, 300 gives sineTable[30] = 5000 and 360 gives sineTable[90] =
        // 10000.
        return sineTable[angle - 270];
    }

    // Read or write one save record; returns record bytes on read, null on write
    public static final byte[] accessRecordStore(boolean readMode, byte[] data, String storeName) {
        byte[] result = null;
        // A write with null data returns at once without touching the store. Reads ignore the data
        // argument entirely.
        if (data == null && !readMode) {
            return null;
        }
        // Writing replaces the whole store
        if (!readMode) {
            try {
                // Deleting the store first means it normally reopens empty, so the write lands as
                // record 1 through addRecord below.
                RecordStore.deleteRecordStore(storeName);
            } catch (Exception e) {
                // Store may not exist yet
            }
        }
        RecordStore rs = null;
        try {
            // Because the create flag is true, a read against a missing store creates it empty and
            // then returns null.
            rs = RecordStore.openRecordStore(storeName, true);
            // Only record id 1 is ever read or written, so the store holds a single save record.
            if (rs.getNumRecords() == 0) {
                // Empty store: write data if in write mode
                if (!readMode) {
                    rs.addRecord(data, 0, data.length);
                }
            } else if (readMode) {
                // Record 1 exists: read and return save data
                result = rs.getRecord(1);
            } else {
                // Record 1 exists: update it with new save data
                rs.setRecord(1, data, 0, data.length);
            }
        } catch (Exception e) {
            // Store access failed - proceed without persistent save
        } finally {
            // The store is closed even when a record operation above failed
            if (rs != null) {
                try {
                    rs.closeRecordStore();
                } catch (Exception e) {
                    // Already closed
                }
            }
        }
        // The result is null on every write, and on a read when the store is empty or any
        // record-store call throws. Callers must treat null as "no saved data".
        return result;
    }

    // Return the stage data for the given stage (1-3), or null for other values
    public static byte[][][] getStageScript(int stage) {
        // The script stays null for any stage outside 1..3, and callers must handle that.
        byte[][][] script = null;
        switch (stage) {
            case 1:
                // Each element is one step: a one-byte header row followed by rows of three or
                // four bytes. In all three stages the final step has header 5 and a single row.
                // The arrays are created with new on every call, so changing the returned data
                // does not affect later calls.
                script = new byte[][][]{{{3}, {1, 1, 1, 2}, {0, 1, 2, 5}, {1, 1, 1, 6}, {1, 1, 1, 4}, {0, 1, 2, 7}, {0, 1, 2, 5}, {1, 1, 1, 6}, {0, 1, 2, 4}, {1, 1, 1, 5}, {0, 1, 2, 6}, {1, 1, 1, 3}}, {{2}, {1, 10, 3}}, {{2}, {10, 1, 8}}, {{2}, {2, 1, 5}, {3, 1, 5, 1}, {4, 1, 5, 2}, {5, 1, 5, 3}, {6, 1, 5, 4}, {7, 1, 5, 5}}, {{2}, {8, 6, 1}}, {{2}, {2, 1, 2}, {3, 1, 2, 1}, {4, 1, 2, 2}, {5, 1, 2, 3}, {6, 1, 2, 4}, {7, 1, 2, 5}}, {{2}, {10, 1, 7}}, {{2}, {10, 1, 6}}, {{5}, {21, 1, 11}}};
                break;
            case 2:
                // Stage 2 has eight steps and reuses rows from stage 1 in a different order, such
                // as the eleven-row step with header 3.
                script = new byte[][][]{{{3}, {0, 10, 5}}, {{2}, {2, 1, 5}, {3, 1, 5, 1}, {4, 1, 5, 2}, {5, 1, 5, 3}, {6, 1, 5, 4}, {7, 1, 5, 5}}, {{2}, {0, 6, 4}}, {{2}, {2, 1, 4}, {3, 1, 4, 1}, {4, 1, 4, 2}, {5, 1, 4, 3}, {6, 1, 4, 4}, {7, 1, 4, 5}}, {{3}, {1, 1, 1, 2}, {0, 1, 2, 5}, {1, 1, 1, 6}, {1, 1, 1, 4}, {0, 1, 2, 7}, {0, 1, 2, 5}, {1, 1, 1, 6}, {0, 1, 2, 4}, {1, 1, 1, 5}, {0, 1, 2, 6}, {1, 1, 1, 3}}, {{2}, {10, 1, 7}}, {{2}, {10, 1, 6}}, {{5}, {22, 1, 12}}};
                break;
            case 3:
                // Stage 3 has ten steps, against nine for stage 1 and eight for stage 2.
                script = new byte[][][]{{{3}, {0, 10, 5}}, {{2}, {10, 1, 10}}, {{2}, {2, 1, 5}, {3, 1, 5, 1}, {4, 1, 5, 2}, {5, 1, 5, 3}, {6, 1, 5, 4}, {7, 1, 5, 5}}, {{2}, {0, 6, 4}}, {{2}, {10, 1, 10}}, {{2}, {2, 1, 4}, {3, 1, 4, 1}, {4, 1, 4, 2}, {5, 1, 4, 3}, {6, 1, 4, 4}, {7, 1, 4, 5}}, {{3}, {1, 1, 1, 2}, {0, 1, 2, 5}, {1, 1, 1, 6}, {1, 1, 1, 4}, {0, 1, 2, 7}, {0, 1, 2, 5}, {1, 1, 1, 6}, {0, 1, 2, 4}, {1, 1, 1, 5}, {0, 1, 2, 6}, {1, 1, 1, 3}}, {{2}, {10, 1, 7}}, {{2}, {10, 1, 6}}, {{5}, {23, 1, 13}}};
                break;
        }
        return script;
    }

    // Static lookup table of three rows
    public static final short[][] stageSpawns = {{0, 0, 1, 0, 2, 158, 3}, {0, 0, 3, 0, 5, 132, 7}, {0, 0, 2, 140, 4, 136, 6}};
}
