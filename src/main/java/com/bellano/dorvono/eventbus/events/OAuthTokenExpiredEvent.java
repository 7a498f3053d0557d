/*
 * Carries no data; its class alone tells subscribers which event happened.
 */
package com.bellano.dorvono.eventbus.events;

public class OAuthTokenExpiredEvent {
}
