/*
 * Base for SmeUserModel implementations, where each subclass must supply the user's primary
 * EmailAccount.
 */
package com.bellano.dorvono.model;

import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.provider.generated.smeuser.SmeUserModel;

public abstract class AbstractSmeUser implements SmeUserModel, IUser {

    public abstract EmailAccount getPrimaryEmail();
}
