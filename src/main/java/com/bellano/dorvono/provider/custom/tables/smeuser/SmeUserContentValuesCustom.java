/*
 * Content values for the SME user table, created either empty or filled from an SmeUser model.
 */
package com.bellano.dorvono.provider.custom.tables.smeuser;

import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.provider.generated.smeuser.SmeUserContentValues;

public class SmeUserContentValuesCustom extends SmeUserContentValues {

    public SmeUserContentValuesCustom() {}

    /**
     * Copies only the first name, last name, SME id, primary email id and avatar file name, and
     * leaves every other column unset. A null smeUser fails at the first getter.
     */
    public SmeUserContentValuesCustom(SmeUser smeUser) {
        putFirstName(smeUser.getFirstName());
        putLastName(smeUser.getLastName());
        putSmeId(smeUser.getSmeId());
        putPrimaryEmailId(smeUser.getPrimaryEmailId());
        putAvatarFileName(smeUser.getAvatarFileName());
    }

}
