/*
 * Builds filter and sort criteria for rows of the pgp_key table and runs them against the app's
 * content provider. Each filter or ordering method passes a column name and its values to an
 * inherited helper from AbstractSelection and returns this same object, so calls chain and build
 * up state in the base class. The query overloads and getCursorLoader read that state through
 * uri(), sel(), args() and order() and wrap the raw Cursor in a PgpKeyCursor. Criteria must be
 * added before querying, because each query reads the state at the moment it is called.
 */
package com.bellano.dorvono.provider.generated.pgpkey;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

import com.bellano.dorvono.provider.generated.base.AbstractSelection;

import java.util.Date;

/**
 * Selection for the {@code pgp_key} table.
 */
public class PgpKeySelection extends AbstractSelection<PgpKeySelection> {
    /**
     * Overrides the base-class hook so that the inherited selection code targets
     * PgpKeyColumns.CONTENT_URI. Every query and loader here calls uri() rather than using this
     * constant directly.
     */
    @Override
    protected Uri baseUri() {
        return PgpKeyColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code PgpKeyCursor} object, which is positioned before the first entry, or null.
     */
    public PgpKeyCursor query(ContentResolver contentResolver, String[] projection) {
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), order());
        // ContentResolver.query may return null, so the null is passed back instead of being
        // wrapped, and callers must check for it before using the result.
        if (cursor == null) {
            return null;
        }
        return new PgpKeyCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code PgpKeyCursor} object, which is positioned before the first entry, or null.
     */
    public PgpKeyCursor query(ContentResolver contentResolver) {
        // Delegates with a null projection, so every column is requested.
        return query(contentResolver, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param context The context to use to acquire a {@link ContentResolver}.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code PgpKeyCursor} object, which is positioned before the first entry, or null.
     */
    public PgpKeyCursor query(Context context, String[] projection) {
        // Follows the same steps as the resolver overload, except that the resolver is fetched
        // from the context on each call; both overloads handle a null cursor the same way.
        Cursor cursor = context.getContentResolver().query(uri(), projection, sel(), args(), order());
        if (cursor == null) {
            return null;
        }
        return new PgpKeyCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param context The context to use to acquire a {@link ContentResolver}.
     * @return A {@code PgpKeyCursor} object, which is positioned before the first entry, or null.
     */
    public PgpKeyCursor query(Context context) {
        // Delegates with a null projection, so all columns are returned.
        return query(context, null);
    }

    /**
     * Takes a list of columns and returns a CursorLoader that loads the matched {@code PgpKeyCursor}.
     *
     * @param context The {@link Context} to use.
     * @param projection A list of {@link PgpKeyColumns} to query. Passing null will query all columns, which is inefficient.
     * @return A {@link CursorLoader} object.
     */
    @Override
    public CursorLoader getCursorLoader(Context context, String[] projection) {
        // The loader takes uri(), sel(), args() and order() when it is built here. Filters added
        // to this selection afterwards do not change what this loader loads.
        return new CursorLoader(context, uri(), projection, sel(), args(), order()) {

            @Override
            public Cursor loadInBackground() {
                // Runs on the loader's background thread and wraps the raw result, so the Cursor
                // delivered to the loader callbacks is a PgpKeyCursor and can be cast to it.
                return new PgpKeyCursor(super.loadInBackground());
            }

        };
    }

    /**
     * Adds an equality filter on the table-qualified _id column. A long[] is not an Object[], so
     * the primitives go through toObjectArray first: id(3, 7) arrives as long[]{3, 7}, and its
     * converted form is what addEquals receives.
     */
    public PgpKeySelection id(long... value) {
        addEquals("pgp_key._id", toObjectArray(value));
        return this;
    }

    /**
     * The negated form of id, which converts the primitive varargs the same way before handing
     * them to addNotEquals.
     */
    public PgpKeySelection idNot(long... value) {
        addNotEquals("pgp_key._id", toObjectArray(value));
        return this;
    }

    /**
     * Passing desc as true requests descending order. The column string carries the same pgp_key
     * table prefix as the id filters, so sorting and filtering name the same column.
     */
    public PgpKeySelection orderById(boolean desc) {
        orderBy("pgp_key._id", desc);
        return this;
    }

    /**
     * Ascending shortcut. Unlike the later no-argument orderBy methods, this one delegates to its
     * boolean overload instead of calling orderBy itself, with the same effect.
     */
    public PgpKeySelection orderById() {
        return orderById(false);
    }

    /**
     * The column name keeps its prefix exactly as written. Like id, this method takes primitive
     * longs and converts them with toObjectArray before the equality helper sees them.
     */
    public PgpKeySelection smeUserId(long... value) {
        addEquals("pgp_key__sme_user_id", toObjectArray(value));
        return this;
    }

    public PgpKeySelection smeUserIdNot(long... value) {
        addNotEquals("pgp_key__sme_user_id", toObjectArray(value));
        return this;
    }

    /**
     * Range filters take a single primitive value, which is boxed automatically when passed on, so
     * no array conversion is needed; smeUserIdGt(10) adds a greater-than condition with bound 10
     * on the same column.
     */
    public PgpKeySelection smeUserIdGt(long value) {
        addGreaterThan("pgp_key__sme_user_id", value);
        return this;
    }

    public PgpKeySelection smeUserIdGtEq(long value) {
        addGreaterThanOrEquals("pgp_key__sme_user_id", value);
        return this;
    }

    public PgpKeySelection smeUserIdLt(long value) {
        addLessThan("pgp_key__sme_user_id", value);
        return this;
    }

    public PgpKeySelection smeUserIdLtEq(long value) {
        addLessThanOrEquals("pgp_key__sme_user_id", value);
        return this;
    }

    /**
     * Orders by the same column string that the smeUserId filters use.
     */
    public PgpKeySelection orderBySmeUserId(boolean desc) {
        orderBy("pgp_key__sme_user_id", desc);
        return this;
    }

    /**
     * Same effect as orderBySmeUserId(false), which gives ascending order.
     */
    public PgpKeySelection orderBySmeUserId() {
        orderBy("pgp_key__sme_user_id", false);
        return this;
    }

    /**
     * Takes boxed Integer varargs, which are already an object array, so they go straight to
     * addEquals without conversion. The range variants below take a primitive int instead.
     */
    public PgpKeySelection serverKeyId(Integer... value) {
        addEquals("server_key_id", value);
        return this;
    }

    public PgpKeySelection serverKeyIdNot(Integer... value) {
        addNotEquals("server_key_id", value);
        return this;
    }

    /**
     * Because the parameter is a primitive int, a null bound cannot be passed here, unlike the
     * Integer equality form.
     */
    public PgpKeySelection serverKeyIdGt(int value) {
        addGreaterThan("server_key_id", value);
        return this;
    }

    public PgpKeySelection serverKeyIdGtEq(int value) {
        addGreaterThanOrEquals("server_key_id", value);
        return this;
    }

    public PgpKeySelection serverKeyIdLt(int value) {
        addLessThan("server_key_id", value);
        return this;
    }

    public PgpKeySelection serverKeyIdLtEq(int value) {
        addLessThanOrEquals("server_key_id", value);
        return this;
    }

    public PgpKeySelection orderByServerKeyId(boolean desc) {
        orderBy("server_key_id", desc);
        return this;
    }

    public PgpKeySelection orderByServerKeyId() {
        orderBy("server_key_id", false);
        return this;
    }

    /**
     * Exact-match filter on the prefixed email column. The Like, Contains, StartsWith and EndsWith
     * variants below hand the same column to different inherited helpers, and AbstractSelection
     * decides how each builds its condition.
     */
    public PgpKeySelection email(String... value) {
        addEquals("pgp_key__email", value);
        return this;
    }

    public PgpKeySelection emailNot(String... value) {
        addNotEquals("pgp_key__email", value);
        return this;
    }

    /**
     * Forwards the values unchanged to addLike; emailContains, emailStartsWith and emailEndsWith
     * each use a separate helper instead.
     */
    public PgpKeySelection emailLike(String... value) {
        addLike("pgp_key__email", value);
        return this;
    }

    public PgpKeySelection emailContains(String... value) {
        addContains("pgp_key__email", value);
        return this;
    }

    public PgpKeySelection emailStartsWith(String... value) {
        addStartsWith("pgp_key__email", value);
        return this;
    }

    public PgpKeySelection emailEndsWith(String... value) {
        addEndsWith("pgp_key__email", value);
        return this;
    }

    public PgpKeySelection orderByEmail(boolean desc) {
        orderBy("pgp_key__email", desc);
        return this;
    }

    public PgpKeySelection orderByEmail() {
        orderBy("pgp_key__email", false);
        return this;
    }

    /**
     * The fingerprint column string has no prefix, unlike email. Column strings differ from field
     * to field, so copy them exactly when adding a filter.
     */
    public PgpKeySelection fingerprint(String... value) {
        addEquals("fingerprint", value);
        return this;
    }

    public PgpKeySelection fingerprintNot(String... value) {
        addNotEquals("fingerprint", value);
        return this;
    }

    public PgpKeySelection fingerprintLike(String... value) {
        addLike("fingerprint", value);
        return this;
    }

    public PgpKeySelection fingerprintContains(String... value) {
        addContains("fingerprint", value);
        return this;
    }

    public PgpKeySelection fingerprintStartsWith(String... value) {
        addStartsWith("fingerprint", value);
        return this;
    }

    public PgpKeySelection fingerprintEndsWith(String... value) {
        addEndsWith("fingerprint", value);
        return this;
    }

    public PgpKeySelection orderByFingerprint(boolean desc) {
        orderBy("fingerprint", desc);
        return this;
    }

    public PgpKeySelection orderByFingerprint() {
        orderBy("fingerprint", false);
        return this;
    }

    /**
     * The same set of text filters as fingerprint, applied to the content column.
     */
    public PgpKeySelection content(String... value) {
        addEquals("content", value);
        return this;
    }

    public PgpKeySelection contentNot(String... value) {
        addNotEquals("content", value);
        return this;
    }

    public PgpKeySelection contentLike(String... value) {
        addLike("content", value);
        return this;
    }

    public PgpKeySelection contentContains(String... value) {
        addContains("content", value);
        return this;
    }

    public PgpKeySelection contentStartsWith(String... value) {
        addStartsWith("content", value);
        return this;
    }

    public PgpKeySelection contentEndsWith(String... value) {
        addEndsWith("content", value);
        return this;
    }

    public PgpKeySelection orderByContent(boolean desc) {
        orderBy("content", desc);
        return this;
    }

    public PgpKeySelection orderByContent() {
        orderBy("content", false);
        return this;
    }

    /**
     * Equality on key_id takes boxed Long varargs, passed directly, while keyIdGt and the other
     * bounds take a primitive long.
     */
    public PgpKeySelection keyId(Long... value) {
        addEquals("key_id", value);
        return this;
    }

    public PgpKeySelection keyIdNot(Long... value) {
        addNotEquals("key_id", value);
        return this;
    }

    public PgpKeySelection keyIdGt(long value) {
        addGreaterThan("key_id", value);
        return this;
    }

    public PgpKeySelection keyIdGtEq(long value) {
        addGreaterThanOrEquals("key_id", value);
        return this;
    }

    public PgpKeySelection keyIdLt(long value) {
        addLessThan("key_id", value);
        return this;
    }

    public PgpKeySelection keyIdLtEq(long value) {
        addLessThanOrEquals("key_id", value);
        return this;
    }

    public PgpKeySelection orderByKeyId(boolean desc) {
        orderBy("key_id", desc);
        return this;
    }

    public PgpKeySelection orderByKeyId() {
        orderBy("key_id", false);
        return this;
    }

    /**
     * These string filters on key_id_hex are separate from the numeric key_id filters above, so
     * matching one column does not constrain the other.
     */
    public PgpKeySelection keyIdHex(String... value) {
        addEquals("key_id_hex", value);
        return this;
    }

    public PgpKeySelection keyIdHexNot(String... value) {
        addNotEquals("key_id_hex", value);
        return this;
    }

    public PgpKeySelection keyIdHexLike(String... value) {
        addLike("key_id_hex", value);
        return this;
    }

    public PgpKeySelection keyIdHexContains(String... value) {
        addContains("key_id_hex", value);
        return this;
    }

    public PgpKeySelection keyIdHexStartsWith(String... value) {
        addStartsWith("key_id_hex", value);
        return this;
    }

    public PgpKeySelection keyIdHexEndsWith(String... value) {
        addEndsWith("key_id_hex", value);
        return this;
    }

    public PgpKeySelection orderByKeyIdHex(boolean desc) {
        orderBy("key_id_hex", desc);
        return this;
    }

    public PgpKeySelection orderByKeyIdHex() {
        orderBy("key_id_hex", false);
        return this;
    }

    /**
     * Text filters on the algorithm column, following the same pattern of equality, negation, Like
     * and substring helpers as fingerprint.
     */
    public PgpKeySelection algorithm(String... value) {
        addEquals("algorithm", value);
        return this;
    }

    public PgpKeySelection algorithmNot(String... value) {
        addNotEquals("algorithm", value);
        return this;
    }

    public PgpKeySelection algorithmLike(String... value) {
        addLike("algorithm", value);
        return this;
    }

    public PgpKeySelection algorithmContains(String... value) {
        addContains("algorithm", value);
        return this;
    }

    public PgpKeySelection algorithmStartsWith(String... value) {
        addStartsWith("algorithm", value);
        return this;
    }

    public PgpKeySelection algorithmEndsWith(String... value) {
        addEndsWith("algorithm", value);
        return this;
    }

    public PgpKeySelection orderByAlgorithm(boolean desc) {
        orderBy("algorithm", desc);
        return this;
    }

    public PgpKeySelection orderByAlgorithm() {
        orderBy("algorithm", false);
        return this;
    }

    /**
     * Text filters on key_type, built the same way as the algorithm filters and sharing the same
     * inherited helpers.
     */
    public PgpKeySelection keyType(String... value) {
        addEquals("key_type", value);
        return this;
    }

    public PgpKeySelection keyTypeNot(String... value) {
        addNotEquals("key_type", value);
        return this;
    }

    public PgpKeySelection keyTypeLike(String... value) {
        addLike("key_type", value);
        return this;
    }

    public PgpKeySelection keyTypeContains(String... value) {
        addContains("key_type", value);
        return this;
    }

    public PgpKeySelection keyTypeStartsWith(String... value) {
        addStartsWith("key_type", value);
        return this;
    }

    public PgpKeySelection keyTypeEndsWith(String... value) {
        addEndsWith("key_type", value);
        return this;
    }

    public PgpKeySelection orderByKeyType(boolean desc) {
        orderBy("key_type", desc);
        return this;
    }

    public PgpKeySelection orderByKeyType() {
        orderBy("key_type", false);
        return this;
    }

    /**
     * Numeric filters on time_to_live, with the same split as key_id between boxed values for
     * equality and primitive values for bounds.
     */
    public PgpKeySelection timeToLive(Long... value) {
        addEquals("time_to_live", value);
        return this;
    }

    public PgpKeySelection timeToLiveNot(Long... value) {
        addNotEquals("time_to_live", value);
        return this;
    }

    public PgpKeySelection timeToLiveGt(long value) {
        addGreaterThan("time_to_live", value);
        return this;
    }

    public PgpKeySelection timeToLiveGtEq(long value) {
        addGreaterThanOrEquals("time_to_live", value);
        return this;
    }

    public PgpKeySelection timeToLiveLt(long value) {
        addLessThan("time_to_live", value);
        return this;
    }

    public PgpKeySelection timeToLiveLtEq(long value) {
        addLessThanOrEquals("time_to_live", value);
        return this;
    }

    public PgpKeySelection orderByTimeToLive(boolean desc) {
        orderBy("time_to_live", desc);
        return this;
    }

    public PgpKeySelection orderByTimeToLive() {
        orderBy("time_to_live", false);
        return this;
    }

    /**
     * Date columns get two equality overloads aimed at the same column: Date values here and Long
     * values below. The base class decides how either kind is turned into a query argument.
     */
    public PgpKeySelection uploadedAt(Date... value) {
        addEquals("uploaded_at", value);
        return this;
    }

    public PgpKeySelection uploadedAtNot(Date... value) {
        addNotEquals("uploaded_at", value);
        return this;
    }

    /**
     * Only equality accepts Long; the Not, After and Before forms for this column take Date only.
     */
    public PgpKeySelection uploadedAt(Long... value) {
        addEquals("uploaded_at", value);
        return this;
    }

    /**
     * After, AfterEq, Before and BeforeEq map to the greater-than, greater-or-equal, less-than and
     * less-or-equal helpers. So uploadedAtAfter(d) is strict, and uploadedAtAfterEq(d) also
     * matches a value equal to d.
     */
    public PgpKeySelection uploadedAtAfter(Date value) {
        addGreaterThan("uploaded_at", value);
        return this;
    }

    public PgpKeySelection uploadedAtAfterEq(Date value) {
        addGreaterThanOrEquals("uploaded_at", value);
        return this;
    }

    public PgpKeySelection uploadedAtBefore(Date value) {
        addLessThan("uploaded_at", value);
        return this;
    }

    public PgpKeySelection uploadedAtBeforeEq(Date value) {
        addLessThanOrEquals("uploaded_at", value);
        return this;
    }

    public PgpKeySelection orderByUploadedAt(boolean desc) {
        orderBy("uploaded_at", desc);
        return this;
    }

    public PgpKeySelection orderByUploadedAt() {
        orderBy("uploaded_at", false);
        return this;
    }

    /**
     * The same Date and Long pattern as uploaded_at, applied to the exported_at column.
     */
    public PgpKeySelection exportedAt(Date... value) {
        addEquals("exported_at", value);
        return this;
    }

    public PgpKeySelection exportedAtNot(Date... value) {
        addNotEquals("exported_at", value);
        return this;
    }

    /**
     * The Long overload for exported_at equality. As with uploaded_at, the negation and range
     * forms have no Long overload.
     */
    public PgpKeySelection exportedAt(Long... value) {
        addEquals("exported_at", value);
        return this;
    }

    public PgpKeySelection exportedAtAfter(Date value) {
        addGreaterThan("exported_at", value);
        return this;
    }

    public PgpKeySelection exportedAtAfterEq(Date value) {
        addGreaterThanOrEquals("exported_at", value);
        return this;
    }

    public PgpKeySelection exportedAtBefore(Date value) {
        addLessThan("exported_at", value);
        return this;
    }

    public PgpKeySelection exportedAtBeforeEq(Date value) {
        addLessThanOrEquals("exported_at", value);
        return this;
    }

    public PgpKeySelection orderByExportedAt(boolean desc) {
        orderBy("exported_at", desc);
        return this;
    }

    public PgpKeySelection orderByExportedAt() {
        orderBy("exported_at", false);
        return this;
    }

    /**
     * The expiry column string is pgp_key__expires_at with its prefix, although the method names
     * leave the prefix out.
     */
    public PgpKeySelection expiresAt(Date... value) {
        addEquals("pgp_key__expires_at", value);
        return this;
    }

    public PgpKeySelection expiresAtNot(Date... value) {
        addNotEquals("pgp_key__expires_at", value);
        return this;
    }

    /**
     * Long equality on the prefixed expiry column, which gives the same column two equality entry
     * points.
     */
    public PgpKeySelection expiresAt(Long... value) {
        addEquals("pgp_key__expires_at", value);
        return this;
    }

    public PgpKeySelection expiresAtAfter(Date value) {
        addGreaterThan("pgp_key__expires_at", value);
        return this;
    }

    public PgpKeySelection expiresAtAfterEq(Date value) {
        addGreaterThanOrEquals("pgp_key__expires_at", value);
        return this;
    }

    public PgpKeySelection expiresAtBefore(Date value) {
        addLessThan("pgp_key__expires_at", value);
        return this;
    }

    public PgpKeySelection expiresAtBeforeEq(Date value) {
        addLessThanOrEquals("pgp_key__expires_at", value);
        return this;
    }

    public PgpKeySelection orderByExpiresAt(boolean desc) {
        orderBy("pgp_key__expires_at", desc);
        return this;
    }

    public PgpKeySelection orderByExpiresAt() {
        orderBy("pgp_key__expires_at", false);
        return this;
    }

    /**
     * Date filters on revoked_at, built the same way as the exported_at filters.
     */
    public PgpKeySelection revokedAt(Date... value) {
        addEquals("revoked_at", value);
        return this;
    }

    public PgpKeySelection revokedAtNot(Date... value) {
        addNotEquals("revoked_at", value);
        return this;
    }

    /**
     * The Long equality overload for revoked_at, which pairs with the Date form above.
     */
    public PgpKeySelection revokedAt(Long... value) {
        addEquals("revoked_at", value);
        return this;
    }

    public PgpKeySelection revokedAtAfter(Date value) {
        addGreaterThan("revoked_at", value);
        return this;
    }

    public PgpKeySelection revokedAtAfterEq(Date value) {
        addGreaterThanOrEquals("revoked_at", value);
        return this;
    }

    public PgpKeySelection revokedAtBefore(Date value) {
        addLessThan("revoked_at", value);
        return this;
    }

    public PgpKeySelection revokedAtBeforeEq(Date value) {
        addLessThanOrEquals("revoked_at", value);
        return this;
    }

    public PgpKeySelection orderByRevokedAt(boolean desc) {
        orderBy("revoked_at", desc);
        return this;
    }

    public PgpKeySelection orderByRevokedAt() {
        orderBy("revoked_at", false);
        return this;
    }

    /**
     * Unlike isSynced, this method accepts a boxed Boolean, so a caller can pass null. The value
     * still goes through toObjectArray before addEquals. Neither boolean column has a Not or range
     * variant.
     */
    public PgpKeySelection isActive(Boolean value) {
        addEquals("is_active", toObjectArray(value));
        return this;
    }

    public PgpKeySelection orderByIsActive(boolean desc) {
        orderBy("is_active", desc);
        return this;
    }

    public PgpKeySelection orderByIsActive() {
        orderBy("is_active", false);
        return this;
    }

    /**
     * Takes a primitive boolean, so every call supplies true or false for is_synced.
     */
    public PgpKeySelection isSynced(boolean value) {
        addEquals("is_synced", toObjectArray(value));
        return this;
    }

    public PgpKeySelection orderByIsSynced(boolean desc) {
        orderBy("is_synced", desc);
        return this;
    }

    public PgpKeySelection orderByIsSynced() {
        orderBy("is_synced", false);
        return this;
    }

    /**
     * Text filters on the purpose column, with the same six match helpers as the other string
     * columns.
     */
    public PgpKeySelection purpose(String... value) {
        addEquals("purpose", value);
        return this;
    }

    public PgpKeySelection purposeNot(String... value) {
        addNotEquals("purpose", value);
        return this;
    }

    public PgpKeySelection purposeLike(String... value) {
        addLike("purpose", value);
        return this;
    }

    public PgpKeySelection purposeContains(String... value) {
        addContains("purpose", value);
        return this;
    }

    public PgpKeySelection purposeStartsWith(String... value) {
        addStartsWith("purpose", value);
        return this;
    }

    public PgpKeySelection purposeEndsWith(String... value) {
        addEndsWith("purpose", value);
        return this;
    }

    /**
     * Orders by purpose; passing desc as true reverses the sort.
     */
    public PgpKeySelection orderByPurpose(boolean desc) {
        orderBy("purpose", desc);
        return this;
    }

    /**
     * Ascending shortcut for the purpose column. Like the other no-argument orderBy methods, it
     * calls orderBy directly with desc set to false.
     */
    public PgpKeySelection orderByPurpose() {
        orderBy("purpose", false);
        return this;
    }
}
