/*
 * Checks MD5Utils.md5 against the well-known digests of the empty string and "abc", in lower-case
 * hex.
 */
package com.pribenex.tank.Utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MD5UtilsTest {

    @Test
    public void md5IsTheLowerCaseHexDigest() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Utils.md5(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Utils.md5("abc"));
    }
}
