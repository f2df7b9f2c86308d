/*
 * Builds the same loan through LoanCalc.Builder for each repayment type and checks the LoanResult
 * figures worked out by hand. A daily rate is refused as soon as it is set.
 */
package com.solvonex.mm.util;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

/** A loan of 120000 over 12 months at 6 % a year (0.5 % a month), worked out by hand. */
public class LoanCalcTest {

    private static LoanCalc.Builder loan(int type) {
        // 6 with RATE_YEAR means 6 % a year, which these tests treat as 0.5 % a month.
        return new LoanCalc.Builder().type(type).rate(6, LoanCalc.RATE_YEAR).amount(120000).month(12);
    }

    @Test
    public void equalInstalmentsPayTheAnnuityEveryMonth() {
        // 120000 * 0.005 * 1.005^12 / (1.005^12 - 1) = 10327.9716
        LoanCalc.LoanResult r = loan(LoanCalc.TYPE_INTEREST).calc();
        assertEquals(new BigDecimal("10327.97"), r.getFirst());
        assertEquals(new BigDecimal("10327.97"), r.getLast());
        // The total is 12 × 10327.97, and the interest is that total less the 120000 borrowed.
        assertEquals(new BigDecimal("123935.64"), r.getTotal());
        assertEquals(new BigDecimal("3935.64"), r.getInterest());
    }

    @Test
    public void equalPrincipalPaysLessEachMonth() {
        // 10000 of principal a month plus 0.5 % of what is still owed: 10600, 10550, ... 10050.
        LoanCalc.LoanResult r = loan(LoanCalc.TYPE_PRINCIPAL).calc();
        // compareTo ignores scale, so 10600 matches whatever number of decimal places the result
        // carries, unlike the equals checks in the test above.
        assertEquals(0, new BigDecimal("10600").compareTo(r.getFirst()));
        assertEquals(0, new BigDecimal("10050").compareTo(r.getLast()));
        // getDiff is the drop from one month to the next: 0.5 % of the 10000 repaid each month,
        // which is 50.
        assertEquals(0, new BigDecimal("50").compareTo(r.getDiff()));
        // interest = 0.005 * (120000 + 110000 + ... + 10000) = 3900
        assertEquals(0, new BigDecimal("3900").compareTo(r.getInterest()));
    }

    @Test(expected = IllegalArgumentException.class)
    public void dailyRateIsRefused() {
        // The exception comes from rate() itself, before calc or any other setter is called.
        new LoanCalc.Builder().rate(0.01, LoanCalc.RATE_DAY);
    }
}
