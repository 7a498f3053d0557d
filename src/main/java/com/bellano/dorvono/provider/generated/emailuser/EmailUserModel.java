package com.bellano.dorvono.provider.generated.emailuser;

import androidx.annotation.Nullable;

import com.bellano.dorvono.provider.generated.base.BaseModel;

/**
 * The common interface between the EmailUserCursor and EmailUserBean, that is implemented by
 * both classes.
 */
public interface EmailUserModel extends BaseModel {
    long getId();

    @Nullable
    String getEmailAddress();

    @Nullable
    String getPersonalString();
}
