package com.bellano.dorvono.provider.generated.base;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Base of the selection builders: builds a WHERE clause with its arguments, an ORDER BY and a GROUP BY
 * (passed to {@link BaseContentProvider} as a query parameter of {@link #uri()}).
 */
public abstract class AbstractSelection<T extends AbstractSelection<?>> {
    private static final String EQ = "=?";
    private static final String PAREN_OPEN = "(";
    private static final String PAREN_CLOSE = ")";
    private static final String AND = " AND ";
    private static final String OR = " OR ";
    private static final String IS_NULL = " IS NULL";
    private static final String IS_NOT_NULL = " IS NOT NULL";
    private static final String IN = " IN (";
    private static final String NOT_IN = " NOT IN (";
    private static final String COMMA = ",";
    private static final String GT = ">?";
    private static final String LT = "<?";
    private static final String GT_EQ = ">=?";
    private static final String LT_EQ = "<=?";
    private static final String NOT_EQ = "<>?";
    private static final String LIKE = " LIKE ?";
    private static final String DESC = " DESC";

    private final StringBuilder mSelection = new StringBuilder();
    private final List<String> mSelectionArgs = new ArrayList<>(5);
    private final StringBuilder mOrderBy = new StringBuilder();
    private String mGroupBy;

    protected void addEquals(String column, Object[] value) {
        addEqualsOrNot(column, value, EQ, IS_NULL, IN);
    }

    protected void addNotEquals(String column, Object[] value) {
        addEqualsOrNot(column, value, NOT_EQ, IS_NOT_NULL, NOT_IN);
    }

    private void addEqualsOrNot(String column, Object[] value, String compare, String nullCompare, String in) {
        mSelection.append(column);
        if (value == null || (value.length == 1 && value[0] == null)) {
            mSelection.append(nullCompare);
        } else if (value.length == 1) {
            mSelection.append(compare);
            mSelectionArgs.add(valueOf(value[0]));
        } else {
            mSelection.append(in);
            for (int i = 0; i < value.length; i++) {
                if (i > 0) mSelection.append(COMMA);
                mSelection.append("?");
                mSelectionArgs.add(valueOf(value[i]));
            }
            mSelection.append(PAREN_CLOSE);
        }
    }

    protected void addLike(String column, String[] values) {
        addLikeValues(column, values, "", "");
    }

    protected void addContains(String column, String[] values) {
        addLikeValues(column, values, "%", "%");
    }

    protected void addStartsWith(String column, String[] values) {
        addLikeValues(column, values, "", "%");
    }

    protected void addEndsWith(String column, String[] values) {
        addLikeValues(column, values, "%", "");
    }

    private void addLikeValues(String column, String[] values, String before, String after) {
        mSelection.append(PAREN_OPEN);
        for (int i = 0; i < values.length; i++) {
            if (i > 0) mSelection.append(OR);
            mSelection.append(column).append(LIKE);
            mSelectionArgs.add(before + values[i] + after);
        }
        mSelection.append(PAREN_CLOSE);
    }

    protected void addGreaterThan(String column, Object value) {
        addCompare(column, GT, value);
    }

    protected void addGreaterThanOrEquals(String column, Object value) {
        addCompare(column, GT_EQ, value);
    }

    protected void addLessThan(String column, Object value) {
        addCompare(column, LT, value);
    }

    protected void addLessThanOrEquals(String column, Object value) {
        addCompare(column, LT_EQ, value);
    }

    private void addCompare(String column, String compare, Object value) {
        mSelection.append(column).append(compare);
        mSelectionArgs.add(valueOf(value));
    }

    /**
     * The argument string for a value, stored the way the content values store it:
     * dates as milliseconds, booleans as 1/0, enums as their ordinal.
     */
    private static String valueOf(Object obj) {
        if (obj instanceof Date) {
            return String.valueOf(((Date) obj).getTime());
        } else if (obj instanceof Boolean) {
            return (Boolean) obj ? "1" : "0";
        } else if (obj instanceof Enum) {
            return String.valueOf(((Enum<?>) obj).ordinal());
        }
        return String.valueOf(obj);
    }

    protected Object[] toObjectArray(int... array) {
        Object[] res = new Object[array.length];
        for (int i = 0; i < array.length; i++) {
            res[i] = array[i];
        }
        return res;
    }

    protected Object[] toObjectArray(long... array) {
        Object[] res = new Object[array.length];
        for (int i = 0; i < array.length; i++) {
            res[i] = array[i];
        }
        return res;
    }

    protected Object[] toObjectArray(Boolean value) {
        return new Object[] {value};
    }

    @SuppressWarnings("unchecked")
    public T openParen() {
        mSelection.append(PAREN_OPEN);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T closeParen() {
        mSelection.append(PAREN_CLOSE);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T and() {
        mSelection.append(AND);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T or() {
        mSelection.append(OR);
        return (T) this;
    }

    /**
     * Returns the selection produced by this object, or {@code null} if it is empty.
     */
    public String sel() {
        return mSelection.length() == 0 ? null : mSelection.toString();
    }

    /**
     * Returns the selection arguments produced by this object, or {@code null} if there are none.
     */
    public String[] args() {
        int size = mSelectionArgs.size();
        if (size == 0) return null;
        return mSelectionArgs.toArray(new String[size]);
    }

    /**
     * Returns the order string produced by this object, or {@code null} if none was set.
     */
    public String order() {
        return mOrderBy.length() > 0 ? mOrderBy.toString() : null;
    }

    @SuppressWarnings("unchecked")
    public T orderBy(String order, boolean desc) {
        if (mOrderBy.length() > 0) mOrderBy.append(COMMA);
        mOrderBy.append(order);
        if (desc) mOrderBy.append(DESC);
        return (T) this;
    }

    public T orderBy(String order) {
        return orderBy(order, false);
    }

    @SuppressWarnings("unchecked")
    public T groupBy(String groupBy) {
        mGroupBy = groupBy;
        return (T) this;
    }

    protected abstract Uri baseUri();

    /**
     * Returns the URI to query with this selection (carrying the group by, if any).
     */
    public Uri uri() {
        Uri uri = baseUri();
        if (mGroupBy != null) {
            uri = uri.buildUpon().appendQueryParameter(BaseContentProvider.QUERY_GROUP_BY, mGroupBy).build();
        }
        return uri;
    }

    /**
     * Deletes the rows matching this selection.
     *
     * @param contentResolver The content resolver to use.
     * @return The number of rows deleted.
     */
    public int delete(ContentResolver contentResolver) {
        return contentResolver.delete(uri(), sel(), args());
    }

    /**
     * Returns a {@link CursorLoader} for this selection.
     */
    public abstract CursorLoader getCursorLoader(Context context, String[] projection);
}
