/*
 * Checks ValidUtils.isEmail and ValidUtils.phone against sample strings, each expected either to
 * pass or to fail.
 */
package com.pribenex.tank.Utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidUtilsTest {

    @Test
    public void emailNeedsNameAtDomainWithTopLevel() {
        assertTrue(ValidUtils.isEmail("jane.doe+tank@mail.example.com"));
        // A domain with no dot after the @ fails, as do a missing @, a space in the name and the
        // empty string.
        assertFalse(ValidUtils.isEmail("jane@example"));
        assertFalse(ValidUtils.isEmail("jane.example.com"));
        assertFalse(ValidUtils.isEmail("jane @example.com"));
        assertFalse(ValidUtils.isEmail(""));
    }

    @Test
    public void phoneIsTenUsDigitsWithOptionalCountryCode() {
        assertTrue(ValidUtils.phone("(555) 123-4567"));
        assertTrue(ValidUtils.phone("+1 555.123.4567"));
        assertFalse(ValidUtils.phone("555-1234"));
        // Ten digits after +44 fail, unlike ten digits after +1, and a letter among the digits
        // also fails.
        assertFalse(ValidUtils.phone("+44 20 7946 0958"));
        assertFalse(ValidUtils.phone("555-123-456a"));
    }
}
