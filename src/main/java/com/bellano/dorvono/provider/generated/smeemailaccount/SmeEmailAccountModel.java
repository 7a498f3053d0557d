/*
 * Read contract for one sme_email_account row, shared by SmeEmailAccountBean and
 * SmeEmailAccountCursor; only the email account id is nullable.
 */
package com.bellano.dorvono.provider.generated.smeemailaccount;

import com.bellano.dorvono.provider.generated.base.BaseModel;

public interface SmeEmailAccountModel extends BaseModel {

    /** @return Primary key value */
    long getId();

    Long getEmailAccountId();

    long getSmeUserId();

}
