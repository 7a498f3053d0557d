/*
 * The constructor reads the JSON once into final fields. The names come from first_name and
 * last_name, and the email from the emails object, where "preferred" wins over "account".
 */
package com.bellano.dorvono.network.responses.oauth.outlook;

import org.json.JSONObject;

/**
 * The signed-in user as the Live Connect "me" call returns it.
 */
public class User {

    private final String firstName;
    private final String lastName;
    private final String emailAddress;

    public User(JSONObject userObject) {
        // isNull is checked first because optString turns a JSON null into the text "null". It
        // also returns true for a missing key.
        firstName = userObject.isNull("first_name") ? null : userObject.optString("first_name", null);
        lastName = userObject.isNull("last_name") ? null : userObject.optString("last_name", null);

        JSONObject emails = userObject.optJSONObject("emails");
        if (emails != null) {
            String preferred = emails.isNull("preferred") ? null : emails.optString("preferred", null);
            emailAddress = preferred != null ? preferred
                    : (emails.isNull("account") ? null : emails.optString("account", null));
        } else {
            emailAddress = null;
        }
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }
}
