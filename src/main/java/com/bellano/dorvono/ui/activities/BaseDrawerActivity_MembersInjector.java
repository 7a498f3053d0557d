package com.bellano.dorvono.ui.activities;

import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.serviceapi.sme.ContactsApi;
import com.bellano.dorvono.serviceapi.sme.EmailApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.utils.UserUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDrawerActivity_MembersInjector implements MembersInjector<BaseDrawerActivity> {
  private final Provider<UserUtil> userUtilProvider;

  private final Provider<ContactsApi> contactsApiProvider;

  private final Provider<KeyApi> keyApiProvider;

  private final Provider<EmailApi> emailApiProvider;

  private final Provider<UserApi> userApiProvider;

  public BaseDrawerActivity_MembersInjector(
      Provider<UserUtil> userUtilProvider,
      Provider<ContactsApi> contactsApiProvider,
      Provider<KeyApi> keyApiProvider,
      Provider<EmailApi> emailApiProvider,
      Provider<UserApi> userApiProvider) {
    this.userUtilProvider = userUtilProvider;
    this.contactsApiProvider = contactsApiProvider;
    this.keyApiProvider = keyApiProvider;
    this.emailApiProvider = emailApiProvider;
    this.userApiProvider = userApiProvider;
  }

  public static MembersInjector<BaseDrawerActivity> create(
      Provider<UserUtil> userUtilProvider,
      Provider<ContactsApi> contactsApiProvider,
      Provider<KeyApi> keyApiProvider,
      Provider<EmailApi> emailApiProvider,
      Provider<UserApi> userApiProvider) {
    return new BaseDrawerActivity_MembersInjector(
        userUtilProvider, contactsApiProvider, keyApiProvider, emailApiProvider, userApiProvider);
  }

  @Override
  public void injectMembers(BaseDrawerActivity instance) {
    injectUserUtil(instance, userUtilProvider.get());
    injectContactsApi(instance, contactsApiProvider.get());
    injectKeyApi(instance, keyApiProvider.get());
    injectEmailApi(instance, emailApiProvider.get());
    injectUserApi(instance, userApiProvider.get());
  }

  public static void injectUserUtil(BaseDrawerActivity instance, UserUtil userUtil) {
    instance.userUtil = userUtil;
  }

  public static void injectContactsApi(BaseDrawerActivity instance, ContactsApi contactsApi) {
    instance.contactsApi = contactsApi;
  }

  public static void injectKeyApi(BaseDrawerActivity instance, KeyApi keyApi) {
    instance.keyApi = keyApi;
  }

  public static void injectEmailApi(BaseDrawerActivity instance, EmailApi emailApi) {
    instance.emailApi = emailApi;
  }

  public static void injectUserApi(BaseDrawerActivity instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
