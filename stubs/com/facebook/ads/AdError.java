// Stand-in for the Facebook Audience Network SDK: an ad's error.
package com.facebook.ads;

/**
 * Empty here, unlike the SDK's AdError, which carries an error code and a message.
 */
public class AdError {
}
