/*
 * Holds two process-wide mutable flags, both false at start.
 */
package com.bellano.dorvono.constants;

public class StatusConstants {

	public static Boolean SHOULD_SYNC_FOLDER = false;

	public static boolean IS_IDLE_RUNNING = false;
}
