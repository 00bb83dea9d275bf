// Stand-in for Stripe Android's Card (8.x constructor): holds the card and checks it locally.
// Not the real library.
package com.stripe.android.model;

import java.util.Calendar;

public class Card {

    private final String number;
    private final Integer expMonth;
    private final Integer expYear;
    private final String cvc;

    /** Spaces and hyphens in the number are dropped, so "4242-4242-4242-4242" is accepted. */
    public Card(String number, Integer expMonth, Integer expYear, String cvc) {
        this.number = number == null ? null : number.replace(" ", "").replace("-", "");
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvc = cvc == null ? null : cvc.trim();
    }

    public String getNumber() {
        return number;
    }

    public Integer getExpMonth() {
        return expMonth;
    }

    /** A two-digit year is read in the current century. */
    public Integer getExpYear() {
        if (expYear == null || expYear >= 100) {
            return expYear;
        }
        int year = Calendar.getInstance().get(Calendar.YEAR);
        return (year / 100) * 100 + expYear;
    }

    public String getLast4() {
        if (number == null || number.length() < 4) {
            return number;
        }
        return number.substring(number.length() - 4);
    }

    /** The card network from the number's prefix: "Visa", "MasterCard", "American Express" or "Unknown". */
    public String getBrand() {
        if (number != null && number.matches("4[0-9]*")) {
            return "Visa";
        }
        if (number != null && number.matches("(5[1-5]|2[2-7])[0-9]*")) {
            return "MasterCard";
        }
        if (number != null && number.matches("3[47][0-9]*")) {
            return "American Express";
        }
        return "Unknown";
    }

    /** 12-19 digits passing the Luhn check. */
    public boolean validateNumber() {
        if (number == null || !number.matches("[0-9]{12,19}")) {
            return false;
        }
        int sum = 0;
        boolean doubleIt = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubleIt) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }

    /** Month 1-12, and the month not before the current one. */
    public boolean validateExpiryDate() {
        Integer year = getExpYear();
        if (expMonth == null || year == null || expMonth < 1 || expMonth > 12) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        int thisMonth = now.get(Calendar.MONTH) + 1;
        return year > thisYear || (year == thisYear && expMonth >= thisMonth);
    }

    /** 3 or 4 digits. */
    public boolean validateCVC() {
        return cvc != null && cvc.matches("[0-9]{3,4}");
    }
}
