/*
 * Checks Network_info.gs3 on an input built for this test and on a malformed one.
 */
package com.belsarex.tamilrasipalan;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkInfoTest {

    @Test
    public void gs3DecodesAValueMadeForThisTest() {
        // "1" + hex pairs "74303e60" + "2", Base64-encoded: shifted and reordered, they give "b2s=".
        assertEquals("ok", Network_info.gs3("MTc0MzAzZTYwMg=="));
    }

    /**
     * The test passes only if gs3 lets a NumberFormatException escape.
     */
    @Test(expected = NumberFormatException.class)
    public void gs3ThrowsWhenTheEndCharactersAreNotHexDigits() {
        Network_info.gs3("eDc0MzAzZTYweQ==");
    }
}
