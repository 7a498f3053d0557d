/*
 * Names an ArrayList of UnsecureEmail as its own type, adding no members.
 */
package com.bellano.dorvono.model.unsecureemails;

import java.util.ArrayList;

public class UnsecureEmailList extends ArrayList<UnsecureEmail> {

}
