/*
 * Supplies the projection and sort order for friendship queries that join a friend's user record,
 * the friend's email accounts and PGP keys. Plain names come from the friendship table. Qualified
 * names use the aliases friendship__sme_user, sme_user__email_account and sme_user__pgp_key, so
 * any query using this projection must define those aliases in its FROM clause. getOrderBy relies
 * on the same friendship__sme_user alias.
 */
package com.bellano.dorvono.provider.custom.tables.friendship;

import com.bellano.dorvono.provider.generated.friendship.FriendshipColumns;

public class FriendshipColumnsCustom extends FriendshipColumns {
    /**
     * A new array is built on each call, and its order is the column order the cursor will see.
     * Because the names are qualified by alias, renaming a join alias elsewhere requires matching
     * edits here and in getOrderBy.
     */
    public static String[] getProjectionWithAllColumns() {
        return new String[] {
                "_id",
                "user_id",
                "friend_user_id",
                "server_friend_user_id",
                "invited_at",
                "friendship__expires_at",
                "blocked_at",
                "accepted_at",
                "friendship__status",
                "trust_level",

                "friend_user_id",
                "server_friend_user_id",

                "num_mutual_contacts",

                // Sme User Info
                "friendship__sme_user.sme_id",
                "friendship__sme_user.primary_email_id",
                "friendship__sme_user.first_name",
                "friendship__sme_user.last_name",
                "friendship__sme_user.primary_email_address",
                "friendship__sme_user.sme_user__status",
                "friendship__sme_user.avatar_file_name",
                "friendship__sme_user.avatar_url",
                "friendship__sme_user.medium_avatar_url",
                "friendship__sme_user.is_sme_user",
                "friendship__sme_user.active_public_key_id",
                "friendship__sme_user.fully_trusted_by",
                "friendship__sme_user.fully_trusts",
                "friendship__sme_user.partially_trusts",

                // Email account infos
                "sme_user__email_account.email_account__personal_string",
                "sme_user__email_account.email_account__email",
                "sme_user__email_account.email_account__sme_email_account_id",
                "sme_user__email_account.email_account__is_primary",
                "sme_user__email_account.email_account__enabled",

                // PGP Key info
                "sme_user__pgp_key.pgp_key__sme_user_id",
                "sme_user__pgp_key.server_key_id",
                "sme_user__pgp_key.is_active",
                "sme_user__pgp_key.pgp_key__email",
                "sme_user__pgp_key.content",
                "sme_user__pgp_key.key_id_hex",
                "sme_user__pgp_key.key_id",
                "sme_user__pgp_key.key_type",
                "sme_user__pgp_key.algorithm",
                "sme_user__pgp_key.time_to_live",
                "sme_user__pgp_key.fingerprint",
                "sme_user__pgp_key.pgp_key__expires_at",
                "sme_user__pgp_key.revoked_at",
                "sme_user__pgp_key.uploaded_at",
                "sme_user__pgp_key.exported_at",
                "sme_user__pgp_key.is_synced"

        };
    }

    /**
     * Sorts by last name when it is non-null, else by first name, else by primary_email_address,
     * ignoring case. For example, a row with last name Adams sorts before one with a null last
     * name and first name bob, because nocase compares adams with bob. An empty last name is not
     * null, so it is used as the key and sorts first.
     */
    public static String getOrderBy(){
        return "case " +
                "when friendship__sme_user.last_name is not null then friendship__sme_user.last_name " +
                "when friendship__sme_user.first_name is not null then friendship__sme_user.first_name " +
                "else primary_email_address end collate nocase asc";
    }
}
