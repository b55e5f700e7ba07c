// Stand-in for the Metaps offer-wall SDK's Offer: no offers; only what this project uses.
package net.metaps.sdk;

public class Offer {
}
