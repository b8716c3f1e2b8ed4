/*
 * Pins the behaviour of CheckNumber's static checks on fixed sample inputs: phone length by
 * country code, the two password rules, number text, reading leading digits, bank card grouping,
 * text length and an ID number.
 */
package com.cyrania.app.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CheckNumberTest {

    @Test
    public void phoneNumberLengthFollowsCountryCode() {
        assertTrue(CheckNumber.checkPhoneNumber("13800138000", "86"));
        // Ten digits under code 86 fail where eleven pass.
        assertFalse(CheckNumber.checkPhoneNumber("1380013800", "86"));
        assertTrue(CheckNumber.checkPhoneNumber("91234567", "852"));
        assertTrue(CheckNumber.checkPhoneNumber("0912345678", "886"));
        // The message records that a code not in the table passes any number, here just "1".
        assertTrue("an unknown code is not checked", CheckNumber.checkPhoneNumber("1", "1"));
    }

    @Test
    public void passwordsNeedMixedCharacters() {
        assertFalse(CheckNumber.passwordValid("123456"));
        assertTrue(CheckNumber.passwordValid("abc123"));
        // "abc123" passes as a login password but not as a pay password, while "abcd1234" passes
        // as a pay password.
        assertFalse(CheckNumber.payPasswordValid("abc123"));
        assertTrue(CheckNumber.payPasswordValid("abcd1234"));
    }

    @Test
    public void onlyDigitsWithOneOptionalPointAreANumber() {
        assertTrue(CheckNumber.isNumber("199.00"));
        assertFalse("a nickname that starts with a digit", CheckNumber.isNumber("1号玩家"));
    }

    @Test
    public void leadingDigitsOfATextAreReadAsOneNumber() {
        assertEquals(12, CheckNumber.getNumberForText("12ab"));
        assertEquals(305, CheckNumber.getNumberForText("305号"));
    }

    @Test
    public void cardNumberAndLengthRules() {
        assertEquals("62 2202 1234567890", CheckNumber.parseCardNumber("6222021234567890"));
        assertEquals("", CheckNumber.parseCardNumber("123456"));
        // "a" and "b" count one each, so a total of 4 means the CJK character counts as two.
        assertEquals(4, CheckNumber.parseStringLength("ab\u4e2d"));
        assertTrue(CheckNumber.checkIdentity("11010519491231002X"));
    }
}
