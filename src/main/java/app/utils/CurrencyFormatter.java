package app.utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Amounts with two decimals (callers put "Rs " in front) and today's date for headers.
 */
public class CurrencyFormatter {

    public static String format(Double amount) {
        // Always two decimals with no grouping: 300.0 becomes "300.00", using the default locale's
        // separator.
        return new DecimalFormat("0.00").format(amount);
    }

    public static String getTodayDate() {
        // Locale.US keeps the month abbreviation in English whatever the device locale.
        return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date());
    }
}
