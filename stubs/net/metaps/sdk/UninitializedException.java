// Stand-in for the Metaps offer-wall SDK's UninitializedException.
package net.metaps.sdk;

public class UninitializedException extends Exception {
}
