/*
 * Builds a string of len characters, each picked independently with Math.random from the 62
 * letters and digits in AB; len 0 gives an empty string.
 */
package com.bellano.dorvono.utils;

public class RandomGenerator {
  private static final String AB = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789abcdefghijklmnopqrstuvwxyz";

  public static String getAlphaNumericString(int len){
    StringBuilder sb = new StringBuilder(len);

    for(int i = 0; i < len; i++){
      sb.append(AB.charAt((int)(AB.length() * Math.random())));
    }

    return sb.toString();
  }
}
