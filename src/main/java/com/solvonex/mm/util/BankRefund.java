/*
 * Builds mortgage repayment figures with double arithmetic, rounds them through BigDecimal, and
 * returns Rate items whose price is the string form of the rounded amount. principal and zuhejin
 * return one item per month for equal-principal repayment of a single or a combined loan. interest
 * and zuhezi return a single item holding the fixed annuity payment. All four take the annual rate
 * as a fraction, such as 0.0655, and turn it into a monthly rate with resMonthRate.
 */
package com.solvonex.mm.util;

import com.solvonex.mm.model.Rate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BankRefund {

	public static List<Rate> principal(int totalMoney, double rate, int year){
		// A year of zero gives zero months, so the loop never runs and the list comes back empty.
		List<Rate> li = new ArrayList<>();
		//计算当前需要计算的总年数
		int m_year = year;
		//计算还款的总月数
		int totalMonth = m_year * 12;
		//每月需要还的本金部分
		double monthPri = (double) totalMoney / totalMonth;
		//计算月还款率
		double monRate = resMonthRate(rate);
		BigDecimal b = new BigDecimal(monRate);
		// The monthly rate is rounded to six places before use: 0.0655 / 12 becomes 0.005458.
		monRate = b.setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
		// Worked case: 2,000,000 over 20 years gives 240 months of 8,333.33 principal. Month 1
		// adds 2,000,000 × 0.005458 = 10,916 interest, for 19,249.33, and each later month's
		// interest drops by about 45.48.
		for(int i = 1;i <= totalMonth;i ++){
			//计算当前剩余的需要计算利息的本金 - 减去已经还款的本金
			double monthRes = monthPri + ((totalMoney - (i - 1) * monthPri) * monRate);
			BigDecimal b1 = new BigDecimal(monthRes);
			monthRes = b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
			Rate ra = new Rate();
			ra.index = i;
			ra.price = monthRes+"".trim();
			li.add(ra);
		}
		return li;
	}
	//等额本息还款
	public static List<Rate> interest(int totalMoney, double rate, int year){
		List<Rate> li = new ArrayList<>();
		//1.1计算月利率
		double monRate = resMonthRate(rate);
		//2.计算月等额还款数
		double monInterest = totalMoney * monRate * Math.pow(1+monRate, year * 12) / (Math.pow(1+monRate, year * 12) - 1);
		// Payment M = P·r·(1+r)^n / ((1+r)^n − 1), using the unrounded monthly rate (unlike
		// principal) and rounded once to cents.
		BigDecimal b = new BigDecimal(monInterest);
		monInterest = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

		Rate ra = new Rate();
		// Only index 1 is filled because the payment is the same every month.
		ra.index = 1;
		ra.price = monInterest+"".trim();
		li.add(ra);
		return li;
	}
	//计算月利率
	public static double resMonthRate(double rate){
		double monRate = rate/12;
		return monRate;
	}
	//每月供本金 +组合
	public static List<Rate> zuhejin(int sMoney, double srate, int year, int gMoney, double grate){
		List<Rate> li = new ArrayList<>();
		//计算当前需要计算的总年数
		int m_year = year;
		//计算还款的总月数
		int totalMonth = m_year * 12;
		//每月需要还的本金部分
		double monthPri = (double) sMoney / totalMonth;
		//计算月还款率
		double monRate = resMonthRate(srate);
		BigDecimal b = new BigDecimal(monRate);
		monRate = b.setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();

		//每月需要还的本金部分
		double monthPrib = (double) gMoney / totalMonth;

		//计算月还款率
		double monRateb = resMonthRate(grate);
		BigDecimal bb = new BigDecimal(monRateb);
		monRateb = bb.setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();

		// Both loans share one term. Each month's two amounts are added at full precision and only
		// the sum is rounded, so it can differ by a cent from adding two separately rounded
		// payments.
		for(int i = 1;i <= totalMonth;i ++){
			double monthRes = monthPri + ((sMoney - (i - 1) * monthPri) * monRate);
			double monthResb = monthPrib + ((gMoney - (i - 1) * monthPrib) * monRateb);
			BigDecimal b1 = new BigDecimal(monthRes);
			BigDecimal b1b = new BigDecimal(monthResb);
			b1 = b1.add(b1b);
			Rate ra = new Rate();
			ra.index = i;
			ra.price = b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() +"".trim();
			li.add(ra);
		}
		return li;
	}
	//组合贷款 等额本息
	public static List<Rate> zuhezi(int sMoney, double srate, int year, int gMoney, double grate){
		List<Rate> li = new ArrayList<>();
		//商用-月还款率
		double monRate = resMonthRate(srate);
		//2.计算月等额还款数
		double monInterest = sMoney * monRate * Math.pow(1+monRate, year * 12) / (Math.pow(1+monRate, year * 12) - 1);
		BigDecimal b = new BigDecimal(monInterest);
		//公积金-月还款率
		double monRate1 = resMonthRate(grate);
		double monInterest1 = gMoney * monRate1 * Math.pow(1+monRate1, year * 12) / (Math.pow(1+monRate1, year * 12) - 1);
		BigDecimal b2 = new BigDecimal(monInterest1);
		// The two annuities are added unrounded and the sum is rounded once to cents.
		monInterest = b.add(b2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		System.out.println("月供本息和："+monInterest);

		Rate ra = new Rate();
		ra.index = 1;
		ra.price = monInterest+"".trim();
		li.add(ra);
		return li;
	}
		public static void main(String[] args) {
			int totalMoney = 2000000;
			double rate = 0.0655;
			int year = 20;
			//测试 等额本金
			BankRefund.principal(totalMoney, rate, year);
			//测试 等额本息
			BankRefund.interest(totalMoney, rate, year);
		}

}
