/*
 * Looks up telephone numbering data in a local SQL database and hands results back as Cursors.
 * Each public query method cleans up the user's text, checks its length or form, and returns null
 * when the input does not qualify. If it qualifies, the method runs parameterised SQL on the read
 * database. Most queries go through buildQuery, which joins number rows to their ndc, region (with
 * up to three parent regions), operator and brand rows. The public methods are synchronized on the
 * instance, so one instance builds and starts only one query at a time.
 */
package com.quanorex.callerinfo;

import android.content.Context;
import android.database.Cursor;

import com.quanorex.database.DatabaseHelper;

import java.io.IOException;

public final class NumberDatabase extends DatabaseHelper {
    public NumberDatabase(final Context context) throws IOException {

        super(context, "ru", 4);

        // IF NOT EXISTS lets this run on every construction without failing once the index exists.
        // The index serves the number.ndc_id == ndc._id join that every query here uses.
        getWriteDatabase().execSQL("CREATE INDEX IF NOT EXISTS i_ndc_id ON number (ndc_id ASC)");
    }

    // Joins up to four levels of parent regions into one comma-separated column.
    private String buildQuery(final String where, final String limit) {

        // The where argument must begin with " WHERE" and at least one condition, because the
        // fixed " AND ..." joins are appended straight after it. SUBSTR pads to seven digits, so
        // an ssn of 12345 becomes '000000012345' and its last seven characters give '0012345'.
        // When a parent level is missing, ', ' || NULL yields NULL and COALESCE turns it into '',
        // so a region with one parent reads "A, B" with no trailing commas.
        return "SELECT number._id AS _id"
                + ", ndc.value AS ndc"
                + ", SUBSTR('0000000' || number.ssn, -7, 7) AS ssn"
                + ", SUBSTR('0000000' || number.fsn, -7, 7) AS fsn"
                + ", COALESCE(region.value, '') || COALESCE(', ' || region2.value, '') || COALESCE(', ' || region3.value, '') || COALESCE(', ' || region4.value, '')"
                + " AS region"
                + ", operator.value AS operator, brand.value AS brand"
                + " FROM ndc, number, region, operator"
                + " LEFT JOIN region AS region2 ON region2._id == region.parent_id"
                + " LEFT JOIN region AS region3 ON region3._id == region2.parent_id"
                + " LEFT JOIN region AS region4 ON region4._id == region3.parent_id"
                + " LEFT JOIN brand ON brand._id == operator.brand_id"
                + where
                + " AND number.region_id == region._id AND number.operator_id == operator._id"
                + limit;
    }

    public synchronized Cursor queryRandomNumber() {

        // The subquery picks one random ndc row, and LIMIT 1 then returns the first number row for
        // that ndc. If that ndc has no number rows, the cursor is empty.
        final String sql = buildQuery(
                " WHERE number.ndc_id == ndc._id AND ndc._id IN (SELECT ndc._id FROM ndc ORDER BY RANDOM() LIMIT 1)",
                " LIMIT 1");

        return getReadDatabase().rawQuery(sql, null);
    }

    public synchronized Cursor queryNdcPrefix(final String queryText) {

        Cursor cursor = null;

        final String value = PhoneUtils.digitsOnly(queryText);

        // Only 0 to 2 digits qualify. An empty digit string gives the pattern '%', which matches
        // every ndc value, so the first 100 are returned.
        if (value != null && value.length() <= 2) {

            final StringBuilder sqlBuilder = new StringBuilder();

            sqlBuilder.append("SELECT ndc._id AS _id, ndc.value AS ndc");
            sqlBuilder.append(" FROM ndc");
            sqlBuilder.append(" WHERE ndc.value LIKE ?");
            sqlBuilder.append(" ORDER BY ndc.value ASC");
            sqlBuilder.append(" LIMIT 100");

            final String sql = sqlBuilder.toString();

            final String[] params = new String[] { value + '%' };

            cursor = getReadDatabase().rawQuery(sql, params);
        }

        return cursor;
    }

    /**
     * Splits the digits into a three-digit ndc and a partial subscriber part, and widens that part
     * into a seven-digit range. For example, "9161234" gives ndc "916" with ssnStart "1234000" and
     * fsnEnd "1234999". Three digits give "0000000" to "9999999", which is the whole ndc. Results
     * come in pages of 5000 rows, starting at offset.
     */
    public synchronized Cursor queryNumbersByPrefix(final String queryText, final int offset) {

        Cursor cursor = null;

        final String value = PhoneUtils.digitsOnly(queryText);

        if (value != null && value.length() >= 3 && value.length() <= 10) {

            final String ssn = value.substring(3) + "0000000";

            final String ssnStart = ssn.substring(0, 7);

            final String fsn = value.substring(3) + "9999999";

            final String fsnEnd = fsn.substring(0, 7);

            final String sql = buildQuery(
                    new StringBuilder()
                            .append(" WHERE ndc.value == ?")
                            .append(" AND number.ndc_id == ndc._id")
                            .append(" AND (? BETWEEN number.ssn AND number.fsn")
                            .append("   OR ? BETWEEN number.ssn AND number.fsn")
                            .append("   OR number.ssn BETWEEN ? AND ?")
                            .append("   OR number.fsn BETWEEN ? AND ?)")
                            .toString(),
                    " LIMIT 5000 OFFSET ?");

            // The order must match the placeholders: the ndc first, then the start and end bounds
            // three times, then the offset.
            final String[] params = new String[] {
                    value.substring(0, 3),
                    ssnStart,
                    fsnEnd,
                    ssnStart,
                    fsnEnd,
                    ssnStart,
                    fsnEnd,
                    String.valueOf(offset)
            };

            cursor = getReadDatabase().rawQuery(sql, params);
        }

        return cursor;
    }

    public synchronized Cursor queryByFullNumber(final String queryText) {

        Cursor cursor = null;

        final String value = PhoneUtils.normalizePhone(queryText);

        // value.substring below relies on value having at least ten characters.
        if (value != null && PhoneUtils.isRussianNumber(value)) {

            final String sql = buildQuery(
                    new StringBuilder()
                            .append(" WHERE ndc.value == ?")
                            .append(" AND number.ndc_id == ndc._id")
                            .append(" AND ? BETWEEN number.ssn AND number.fsn")
                            .toString(),
                    " LIMIT 1");

            // The last ten characters split into a three-character ndc and a seven-character
            // subscriber number. A value ending in "9161234567" gives "916" and "1234567", and the
            // row whose ssn..fsn range contains the subscriber number is returned.
            final String[] params = new String[] {
                    value.substring(value.length() - 10, value.length() - 7),
                    value.substring(value.length() - 7)
            };

            cursor = getReadDatabase().rawQuery(sql, params);
        }

        return cursor;
    }
}
