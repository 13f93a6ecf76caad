package top.ellelor.bhgm;

import java.io.*;
import net.fabricmc.loader.impl.launch.knot.KnotClient;

public class BetterHappyGhastMovementTest {
    public void testDoubleShiftDismountsFromHappyGhastOnly() throws Exception {
        PrintStream out = System.out;
        var printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        KnotClient.main("ghast shift - - - - - - - shift - shift boat shift".split(" "));
        System.setOut(out);
        if (!printed.toString().endsWith("riding\non foot\nriding\non foot\n")) {
            throw new AssertionError(printed);
        }
    }
}
