// Stand-in for the Metaps offer-wall SDK's reward receiver: the SDK calls it; no offers here.
package net.metaps.sdk;

public interface Receiver {
    boolean retrieve(int point, Offer offer);

    boolean finalizeOnError(Offer offer);
}
