/*
 * Computes loan repayment figures with BigDecimal. A Builder collects the repayment type, a
 * monthly rate converted from a percentage, the principal and the number of months. calc checks
 * amount and months, then builds a LoanResult. The LoanResult constructor does the whole
 * calculation at once and stores the monthly payments, their total, and the interest as total
 * minus principal. rate must be called before calc for either repayment type, since the
 * constructor multiplies by the monthly rate.
 */
package com.solvonex.mm.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 贷款业务计算
 *
 */
public class LoanCalc {
    /**
     * 本息计算（等额本息）
     */
    public static final int TYPE_INTEREST = 0;
    /**
     * 本金计算（等额本金）
     */
    public static final int TYPE_PRINCIPAL = 1;

    /**
     * 按年利率
     */
    public static final int RATE_YEAR = 0;
    /**
     * 按月利率
     */
    public static final int RATE_MONTH = 1;
    /**
     * 按天利率
     */
    public static final int RATE_DAY = 2;

    /**
     * 私有构造方法，防止类的实例化
     */
    private LoanCalc() {
    }

    public static class Builder {
        /**
         * Defaults to 0, so an unset type means TYPE_INTEREST.
         */
        private int type;
        private BigDecimal rateMonth;
        private BigDecimal amount;
        private int monthes;


        public Builder type(int type) {
            this.type = type;
            return this;
        }

        /**
         * 设置利率
         *
         * @param rate 利率（百分数）
         * @param bit  利率类型，0:年利率，1:月利率
         */
        public Builder rate(double rate, int bit) {
            double monthRate;
            // Percent in, monthly fraction out: a yearly 6 becomes 6 / 1200 = 0.005, and a monthly
            // 0.5 becomes 0.005. RATE_DAY falls into the exception branch.
            if (bit == RATE_YEAR) {
                monthRate = rate / 1200.0;
            } else if (bit == RATE_MONTH) {
                monthRate = rate / 100.0;
            } else {
                throw new IllegalArgumentException("invalid rate type");
            }
            this.rateMonth = BigDecimal.valueOf(monthRate);
            return this;
        }

        /**
         * 设置贷款总额
         */
        public Builder amount(double total) {
            amount = BigDecimal.valueOf(total);
            return this;
        }

        /**
         * 设置贷款月数
         */
        public Builder month(int month) {
            this.monthes = month;
            return this;
        }

        /**
         * 开始根据还款类型计算
         */
        public LoanResult calc() {
            if (amount == null) {
                throw new NullPointerException("amount is null");
            } else if (monthes <= 0) {
                throw new IllegalArgumentException("invalid monthes : " + monthes);
            } else {
                return new LoanResult(this);
            }
        }
    }

    public static class LoanResult {
        private BigDecimal total = BigDecimal.ZERO;
        private List<BigDecimal> details;
        private BigDecimal interest;
        private BigDecimal principal;
        private int monthes;

        /**
         * 计算贷款
         *
         * @param loan
         */
        private LoanResult(Builder loan) {
            principal = loan.amount;
            monthes = loan.monthes;
            details = new ArrayList<BigDecimal>(monthes);
            BigDecimal item;
            // A type that matches neither constant fills no details and leaves total at zero.
            if (loan.type == TYPE_INTEREST) {
                BigDecimal tmp = BigDecimal.ONE.add(loan.rateMonth).pow(monthes);
                BigDecimal x = principal.multiply(loan.rateMonth).multiply(tmp);
                BigDecimal y = tmp.subtract(BigDecimal.ONE);
                // Annuity payment rounded to cents: 120,000 at 0.005 over 12 months gives tmp ≈
                // 1.0616778 and avg = 10,327.97, so total is 123,935.64.
                BigDecimal avg = x.divide(y, 2, BigDecimal.ROUND_HALF_UP);
                // 等额本息,每月还款额度一样
                for (int i = 0; i < monthes; i++) {
                    details.add(avg);// 每月还款额度
                    total = total.add(avg);
                }
            } else if (loan.type == TYPE_PRINCIPAL) {
                // 每月还的本金 = 总本金/贷款期
                // 每月还款 = 每月本金 + 剩余本金*月利率
                BigDecimal base = principal.divide(BigDecimal.valueOf(monthes), 6, BigDecimal.ROUND_HALF_UP);
                // base is the principal share per month, kept at six places. rest adds up the
                // shares already repaid, so month i charges interest on principal − (i−1)·base.
                BigDecimal rest = BigDecimal.ZERO;
                // With 120,000, 0.005 and 12 months, month 1 pays 10,000 + 600 = 10,600.00 and
                // month 2 pays 10,550.00, each month 50 less than the one before.
                for (int i = 1; i <= monthes; i++) {
                    // 剩余本金的当月利息
                    BigDecimal t = (principal.subtract(rest)).multiply(loan.rateMonth);
                    // 每月还款总数
                    item = base.add(t).setScale(2, BigDecimal.ROUND_HALF_UP);
                    details.add(item);
                    total = total.add(item);
                    rest = rest.add(base);// 累计还款本金
                }
            }
            // Interest is derived from the rounded monthly amounts, so it carries their rounding.
            interest = total.subtract(principal);
        }

        public BigDecimal getTotal() {
            return total;  //还款总额
        }

        public BigDecimal getInterest() {
            return interest;  //总共需要还款的利息
        }

        public BigDecimal getPrincipal() {
            return principal;  //贷款总金额
        }

        public BigDecimal getFirst() {
            return details != null && details.size() > 0 ? details.get(0) : BigDecimal.ZERO;  //首月还款额
        }

        public BigDecimal getLast() {
            return details != null && details.size() > 0 ? details.get(details.size() - 1) : BigDecimal.ZERO;
        }

        public BigDecimal getDiff() {
            // First payment minus second: zero for equal installments, the monthly decrease (50 in
            // the example above) for equal principal, and zero when there are fewer than two
            // months.
            return details != null && details.size() > 1 ? details.get(0).subtract(details.get(1)) : BigDecimal.ZERO;
        }
    }
}
