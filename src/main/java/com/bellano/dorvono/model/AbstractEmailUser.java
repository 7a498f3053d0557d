/*
 * Base for email-user models that keeps the database row id in dbId and returns it from getId.
 */
package com.bellano.dorvono.model;

import com.bellano.dorvono.provider.generated.emailuser.EmailUserModel;

public abstract class AbstractEmailUser implements EmailUserModel, IUser {
    protected long dbId;

    @Override
    public long getId() {
        return dbId;
    }

    public void setId(long id) {
        this.dbId = id;
    }
}
