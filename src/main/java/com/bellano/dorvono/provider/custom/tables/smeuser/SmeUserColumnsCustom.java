/*
 * Defines a fixed projection for SME user queries that takes the user's own columns unqualified
 * and adds email account and PGP key columns under their join aliases.
 */
package com.bellano.dorvono.provider.custom.tables.smeuser;

import com.bellano.dorvono.provider.generated.smeuser.SmeUserColumns;

public class SmeUserColumnsCustom extends SmeUserColumns {

    /**
     * Returns a new array each call, starting with _id. Email account columns use the
     * sme_user__email_account alias and key columns use sme_user__pgp_key, so the query must join
     * both aliases for these names to resolve.
     */
    public static String[] getProjectionWithJoinColumns() {
        return new String[]{"_id", "sme_id", "primary_email_id", "first_name", "last_name", "primary_email_address",
                "sme_user__status", "avatar_file_name", "is_sme_user", "active_public_key_id", "fully_trusted_by",
                "fully_trusts", "partially_trusts", "avatar_url", "medium_avatar_url",
                "sme_user__email_account.email_account__email",
                "sme_user__email_account.email_account__personal_string",
                "sme_user__email_account.email_account__email_signature",
                "sme_user__email_account.email_account__is_primary", "sme_user__email_account.email_account__enabled",
                "sme_user__pgp_key.pgp_key__sme_user_id", "sme_user__pgp_key.server_key_id",
                "sme_user__pgp_key.is_active", "sme_user__pgp_key.pgp_key__email", "sme_user__pgp_key.content",
                "sme_user__pgp_key.key_id_hex", "sme_user__pgp_key.key_id", "sme_user__pgp_key.key_type",
                "sme_user__pgp_key.algorithm", "sme_user__pgp_key.time_to_live", "sme_user__pgp_key.fingerprint",
                "sme_user__pgp_key.pgp_key__expires_at", "sme_user__pgp_key.revoked_at",
                "sme_user__pgp_key.uploaded_at", "sme_user__pgp_key.exported_at", "sme_user__pgp_key.is_synced"};
    }

}
