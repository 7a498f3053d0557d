package com.bellano.dorvono.provider.custom.tables.emailuser;

import android.content.ContentResolver;
import android.net.Uri;

import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.model.EmailUser;
import com.bellano.dorvono.provider.generated.emailuser.EmailUserContentValues;
import com.bellano.dorvono.serviceapi.DataApi;

public class EmailUserContentValuesCustom extends EmailUserContentValues {

    DataApi dataApi;

    public EmailUserContentValuesCustom (){}

    public EmailUserContentValuesCustom (EmailUser emailUser) {
        putEmailAddress(emailUser.getEmailAddress());

        if (emailUser.getPersonalString() != null) {
            putPersonalString(emailUser.getPersonalString());
        }
    }

    @Override
    public Uri insert(ContentResolver resolver) {
        return super.insert(resolver);
    }

    public Uri insert(ContentResolver resolver, DataApi.InsertHandler handler) {

        dataApi = new DataApi(SecureMyEmailApplication.getInstance());
        dataApi.insertIntoContentProvider(this, handler);
        return uri();

    }
}
