/*
 * Reads each line of aapt's symbol list and keeps only plain int entries that are not styleable.
 * It compares each hex id with the static field of the same name in the matching R inner class,
 * which it finds by reflection. Every mismatch or missing field is collected first, so a single
 * failure lists them all.
 */
package com.solvonex.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Every id that aapt gave a resource (target/aapt/R.txt) must be the id the committed R.java has
 * for it: res/values/public.xml has to pin each one. Plain JUnit, no Robolectric.
 */
public class ResourceIdsTest {

    @Test
    public void aaptIdsEqualCommittedR() throws Exception {
        Path txt = Paths.get("target/aapt/R.txt");
        assertTrue("run aapt first (mvn generate-sources): " + txt, Files.isRegularFile(txt));
        List<String> problems = new ArrayList<>();
        int checked = 0;
        for (String line : Files.readAllLines(txt, StandardCharsets.UTF_8)) {
            // A kept line has four parts separated by spaces, e.g. "int drawable icon 0x7f020001".
            // Entries whose first part is "int[]" fail the first check, and styleable attribute
            // indices fail the third.
            String[] p = line.trim().split(" ");
            if (p.length != 4 || !p[0].equals("int") || p[1].equals("styleable")) continue;
            // The value is parsed as a long, so a hex value above 0x7fffffff does not throw; the
            // cast keeps its low 32 bits.
            int aapt = (int) Long.parseLong(p[3].substring(2), 16);
            Integer committed = committed(p[1], p[2]);
            if (committed == null) {
                problems.add(p[1] + "/" + p[2] + " is not in R.java");
            } else if (committed != aapt) {
                // The suggested public.xml line pins the committed id, so code built against
                // R.java keeps its values.
                problems.add(String.format("%s/%s: aapt 0x%08x, R.java 0x%08x; pin it in res/values/public.xml:"
                        + " <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />",
                        p[1], p[2], aapt, committed, p[1], p[2], committed));
            } else {
                checked++;
            }
        }
        assertEquals(String.join("\n", problems), 0, problems.size());
        // This stops an empty or unparsable R.txt from passing with no problems found.
        assertTrue(checked > 0);
    }

    private static Integer committed(String type, String name) throws Exception {
        try {
            // The "$" picks the nested class, e.g. R$drawable. A missing class or field gives
            // null, and other reflection errors are thrown.
            Field f = Class.forName("com.solvonex.mm.R$" + type).getField(name);
            return f.getInt(null);
        } catch (ClassNotFoundException | NoSuchFieldException e) {
            return null;
        }
    }
}
