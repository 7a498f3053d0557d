/*
 * Assembles EmailSettings for an address from server entries and returns null for a null or empty
 * list. Entries typed imap or incoming, in any case, become the incoming settings, and smtp or
 * outgoing become the outgoing ones. Later entries of a type overwrite earlier ones, and the scan
 * stops as soon as the settings report valid.
 */
package com.bellano.dorvono.utils;

import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.network.responses.EmailServerResponse;

import java.util.List;

public class SmeApiUtil {
  public static EmailSettings generateEmailSettings(List<EmailServerResponse> serverSettings, String emailAddress) {
    if(serverSettings == null || serverSettings.size() <= 0) {
      return null;
    }

    EmailSettings emailSettings = new EmailSettings();
    emailSettings.setEmailAddress(emailAddress);
    for(EmailServerResponse emailServerResponse : serverSettings) {
      if(emailServerResponse.getServerType().equalsIgnoreCase("imap")
              || emailServerResponse.getServerType().equalsIgnoreCase("incoming")) {
        emailSettings.setIncomingSettings(emailServerResponse);
      }
      else if(emailServerResponse.getServerType().equalsIgnoreCase("smtp")
              || emailServerResponse.getServerType().equalsIgnoreCase("outgoing")){
        emailSettings.setOutgoingSettings(emailServerResponse);
      }
      if(emailSettings.isValid()) {
        break;
      }
    }

    return emailSettings;
  }
}
