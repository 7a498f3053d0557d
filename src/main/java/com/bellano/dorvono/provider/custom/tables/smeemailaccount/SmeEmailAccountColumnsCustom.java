/*
 * Supplies fixed projection arrays for SME email account queries, with column names qualified by
 * the join aliases for the email account, SME user and PGP key tables. Each call returns a new
 * array, so callers may change it without affecting later calls.
 */
package com.bellano.dorvono.provider.custom.tables.smeemailaccount;

import com.bellano.dorvono.provider.generated.smeemailaccount.SmeEmailAccountColumns;

public class SmeEmailAccountColumnsCustom extends SmeEmailAccountColumns {

    /**
     * Lists the unqualified email_account_id, the six email account fields through the
     * sme_email_account__email_account alias, the SME user id, and three avatar columns through
     * sme_email_account__sme_user. SmeUserCursorCustom.getEmailAccounts passes this projection
     * when it reads rows into EmailAccount objects.
     */
    public static String[] getEmailAccountProjection() {
        return new String[]{"email_account_id", "sme_email_account__email_account.email_account__sme_email_account_id",
                "sme_email_account__email_account.email_account__email",
                "sme_email_account__email_account.email_account__personal_string",
                "sme_email_account__email_account.email_account__email_signature",
                "sme_email_account__email_account.email_account__is_primary",
                "sme_email_account__email_account.email_account__enabled", "sme_email_account__sme_user_id",
                "sme_email_account__sme_user.avatar_file_name", "sme_email_account__sme_user.avatar_url",
                "sme_email_account__sme_user.medium_avatar_url"};
    }

    /**
     * Contains every column of getEmailAccountProjection. It adds the SME user's id, profile,
     * status, trust and primary-email columns, and every key column through the sme_user__pgp_key
     * alias. Because of that alias, the query must join the key table for these names to resolve.
     */
    public static String[] getSmeUserProjection() {
        return new String[]{"email_account_id", "sme_email_account__sme_user_id", "sme_email_account__sme_user.sme_id",
                "sme_email_account__sme_user.primary_email_id", "sme_email_account__sme_user.first_name",
                "sme_email_account__sme_user.last_name", "sme_email_account__sme_user.primary_email_address",
                "sme_email_account__sme_user.sme_user__status", "sme_email_account__sme_user.avatar_file_name",
                "sme_email_account__sme_user.is_sme_user", "sme_email_account__sme_user.active_public_key_id",
                "sme_email_account__sme_user.fully_trusted_by", "sme_email_account__sme_user.fully_trusts",
                "sme_email_account__sme_user.partially_trusts", "sme_email_account__sme_user.avatar_url",
                "sme_email_account__sme_user.medium_avatar_url", "sme_user__pgp_key.pgp_key__sme_user_id",
                "sme_user__pgp_key.server_key_id", "sme_user__pgp_key.is_active", "sme_user__pgp_key.pgp_key__email",
                "sme_user__pgp_key.content", "sme_user__pgp_key.key_id_hex", "sme_user__pgp_key.key_id",
                "sme_user__pgp_key.key_type", "sme_user__pgp_key.algorithm", "sme_user__pgp_key.time_to_live",
                "sme_user__pgp_key.fingerprint", "sme_user__pgp_key.pgp_key__expires_at",
                "sme_user__pgp_key.revoked_at", "sme_user__pgp_key.uploaded_at", "sme_user__pgp_key.exported_at",
                "sme_user__pgp_key.is_synced", "sme_email_account__email_account.email_account__sme_email_account_id",
                "sme_email_account__email_account.email_account__email",
                "sme_email_account__email_account.email_account__personal_string",
                "sme_email_account__email_account.email_account__email_signature",
                "sme_email_account__email_account.email_account__is_primary",
                "sme_email_account__email_account.email_account__enabled"};
    }
}
