/*
 * Checks the DTV-source test at the edges of its two id ranges.
 */
package com.selnelor.tvinput.external.interfaces;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SourceManagerInterfaceTest {

    @Test
    public void dtvSourcesAreOneTwoAndEighteenToTwentyOne() {
        for (int id : new int[] {1, 2, 18, 21}) {
            assertTrue("source " + id, SourceManagerInterface.isDtvSource(id));
        }
        // Each of these sits one step outside a range: 0 and 3 flank 1–2, and 17 and 22 flank
        // 18–21.
        for (int id : new int[] {0, 3, 17, 22}) {
            assertFalse("source " + id, SourceManagerInterface.isDtvSource(id));
        }
    }
}
