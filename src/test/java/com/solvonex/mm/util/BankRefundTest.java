/*
 * Checks BankRefund's schedules against figures worked out by hand. principal gives one Rate row a
 * month, with price as a decimal string. interest gives the level annuity payment rounded to two
 * places. zuhejin and zuhezi add a second loan's schedule to the first.
 */
package com.solvonex.mm.util;

import static org.junit.Assert.assertEquals;

import com.solvonex.mm.model.Rate;

import java.util.List;

import org.junit.Test;

/**
 * Schedules for a commercial loan of 120000 at 6 % and a provident-fund loan of 60000 at 3 %,
 * both over one year, worked out by hand.
 */
public class BankRefundTest {

    @Test
    public void equalPrincipalScheduleHasOneRowAMonth() {
        // 120000 over one year at 6 % gives 10000 of principal a month and 0.5 % monthly interest.
        List<Rate> rows = BankRefund.principal(120000, 0.06, 1);
        assertEquals(12, rows.size());
        assertEquals("10600.0", rows.get(0).price);   // 10000 + 120000 * 0.005
        assertEquals("10050.0", rows.get(11).price);  // 10000 + 10000 * 0.005
        // index counts months from 1, so the twelfth row is 12.
        assertEquals(12, rows.get(11).index);
    }

    @Test
    public void equalInstalmentIsTheAnnuity() {
        assertEquals("10327.97", BankRefund.interest(120000, 0.06, 1).get(0).price);
    }

    @Test
    public void combinedLoansAddBothParts() {
        // month 1: 10600 + (5000 + 60000 * 0.0025); month 12: 10050 + (5000 + 5000 * 0.0025)
        List<Rate> rows = BankRefund.zuhejin(120000, 0.06, 1, 60000, 0.03);
        assertEquals("15750.0", rows.get(0).price);
        assertEquals("15062.5", rows.get(11).price);
        // 10327.9716 + 60000 * 0.0025 * 1.0025^12 / (1.0025^12 - 1) = 10327.9716 + 5081.6219
        assertEquals("15409.59", BankRefund.zuhezi(120000, 0.06, 1, 60000, 0.03).get(0).price);
    }
}
